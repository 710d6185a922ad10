/*
 * Loads two things from the direct-chat endpoint for a contacts screen: the notice summary, and
 * the contacts that match a list of platform names. Notices go to the view unchanged. The contact
 * response is turned by buildChatHistory into a model holding a map of chat entries keyed by chat
 * key. onDestroy clears the view field and each callback checks it, so responses after teardown
 * are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectChatInfoBean;
import com.cyralor.ppw.bean.DirectHomeInteractBean;
import com.cyralor.ppw.bean.local.ChatInfo;
import com.cyralor.ppw.bean.local.DirectChatHistoryInfoModel;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatContactPresenter extends TaggedDestroyable {
    private ChatContactView view;

    public ChatContactPresenter(ChatContactView view) {
        this.view = view;
    }

    public void loadNotices() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // This method always requests page 1.
        params.put("page", String.valueOf(1));

        int accountType = UserUtils.getAccountLinkType();
        // Account link type 1 selects the personal notice list; every other value selects the
        // company one.
        if(accountType == 1) {
            params.put("interface_type", "personal_notice_and_history");
        } else {
            params.put("interface_type", "company_notice_and_history");
        }

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectHomeInteractBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    view.onNoticesError(error == null ? null : error.getMessage());
                }
            }

            public void handleResponse(DirectHomeInteractBean response) {
                if (view != null) {
                    view.onNotices(response);
                }
            }
        });
    }

    public void loadContactsByPlatform(List platformNames) {
        // A null list sends no request and calls nothing on the view.
        if (platformNames != null) {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            // The names go to the server as one JSON-encoded string.
            params.put("platform_name", JsonManager.toJson(platformNames));
            params.put("interface_type", "get_contact_by_platform_name");

            HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((DirectChatInfoBean) o);
                }

                @Override
                public void onFailure(Exception error) {
                    if (view != null) {
                        view.onContactsError(error == null ? null : error.getMessage());
                    }
                }

                public void handleResponse(DirectChatInfoBean response) {
                    // A null response or an empty list calls neither onContacts nor
                    // onContactsError, so the view gets no signal at all.
                    if (view != null && response != null && response.getList() != null
                            && response.getList().size() != 0) {
                        view.onContacts(buildChatHistory(response));
                    }
                }
            });
        }
    }

    /**
     * Builds one ChatInfo per list entry, copying fields from whichever of the common, personal,
     * manager and route blocks are present; absent blocks leave those fields unset.
     */
    private DirectChatHistoryInfoModel buildChatHistory(DirectChatInfoBean response) {
        DirectChatHistoryInfoModel model = new DirectChatHistoryInfoModel();

        Map<String , ChatInfo> chatInfos = new HashMap<>();

        for (DirectChatInfoBean.ListBean listBean : response.getList()) {
            ChatInfo chatInfo = new ChatInfo();

            DirectChatInfoBean.ListBean.CommonDicBean common = listBean.getCommon_dic();
            DirectChatInfoBean.ListBean.ManagerDicBean manager = listBean.getManager_dic();
            DirectChatInfoBean.ListBean.RouteDicBean route = listBean.getRoute_dic();
            DirectChatInfoBean.ListBean.PersonalDicBean personal = listBean.getPersonal_dic();

            chatInfo.setUserType(listBean.getAccount_type());

            if (common != null) {
                chatInfo.setUserName(common.getUser_name());
                chatInfo.setImgUrl(common.getImage_url());
                chatInfo.setSex(common.getSex());
            }

            if(personal != null) {
                chatInfo.setAuthStatus(personal.getIdentity_status());
                chatInfo.setYellowVip(personal.getYellow_vip());
                chatInfo.setBlueVip(personal.getBlue_vip());
            }

            if (manager != null) {
                chatInfo.setCompany(manager.getCompany_name());
                chatInfo.setJbob(manager.getJob());
            }

            if (route != null) {
                chatInfo.setRouteCode(route.getChat_route_port());
                // The info key becomes the user key, and the chat key becomes the identifier used
                // as the map key below.
                chatInfo.setUserKey(route.getChat_route_key().getInfo_key());
                chatInfo.setIdentify(route.getChat_route_key().getChat_key());
                // The whole route key object is also kept as JSON alongside the fields taken from
                // it.
                chatInfo.setRuteCodeParams(JsonManager.toJson(route.getChat_route_key()));
            }

            // Entries that share an identifier overwrite each other, so when two entries have the
            // same key only the later one survives.
            chatInfos.put(chatInfo.getIdentify(), chatInfo);
        }

        model.setChatInfos(chatInfos);

        return model;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
