/*
 * Pairs a list of RedItem records with four integer paging counters.
 */
package com.lorrevel.common_base.bean

data class RedListDetail(
    val records:List<RedItem>,
    val total:Int,
    val size:Int,
    val current:Int,
    val pages:Int
)
