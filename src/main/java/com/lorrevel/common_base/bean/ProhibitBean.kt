/*
 * Wraps a blackList of ProhibitUserBean entries, each holding a uid, nam and headUrl.
 */
package com.lorrevel.common_base.bean

data class ProhibitBean(
    val blackList : List<ProhibitUserBean>
)
