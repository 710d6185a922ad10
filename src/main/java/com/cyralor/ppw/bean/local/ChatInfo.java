/*
 * Carries one chat participant's profile as a plain bean: a boxed Long id, string identity fields
 * such as userKey, userName, identify, company and jbob, and integer codes for user type, auth
 * status, sex and two vip levels. It also holds an image url and a route code with its parameter
 * string. Each of the fourteen private fields has a getter and setter that store or return the
 * value unchanged, and toString prints all of them.
 */
package com.cyralor.ppw.bean.local;

public class ChatInfo {

    /**
     * Boxed, so an unset id reads as null rather than 0; getId can return null, and unboxing that
     * into a long would throw NullPointerException.
     */
    private Long id;

    private String userKey;

    private String userName;

    private String identify;

    private String company;

    private String jbob;

    private int userType;

    private int  authStatus;

    private int sex;

    private int yellowVip;

    private int blueVip;

    private String imgUrl;

    /**
     * routeCode and ruteCodeParams are set and read independently; nothing here checks that a code
     * comes with matching parameters, and an unset routeCode reads as 0.
     */
    private int routeCode;

    private String ruteCodeParams;

    public int getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(int routeCode) {
        this.routeCode = routeCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public String getRuteCodeParams() {
        return ruteCodeParams;
    }

    public void setRuteCodeParams(String ruteCodeParams) {
        this.ruteCodeParams = ruteCodeParams;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserKey() {
        return this.userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentify() {
        return this.identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJbob() {
        return this.jbob;
    }

    public void setJbob(String jbob) {
        this.jbob = jbob;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAuthStatus() {
        return this.authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getYellowVip() {
        return this.yellowVip;
    }

    public void setYellowVip(int yellowVip) {
        this.yellowVip = yellowVip;
    }

    public int getBlueVip() {
        return this.blueVip;
    }

    public void setBlueVip(int blueVip) {
        this.blueVip = blueVip;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and numbers without them, so an unset
        // string shows up as 'null' while an unset int shows as 0.
        return "ChatInfo{" +
                "id=" + id +
                ", userKey='" + userKey + '\'' +
                ", userName='" + userName + '\'' +
                ", identify='" + identify + '\'' +
                ", company='" + company + '\'' +
                ", jbob='" + jbob + '\'' +
                ", userType=" + userType +
                ", authStatus=" + authStatus +
                ", sex=" + sex +
                ", yellowVip=" + yellowVip +
                ", blueVip=" + blueVip +
                ", imgUrl='" + imgUrl + '\'' +
                ", routeCode=" + routeCode +
                ", ruteCodeParams='" + ruteCodeParams + '\'' +
                '}';
    }
}
