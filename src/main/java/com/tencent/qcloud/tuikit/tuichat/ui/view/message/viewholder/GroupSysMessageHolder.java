/*
 * Renders a group invitation system message as a full-width card with title, time, inviter avatar
 * and hint text. Agree and reject controls follow, and their state comes from a JSON status in the
 * V2TIMMessage local custom data. layoutVariableViews stretches the row and strips the frame
 * styling, fills the text fields, then picks the control state from that status. Taps on the
 * active buttons go to the inherited onItemClickListener through onDealGroupApply with true or
 * false.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupSysMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupSysMessageHolder extends MessageContentHolder {

    private TextView mTvTitle;
    private TextView mTvTime;
    private ShadeImageView mAvatar;
    /**
     * Row holding both buttons; hidden entirely for unknown status values.
     */
    private View mLlOption;
    private TextView mTvHint;
    private TextView mAgree;
    private TextView mReject;
    /**
     * Visible only in the pending state, next to both buttons.
     */
    private View mView;

    public GroupSysMessageHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mAvatar = itemView.findViewById(R.id.avatar);
        mLlOption = itemView.findViewById(R.id.ll_option);
        mTvHint = itemView.findViewById(R.id.tv_hint);
        mAgree = itemView.findViewById(R.id.agree);
        mReject = itemView.findViewById(R.id.reject);
        mView = itemView.findViewById(R.id.view);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_group_sys;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, final int position) {
        if (!(msg instanceof GroupSysMessageBean)) {
            return;
        }

        GroupSysMessageBean bean = (GroupSysMessageBean) msg;

        ViewGroup.LayoutParams linearParams = msgContentLinear.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(linearParams);

        // Requires msgContentFrame to be a MaxWidthFrameLayout; maxWidthPx is zeroed together with
        // the MATCH_PARENT width.
        ViewGroup.LayoutParams params = msgContentFrame.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((MaxWidthFrameLayout) msgContentFrame).maxWidthPx = 0;
        msgContentFrame.setLayoutParams(params);
        leftUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        mTvTitle.setText(bean.title);
        mTvTime.setText(formatDate(bean.date));
        GlideEngine.loadImage(mAvatar, bean.invitationHeadUrl);
        // Joins inviter name, a fixed phrase and the group id with no separators.
        mTvHint.setText(bean.invitationUserName + "邀请您入群" + bean.gid);

        // 0 待处理，1 已同意，2 已拒绝，3 已在群里
        int status = 0;
        // Status stays 0 when local custom data is empty, is not valid JSON, or lacks a numeric
        // status key, since optInt returns 0 then. For example, {"status":2} selects the rejected
        // branch.
        if (!TextUtils.isEmpty(msg.getV2TIMMessage().getLocalCustomData())) {
            try {
                JSONObject localCustomDataObj = new JSONObject(msg.getV2TIMMessage().getLocalCustomData());
                status = localCustomDataObj.optInt("status");
            } catch (JSONException e) {
                // A parse failure is only logged, so the message falls back to the pending
                // controls.
                e.printStackTrace();
            }
        }
        if (status == 0) {
            mLlOption.setVisibility(View.VISIBLE);
            mAgree.setVisibility(View.VISIBLE);
            mReject.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
            mAgree.setText("同意");
            mReject.setText("拒绝");
            mAgree.setEnabled(true);
            mReject.setEnabled(true);
            // Listeners are attached only in this branch; both buttons are enabled here and
            // disabled in the decided states.
            mAgree.setOnClickListener(view -> onItemClickListener.onDealGroupApply(true, msg));
            mReject.setOnClickListener(view -> onItemClickListener.onDealGroupApply(false, msg));
        } else if (status == 1) {
            mLlOption.setVisibility(View.VISIBLE);
            mAgree.setText("已同意");
            mAgree.setEnabled(false);
            mAgree.setVisibility(View.VISIBLE);
            mReject.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else if (status == 2) {
            mLlOption.setVisibility(View.VISIBLE);
            mReject.setText("已拒绝");
            mReject.setEnabled(false);
            mReject.setVisibility(View.VISIBLE);
            mAgree.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else if (status == 3) {
            mLlOption.setVisibility(View.VISIBLE);
            mAgree.setText("已在群里");
            mAgree.setEnabled(false);
            mAgree.setVisibility(View.VISIBLE);
            mReject.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else {
            mLlOption.setVisibility(View.GONE);
        }

    }

    /**
     * Creates a new SimpleDateFormat per call, using the default locale and time zone. The long is
     * formatted as epoch milliseconds.
     */
    public String formatDate(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:s");
        return sdf.format(millis);
    }


}
