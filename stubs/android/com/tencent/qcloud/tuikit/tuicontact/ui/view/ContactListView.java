// Stand-in for TUIKit TUIContact's contact list (written from the project's callers; not TUIKit code).
// Rows with avatar and name; in select mode each row has a check box. The static counters are the project's own:
// its main page and new-friends page keep the unread application counts here.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {
    public static int SNewFriendCount;
    public static int SApplyGroupCount;

    private final List<ContactItemBean> dataSource = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private ContactPresenter presenter;
    private OnItemClickListener onItemClickListener;
    private boolean selectMode;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindRow(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return dataSource.size();
            }
        };
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    /** 1 friends, 2 black list, 3 joined groups. */
    public void loadDataSource(int dataSource) {
        if (presenter != null) {
            presenter.loadDataSource(dataSource);
        }
    }

    /**
     * Rows show in the order given; this stub has no letter index bar or pinyin grouping, unlike
     * TUIKit's contact list.
     */
    public void onDataSourceChanged(List<ContactItemBean> data) {
        dataSource.clear();
        dataSource.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Rows get check boxes; a tap ticks the row. */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        adapter.notifyDataSetChanged();
    }

    public List<ContactItemBean> getSelectedData() {
        List<ContactItemBean> selected = new ArrayList<>();
        for (ContactItemBean bean : dataSource) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    private void bindRow(View row, final int position) {
        final ContactItemBean bean = dataSource.get(position);
        GlideEngine.loadUserIcon((ImageView) row.findViewById(R.id.contact_avatar), bean.getAvatarUrl());
        ((TextView) row.findViewById(R.id.contact_name)).setText(bean.getDisplayName());
        final CheckBox check = row.findViewById(R.id.contact_check);
        check.setVisibility(selectMode ? VISIBLE : GONE);
        check.setChecked(bean.isSelected());
        check.setClickable(false);
        row.setOnClickListener(v -> {
            if (selectMode) {
                bean.setSelected(!bean.isSelected());
                check.setChecked(bean.isSelected());
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }
}
