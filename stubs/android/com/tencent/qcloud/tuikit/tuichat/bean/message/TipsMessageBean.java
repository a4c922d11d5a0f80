// Stand-in for TUIKit TUIChat's tips bean (written from the project's callers; not TUIKit code): revoked messages,
// group tips and messages this client cannot show, drawn as a centred grey line.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.ArrayList;
import java.util.List;

public class TipsMessageBean extends TUIMessageBean {
    private String text;
    private boolean revoked;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            revoked = true;
            text = (isSelf() ? "你" : "\"" + getUserDisplayName() + "\"") + "撤回了一条消息";
        } else if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                && v2TIMMessage.getGroupTipsElem() != null) {
            text = groupTipsText(v2TIMMessage.getGroupTipsElem());
        } else {
            text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        }
        setExtra(text);
    }

    private static String groupTipsText(V2TIMGroupTipsElem tips) {
        String op = name(tips.getOpMember());
        List<String> names = new ArrayList<>();
        for (String id : tips.getMemberList()) {
            names.add(name(id));
        }
        String members = TextUtils.join("、", names);
        switch (tips.getType()) {
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN:
                return members + "加入了群聊";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE:
                return op + "邀请" + members + "加入了群聊";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT:
                return members + "退出了群聊";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED:
                return members + "被" + op + "移出了群聊";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                return members + "被设置为管理员";
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                return members + "被取消了管理员";
            // In the IM SDK this tips type covers any group profile change, such as name, notice,
            // face or owner, listed in the element's change-info list; this stub never reads that
            // list and always words it as the members becoming the new owner.
            case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE:
                return members + "成为了新的群主";
            default:
                return "群资料已更新";
        }
    }

    private static String name(String userId) {
        return userId == null ? "" : ImStore.getDisplayName(ImStore.getLoginUser(), userId);
    }

    public String getText() {
        return text;
    }

    /** True for a revoked message; a revoked own text message can be edited again. */
    public boolean isRevoked() {
        return revoked;
    }
}
