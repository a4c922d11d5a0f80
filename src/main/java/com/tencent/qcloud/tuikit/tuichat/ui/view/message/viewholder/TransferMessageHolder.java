/*
 * Draws a money-transfer card in the chat list. First it merges any status saved in the message's
 * local custom data into the bean. It dims the card once the transfer is received or expired, or
 * when the sender and recipient are the same. Comparing the sender with the logged-in user decides
 * which side the card sits on. The status label depends on that side and on the status, and the
 * amount is shown after a yuan sign. SUserAvatar is static, so each instance shares it as the only
 * right-side avatar.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TransferMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferMessageHolder extends MessageContentHolder {
    /**
     * Static and shared by all holders, so it has to be set before binding or the right avatar
     * gets an empty URL.
     */
    public static String SUserAvatar = "";
    private View mRl;
    private TextView mTvMoney;
    private TextView mTvStatus;

    public TransferMessageHolder(View itemView) {
        super(itemView);
        mRl = itemView.findViewById(R.id.rl_red_packet);
        mTvMoney = itemView.findViewById(R.id.tv_money);
        mTvStatus = itemView.findViewById(R.id.tv_status);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_transfer;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof TransferMessageBean)) {
            return;
        }
        boolean isSelect = false;
        String localCustomData = msg.getV2TIMMessage().getLocalCustomData();
        TransferMessageBean bean = (TransferMessageBean) msg;
        if (!TextUtils.isEmpty(localCustomData)) {
            JSONObject object = null;
            try {
                object = new JSONObject(localCustomData);
                // optInt gives 0 for a missing or non-numeric key, so only a non-zero stored
                // status replaces the bean's own. For example, {"status":2} sets 2, while {} keeps
                // the bean value.
                if (object.optInt("status") != 0) {
                    bean.status = object.optInt("status");
                }
                if (bean.status == 1 || bean.status == 2) {
                    isSelect = true;
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the bean status stays as it was.
                e.printStackTrace();
            }
        }

        // Removes the default bubble padding and background so that only the card layout shows.
        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        //点击判断
        if (bean.sendUid.equals(bean.toUid) || bean.status == 1 || bean.status == 2) {
            isSelect = true;
        }

        mRl.setAlpha(isSelect ? 0.7f : 1.0f);

        // A transfer whose sender equals its recipient counts as a self-transfer, not a sent one.
        boolean isSendTransfer = !bean.sendUid.equals(bean.toUid);
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        // Shown on the right side when the current user is the one who sent (or received) this transfer
        boolean isMine;
        // A sent transfer is placed by comparing its sender with the logged-in user, and a
        // self-transfer falls back to the bean's own isSelf flag.
        if (isSendTransfer) {
            isMine = bean.sendUid.equals(loginUser);
        } else {
            isMine = bean.isSelf();
        }

        if (isMine) {
            List<Object> list = new ArrayList<>();
            list.add(SUserAvatar);
            rightUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setIconUrls(list);
            leftUserIcon.setVisibility(View.GONE);
            // The username is cleared on the right side because only the avatar is shown there.
            usernameText.setText("");

            if (isSendTransfer) {
                // Status 0 shows the remark, or a fixed prompt when the remark is empty. Statuses
                // 1 and 2 show fixed texts for received and expired.
                switch (bean.status) {
                    case 0:
                        mTvStatus.setText(TextUtils.isEmpty(bean.remark) ? "你发起了一笔转账" : bean.remark);
                        break;
                    case 1:
                        mTvStatus.setText("已被收款");
                        break;
                    case 2:
                        mTvStatus.setText("已过期");
                        break;
                }
            } else {
                // A self-transfer shows the same received text whatever its status.
                mTvStatus.setText("已收款");
            }

        } else {
            if (isSendTransfer) {
                switch (bean.status) {
                    case 0:
                        mTvStatus.setText(TextUtils.isEmpty(bean.remark) ? "请收款" : bean.remark);
                        break;
                    case 1:
                        mTvStatus.setText("已被接收");
                        break;
                    case 2:
                        mTvStatus.setText("已过期");
                        break;
                }
            } else {
                mTvStatus.setText("已收款");
            }
        }

        // The amount field is concatenated as-is, so any formatting has to be done where the bean
        // is filled.
        mTvMoney.setText("¥" + bean.money);
    }
}
