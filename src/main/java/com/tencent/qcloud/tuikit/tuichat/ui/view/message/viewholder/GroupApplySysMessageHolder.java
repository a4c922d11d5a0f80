/*
 * Renders a group-application system notice as a full-width row that shows only its title.
 * layoutVariableViews widens both the content container and the frame to MATCH_PARENT and hides
 * the sender avatar and name. It then strips the frame's padding and background and sets the title
 * from the GroupApplySysMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupApplySysMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

public class GroupApplySysMessageHolder extends MessageContentHolder {

    private TextView msgBodyText;

    public GroupApplySysMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.tv_title);
    }
    
    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_group_apply_sys;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Non-matching messages return before any layout change is made.
        if (!(msg instanceof GroupApplySysMessageBean)) {
            return;
        }

        ViewGroup.LayoutParams linearParams = msgContentLinear.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(linearParams);

        // msgContentFrame is cast to MaxWidthFrameLayout to zero its maxWidthPx, so a frame of any
        // other type throws ClassCastException here.
        ViewGroup.LayoutParams params = msgContentFrame.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((MaxWidthFrameLayout) msgContentFrame).maxWidthPx = 0;
        msgContentFrame.setLayoutParams(params);
        // Avatar and name are hidden so the notice takes the row on its own.
        leftUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        GroupApplySysMessageBean sys = (GroupApplySysMessageBean) msg;
        msgBodyText.setText(sys.title);
    }
}
