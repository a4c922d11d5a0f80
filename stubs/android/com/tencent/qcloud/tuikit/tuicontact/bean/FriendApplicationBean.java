// Stand-in for TUIKit TUIContact's friend application bean (written from the project's callers; not TUIKit code),
// with the project's group-audit fields (its NewFriendActivity lists group applications in the same rows).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FriendApplicationBean implements Serializable {
    private String userId;
    private String nickName;
    private String faceUrl;
    private String addWording;
    private int addType;
    private String id;
    private String groupId;
    private String groupName;
    private int applyJoinGroup;
    private String groupAuditNumber;
    private String fromUserID;
    private int dealType;
    private final List<TreeMap<String, String>> joinList = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }

    /** 1 = an application to me. */
    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** 0 friend application, 1 group join application, 2 group invitation. */
    public int getApplyJoinGroup() {
        return applyJoinGroup;
    }

    public void setApplyJoinGroup(int applyJoinGroup) {
        this.applyJoinGroup = applyJoinGroup;
    }

    public String getGroupAuditNumber() {
        return groupAuditNumber;
    }

    public void setGroupAuditNumber(String groupAuditNumber) {
        this.groupAuditNumber = groupAuditNumber;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    /** 0 pending, 1 accepted, 2 refused. */
    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public List<TreeMap<String, String>> getJoinList() {
        return joinList;
    }
}
