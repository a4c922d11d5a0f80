/*
 * Mutable payload holder whose string fields default to empty, with a fixed business ID and type,
 * all set directly.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * {
 * faceUrl：参数,
 * nickName：参数,
 * pushData：参数,
 * businessID：参数,
 * type：参数
 * }
 */
public class RedPacketMessage {


    public String businessID = "RedPackge";

    public String faceUrl = "";

    public String nickName = "";

    public int type = 14;

    public String pushData = "";
}
