/*
 * A two-level expandable list adapter. FirstNode rows map to item type 1 and SecondNode rows to
 * type 2, and each type is drawn by the provider registered in init.
 */
package com.lorrevel.module_mine.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorrevel.module_mine.bean.FirstNode
import com.lorrevel.module_mine.bean.SecondNode

/**
 * 帮助中心：标题（可展开）+ 内容
 */
class NodeTreeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(FirstProvider())
        addNodeProvider(SecondProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any other node type gets -1, which has no provider registered here.
        return when (data[position]) {
            is FirstNode -> 1
            is SecondNode -> 2
            else -> -1
        }
    }
}
