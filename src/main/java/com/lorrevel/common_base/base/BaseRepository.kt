/*
 * Runs a suspending network call on the IO dispatcher, then returns the result only when its code
 * signals success and otherwise throws an exception chosen by that code.
 */
package com.lorrevel.common_base.base

import com.lorrevel.common_base.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {

    suspend fun <T> request(call: suspend () -> HttpResult<T>): HttpResult<T> {
        // 协程可以指定不同的调度器在不同的线程上执行。换句话说，协程对涉及UI的逻辑、本地或网络请求、磁盘读写等等进行封装，就可以在Main、IO、Default这些线程上执行。
        // 网络请求切换到IO线程执行
        val result = withContext(Dispatchers.IO) { call() }
        // Only 0 and 200 succeed; 401 and 100 both mean an invalid token, and any unlisted code,
        // such as 302, throws a plain Exception carrying the server message.
        return when (result.code) {
            0 -> result
            200 -> result
            404 -> throw NotFoundException(result.msg)
            403 -> throw NoPermissionsException(result.msg)
            401, 100 -> throw TokenInvalidException(result.msg)
            500 -> throw InterfaceErrException(result.msg)
            504 -> throw TimeOutErrException(result.msg)
            else -> throw Exception(result.msg)
        }
    }
    /**
     * These default messages apply only without an argument; request always passes result.msg.
     */
    class NotFoundException(msg: String = "请求的地址不存在") : Exception(msg)
    class NoPermissionsException(msg: String = "您没有操作权限，请联系管理员开通") : Exception(msg)
    class TokenInvalidException(msg: String = "token失效，请重新登录") : Exception(msg)
    class InterfaceErrException(msg: String = "接口请求出错") : Exception(msg)
    class TimeOutErrException(msg: String = "连接超时") : Exception(msg)
}
