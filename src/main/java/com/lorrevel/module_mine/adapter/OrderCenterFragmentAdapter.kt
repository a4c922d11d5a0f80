/*
 * Feeds a fixed, caller-built list of OrderCenterFragment pages to a FragmentStatePagerAdapter.
 * The page count is the list size, and position indexes the list directly.
 */
package com.lorrevel.module_mine.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorrevel.module_mine.ui.fragment.OrderCenterFragment

class OrderCenterFragmentAdapter(fragmentActivity: FragmentManager, private val fragments: List<OrderCenterFragment>): FragmentStatePagerAdapter(fragmentActivity) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

}
