/*
 * Draws a red packet message card: its description or amount, a type label, a status line, a send
 * time, and the avatar and group role badge of the packet's sender. layoutVariableViews first
 * merges a locally stored status into the bean. It then chooses left or right placement by
 * comparing the packet's uid with the logged-in user. Next it calls setBackground for the
 * type-specific label, background and margins, and finally a status switch writes the status line.
 * getGroupMembersInfo wraps the IM group manager lookup and hands back the first member found.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketMessageHolder extends MessageContentHolder {

    /**
     * Static map shared by every instance of this holder.
     */
    public static Map<String, String> SUserName = new HashMap<>();
    private         View mRl;
    private         TextView mTvContent;
    private         TextView mTvStatus;
    private         TextView mTvRedType, mTvTime;
    private View mLlContent;
    private int type;

    public RedPacketMessageHolder(View itemView) {
        super(itemView);
        mRl = itemView.findViewById(R.id.rl_red_packet);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvStatus = itemView.findViewById(R.id.tv_status);
        mTvRedType = itemView.findViewById(R.id.tv_red_type);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mLlContent = itemView.findViewById(R.id.ll_content);
    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_red_package;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof RedPacketMessageBean)) {
            return;
        }
        String currentLoginUser = V2TIMManager.getInstance().getLoginUser();
        RedPacketMessageBean mRedPacketMessageBean = (RedPacketMessageBean) msg;
        RedPacketMessageBean.RedPacketBean redPacketBean = mRedPacketMessageBean.redPacketBean;
        String uid = redPacketBean.uid;

        // Local custom data is read as JSON holding an integer status. A nonzero value replaces
        // the bean's status; a missing field, 0 or invalid JSON leaves the bean's status
        // unchanged. The bean is modified in place, so the merged status stays on that object.
        String s = msg.getV2TIMMessage().getLocalCustomData();
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                int status = jsonObject.optInt("status");
                if (status != 0) {
                    mRedPacketMessageBean.redPacketBean.status = jsonObject.optInt("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Statuses -1, 1 and 2 dim the card to 70% opacity; 0 and any other value keep it fully
        // opaque.
        boolean shouldAlpha = false;
        if (mRedPacketMessageBean.redPacketBean.status == -1 || mRedPacketMessageBean.redPacketBean.status == 1 || mRedPacketMessageBean.redPacketBean.status == 2) {
            shouldAlpha = true;
        }
        mRl.setAlpha(shouldAlpha ? 0.7f :1.0f);

        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);
        mTvContent.setText(redPacketBean.redDescribe);


        List<Object> icon = new ArrayList<>();
        icon.add(mRedPacketMessageBean.redPacketBean.sendHeadUrl);
        // Placement follows the packet's uid, not the message sender. A packet whose uid is the
        // logged-in user goes on the right with the sender's head image; any other packet goes on
        // the left.
        boolean isLeftUser = !currentLoginUser.equals(uid);
        if (isLeftUser) {
            // The packet sender's name is written only when the packet uid differs from the
            // message sender; otherwise usernameText keeps its current text.
            if (!uid.equals(msg.getSender())) {
                usernameText.setText(mRedPacketMessageBean.redPacketBean.sendName);
            }
            leftUserIcon.setVisibility(View.VISIBLE);
            leftUserIcon.setIconUrls(icon);
            rightUserIcon.setVisibility(View.GONE);
            if (presenter instanceof GroupChatPresenter) {
                rightUserRole.setVisibility(View.GONE);
                GroupChatPresenter groupChatPresenter = (GroupChatPresenter) presenter;
                // In group chats the role badge appears only when the uid is in
                // targetGroupMemberList. It shows the owner icon if the uid matches owner, and the
                // manager icon otherwise. A uid outside the list hides the badge.
                if (groupChatPresenter.targetGroupMemberList.contains(uid)) {
                    leftUserRole.setVisibility(View.VISIBLE);
                    if (groupChatPresenter.owner.equals(uid)) {
                        //群主
                        leftUserRole.setImageResource(R.drawable.icon_owner);
                    } else {
                        //管理员标识
                        leftUserRole.setImageResource(R.drawable.icon_manager);
                    }
                } else {
                    leftUserRole.setVisibility(View.GONE);
                }
            }
        } else {
            rightUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setIconUrls(icon);
            leftUserIcon.setVisibility(View.GONE);
            usernameText.setText("");

            if (presenter instanceof GroupChatPresenter) {
                GroupChatPresenter groupChatPresenter = (GroupChatPresenter) presenter;
                if (groupChatPresenter.targetGroupMemberList.contains(uid)) {
                    leftUserRole.setVisibility(View.GONE);
                    rightUserRole.setVisibility(View.VISIBLE);
                    if (groupChatPresenter.owner.equals(uid)) {
                        //群主
                        rightUserRole.setImageResource(R.drawable.icon_owner);
                    } else {
                        //管理员标识
                        rightUserRole.setImageResource(R.drawable.icon_manager);
                    }
                } else {
                    rightUserRole.setVisibility(View.GONE);
                }
            }
        }


        // getMessageTime is in seconds, so it is scaled to milliseconds; for example, 60 becomes
        // 60000 ms.
        Date date = new Date(msg.getMessageTime() * 1000L);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTvTime.setVisibility(View.VISIBLE);
        mTvTime.setText(timeFormat.format(date));
        RedPacketMessageBean messageBean = (RedPacketMessageBean) msg;
        boolean isReceive = isLeftUser;
        // setBackground must run before the status switch. For type 4 it writes the recipient line
        // into mTvStatus, and status 0 skips clearing that line for type 4. Statuses -1, 1 and 2
        // overwrite it.
        setBackground(isReceive, messageBean.redPacketBean);



        // Statuses -1, 1 and 2 show different text for own messages and for others' messages; own
        // messages with status -1 get an empty line. Any other status leaves mTvStatus as it was
        // set earlier.
        switch (messageBean.redPacketBean.status) {
            case -1:
                mTvStatus.setText(messageBean.isSelf() ? "" : "无权限");
                break;
            case 0:
                if (redPacketBean.type != 4)
                    mTvStatus.setText("");
                break;
            case 1:

                mTvStatus.setText(messageBean.isSelf() ? "已被领取" : "已领取");

                break;
            case 2:

                mTvStatus.setText(messageBean.isSelf() ? "红包已退款" : "红包已被退款");
                break;

        }

    }


    /**
     * Sets the type label and the background; types 2 and 4 choose a received or sent background
     * from isReceive. Type 4 also replaces the description with the amount prefixed by ¥ and
     * writes the recipient line into mTvStatus. Unknown types change neither the label nor the
     * background.
     */
    private void setBackground(boolean isReceive, RedPacketMessageBean.RedPacketBean item) {
        switch (item.type) {
            case 1:
                mTvRedType.setText("酒友购红包");
                mRl.setBackgroundResource(R.drawable.bg_red_packet);
                break;
            case 2:
                mTvRedType.setText("拼运气红包");
                mRl.setBackgroundResource(isReceive ? R.drawable.bg_red_packet_r : R.drawable.bg_red_packet_s);
                break;
            case 3:
                mTvRedType.setText("普通红包");
                mRl.setBackgroundResource(R.drawable.bg_red_packet);
                break;
            case 4:
                String desc ="专属红包";
                String name = item.receiveName + "的" + desc;
                mTvStatus.setText("给"+name);
                mTvContent.setText("¥" + item.packetMoney);

                mTvRedType.setText(desc);
                mRl.setBackgroundResource(isReceive ? R.drawable.bg_or_red_packet_r : R.drawable.bg_or_red_packet_s);
                break;
        }
    // Only types other than 1 and 3 adjust the content margins. Received cards get a 20dp top
    // margin and a 64dp right margin; sent cards get a left margin and a 20dp top margin.
    if (item.type ==1||item.type ==3){

    }else{
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mLlContent.getLayoutParams();
        if (isReceive) {
            l.setMargins(0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(64), 0);
        } else {
            l.setMargins(54, ScreenUtil.dip2px(20), 0, 0);
        }
        mLlContent.setLayoutParams(l);
    }

    }



    /**
     * Asks the IM SDK for the listed members of a group and passes only the first result to
     * callBack. A null or empty result list calls nothing. On error callBack.onSuccess receives
     * null, so callers must treat null as no data.
     */
    private void getGroupMembersInfo(String groupId, List<String> members, final IUIKitCallback<V2TIMGroupMemberFullInfo> callBack) {
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, members, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                if (v2TIMGroupMemberFullInfos != null && !v2TIMGroupMemberFullInfos.isEmpty()) {
                    if (callBack != null) {
                        callBack.onSuccess(v2TIMGroupMemberFullInfos.get(0));
                    }
                }
            }
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

}
