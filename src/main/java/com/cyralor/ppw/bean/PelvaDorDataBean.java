/*
 * Models a reply whose one nested value is video_info.data.layout, an int, beside a code int at
 * the top level. Reading it goes getVideo_info().getData().getLayout(); either object is null when
 * absent, and a missing layout reads 0.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class PelvaDorDataBean extends BaseResponse {

    private int code;
    private VideoInfoBean video_info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public static class VideoInfoBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private int layout;

            public int getLayout() {
                return layout;
            }

            public void setLayout(int layout) {
                this.layout = layout;
            }
        }
    }
}
