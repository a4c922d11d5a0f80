// Stand-in for TUIKit TUIChat's message bean base class (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage.getMsgID();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return v2TIMMessage.isSelf();
    }

    public boolean isGroup() {
        return v2TIMMessage.getGroupID() != null && !v2TIMMessage.getGroupID().isEmpty();
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public String getNickName() {
        return v2TIMMessage.getNickName();
    }

    public String getNameCard() {
        return v2TIMMessage.getNameCard();
    }

    public String getFriendRemark() {
        return v2TIMMessage.getFriendRemark();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    /** 1 text, 2 custom, 3 image, 7 location, 9 group tips. */
    public int getMsgType() {
        return v2TIMMessage.getElemType();
    }

    /** Seconds. */
    public long getMessageTime() {
        return v2TIMMessage.getTimestamp();
    }

    /** Name shown for the sender: group card, friend remark, nick, id. */
    public String getUserDisplayName() {
        if (notEmpty(getNameCard())) return getNameCard();
        if (notEmpty(getFriendRemark())) return getFriendRemark();
        if (notEmpty(getNickName())) return getNickName();
        return getSender();
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
