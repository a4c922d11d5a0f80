// Stand-in for TUIKit TUIChat's group chat presenter (written from the project's callers; not TUIKit code).
// Keeps the group's owner and admins for the role badges, and reports pokes and admin/owner changes through the
// poke callback: 0 = I was poked, 1 = my poke went out, 2 = admin set, 3 = admin cancelled, 4 = owner changed.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PokeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GroupChatPresenter extends ChatPresenter {
    public static TUIMessageBean locateMessage;

    public String owner = "";
    public List<String> targetGroupMemberList = new ArrayList<>();
    private Function2<Integer, String, Unit> pokeCallback;

    public void setGroupInfo(GroupInfo groupInfo) {
        this.chatInfo = groupInfo;
        ImStore.Group group = ImStore.getGroup(groupInfo.getId());
        if (group == null) {
            return;
        }
        owner = group.getOwner();
        List<String> managers = new ArrayList<>();
        managers.add(owner);
        for (V2TIMGroupMemberFullInfo member : ImStore.getMembers(groupInfo.getId())) {
            if (member.getRole() == ImStore.ROLE_ADMIN) {
                managers.add(member.getUserID());
            }
        }
        targetGroupMemberList = managers;
    }

    public void setPokeCallback(Function2<Integer, String, Unit> pokeCallback) {
        this.pokeCallback = pokeCallback;
    }

    @Override
    protected void onNewMessageInChat(TUIMessageBean message) {
        super.onNewMessageInChat(message);
        if (pokeCallback == null) {
            return;
        }
        V2TIMMessage msg = message.getV2TIMMessage();
        if (message instanceof PokeMessageBean) {
            String content = ((PokeMessageBean) message).content;
            List<String> targets = msg.getGroupAtUserList();
            if (message.isSelf()) {
                pokeCallback.invoke(1, content);
            } else if (targets.isEmpty() || targets.contains(ImStore.getLoginUser())) {
                pokeCallback.invoke(0, content);
            }
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS && msg.getGroupTipsElem() != null) {
            switch (msg.getGroupTipsElem().getType()) {
                case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN:
                    pokeCallback.invoke(2, null);
                    break;
                case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN:
                    pokeCallback.invoke(3, null);
                    break;
                case V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE:
                    pokeCallback.invoke(4, null);
                    break;
            }
        }
    }

    public void onDestroy() {
        onExitChat();
    }
}
