/*
 * Binds and drives the first-level rows of a collapsible node list. A click asks the adapter to
 * expand or collapse the row and to notify the change with payload 110. The payload overload of
 * convert recognises that value and only animates the arrow, whereas a full bind sets the title,
 * the image and the angle directly. Expanded rows show the arrow at 180°, collapsed ones at 0°.
 */
package com.lorrevel.module_mine.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrevel.module_mine.R;
import com.lorrevel.module_mine.bean.FirstNode;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public  class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // 1 must differ from the type returned by the other providers, such as 2 for second-level
        // rows.
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        FirstNode entity = (FirstNode) data;
        helper.setText(R.id.title, entity.getTitle());
        helper.setImageResource(R.id.iv,R.drawable.icon_arrow_down_k);
        // Setting the angle without animation on every full bind stops a recycled view from
        // keeping a previous node's rotation.
        setArrowSpin(helper,data,false);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Payloads other than the 110 sent from onClick are ignored, so nothing else in the
            // row is rebound.
            if (payload instanceof Integer && ((int) payload) == 110) {
                // 增量刷新，使用动画变化箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        FirstNode entity = (FirstNode) data;
        ImageView imageView = helper.getView(R.id.iv);
        if (entity.isExpanded()) {
            if (isAnimate) {
                // Animating to an absolute angle, not by a delta, means repeated taps cannot
                // accumulate rotation; each run lasts 200 ms and slows toward its end.
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
            } else {
                imageView.setRotation(180f);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0f);
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
