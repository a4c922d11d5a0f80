/*
 * Renders a system notice as a full-width card showing a title, a formatted time, and either a
 * text body or a remote image. The base holder supplies the shared row views (content containers,
 * avatar, username). layoutVariableViews strips their chat-bubble styling, then fills this
 * layout's own views, which the constructor looks up once.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemNoticeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.text.SimpleDateFormat;

public class SystemNoticeMessageHolder extends MessageContentHolder {

    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvContent;
    private ImageView mIvContent;

    public SystemNoticeMessageHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mIvContent = itemView.findViewById(R.id.iv_content);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_system_notice;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        // Any other message type returns early and leaves the views as they were last bound.
        if (!(msg instanceof SystemNoticeMessageBean)) {
            return;
        }
        SystemNoticeMessageBean bean = (SystemNoticeMessageBean) msg;

        ViewGroup.LayoutParams params = msgContentLinear.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(params);

        // The frame is widened too, and its max width field is set to 0 along with MATCH_PARENT,
        // so the card is not sized like a bubble.
        params = msgContentFrame.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((MaxWidthFrameLayout)msgContentFrame).maxWidthPx = 0;
        msgContentFrame.setLayoutParams(params);
        leftUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        mTvTitle.setText(bean.title);
        mTvTime.setText(formatDate(bean.time));

        // Holders are recycled, so clearing the Glide request stops an earlier image load from
        // landing in this now hidden view.
        if (TextUtils.isEmpty(bean.content)) {
            mTvContent.setVisibility(View.GONE);
            mIvContent.setVisibility(View.GONE);
            Glide.with(TUILogin.getAppContext()).clear(mIvContent);
            return;
        }

        // Content that starts with "http", including "https" URLs, is loaded as an image;
        // everything else is shown as text.
        if (bean.content.startsWith("http")) {
            mTvContent.setVisibility(View.GONE);
            mIvContent.setVisibility(View.VISIBLE);
            params = mIvContent.getLayoutParams();
            // The request is sized to the view's layout width, with Integer.MAX_VALUE passed as
            // the height.
            Glide.with(TUILogin.getAppContext()).load(bean.content).apply(new RequestOptions().override(params.width, Integer.MAX_VALUE)).into(mIvContent);
        } else {
            mTvContent.setVisibility(View.VISIBLE);
            mIvContent.setVisibility(View.GONE);
            mTvContent.setText(bean.content);
        }
    }

    /**
     * Each call builds its own SimpleDateFormat, so no formatter state is shared between holders
     * or threads.
     */
    public String formatDate(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:s");
        String formatStr = formatter.format(millis);
        return formatStr;
    }
}
