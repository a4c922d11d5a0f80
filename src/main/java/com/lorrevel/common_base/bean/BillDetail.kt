/*
 * Wraps BillItem records with total, size, current and pages integers.
 */
package com.lorrevel.common_base.bean

data class BillDetail(
        val records: List<BillItem>,
        val total: Int,
        val size: Int,
        val current: Int,
        val pages: Int
)
