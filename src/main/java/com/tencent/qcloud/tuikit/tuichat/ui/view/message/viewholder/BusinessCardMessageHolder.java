/*
 * Shows a business-card message in a chat row. The constructor looks up the avatar, name and ID
 * views once. getVariableLayout names the card layout those views come from. layoutVariableViews
 * fills them from a BusinessCardMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.BusinessCardMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class BusinessCardMessageHolder extends MessageContentHolder {

    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvId;

    public BusinessCardMessageHolder(View itemView) {
        super(itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvId = itemView.findViewById(R.id.tv_id);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_business_card;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the cached views untouched.
        if (!(msg instanceof BusinessCardMessageBean)) {
            return;
        }
        BusinessCardMessageBean bean = (BusinessCardMessageBean) msg;
        // Clears the content frame's padding and background so only the card layout's own styling
        // shows.
        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        // A null faceUrl is passed to the image loader as an empty string; name and ID are set as
        // they are.
        GlideEngine.loadUserIcon(mIvAvatar,bean.faceUrl==null?"":bean.faceUrl);
        mTvName.setText(bean.nickName);
        mTvId.setText(bean.imId);
    }
}
