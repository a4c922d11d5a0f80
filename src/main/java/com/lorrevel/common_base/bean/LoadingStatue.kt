/*
 * Four loading states, each with a mutable code (default 200) and message.
 */
package com.lorrevel.common_base.bean

enum class LoadingStatue(var code: Int = 200, var msg: String = "") {
    LOADING, SUCCESS, FAILED, CLOSE;
}
