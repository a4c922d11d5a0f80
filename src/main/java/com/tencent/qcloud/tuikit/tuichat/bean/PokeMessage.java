/*
 * Plain payload holder with fixed defaults for business ID, type and content.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class PokeMessage {

    public String businessID = "PokeTip";

    public int type = 67;

    public String content = "快来一起聊聊吧！";

}
