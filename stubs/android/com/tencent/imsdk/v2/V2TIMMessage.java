// Stand-in for the Tencent IM SDK's V2TIMMessage: one message of the in-memory IM (ImStore). Names, cards and remarks
// are read from the store as the login user sees them; localCustomData is kept per (login user, msgID) in the store.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    String msgID;
    long seq;
    String sender;
    /** C2C: the receiver as the sender sees it */
    String receiver;
    String groupID;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMLocationElem locationElem;
    V2TIMGroupTipsElem groupTipsElem;
    List<String> groupAtUserList = new ArrayList<>();

    V2TIMMessage() {
        msgID = ImStore.newMsgId();
    }

    public String getMsgID() {
        return msgID;
    }

    /** seconds since the epoch */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** C2C: the other party as the login user sees it; null for group messages */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(ImStore.getLoginUser());
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMLocationElem getLocationElem() {
        return locationElem;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return groupTipsElem;
    }

    /** user ids mentioned with @ (group messages) */
    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public void setGroupAtUserList(List<String> ids) {
        groupAtUserList = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    public String getNickName() {
        V2TIMUserFullInfo u = ImStore.getUser(sender);
        return u == null ? null : u.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo u = ImStore.getUser(sender);
        return u == null ? null : u.faceUrl;
    }

    public String getNameCard() {
        return groupID == null ? null : ImStore.getNameCard(groupID, sender);
    }

    public String getFriendRemark() {
        String me = ImStore.getLoginUser();
        if (me == null || sender == null) return null;
        String remark = ImStore.getRemark(me, sender);
        return TextUtils.isEmpty(remark) ? null : remark;
    }

    public String getLocalCustomData() {
        return ImStore.getLocalCustomData(ImStore.getLoginUser(), msgID);
    }

    public void setLocalCustomData(String data) {
        ImStore.setLocalCustomData(ImStore.getLoginUser(), msgID, data);
    }
}
