// Stand-in for TUIKit TUIChat's text reply-quote bean (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TextReplyQuoteView;

public class TextReplyQuoteBean extends TUIReplyQuoteBean {
    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean originMessage) {
        text = originMessage.onGetDisplayString();
    }

    @Override
    public Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass() {
        return TextReplyQuoteView.class;
    }
}
