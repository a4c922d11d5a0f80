// Stand-in for TUIKit TUIChat's image message holder (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

public class ImageMessageHolder extends MessageContentHolder {
    private final ImageView contentImage;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.chat_content_image);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_content_image;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0, 0, 0, 0);
        Glide.with(contentImage).load(((ImageMessageBean) msg).getPath()).into(contentImage);
        contentImage.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ImageVideoScanActivity.class);
            intent.putExtra("open_message_scan", msg);
            v.getContext().startActivity(intent);
        });
    }
}
