// Stand-in for TUIKit TUIGroup's join-application list adapter (written from the project's callers; not TUIKit code).
// IM applications show name, reason and accept / refuse (or the outcome); the project's own audit entries
// (applyType 1) show the inviter and how many friends he invites.
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupApplyPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyAdapter extends BaseAdapter {
    private List<GroupApplyInfo> dataSource = new ArrayList<>();
    private GroupApplyPresenter presenter;
    private OnItemClickListener onItemClickListener;

    public void setPresenter(GroupApplyPresenter presenter) {
        this.presenter = presenter;
    }

    /** Loads the group's pending applications through the presenter. */
    public void setDataSource(GroupInfo info) {
        presenter.setGroupInfo(info);
        presenter.loadGroupApplies();
    }

    public void setDataSource(List<GroupApplyInfo> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Copies the outcome of an application handled elsewhere onto its row. */
    public void updateItemData(GroupApplyInfo info) {
        for (GroupApplyInfo row : dataSource) {
            if (row.getFromUser() != null && row.getFromUser().equals(info.getFromUser())) {
                row.setStatus(info.getStatus());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public GroupApplyInfo getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.group_apply_item, parent, false);
        final GroupApplyInfo info = getItem(position);
        boolean audit = info.getApplyType() == 1;
        GlideEngine.loadUserIcon((ImageView) row.findViewById(R.id.group_apply_avatar), info.getFromUserFaceUrl());
        String name = info.getFromUserNickName();
        ((TextView) row.findViewById(R.id.group_apply_name)).setText(
                name == null || name.isEmpty() ? (audit ? info.getFromUserID() : info.getFromUser()) : name);
        ((TextView) row.findViewById(R.id.group_apply_reason)).setText(
                audit ? "邀请" + info.getGroupAuditNumber() + "位好友" : info.getRequestMsg());
        View accept = row.findViewById(R.id.group_apply_accept);
        View refuse = row.findViewById(R.id.group_apply_refuse);
        TextView status = row.findViewById(R.id.group_apply_status);
        boolean pending = !audit && info.getStatus() == GroupApplyInfo.UNHANDLED;
        accept.setVisibility(pending ? View.VISIBLE : View.GONE);
        refuse.setVisibility(pending ? View.VISIBLE : View.GONE);
        status.setVisibility(!audit && !pending ? View.VISIBLE : View.GONE);
        status.setText(info.getStatus() == GroupApplyInfo.APPLIED ? R.string.accepted : R.string.refused);
        accept.setOnClickListener(v -> presenter.acceptApply(info));
        refuse.setOnClickListener(v -> presenter.refuseApply(info));
        row.setOnClickListener(v -> {
            if (onItemClickListener != null && (audit || info.getStatus() == GroupApplyInfo.UNHANDLED)) {
                onItemClickListener.onItemClick(info);
            }
        });
        return row;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupApplyInfo info);
    }
}
