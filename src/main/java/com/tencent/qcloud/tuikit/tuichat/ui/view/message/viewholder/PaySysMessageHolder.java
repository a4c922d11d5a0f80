/*
 * Renders a payment notification message as a full-width card with no avatar, name, padding or
 * bubble background. The shared message-holder base inflates the layout returned by
 * getVariableLayout, and the constructor binds its text views. layoutVariableViews then fills the
 * views from a PaySysMessageBean and uses the bean's type code to decide which detail rows appear.
 * A bean of any other class leaves the views untouched.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.PaySysMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.text.SimpleDateFormat;

public  class PaySysMessageHolder extends MessageContentHolder {
    private TextView mTvTitle;
    private TextView mTvMoney;
    private TextView mTvTime;
    private TextView mTvSubTitle;
    private TextView mTvOrderNO;
    private TextView mTvActualAmount;
    private TextView mTvFrom;
    private TextView mTvPayNo;

    public PaySysMessageHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        mTvMoney = itemView.findViewById(R.id.tv_money);
        mTvOrderNO = itemView.findViewById(R.id.tv_order_no);
        mTvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
        mTvFrom = itemView.findViewById(R.id.tv_from);
        mTvPayNo = itemView.findViewById(R.id.tv_pay_no);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_pay_sys;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof PaySysMessageBean)) {
            return;
        }
        // Setting both the content row and the frame to MATCH_PARENT, and zeroing maxWidthPx, lets
        // the card span the list instead of being capped like a chat bubble. setLayoutParams is
        // called again so the changed width takes effect.
        msgContentLinear.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(msgContentLinear.getLayoutParams());

        msgContentFrame.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((MaxWidthFrameLayout) msgContentFrame).maxWidthPx = 0;
        msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());

        leftUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);

        msgContentFrame.setPadding(0, 0, 0, 0);
        msgContentFrame.setBackgroundResource(R.color.transparent);

        PaySysMessageBean paySysMessageBean = (PaySysMessageBean) msg;
        mTvTitle.setText(paySysMessageBean.title);
        mTvTime.setText(formatDate(paySysMessageBean.date));
        mTvSubTitle.setText(paySysMessageBean.subTitle);
        mTvMoney.setText("¥ " + paySysMessageBean.amount);
        // The optional rows are hidden first so a recycled holder does not keep rows shown for an
        // earlier message. Each case below then reveals only the rows it fills.
        mTvOrderNO.setVisibility(View.GONE);
        mTvActualAmount.setVisibility(View.GONE);
        mTvPayNo.setVisibility(View.GONE);
        // Type 1 shows the payment method and card number. Type 2 adds the order number and
        // credited amount, with credited-account labels. Type 10 shows the method and the order
        // number. Any other code only puts a fixed notice label into mTvFrom.
        switch (paySysMessageBean.type) {
            case 1:
                mTvPayNo.setVisibility(View.VISIBLE);
                mTvFrom.setText("支付方式：" + paySysMessageBean.payWay);
                mTvPayNo.setText("支付卡号：" + paySysMessageBean.payAccNo);
                break;
            case 2:
                mTvOrderNO.setVisibility(View.VISIBLE);
                mTvActualAmount.setVisibility(View.VISIBLE);
                mTvPayNo.setVisibility(View.VISIBLE);
                mTvOrderNO.setText("订单号：" + paySysMessageBean.orderNo);
                mTvActualAmount.setText("实际到账金额：" + paySysMessageBean.actualAmount);
                mTvFrom.setText("到账方式：" + paySysMessageBean.payWay);
                mTvPayNo.setText("到账账号：" + paySysMessageBean.payAccNo);
                break;
            case 10:
                mTvFrom.setVisibility(View.VISIBLE);
                mTvPayNo.setVisibility(View.VISIBLE);
                mTvFrom.setText("到账方式：" + paySysMessageBean.payWay);
                mTvPayNo.setText("订单号：" + paySysMessageBean.orderNo);
                break;
            default:
                 mTvFrom.setText("支付通知");
                break;
        }
    }
    /**
     * SimpleDateFormat.format receives the long boxed as a Number and reads it as epoch
     * milliseconds, so the bean's date must be in milliseconds, not seconds. A new formatter is
     * built on every call.
     */
    public String formatDate(long time) {
       SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       return simpleDateFormat.format(time);
    }
}
