/*
 * Mutable payload holder for a transfer: strings default to empty, status and type to zero, and
 * businessID to a fixed value.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * {
 * status：参数,
 * money：参数,
 * toUid：参数,
 * sendUid：参数,
 * businessID：参数,
 * type：参数,
 * tpid：参数,
 * remark：参数
 * }
 */
public class TransferMessage {

    public String businessID = "Transfer";

    public int status = 0;

    public String money = "";

    public String toUid = "";

    public String sendUid = "";

    public int type = 0;

    public String tpid = "";

    public String remark = "";

}
