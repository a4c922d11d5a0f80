// Stand-in for TUIKit's ConversationInfo: one row of the conversation list, read from the in-memory IM store.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private final String id;
    private final boolean group;
    private final String title;
    private final String iconPath;
    private final String groupType;
    private final boolean top;
    private final int unread;
    private final long time;
    private final String summary;
    private final DraftInfo draft;
    private final ArrayList<V2TIMGroupAtInfo> atInfoList;

    /**
     * Copies the store's conversation once into final fields with no setters, unlike TUIKit's
     * ConversationInfo, a bean built empty and filled through setters.
     */
    public ConversationInfo(ImStore.Conversation c) {
        id = c.getId();
        group = c.isGroup();
        title = c.getShowName();
        iconPath = c.getFaceUrl();
        ImStore.Group g = group ? ImStore.getGroup(id) : null;
        groupType = g == null ? null : g.getType();
        top = c.isTop();
        unread = c.getUnreadCount();
        time = c.getTime();
        V2TIMMessage last = c.getLastMessage();
        summary = last == null ? "" : ChatMessageParser.parseMessage(last).onGetDisplayString();
        draft = TextUtils.isEmpty(c.getDraftText()) ? null : new DraftInfo(c.getDraftText(), c.getDraftTime());
        atInfoList = c.getGroupAtInfoList();
    }

    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isTop() {
        return top;
    }

    public int getUnRead() {
        return unread;
    }

    /** seconds of the last activity */
    public long getLastMessageTime() {
        return time;
    }

    /** display string of the last message */
    public String getSummary() {
        return summary;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return atInfoList;
    }

    public V2TIMConversation getConversation() {
        return new V2TIMConversation(iconPath);
    }
}
