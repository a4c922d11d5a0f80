// Stand-in for TUIKit TUIChat's reply-quote bean base (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply.TUIReplyQuoteView;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    public abstract void onProcessReplyQuoteBean(TUIMessageBean originMessage);

    public abstract Class<? extends TUIReplyQuoteView> getReplyQuoteViewClass();
}
