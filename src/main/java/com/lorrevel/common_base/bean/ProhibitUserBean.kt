/*
 * One blackList entry: a mutable uid plus read-only nam and headUrl, none of them nullable.
 */
package com.lorrevel.common_base.bean

data class ProhibitUserBean(
    var uid: String,
    val nam: String,
    val headUrl: String
)
