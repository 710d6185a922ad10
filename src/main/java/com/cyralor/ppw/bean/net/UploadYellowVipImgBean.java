package com.cyralor.ppw.bean.net;

import java.util.List;

/**
 * One picture group sent with the yellow-VIP application: group type and its image names. fastjson writes it through the getters.
 */
public class UploadYellowVipImgBean {

    private List<String> image;
    private String type;

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
