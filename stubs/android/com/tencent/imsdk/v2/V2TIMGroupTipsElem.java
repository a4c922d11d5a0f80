// Stand-in for the Tencent IM SDK's V2TIMGroupTipsElem: a group event (join, quit, kick, roles, owner) shown as a tip.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupTipsElem implements Serializable {
    public static final int V2TIM_GROUP_TIPS_TYPE_JOIN = 1;
    public static final int V2TIM_GROUP_TIPS_TYPE_INVITE = 2;
    public static final int V2TIM_GROUP_TIPS_TYPE_QUIT = 3;
    public static final int V2TIM_GROUP_TIPS_TYPE_KICKED = 4;
    public static final int V2TIM_GROUP_TIPS_TYPE_SET_ADMIN = 5;
    public static final int V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN = 6;
    /** group owner changed: the member list holds the new owner */
    public static final int V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7;

    int type;
    String opMember;
    List<String> memberList = new ArrayList<>();

    public int getType() {
        return type;
    }

    /** user id of whoever did it */
    public String getOpMember() {
        return opMember;
    }

    /** user ids it was done to */
    public List<String> getMemberList() {
        return memberList;
    }

    /** the tip as the login user reads it, e.g. "A 邀请 B、C 加入群聊" */
    public String getText() {
        String me = ImStore.getLoginUser();
        String op = opMember == null ? "" : ImStore.getDisplayName(me, opMember);
        StringBuilder names = new StringBuilder();
        for (String id : memberList) {
            if (names.length() > 0) names.append("、");
            names.append(ImStore.getDisplayName(me, id));
        }
        switch (type) {
            case V2TIM_GROUP_TIPS_TYPE_JOIN:
                return names + " 加入群聊";
            case V2TIM_GROUP_TIPS_TYPE_INVITE:
                return op + " 邀请 " + names + " 加入群聊";
            case V2TIM_GROUP_TIPS_TYPE_QUIT:
                return names + " 退出了群聊";
            case V2TIM_GROUP_TIPS_TYPE_KICKED:
                return op + " 将 " + names + " 移出了群聊";
            case V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                return names + " 被设置为管理员";
            case V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                return names + " 被取消了管理员";
            default:
                return names + " 成为新的群主";
        }
    }
}
