/*
 * Immutable record of nine read-only fields, with generated equals, hashCode, copy and toString.
 */
package com.lorrevel.common_base.bean

import java.io.Serializable

/**
 * Implementing Serializable works here because String, String? and Int are all serializable.
 */
data class RedItem(
    val dateTime: String,
    val name: String?,
    val money: String,
    val headUrl: String?,
    val rid: String?,
    val redType: Int,
    val status: Int,
    val uid: String?,
    val describe: String?
):Serializable
