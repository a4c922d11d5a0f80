/*
 * Carries one bill entry's fields as an immutable data class. Amounts such as money, affterMoney
 * and tranMoney are kept as Strings. Fields typed with ? may be null, and the rest may not.
 */
package com.lorrevel.common_base.bean

data class BillDetailBean(
        val operationUid: Int,
        val anoterType: Int,
        val tpid: String?,
        val gid: String?,
        val orderId: String,
        val affterMoney: String?,
        val billDescribe: String?,
        val paymentUserId: String?,
        val operationName: String?,
        val rid: String?,
        val type: Int,
        val packageType: String?,
        val refundType: Int,
        val uid: String,
        val money: String,
        val createTime: String,
        val packageUid: String,
        val bid: String,
        val tranMoney:String?
)
