// Stand-in for the project's TUIConstants (custom TUIKit): IM user ids of the backend's system accounts.
package com.tencent.qcloud.tuicore;

public class TUIConstants {
    /** customer service (the shop page opens the same chat with "99999999") */
    public static final String CUSTOM_SERVER_INFO = "99999999";
    /** pay notices */
    public static final String PAY_INFO = "99999998";
    /** system notices */
    public static final String SYSTEM_INFO = "99999997";
    /** group notices (join requests, invitations) */
    public static final String GROUP_INFO = "99999996";
}
