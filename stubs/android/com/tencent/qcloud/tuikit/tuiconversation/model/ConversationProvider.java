// Stand-in for the project's TUIKit ConversationProvider: clears a chat's history in the in-memory IM store, and
// holds the ids of the groups the main page found the user in.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConversationProvider {
    public static final Set<String> SJoinGroupId = Collections.synchronizedSet(new HashSet<>());

    public static void clearHistoryMessage(String id, boolean isGroup, IUIKitCallback<?> callback) {
        String me = ImStore.getLoginUser();
        if (me != null) ImStore.clearHistory(me, id, isGroup);
        if (callback != null) ImStore.post(() -> callback.onSuccess(null));
    }
}
