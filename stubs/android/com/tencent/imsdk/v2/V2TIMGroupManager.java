// Stand-in for the Tencent IM SDK's V2TIMGroupManager: member lookup answered from the in-memory ImStore.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> found = new ArrayList<>();
        boolean exists = ImStore.getGroup(groupID) != null;
        for (String id : memberList) {
            V2TIMGroupMemberFullInfo m = ImStore.getMember(groupID, id);
            if (m != null) found.add(m);
        }
        ImStore.post(() -> {
            if (!exists) callback.onError(ImStore.ERR_NO_GROUP, "group not found");
            else callback.onSuccess(found);
        });
    }
}
