/*
 * An expandable list node that carries a nullable title and a nullable list of child nodes, which
 * are shown when it is expanded.
 */
package com.lorrevel.module_mine.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 帮助中心问题标题，默认收起
 */
class FirstNode(override val childNode: MutableList<BaseNode>?, val title: String?) : BaseExpandNode() {
    init {
        isExpanded = false
    }
}
