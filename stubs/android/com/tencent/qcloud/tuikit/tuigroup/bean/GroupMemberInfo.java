// Stand-in for TUIKit TUIGroup's member bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private final String account;
    private final String nameCard;
    private final String nickName;
    private final String iconUrl;
    private final String friendRemark;
    private final int memberType;

    public GroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        nameCard = info.getNameCard();
        nickName = info.getNickName();
        iconUrl = info.getFaceUrl();
        friendRemark = info.getFriendRemark();
        memberType = info.getRole();
    }

    public String getAccount() {
        return account;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /** 200 member, 300 admin, 400 owner. */
    public int getMemberType() {
        return memberType;
    }
}
