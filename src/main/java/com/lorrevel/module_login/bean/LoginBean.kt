/*
 * Holds five string fields for a login, including id, nickname and two tokens.
 */
package com.lorrevel.module_login.bean

data class LoginBean(
    val id:String,
    val nickname:String,
    val ban:String,
    val yunxin_token:String,
    val token:String
)
