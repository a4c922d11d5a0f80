/*
 * Wraps a response as a code, a message, an optional payload of type T, and a token.
 */
package com.lorrevel.common_base.bean

data class HttpResult<T>(var code: Int = 0, var msg: String = "", val data: T? = null, val token: String = "")
