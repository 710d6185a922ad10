/*
 * Models a reply with two parts under data: child_column_dic.list, a list of columns each with an
 * int id and a title, and roadshow_dic.list, a list of RoadShowInfoBean entries. Each wrapper
 * object is null when its JSON part is missing, so reading either list takes a chain of null
 * checks.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadShowHomeItemInitBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two dictionaries are read independently, so one can be present while the other is
         * null.
         */
        private ChildColumnDicBean child_column_dic;
        private RoadshowDicBean roadshow_dic;

        public ChildColumnDicBean getChild_column_dic() {
            return child_column_dic;
        }

        public void setChild_column_dic(ChildColumnDicBean child_column_dic) {
            this.child_column_dic = child_column_dic;
        }

        public RoadshowDicBean getRoadshow_dic() {
            return roadshow_dic;
        }

        public void setRoadshow_dic(RoadshowDicBean roadshow_dic) {
            this.roadshow_dic = roadshow_dic;
        }

        public static class ChildColumnDicBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                /**
                 * column_id is a primitive int, so a column sent without an id reads 0.
                 */
                private int column_id;
                private String column_title;

                public int getColumn_id() {
                    return column_id;
                }

                public void setColumn_id(int column_id) {
                    this.column_id = column_id;
                }

                public String getColumn_title() {
                    return column_title;
                }

                public void setColumn_title(String column_title) {
                    this.column_title = column_title;
                }
            }
        }

        public static class RoadshowDicBean {

            /**
             * Elements are built as RoadShowInfoBean, the type named in this field, not as the
             * empty nested ListBean below.
             */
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
    }
}
