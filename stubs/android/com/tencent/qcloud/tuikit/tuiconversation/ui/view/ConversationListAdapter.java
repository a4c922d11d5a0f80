// Stand-in for the project's TUIKit ConversationListAdapter: rows with avatar, title, summary, time, unread badge
// and a pinned background, between an empty header and footer (so an empty list has 2 items).
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /** replaced, never changed in place, so callers may iterate it while deleting */
    public List<ConversationInfo> mDataSource = new ArrayList<>();
    ConversationListLayout.OnItemClickListener itemClickListener;
    ConversationListLayout.OnOptionClickListener optionClickListener;

    public void setDataSource(List<ConversationInfo> list) {
        mDataSource = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void remove(String id, boolean isGroup) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo c : mDataSource) if (!(c.getId().equals(id) && c.isGroup() == isGroup)) list.add(c);
        setDataSource(list);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_ITEM
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item, parent, false)
                : new View(parent.getContext());
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) return;
        int index = position - 1;
        ConversationInfo info = mDataSource.get(index);
        View v = holder.itemView;
        GlideEngine.loadUserIcon((ImageView) v.findViewById(R.id.conversation_icon), info.getIconPath(),
                info.isGroup() ? R.drawable.core_default_group_icon : R.drawable.core_default_user_icon, 0);
        ((TextView) v.findViewById(R.id.conversation_title)).setText(info.getTitle());
        String summary = info.getDraft() != null ? "[草稿] " + info.getDraft().getDraftText() : info.getSummary();
        if (!info.getGroupAtInfoList().isEmpty()) summary = "[有人@我] " + summary;
        ((TextView) v.findViewById(R.id.conversation_last_msg)).setText(summary);
        ((TextView) v.findViewById(R.id.conversation_time)).setText(formatTime(info.getLastMessageTime()));
        TextView unread = v.findViewById(R.id.conversation_unread);
        unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        v.setBackgroundColor(info.isTop() ? 0xFFF3F3F3 : 0xFFFFFFFF);
        v.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onItemClick(view, index, info);
        });
        v.setOnLongClickListener(view -> {
            showOptions(view, index, info);
            return true;
        });
    }

    private void showOptions(View view, int index, ConversationInfo info) {
        String[] items = {info.isTop() ? "取消置顶" : "置顶聊天", "删除聊天", "清空消息"};
        new android.app.AlertDialog.Builder(view.getContext()).setItems(items, (dialog, which) -> {
            if (optionClickListener == null) return;
            if (which == 0) optionClickListener.top(index, info);
            else if (which == 1) optionClickListener.delChat(index, info);
            else optionClickListener.clearMessage(index, info);
        }).show();
    }

    private static String formatTime(long seconds) {
        if (seconds <= 0) return "";
        Date date = new Date(seconds * 1000);
        boolean today = TextUtils.equals(DateFormat.format("yyyyMMdd", date), DateFormat.format("yyyyMMdd", new Date()));
        return DateFormat.format(today ? "HH:mm" : "MM-dd", date).toString();
    }
}
