/*
 * Adapts an IM user profile to the ProfileSummary contract for friend lists and adds a local
 * selection flag. The avatar is always the bundled default drawable, and no URL or description is
 * given.
 */
package com.cyralor.ppw.bean.im;

import android.content.Context;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.tencent.imsdk.TIMUserProfile;

public class FriendProfile implements ProfileSummary {

    private TIMUserProfile         profile;
    private boolean                 isSelected;


    public FriendProfile(TIMUserProfile profile){
        this.profile = profile;
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.smw_default_avatar;
    }

    @Override
    public String getAvatarUrl(){
        return null;
    }

    @Override
    public String getName(){
        // Falls back from remark to nickname to identifier, treating an empty string as absent;
        // e.g. no remark and nickname "cat" gives "cat".
        return !profile.getRemark().equals("") ? profile.getRemark() :
                !profile.getNickName().equals("") ? profile.getNickName() :
                profile.getIdentifier();
    }

    @Override
    public String getDescription(){
        return null;
    }

    @Override
    public void onClick(Context context){

    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setIsSelected(boolean isSelected){
        this.isSelected = isSelected;
    }

    @Override
    public String getIdentify(){
        return  profile.getIdentifier();
    }

    public String getRemark(){return  profile.getRemark();}

    public String getGroupName(){
        // Uses the first friend group, or the localized default group name when the friend belongs
        // to none.
        return profile.getFriendGroups().size() == 0 ? UiUtil.getAppContext().getString(R.string.default_group_name) : profile.getFriendGroups().get(0);
    }
}
