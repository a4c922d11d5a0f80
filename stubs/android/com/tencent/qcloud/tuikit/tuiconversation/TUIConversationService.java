// Stand-in for TUIKit's TUIConversationService: the "setTopConversation" call {chatId, isSetTop} pins a C2C chat.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.Map;

public class TUIConversationService implements ITUIService {
    @Override
    public Object onCall(String method, Map<String, Object> param) {
        String me = ImStore.getLoginUser();
        if ("setTopConversation".equals(method) && me != null && param != null) {
            ImStore.setTop(me, String.valueOf(param.get("chatId")), false, Boolean.TRUE.equals(param.get("isSetTop")));
        }
        return null;
    }
}
