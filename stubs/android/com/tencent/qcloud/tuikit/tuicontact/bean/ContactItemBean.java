// Stand-in for TUIKit TUIContact's contact row bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ContactItemBean implements Serializable {
    private String id;
    private String nickName;
    private String avatarUrl;
    private String signature;
    private String remark;
    private boolean friend;
    private boolean blackList;
    private boolean group;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isBlackList() {
        return blackList;
    }

    public void setBlackList(boolean blackList) {
        this.blackList = blackList;
    }

    /** A joined group shown in the group list (id = group id, nickName = group name). */
    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    /** Ticked in a select list. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Remark, nick name or id. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (!TextUtils.isEmpty(nickName)) return nickName;
        return id;
    }
}
