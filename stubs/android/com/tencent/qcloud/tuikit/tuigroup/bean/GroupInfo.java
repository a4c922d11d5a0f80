// Stand-in for TUIKit TUIGroup's group bean (written from the project's callers; not TUIKit code), with the project's
// fields: own role, manager flag and the custom info switches "openRedStatus" / "openGroupProtect" ("1" = on).
package com.tencent.qcloud.tuikit.tuigroup.bean;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String faceUrl;
    private String notice;
    private String groupType;
    private String owner;
    private int memberCount;
    private int joinType;
    private int role;
    private boolean allMuted;
    private boolean topChat;
    private boolean messageReceiveOption;
    private HashMap<String, byte[]> customInfo = new HashMap<>();
    private List<GroupMemberInfo> memberDetails = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /** 0 nobody may join, 1 join with approval, 2 anyone may join. */
    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    /** The login user's role: 200 member, 300 admin, 400 owner. */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isOwner() {
        return role == 400;
    }

    public boolean isCanManagerGroup() {
        return role == 300 || role == 400;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    /** True when the group's messages are not notified (do not disturb). */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public void setMessageReceiveOption(boolean messageReceiveOption) {
        this.messageReceiveOption = messageReceiveOption;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(Map<String, byte[]> customInfo) {
        this.customInfo = new HashMap<>(customInfo);
    }

    public boolean isOpenRedStatus() {
        return isOn("openRedStatus");
    }

    public boolean isOpenGroupProtect() {
        return isOn("openGroupProtect");
    }

    public List<GroupMemberInfo> getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(List<GroupMemberInfo> memberDetails) {
        this.memberDetails = memberDetails;
    }

    private boolean isOn(String key) {
        byte[] value = customInfo.get(key);
        return value != null && "1".equals(new String(value, StandardCharsets.UTF_8));
    }
}
