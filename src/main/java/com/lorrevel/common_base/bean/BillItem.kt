/*
 * Holds one bill record as an immutable data class with amounts, balance and time kept as strings;
 * Serializable lets whole instances pass through Java serialization, such as Intent extras.
 */
package com.lorrevel.common_base.bean

import java.io.Serializable

/**
 * Only bid, money, type, uid, operationUid, createTime and billDescribe are non-null; every other
 * field may be null.
 */
data class BillItem(
    val bid: String,
    val money: String,
    val type: Int,
    val uid: String,
    val rid: String?,
    val tpid: String?,
    val operationUid: Int,
    val createTime: String,
    val orderId: String?,
    val refundType: String?,
    val billDescribe: String,
    val operationName: String?,
    val affterMoney: String?,
    val packageType: String?,
    val packageUid: String?,
    val tranMoney: String?,
    val anoterType: String?,
    val paymentUserId: String?,
    val gid: String?
) : Serializable
