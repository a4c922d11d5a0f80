// Stand-in for TUIKit TUIChat's group ChatInfo (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupInfo extends ChatInfo {
    private String owner;
    private String groupType;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
