/*
 * Supplies reply-quote handling for red packet messages: the quoted message is drawn with the
 * plain text quote view, and no fields are taken from the origin message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class RedPacketReplyQuoteBean extends TUIReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean originMessage) {
        if (!(originMessage instanceof RedPacketMessageBean)) {
            return;
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        // Reuses the generic text quote view instead of a layout specific to red packets.
        return TextReplyQuoteView.class;
    }
}
