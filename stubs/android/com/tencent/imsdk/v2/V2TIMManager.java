// Stand-in for the Tencent IM SDK's V2TIMManager: the calls the project makes, answered from the in-memory ImStore.
// Callbacks run on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public String getLoginUser() {
        return ImStore.getLoginUser();
    }

    /** profiles of the known users among ids; an error when none is known */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> found = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo u = ImStore.getUser(id);
            if (u != null) found.add(u);
        }
        if (callback == null) return;
        ImStore.post(() -> {
            if (found.isEmpty()) callback.onError(ImStore.ERR_NO_USER, "user not found");
            else callback.onSuccess(found);
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = ImStore.getLoginUser();
        if (me != null) ImStore.setUserInfo(me, info);
        if (callback == null) return;
        ImStore.post(() -> {
            if (me == null) callback.onError(ImStore.ERR_NOT_LOGGED_IN, "not logged in");
            else callback.onSuccess();
        });
    }
}
