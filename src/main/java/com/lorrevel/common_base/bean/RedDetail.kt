/*
 * Serializable record in which only dateTime and money are non-null; every other field may be
 * null.
 */
package com.lorrevel.common_base.bean

import java.io.Serializable

data class RedDetail(
    val dateTime: String,
    val name: String?,
    val money: String,
    val headUrl: String?,
    val uid: String?,
    val wasLuck: String?,
    val sort: String?
) :
    Serializable
