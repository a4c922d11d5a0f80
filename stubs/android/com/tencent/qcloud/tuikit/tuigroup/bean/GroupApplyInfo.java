// Stand-in for TUIKit TUIGroup's join application bean (written from the project's callers; not TUIKit code), with the
// project's fields for the audit entries it merges in from its server (applyType 1).
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupApplication;

import java.io.Serializable;

public class GroupApplyInfo implements Serializable {
    public static final int UNHANDLED = 0;
    public static final int APPLIED = 1;
    public static final int REFUSED = -1;

    private final V2TIMGroupApplication groupApplication;
    private int status = UNHANDLED;
    private int applyType;
    private String id;
    private String groupID;
    private String groupAuditNumber;
    private String fromUserID;
    private String fromUserNickName;
    private String fromUserFaceUrl;

    public GroupApplyInfo(V2TIMGroupApplication groupApplication) {
        this.groupApplication = groupApplication;
        this.fromUserNickName = groupApplication.getFromUserNickName();
        this.fromUserFaceUrl = groupApplication.getFromUserFaceUrl();
        this.groupID = groupApplication.getGroupID();
    }

    public V2TIMGroupApplication getGroupApplication() {
        return groupApplication;
    }

    public String getFromUser() {
        return groupApplication.getFromUser();
    }

    public String getRequestMsg() {
        return groupApplication.getRequestMsg();
    }

    /** 0 unhandled, 1 accepted, -1 refused. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** 1 = an audit entry from the project's server. */
    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public String getFromUserFaceUrl() {
        return fromUserFaceUrl;
    }

    public void setFromUserFaceUrl(String fromUserFaceUrl) {
        this.fromUserFaceUrl = fromUserFaceUrl;
    }
}
