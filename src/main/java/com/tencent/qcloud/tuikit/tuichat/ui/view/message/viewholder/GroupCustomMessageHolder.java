/*
 * Binds a group custom chat message into a row, as themed text in a chat bubble or as a rounded
 * image loaded from a URL. layoutVariableViews picks the mode from the bean's type. For images,
 * performImage loads the picture and then wires its touches. In multi-select mode a tap goes to
 * the shared item listener; otherwise a tap opens the full-screen image viewer and a long press
 * goes to that listener. Highlighting tints the loaded image drawable.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.CornerTransform;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupCustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupCustomMessageHolder extends MessageContentHolder {

    private static final int DEFAULT_MAX_SIZE = 540;
    private static final int DEFAULT_RADIUS = 10;

    private ImageView contentImage;
    private TextView contentTv;

    private final List<String> downloadEles = new ArrayList<>();
    private String mImagePath = null;

    public GroupCustomMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
        contentTv = itemView.findViewById(R.id.content_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_group_custom;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof GroupCustomMessageBean)) {
            return;
        }
        GroupCustomMessageBean bean = (GroupCustomMessageBean) msg;
        // Type 1 is text: the image is hidden, and the text colour and bubble come from the theme,
        // chosen by whether the current user sent the message. Types other than 1 and 2 change
        // neither view.
        if (bean.type == 1) {
            contentImage.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(bean.msgContext);
            if (!msg.isSelf()) {
                int chatTextColor = TUIThemeManager.getAttrResId(contentTv.getContext(), R.attr.chat_other_msg_text_color);
                contentTv.setTextColor(contentTv.getResources().getColor(chatTextColor));
                msgContentFrame.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_other_bg));
            } else {
                int chatTextColor = TUIThemeManager.getAttrResId(contentTv.getContext(), R.attr.chat_self_msg_text_color);
                contentTv.setTextColor(contentTv.getResources().getColor(chatTextColor));
                msgContentFrame.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.chat_bubble_self_bg));
            }
        } else if (bean.type == 2) {
            contentImage.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.GONE);
            // Image rows drop the bubble background, so the rounded picture stands on its own.
            msgContentFrame.setBackground(null);
            performImage(bean,position);
        }
    }

    /**
     * Holders are recycled, so each bind resets the padding and replaces the image and click
     * listener left by an earlier message.
     */
    private void performImage(final GroupCustomMessageBean msg, final int position) {
        resetParentLayout();
        String msgContext=msg.msgContext;

        // An empty URL skips the Glide load and calls GlideEngine.clear on the view instead.
        if (!TextUtils.isEmpty(msgContext)) {
            loadCornerImageWithoutPlaceHolder(contentImage,msgContext,DEFAULT_RADIUS);
        } else {
            GlideEngine.clear(contentImage);
        }

        // In multi-select mode a tap only reports the message to the item listener. The early
        // return sets up neither the viewer tap nor the long-press handler.
        if (isMultiSelectMode) {
            contentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageClick(v, position, msg);
                    }
                }
            });
            return;
        }

        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TUIChatService.getAppContext(), ImageVideoScanActivity.class);
                // The activity is started from the application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole list is passed only for a forward-mode row with a non-empty data
                // source. The cast throws ClassCastException if that list is not Serializable.
                if (isForwardMode && getDataSource() != null && !getDataSource().isEmpty()) {
                    intent.putExtra("open_messages_scan_forward", (Serializable) getDataSource());
                }
                intent.putExtra("open_message_scan", msg);
                intent.putExtra("forward_mode", isForwardMode);
                TUIChatService.getAppContext().startActivity(intent);
            }
        });

        contentImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(view, position, msg);
                }
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    private ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams params, final GroupCustomMessageBean msg) {
        params.width = dp2px(240);
        params.height = dp2px(155);
        return params;
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating: 155 dp at density 1.5 is 232.5, and
     * adding 0.5 gives 233.
     */
    private int dp2px(float dpValue) {
        final float scale = contentImage.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Pads the image's grandparent 17 px on the left and 13 px on the right, in raw pixels rather
     * than dp. That grandparent must be a FrameLayout, or the cast throws.
     */
    private void resetParentLayout() {
        ((FrameLayout) contentImage.getParent().getParent()).setPadding(17, 0, 13, 0);
    }

    /**
     * Tints the loaded drawable with SRC_ATOP, so the colour covers only its painted pixels. If no
     * drawable has loaded yet, nothing is highlighted.
     */
    @Override
    public void setHighLightBackground(int highLightBackground) {
        Drawable background = contentImage.getDrawable();
        if (background != null) {
            background.setColorFilter(highLightBackground, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void clearHighLightBackground() {
        // A null filter removes the tint set by setHighLightBackground.
        Drawable background = contentImage.getDrawable();
        if (background != null) {
            background.setColorFilter(null);
        }
    }

    //简单加载一张图片
    public void loadCornerImageWithoutPlaceHolder(ImageView view, String url, float radius) {
        CornerTransform transform = new  CornerTransform(TUILogin.getAppContext(), radius);
        RequestOptions options = new RequestOptions()
                .transform(transform);
        Glide.with(TUILogin.getAppContext())
                .load(url)
                .apply(options)
                .into(view);
    }

}
