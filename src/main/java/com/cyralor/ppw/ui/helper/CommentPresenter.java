/*
 * Posts a comment, made of a numeric type and its text, as form fields to ApiUrls.comment and
 * forwards the outcome to the ApplyCallback given to the constructor. The view reference is the
 * only state. onDestroy clears it, and any reply that arrives afterwards is dropped instead of
 * reaching a destroyed screen.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends TaggedDestroyable {

    /**
     * Becomes null after onDestroy, so each callback checks it before use.
     */
    private ApplyCallback view;

    public CommentPresenter(ApplyCallback view) {
        this.view = view;
    }

    public void submitComment(int type, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_type", String.valueOf(type));
        params.put("comment_text", content);
        HttpManager.postForm(ApiUrls.comment, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The status is not checked here: a refusal (status not 0) reaches onFailure, and
                // any other parsed response goes to view.onSuccess.
                handleResponse((BaseResponse) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // A failure without an exception reaches the view as a null message, so the
                    // view has to accept null.
                    view.onFailure(e == null ? null : e.getMessage());
                }
            }

            public void handleResponse(BaseResponse response) {
                if (view != null) {
                    view.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
