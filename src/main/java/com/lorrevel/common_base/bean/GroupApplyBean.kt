/*
 * Carries one group application record: the group, the inviting user, the reason, the audit count
 * and status, and a list of GroupApply items.
 */
package com.lorrevel.common_base.bean

/**
 * Every string field defaults to empty, but groupAuditList has no default, so callers must always
 * supply it.
 */
data class GroupApplyBean(
    var id: String = "",
    var gid: String = "",
    var groupName: String = "",
    var invitationUid: String = "",
    var invitationUserName: String = "",
    var invitationUserImId: String = "",
    var invitationHeadUrl: String = "",
    var invitationReason: String = "",
    var groupAuditNumber: String = "",
    var auditStatus: String = "",
    var createTime: String = "",
    var groupAuditList: List<GroupApply>
)
