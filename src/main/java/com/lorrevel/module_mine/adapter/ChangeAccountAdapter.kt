/*
 * Lists saved accounts and lets the user remove any of them except the one logged in. It finds
 * that account by comparing each item's imNam with the loginUser that V2TIMManager reports.
 */
package com.lorrevel.module_mine.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_mine.R
import com.tencent.imsdk.v2.V2TIMManager

class ChangeAccountAdapter: BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.layout_account_item, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {

        // The current account shows the current-account label with no arrow, and every other row
        // shows the delete label and the arrow.
        holder.setText(R.id.tv_name, item.nam)
            .setText(R.id.tv_option, if (item.imNam != V2TIMManager.getInstance().loginUser) "删除" else "(当前账号)")
            .setVisible(R.id.iv_arrow, item.imNam != V2TIMManager.getInstance().loginUser)
        holder.getView<View>(R.id.tv_option).setOnClickListener {
            // The check runs again at click time, so tapping the label on the current account does
            // nothing.
            if (item.imNam != V2TIMManager.getInstance().loginUser) {
                DialogUtil.showCommonDialog(context, content = "确定删除此账号吗？", dialogOnClick = object : DialogUtil.DialogOnClick{
                    override fun confirm() {
                        // The saved login list is updated with false before the row is removed
                        // from the adapter.
                        AppUtil.changeLoginInfoList(item, false)
                        remove(item)
                    }

                    override fun cancel() {}
                })
            }
        }
        ImageLoader.load(context, item.headUrl, holder.getView<ImageView>(R.id.iv_avatar))
    }
}
