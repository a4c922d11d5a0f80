// Stand-in for TUIKit TUIChat's message list (written from the project's callers; not TUIKit code).
// showItemPopMenu offers copy (text), delete, forward and revoke (own message, within 2 minutes).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextCustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

import java.util.Collections;

public class MessageRecyclerView extends RecyclerView {
    private static final long REVOKE_LIMIT_SECONDS = 120;
    private int selectedPosition = -1;
    private ChatView chatView;

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Wires the list to its chat (presenter and forward listener); called by ChatView. */
    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        ((MessageAdapter) getAdapter()).setOnItemClickListener(listener);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /** Long-press menu for the message at data index {@code index}. */
    public void showItemPopMenu(int index, final TUIMessageBean message, View anchor) {
        if (message instanceof TipsMessageBean) {
            return;
        }
        final String text = message instanceof TextMessageBean ? ((TextMessageBean) message).getText()
                : message instanceof TextCustomMessageBean ? ((TextCustomMessageBean) message).getText() : null;
        PopupMenu popup = new PopupMenu(getContext(), anchor);
        Menu menu = popup.getMenu();
        if (text != null) {
            menu.add(0, 1, 0, "复制");
        }
        menu.add(0, 2, 0, "删除");
        menu.add(0, 3, 0, "转发");
        if (message.isSelf() && System.currentTimeMillis() / 1000 - message.getMessageTime() <= REVOKE_LIMIT_SECONDS) {
            menu.add(0, 4, 0, "撤回");
        }
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
                    break;
                case 2:
                    chatView.getPresenter().deleteMessage(message);
                    break;
                case 3:
                    chatView.startForwardSelect(0, Collections.singletonList(message));
                    break;
                case 4:
                    chatView.getPresenter().revokeMessage(message);
                    break;
            }
            return true;
        });
        popup.show();
    }
}
