package com.lorrevel.module_mine.bean

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 帮助中心问题内容
 */
class SecondNode(override val childNode: MutableList<BaseNode>?, val title: String?) : BaseNode()
