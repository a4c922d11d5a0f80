/*
 * Supplies reply-quote handling for red packet tip messages: the quoted tip is drawn with the
 * plain text quote view, and nothing is read from the origin message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class RedPacketTipReplyQuoteBean extends TUIReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean originMessage) {
        if (!(originMessage instanceof RedPacketTipMessageBean)) {
            return;
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        // The same text quote view serves both red packet quote beans.
        return TextReplyQuoteView.class;
    }
}
