/*
 * Holds one group join application with mutable fields, each defaulting to an empty string or
 * false, so it can be built with no arguments.
 */
package com.lorrevel.common_base.bean

/**
 * Because isSelect is a constructor property, toggling it changes equals and hashCode results.
 */
data class GroupApply(
    var id: String = "",
    var groupAuditTotalId: String = "",
    var userId: String = "",
    var userName: String = "",
    var userImId: String = "",
    var userHeadUrl: String = "",
    var invitationType: String = "",
    var auditStatus: String = "",
    var createTime: String = "",
    var isSelect : Boolean = false
)
