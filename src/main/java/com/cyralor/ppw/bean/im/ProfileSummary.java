package com.cyralor.ppw.bean.im;

import android.content.Context;

/**
 * What a contact row needs of a profile: avatar (resource or URL), name, description, IM
 * identifier and the tap action.
 */
public interface ProfileSummary {

    int getAvatarRes();

    String getAvatarUrl();

    String getName();

    String getDescription();

    void onClick(Context context);

    String getIdentify();
}
