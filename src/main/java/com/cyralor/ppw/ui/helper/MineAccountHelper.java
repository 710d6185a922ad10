/*
 * Fetches account info and uploads a new avatar for a screen behind MineAccountView, passing each
 * network result to the matching view method. The view is held until detach clears it, and every
 * callback checks it first, so responses that arrive after detach are dropped. Loading and
 * uploading run independently and report through separate success and error methods.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.MineAccountBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Description：我的账户控制类
 */

public class MineAccountHelper extends BaseHelper {

    private MineAccountView view;

    public MineAccountHelper(MineAccountView view) {
        this.view = view;
    }

    /**
     * Sends an empty parameter map. A null exception reaches the view as a null message rather
     * than throwing.
     */
    public void loadAccountInfo() {
        Map<String, String> params = new HashMap<>();
        NetManager.request(URLConstant.MINE_ACCOUNT, params,
                new IRequestCallback<MineAccountBean>() {
                    @Override
                    public void onError(Exception e) {
                        if (view != null) {
                            view.showAccountError(e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(MineAccountBean result) {
                        if (view != null) {
                            view.showAccountInfo(result);
                        }
                    }
                });
    }

    public void uploadHeadImg(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("token", Configs.token);
        // The avatar file is sent under the form key icon_key, with the token from Configs as a
        // plain field. A null path makes the File constructor throw before any request starts.
        Map<String, File> fileMap = new HashMap<>();
        fileMap.put("icon_key", new File(path));

        NetManager.upload(URLConstant.UPLOAD_HEAD_IMG, params, fileMap, new IRequestCallback<HeadImgBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) view.showHeadImgError(e == null ? null : e.getMessage());
            }

            @Override
            public void onSuccess(HeadImgBean result) {
                if (view != null) view.showHeadImg(result);
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}
