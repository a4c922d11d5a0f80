/*
 * Holds four fields; only operation can be changed after construction.
 */
package com.lorrevel.common_base.bean

data class RegisterBean(
    // 操作码
    var operation: Int,
    val tokenCode: String,
    val base64: String,
    val code: String
)
