// Stand-in for TUIKit TUIContact's group bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private String id;
    private String groupName;
    private String faceUrl;

    public GroupInfo(String id, String groupName, String faceUrl) {
        this.id = id;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
