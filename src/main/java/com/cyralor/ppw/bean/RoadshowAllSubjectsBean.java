/*
 * Models a reply whose data wraps a single list of themes, each carrying only an image string and
 * a name string. Callers reach the items through getData().getTheme_list(), and either step can
 * return null when the reply omits that key.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RoadshowAllSubjectsBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ThemeListBean> theme_list;

        public List<ThemeListBean> getTheme_list() {
            return theme_list;
        }

        public void setTheme_list(List<ThemeListBean> theme_list) {
            this.theme_list = theme_list;
        }

        /**
         * Has the same two fields as RoadshowBean.DataBean.ThemeListBean but is a separate type,
         * so items cannot be passed between the two without copying them.
         */
        public static class ThemeListBean {

            private String theme_image;
            private String theme_name;

            public String getTheme_image() {
                return theme_image;
            }

            public void setTheme_image(String theme_image) {
                this.theme_image = theme_image;
            }

            public String getTheme_name() {
                return theme_name;
            }

            public void setTheme_name(String theme_name) {
                this.theme_name = theme_name;
            }
        }
    }
}
