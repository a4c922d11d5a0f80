/*
 * Shows a one-line notice that someone took a red packet, as full-width text in which the packet
 * wording is a clickable link. layoutVariableViews hides the chat chrome and swaps in names from
 * the shared memberNameMap. It then picks one of three sentence builders depending on whether the
 * logged-in user took the packet, sent it, or neither. Each builder composes the sentence,
 * computes the span range over the packet wording, and calls setSpannableText; the span's click
 * handler opens a detail screen for bean.rid. The bean is kept in a field because both the
 * builders and the span read it.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.util.Map;
import java.util.TreeMap;

public class RedPacketTipMessageHolder extends MessageContentHolder {

    /**
     * Static and shared by all instances; an entry with a non-empty name overrides the name
     * carried in the bean.
     */
    public static Map<String, String> memberNameMap = new TreeMap<>();
    private TextView mTvMessage;
    private RedPacketTipMessageBean bean;

    public RedPacketTipMessageHolder(View itemView) {
        super(itemView);
        mTvMessage = itemView.findViewById(R.id.tv_message);
    }


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_red_package_tip;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof RedPacketTipMessageBean)) {
            return;
        }
        msgContentLinear.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(msgContentLinear.getLayoutParams());

        msgContentFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((MaxWidthFrameLayout)msgContentFrame).maxWidthPx=0;
        msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());

        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        leftUserRole.setVisibility(View.GONE);
        rightUserRole.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);

        msgContentFrame.setPadding(0,0,0,0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        bean = (RedPacketTipMessageBean) msg;
        String nickUid = bean.nickUid;
        String sendUid = bean.sendUid;

        // The resolved names are written back into the bean, so they stay on that bean object
        // after this bind.
        bean.nickName = TextUtils.isEmpty(memberNameMap.get(nickUid)) ? bean.nickName : memberNameMap.get(nickUid);
        bean.sendUserName = TextUtils.isEmpty(memberNameMap.get(sendUid)) ? bean.sendUserName : memberNameMap.get(sendUid);



        // nickUid is the user named as taking the packet, and sendUid is the sender. If the
        // logged-in user took it, openedRp is told whether they also sent it. If they only sent
        // it, othersOpenedRp runs; otherwise others runs.
        if (V2TIMManager.getInstance().getLoginUser().equals(nickUid)) {
            openedRp(V2TIMManager.getInstance().getLoginUser().equals(sendUid));
        } else if (V2TIMManager.getInstance().getLoginUser().equals(sendUid)) {
            othersOpenedRp();
        } else {
            others();
        }

    }

    /**
     * For a self-sent packet without redEnd, the span covers offsets 7 to 9, the last two
     * characters of the nine-character sentence. For someone else's packet it covers the whole
     * suffix: four characters for type 4 and two otherwise.
     */
    private void openedRp(boolean me) {
        if (me) {
            if (bean.redEnd) {
                String timeHint = getTimeHint();
                String text = "你领取了自己的" + timeHint;
                int start = text.length() - timeHint.length();
                setSpannableText(text, start, start + 2);
            } else {
                String text = "你领取了自己的红包";
                setSpannableText(text, 7, 9);
            }
        } else {
            String suffix = bean.type == 4 ? "专属红包" : "红包";
            String s = "你领取了" + bean.sendUserName + "的" + suffix;
            setSpannableText(s, s.length() - suffix.length(), s.length());
        }
    }

    private void othersOpenedRp() {
        if (bean.redEnd) {
            String timeHint = getTimeHint();

            String s = bean.nickName + "领取了你的" + timeHint;
            int start = s.length() - timeHint.length();
            // The span starts where the time hint begins and covers its leading packet word: 4
            // characters for type 4, 2 otherwise. Example: with nickName A, type 2 and time 3分钟, s
            // has 15 characters and timeHint has 9, so start is 6 and the span is 6 to 8.
            setSpannableText(s, start, (bean.type == 4 ? 4 : 2) + start);
        } else {
            String s = bean.nickName + "领取了你的红包";
            setSpannableText(s, s.length() - 2, s.length());
        }
    }

    private void others() {
        // isMine means the taker is also the sender, which switches the wording to 自己的 instead of
        // the sender's name.
        boolean isMine = bean.nickUid.equals(bean.sendUid);
        if (bean.redEnd) {
            String timeHint = getTimeHint();
            if (isMine) {
                String s = bean.nickName + "领取了自己的" + timeHint;
                int start = s.length() - timeHint.length();
                setSpannableText(s, start, start + 2);
            } else {
                String str = bean.nickName + "领取了" + bean.sendUserName + "的" + timeHint;
                int start = str.length() - timeHint.length();
                setSpannableText(str, start, (bean.type == 4 ? 4 : 2) + start);
            }

        } else {
            String str;
            if (isMine) {
                str = bean.nickName + "领取了自己的红包";
            } else {
                str = bean.nickName + "领取了" + bean.sendUserName + "的红包";
            }
            setSpannableText(str, str.length() - 2, str.length());
        }

    }

    /**
     * Returns the packet phrase that ends every redEnd sentence. Type 4 gives 专属红包, types 2 and 3
     * append the time after which the packet was all taken, and other types give plain 红包. A span
     * of 2 characters from the hint's start, or 4 for type 4, therefore covers just the packet
     * word.
     */
    private String getTimeHint() {
        String suffix = bean.type == 4 ? "专属红包" : "红包";
        if (bean.type == 2 || bean.type == 3) {
            suffix = "红包，" + bean.time + "被领完";

        }
        return suffix;
    }

    /**
     * For group messages the name is tried in order: name card, friend remark, nickname, then the
     * sender id. Outside groups the method returns the fixed 你.
     */
    private String getDisplayName() {
        if (bean.isGroup()) {
            if (!TextUtils.isEmpty(bean.getNameCard())) {
                return bean.getNameCard();
            }

            if (!TextUtils.isEmpty(bean.getFriendRemark())) {
                return bean.getFriendRemark();
            }

            if (!TextUtils.isEmpty(bean.getNickName())) {
                return bean.getNickName();
            }

            return bean.getSender();
        }

        return "你";
    }

    /**
     * True only when both nickUid and sendUid are non-empty.
     */
    private boolean validAttachment() {
        if (TextUtils.isEmpty(bean.nickUid) || TextUtils.isEmpty(bean.sendUid)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null uid counts as not belonging; otherwise the result is true when the logged-in user is
     * either the taker or the sender.
     */
    private boolean belongToMe() {
        if (bean.nickUid == null || bean.sendUid == null) {
            return false;
        }
        if (bean.nickUid.equals(V2TIMManager.getInstance().getLoginUser())
                || bean.sendUid.equals(V2TIMManager.getInstance().getLoginUser()) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Click target placed over the packet wording. It reads the holder's bean field at click time,
     * so it acts on whichever message the row was last bound to.
     */
    private class RpDetailClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            // Group packets whose type is not 3 open one detail activity, and everything else
            // opens the common detail activity. Both are addressed by class name and receive the
            // packet id as the extra rid.
            if (bean.isGroup() && bean.isGroup() && bean.type != 3) {
                intent.setComponent(new ComponentName(mTvMessage.getContext(), "com.lorrevel.module_message.ui.activity.redpacket.RedPackageDetailActivity"));
            } else {
                intent.setComponent(new ComponentName(mTvMessage.getContext(), "com.lorrevel.module_message.ui.activity.redpacket.RedPackageCommonDetailActivity"));
            }
            intent.putExtra("rid",bean.rid);
            mTvMessage.getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#F84B4B"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * LinkMovementMethod must be set for the TextView to pass taps to the ClickableSpan. start and
     * end are character offsets, and end is exclusive.
     */
    private void setSpannableText(String str, int start, int end) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new RpDetailClickableSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvMessage.setText(spannableString);
    }

}
