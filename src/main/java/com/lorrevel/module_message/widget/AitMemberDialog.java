/*
 * Shows a centred dialog with a member's name and two actions. Tapping either action closes the
 * dialog first and then reports the choice to the caller's OnClickListener. The tv_red action also
 * passes back the name and account given to the constructor.
 */
package com.lorrevel.module_message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrevel.module_message.R;

public class AitMemberDialog extends Dialog {

    private String         mName;
    private String         mAccount;
    private OnClickListener mOnClickListener;

    /**
     * The listener must be non-null, because both click handlers call it without a check.
     */
    public AitMemberDialog(Context context, String name, String account, OnClickListener onClickListener) {
        super(context, R.style.RedDialog);
        this.mName = name;
        this.mAccount = account;
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView(), since initView looks up tv_name, tv_ait
        // and tv_red in it.
        setContentView(R.layout.dialog_ait_member);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);

        window.setGravity(Gravity.CENTER);
    }

    private void initView() {
        TextView tvName = findViewById(R.id.tv_name);

        tvName.setText(mName);
        findViewById(R.id.tv_ait).setOnClickListener(v -> {
            dismiss();
            mOnClickListener.clickAit();
        });
        findViewById(R.id.tv_red).setOnClickListener(v -> {
            dismiss();
            mOnClickListener.clickRed(mName, mAccount);
        });
    }

    public interface OnClickListener {
        void clickRed(String name, String account);

        void clickAit();
    }
}
