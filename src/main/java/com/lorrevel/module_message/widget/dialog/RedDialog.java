/*
 * Dialog for opening a red packet message. It shows the sender's avatar, name and note, and
 * forwards taps on the open button and on the details link to an OnClickRedListener. Tapping open
 * disables the button and spins it until the owner calls stopAnim, so the outcome of the grab
 * request decides when the spin ends. The details link is shown only when the dialog is built with
 * isSelf true.
 */
package com.lorrevel.module_message.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.lorrevel.common_base.util.ImageLoader;
import com.lorrevel.module_message.R;
import com.lorrevel.module_message.databinding.DialogRedPacketBinding;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketMessageBean;

/**
 * 拆红包弹窗：点“开”抢红包（转动直到 stopAnim），“查看领取详情”进详情
 */
public class RedDialog extends Dialog {

    private final RedPacketMessageBean mMessageInfo;
    private final OnClickRedListener mListener;
    private final boolean mIsSelf;
    private DialogRedPacketBinding mBinding;

    /**
     * Views are created later, in onCreate, so a stopAnim call before the dialog is shown finds no
     * binding and does nothing.
     */
    public RedDialog(Activity activity, RedPacketMessageBean messageInfo, OnClickRedListener listener, boolean isSelf) {
        super(activity, R.style.RedDialog);
        this.mMessageInfo = messageInfo;
        this.mListener = listener;
        this.mIsSelf = isSelf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogRedPacketBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getWindow().setGravity(Gravity.CENTER);

        RedPacketMessageBean.RedPacketBean bean = mMessageInfo.redPacketBean;
        ImageLoader.INSTANCE.load(getContext(), bean.sendHeadUrl, mBinding.ivAvatar);
        // The sender's name is joined to a fixed suffix to form the title.
        mBinding.tvName.setText(bean.sendName + "的红包");
        mBinding.tvMsg.setText(bean.redDescribe);
        mBinding.tvRedTail.setVisibility(mIsSelf ? View.VISIBLE : View.GONE);
        // The spin starts before clickRed, so the button is already disabled and a second tap
        // cannot start another request while the first is running.
        mBinding.ivOpen.setOnClickListener(v -> {
            startAnim();
            mListener.clickRed();
        });
        // The dialog is closed before clickTail, so the details screen opens with the dialog
        // already gone.
        mBinding.tvRedTail.setOnClickListener(v -> {
            dismiss();
            mListener.clickTail();
        });
        mBinding.tvClose.setOnClickListener(v -> dismiss());
    }

    private void startAnim() {
        // Disabled here and enabled again only in stopAnim.
        mBinding.ivOpen.setEnabled(false);
        // One full turn around the view's centre every 800 ms, repeated without end.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        mBinding.ivOpen.startAnimation(animation);
    }

    public void stopAnim() {
        // The null check covers a call made before onCreate has run.
        if (mBinding != null) {
            mBinding.ivOpen.clearAnimation();
            mBinding.ivOpen.setEnabled(true);
        }
    }

    public interface OnClickRedListener {
        void clickRed();

        void clickTail();
    }
}
