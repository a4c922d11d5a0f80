/*
 * A popup menu with a fixed list of four rows, each an icon and a title, that reports the tapped
 * row's index to the ItemClick given at construction. titles and icons are parallel arrays read by
 * position, so the index passed to onClick is a position in both. The row count comes from titles.
 */
package com.lorrevel.module_message.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ItemMessageBinding
import com.lorrevel.module_message.databinding.PopuMessageBinding

/**
 * 消息页右上角“+”弹窗：0 添加好友，1 发起群聊，2 扫一扫，3 切换账号
 */
class MessagePopupWindow(activity: Activity?, private val itemClick: ItemClick) : PopupWindow(activity) {

    /**
     * icons must have at least as many entries as titles, in the same order, because binding
     * indexes both with the same position.
     */
    private val titles = arrayOf("添加好友", "发起群聊", "扫一扫", "切换账号")
    private val icons = intArrayOf(
        R.drawable.icon_message_add_friend, R.drawable.icon_message_group_chat,
        R.drawable.icon_message_scan, R.drawable.icon_message_change_account
    )

    init {
        val binding = PopuMessageBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable, outside-touchable popup closes on a tap outside it. The transparent
        // background leaves all the drawing to the inflated layout.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<ItemHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ItemHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: ItemHolder, position: Int) {
                holder.binding.ivIcon.setImageResource(icons[position])
                holder.binding.tvTitle.text = titles[position]
                // The popup does not dismiss itself here. Whoever receives the ItemClick decides
                // whether to close it.
                holder.binding.root.setOnClickListener { itemClick.onClick(position) }
            }

            override fun getItemCount() = titles.size
        }
    }

    /**
     * Holds the row binding so onBindViewHolder reaches the views directly.
     */
    class ItemHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * type is the row position, from 0 to 3.
     */
    interface ItemClick {
        fun onClick(type: Int)
    }
}
