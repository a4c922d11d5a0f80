// Stand-in for TUIKit TUIChat's tips holder (written from the project's callers; not TUIKit code): revoked messages,
// group tips and unsupported messages as a centred grey line; an own revoked text can be edited again.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;

public class TipsMessageHolder extends MessageContentHolder {
    private final TextView tipsText;
    private final TextView reEditText;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        tipsText = itemView.findViewById(R.id.chat_tips_tv);
        reEditText = itemView.findViewById(R.id.chat_tips_re_edit);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.chat_content_tips;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        layoutAsCentredLine();
        leftUserRole.setVisibility(View.GONE);
        rightUserRole.setVisibility(View.GONE);
        TipsMessageBean tips = (TipsMessageBean) msg;
        tipsText.setText(tips.getText());
        boolean canReEdit = tips.isRevoked() && tips.isSelf() && tips.getMsgType() == 1;
        reEditText.setVisibility(canReEdit ? View.VISIBLE : View.GONE);
        reEditText.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onReEditRevokeMessage(v, position, msg);
            }
        });
    }
}
