// Stand-in for TUIKit TUIChat's text reply-quote view (written from the project's callers; not TUIKit code).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;

public class TextReplyQuoteView extends TUIReplyQuoteView {
    public TextReplyQuoteView(Context context) {
        super(context);
    }
}
