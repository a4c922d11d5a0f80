// Stand-in for TUIKit TUIChat's message list adapter (written from the project's callers; not TUIKit code).
// Position 0 is an empty header row, message i sits at position i + 1 (the project passes position - 1 on).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = -99;
    private final List<TUIMessageBean> dataSource = new ArrayList<>();
    private ChatPresenter presenter;
    private OnItemClickListener onItemClickListener;

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    public List<TUIMessageBean> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<TUIMessageBean> messages) {
        dataSource.clear();
        dataSource.addAll(messages);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean message) {
        if (getMessagePosition(message) < 0) {
            dataSource.add(message);
            notifyItemInserted(dataSource.size());
        }
    }

    /** Replaces the message with the same id (e.g. by its revoked form). */
    public void updateMessage(TUIMessageBean message) {
        int position = getMessagePosition(message);
        if (position > 0) {
            dataSource.set(position - 1, message);
            notifyItemChanged(position);
        }
    }

    public void removeMessage(TUIMessageBean message) {
        int position = getMessagePosition(message);
        if (position > 0) {
            dataSource.remove(position - 1);
            notifyItemRemoved(position);
        }
    }

    /** Adapter position of the message with the same id, or -1. */
    public int getMessagePosition(TUIMessageBean message) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getId().equals(message.getId())) {
                return i + 1;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return dataSource.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_TYPE : TUIChatService.getViewType(dataSource.get(position - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return TUIChatService.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageContentHolder) {
            MessageContentHolder contentHolder = (MessageContentHolder) holder;
            contentHolder.setPresenter(presenter);
            contentHolder.setOnItemClickListener(onItemClickListener);
            contentHolder.setDataSource(dataSource);
            contentHolder.layoutViews(dataSource.get(position - 1), position);
        }
    }
}
