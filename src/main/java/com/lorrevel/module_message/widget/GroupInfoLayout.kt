package com.lorrevel.module_message.widget

/**
 * 群资料页的日志标签（GroupInfoActivity 使用其类名）
 */
class GroupInfoLayout
