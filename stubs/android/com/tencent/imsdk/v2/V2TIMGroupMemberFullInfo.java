// Stand-in for the Tencent IM SDK's V2TIMGroupMemberFullInfo: one member of a group as the login user sees it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupMemberFullInfo implements Serializable {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    String userID;
    String nickName;
    String faceUrl;
    String nameCard;
    String friendRemark;
    int role;
    long muteUntil;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /** 200 member, 300 admin, 400 owner */
    public int getRole() {
        return role;
    }

    /** end of the mute in seconds since the epoch; 0 or past = not muted */
    public long getMuteUntil() {
        return muteUntil;
    }
}
