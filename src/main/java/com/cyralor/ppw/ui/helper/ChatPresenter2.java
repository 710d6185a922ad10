/*
 * Loads the profile shown beside a chat, either the investor's or the manager's for a given user
 * key, and adds or deletes saved frequent phrases. Each action is one request to
 * ApiUrls.DIRECT_URL chosen by interface_type. Results go to ChatView2 without any check of the
 * response body. Every failure is reduced to its message string, or to null when no exception is
 * given, and passed to showError. The view field is shared by all callbacks and cleared by
 * onDestroy, so later responses are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectChatClientInfoBean;
import com.cyralor.ppw.bean.DirectChatPrivatePlacementInfoBean;
import com.cyralor.ppw.bean.UserFulExpressionBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class ChatPresenter2 extends TaggedDestroyable {

    private ChatView2 view;

    public ChatPresenter2(ChatView2 view) {
        this.view = view;
    }

    public void loadInvestorInfo(String userKey) {
        // ConcurrentHashMap rejects null values, so a null userKey throws NullPointerException
        // here before any request is sent.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "chat_inverstor_info");
        params.put("user_key", userKey);
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectChatClientInfoBean) o);
            }

            public void handleSuccess(DirectChatClientInfoBean directChatClientInfoBean) {
                if (view != null) {
                    view.showInvestorInfo(directChatClientInfoBean);
                }
            }

            @Override
            public void onFailure(Exception he) {
                if(view != null){
                    // The null branch covers a failure reported without an exception object.
                    view.showError(he == null ? null : he.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as loadInvestorInfo but for the manager profile; a null bean reaches
     * showManagerInfo unchanged.
     */
    public void loadManagerInfo(String userKey) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "chat_manager_info");
        params.put("user_key", userKey);
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectChatPrivatePlacementInfoBean) o);
            }

            public void handleSuccess(DirectChatPrivatePlacementInfoBean bean) {
                if (view != null) {
                    view.showManagerInfo(bean);
                }
            }

            @Override
            public void onFailure(Exception he) {
                if(view != null){
                    view.showError(he == null ? null : he.getMessage());
                }
            }
        });
    }

    /**
     * 保存常用语
     *
     * @param saveType  添加或删除  0添加 1删除
     * @param saveKey   要删除的id
     * @param saveValue 添加时对应语句
     */
    public void saveFrequentTerm(final int saveType, String saveKey, String saveValue) {

        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // Only 0 means add. Any other saveType, such as 1, deletes by saveKey, and the unused
        // argument is ignored. Because of the ConcurrentHashMap, the argument that is used must
        // not be null.
        if (saveType == 0) {
            params.put("save_value", saveValue);
            params.put("save_type", "add");
        } else {
            params.put("save_type", "delete");
            params.put("save_key", saveKey);
        }
        params.put("interface_type", "save_frequent_term");
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((UserFulExpressionBean) o);
            }

            public void handleSuccess(UserFulExpressionBean userFulExpressionBean) {
                if (view != null) {
                    // saveType is captured at call time, so each result goes to the add or delete
                    // method matching its own request, even if other saves were sent since.
                    if (saveType == 0) {
                        view.showAddResult(userFulExpressionBean);
                    } else {
                        view.showDeleteResult(userFulExpressionBean);
                    }
                }
            }

            @Override
            public void onFailure(Exception he) {
                if (view != null) {
                    view.showError(he == null ? null : he.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Callbacks that arrive after this skip the UI.
        view = null;
    }
}
