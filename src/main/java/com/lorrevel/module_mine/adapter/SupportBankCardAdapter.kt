/*
 * Binds each row of the supported-bank list: the map's name entry goes into the bank name text,
 * and the same name picks the row's logo by substring matching, falling back to a generic icon
 * when nothing matches.
 */
package com.lorrevel.module_mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_mine.R
import java.util.TreeMap

class SupportBankCardAdapter :
    BaseQuickAdapter<TreeMap<String, String>, BaseViewHolder>(R.layout.item_support_bank_card) {
    override fun convert(holder: BaseViewHolder, item: TreeMap<String, String>) {
        // The map must hold a name key; a missing one throws here, before anything is bound.
        val name = item["name"]!!
        holder.setText(R.id.tv_bank_name, name)
        // Checks run top to bottom and the first matching substring wins, so a name containing
        // both the third and fourth keywords gets the third's icon; reordering these branches
        // changes which logo such names show.
        if (name.contains("农业")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_ny)
        }else if (name.contains("建设")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_js)
        }else if (name.contains("工商")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_gs)
        }else if (name.contains("中国")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_zg)
        }else if (name.contains("邮政")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_yz)
        }else if (name.contains("交通")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_jt)
        }else if (name.contains("浦发")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_pf)
        }else if (name.contains("民生")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_ms)
        }else if (name.contains("光大")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_gd)
        }else if (name.contains("招商")){
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_zs)
        }else{
            holder.setImageResource(R.id.iv_type,R.drawable.icon_bank_o)
        }
    }
}
