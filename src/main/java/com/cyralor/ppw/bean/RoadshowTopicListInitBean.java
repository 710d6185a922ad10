/*
 * Holds a parsed reply that carries two lists under data: the list in roadshow_dic holds
 * RoadShowInfoBean items, and the list in subject_dic holds subject id and title pairs. fastjson
 * builds each nested object from the JSON key that matches its field name. Each level reads null
 * when its key is missing, so a caller walks data, then a dictionary, then its list, checking for
 * null at each step.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowTopicListInitBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two dictionaries are filled independently, so one can be present while the other
         * stays null.
         */
        private RoadshowDicBean roadshow_dic;
        private SubjectDicBean subject_dic;

        public RoadshowDicBean getRoadshow_dic() {
            return roadshow_dic;
        }

        public void setRoadshow_dic(RoadshowDicBean roadshow_dic) {
            this.roadshow_dic = roadshow_dic;
        }

        public SubjectDicBean getSubject_dic() {
            return subject_dic;
        }

        public void setSubject_dic(SubjectDicBean subject_dic) {
            this.subject_dic = subject_dic;
        }

        public static class RoadshowDicBean {

            private List<RoadShowInfoBean> list;

            public List<RoadShowInfoBean> getList() {
                return list;
            }

            public void setList(List<RoadShowInfoBean> list) {
                this.list = list;
            }

            public static class ListBean {

            }
        }

        public static class SubjectDicBean {

            /**
             * ListBean here resolves to SubjectDicBean.ListBean, the nearest nested class, not
             * RoadshowDicBean.ListBean, so its entries carry subject_id and subject_title.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * A missing subject_id reads 0, the same as a sent 0.
                 */
                private int subject_id;
                private String subject_title;

                public int getSubject_id() {
                    return subject_id;
                }

                public void setSubject_id(int subject_id) {
                    this.subject_id = subject_id;
                }

                public String getSubject_title() {
                    return subject_title;
                }

                public void setSubject_title(String subject_title) {
                    this.subject_title = subject_title;
                }
            }
        }
    }
}
