/*
 * Immutable record of packet fields plus a RedDetail list; only toGroupId has a default, so
 * constructors may omit it.
 */
package com.lorrevel.common_base.bean

data class RedPacketDetail(
    val rid: Int,
    val uid: Int,
    val userName: String,
    val toGroupId: String = "",
    val headUrl: String,
    val overtime: String,
    val type: Int,
    val money: String,
    val nowMoney: String,
    val redDescribe: String,
    val createTime: String,
    val num: Int,
    val nowNum: Int,
    val redRecordVo:List<RedDetail>
)
