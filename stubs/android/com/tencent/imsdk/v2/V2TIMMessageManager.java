// Stand-in for the Tencent IM SDK's V2TIMMessageManager: read marks kept in the in-memory ImStore.
package com.tencent.imsdk.v2;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        String me = ImStore.getLoginUser();
        if (me != null) ImStore.markRead(me, groupID, true);
        // Even with nobody logged in, this stub reports success, while the SDK reports an error.
        if (callback != null) ImStore.post(callback::onSuccess);
    }
}
