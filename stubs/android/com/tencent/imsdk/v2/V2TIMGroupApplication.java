// Stand-in for the Tencent IM SDK's V2TIMGroupApplication: a request to join a group.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupApplication implements Serializable {
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF = 2;

    String fromUser;
    String fromUserNickName;
    String fromUserFaceUrl;
    String groupID;
    String requestMsg;
    int handleStatus;

    public V2TIMGroupApplication() {
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getFromUserFaceUrl() {
        return fromUserFaceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public int getHandleStatus() {
        return handleStatus;
    }
}
