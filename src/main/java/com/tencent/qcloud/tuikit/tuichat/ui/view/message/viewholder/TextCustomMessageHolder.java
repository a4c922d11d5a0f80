/*
 * Shows a custom text message in the chat list, colours it by sender, and makes it selectable.
 * When the adapter binds the holder, layoutVariableViews sets the text, size and colour. It then
 * builds a fresh SelectTextHelper for the bound text view. Text selected through that helper is
 * stored on the message bean and passed on to the item click listener. resetSelectableText can
 * later clear the selection of the helper built by the latest binding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextCustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.SelectTextHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.text.SimpleDateFormat;

public class TextCustomMessageHolder extends MessageContentHolder {

    /**
     * The lambda reads the mSelectableTextHelper field when it runs, not when it is created, so it
     * resets whichever helper the most recent layoutVariableViews call built.
     */
    private final Runnable mShowSelectViewRunnable = () -> this.mSelectableTextHelper.reset();
    private TextView msgBodyText;
    private SelectTextHelper mSelectableTextHelper;
    private String selectedText;

    public TextCustomMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    public void resetSelectableText() {
        // Posts the reset on the text view's message queue after a 120 ms delay instead of running
        // it at once.
        msgBodyText.postDelayed(mShowSelectViewRunnable, 120);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Any other bean type returns at once, so the views keep whatever an earlier binding left
        // in them.
        if (!(msg instanceof TextCustomMessageBean)) {
            return;
        }
        final TextCustomMessageBean textMessageBean = (TextCustomMessageBean) msg;

        String text = textMessageBean.getText();
        if (!textMessageBean.isSelf()) {
            int chatLeftTextColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_other_msg_text_color);
            final int chatLeftTextColor = msgBodyText.getResources().getColor(chatLeftTextColorId);
            msgBodyText.setTextColor(chatLeftTextColor);
        } else {
            int chatRightTextColorId = TUIThemeManager.getAttrResId(msgBodyText.getContext(), R.attr.chat_self_msg_text_color);
            final int chatRightTextColor = msgBodyText.getResources().getColor(chatRightTextColorId);
            msgBodyText.setTextColor(chatRightTextColor);
        }
        boolean isEmoji;
        msgBodyText.setVisibility(View.VISIBLE);
        // Picks the shown string in order. The message text is used whenever it is non-null, even
        // if empty. Otherwise a non-empty extra is used, and otherwise the localized
        // no_support_msg string. The FaceManager result says whether emoji were found and is later
        // passed to the selection helper.
        if (text != null) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, text, false);
        } else if (!TextUtils.isEmpty(textMessageBean.getExtra())) {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, textMessageBean.getExtra(), false);
        } else {
            isEmoji = FaceManager.handlerEmojiText(msgBodyText, TUIChatService.getAppContext().getString(R.string.no_support_msg), false);
        }
        // A configured size of 0 means no override, so the layout's own text size stays.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        // This runs after the theme colour above, so forward mode always ends with black text for
        // either sender.
        if (isForwardMode) {
            msgBodyText.setTextColor(Color.parseColor("#000000"));
        }

        // The listener returns true, so the long press on the bubble is consumed here and goes no
        // further.
        msgContentFrame.setOnLongClickListener(v -> true);

        // A new helper is built on every bind, so after the view is recycled the selection state
        // belongs to the current message.
        mSelectableTextHelper = new SelectTextHelper.Builder(msgBodyText)
                .setCursorHandleColor(TUIChatService.getAppContext().getResources().getColor(R.color.font_blue))
                .setCursorHandleSizeInDp(22)
                .setSelectedColor(TUIChatService.getAppContext().getResources().getColor(R.color.test_blue))
                .setSelectAll(true)
                .setIsEmoji(isEmoji)
                .setScrollShow(false)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(false)
                .build();
        mSelectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                // The selection is saved on the bean before the listener is told, so the listener
                // can read it back from the message.
                selectedText = content.toString();
                textMessageBean.setSelectText(selectedText);
                TUIChatLog.d("TextMessageHolder", "onTextSelected selectedText = " + selectedText);
                if (onItemClickListener != null) {
                    onItemClickListener.onTextSelected(msgContentFrame, position, msg);
                }
            }

            @Override
            public void onReset() {

            }

            @Override
            public void onScrolling() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onLongClick(View v) {

            }

            @Override
            public void onClick(View v) {

            }

            @Override
            public void onDismissCustomPop() {

            }

            @Override
            public void onSelectAllShowCustomPop() {

            }

            @Override
            public void onClickUrl(String url) {

            }
        });
    }

    /**
     * Creates a new SimpleDateFormat on each call and formats the epoch milliseconds in the
     * default time zone and locale.
     */
    public String formatDate(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:s");
        return formatter.format(millis);
    }
}
