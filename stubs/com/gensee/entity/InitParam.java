// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String domain, liveId, loginAccount, loginPwd, nickName, joinPwd, vodPwd;
    private ServiceType serviceType;

    public void setDomain(String domain) { this.domain = domain; }

    public String getLiveId() { return liveId; }

    public void setLiveId(String liveId) { this.liveId = liveId; }

    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }

    public void setLoginPwd(String loginPwd) { this.loginPwd = loginPwd; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }

    public void setVodPwd(String vodPwd) { this.vodPwd = vodPwd; }

    public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
}
