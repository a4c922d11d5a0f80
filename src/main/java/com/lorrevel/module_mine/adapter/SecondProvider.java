/*
 * Binds second-level rows of the same node list as view type 2, showing only the node's title from
 * the item_node_second layout.
 */
package com.lorrevel.module_mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrevel.module_mine.R;
import com.lorrevel.module_mine.bean.SecondNode;

import org.jetbrains.annotations.NotNull;

public  class SecondProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        // The cast fails with ClassCastException if a node of another class is routed to this
        // provider.
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.title, entity.getTitle());
    }

    /**
     * Empty, so tapping such a row triggers no expand or collapse.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
