/*
 * Builds and shows a poke dialog from the dialog_poke_view layout. The layout holds a
 * member-choosing row, a member-name label, a text input and confirm/cancel buttons. builder()
 * must run first, because it inflates the views and creates the Dialog that every other method
 * uses. The setters then attach the caller's listeners and return this, so calls can be chained.
 * The panel width is a fraction of the default display width, kept in dialogWidth.
 */
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

import java.util.ArrayList;
import java.util.List;

public class PokeDialog {

    private LinearLayout mBackgroundLayout;
    protected Dialog dialog;
    private Display mDisplay;
    private Context mContext;
    private TextView mTvMembers;
    private EditText mEtContent;
    private View mLlChoose;

    private View mSureButton;


    /**
     * This is a fraction, not pixels: on a 1080 px wide display, 0.7 gives a 756 px panel.
     */
    private float dialogWidth = 0.7f; // 对话框默认宽度
    /**
     * Nothing in this class reads or writes this list; callers keep the chosen members here.
     */
    public List<String> selectMember = new ArrayList<>(); // 选中的人


    public PokeDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public PokeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_poke_view, null);
        // 获取自定义Dialog布局中的控件
        mBackgroundLayout = (LinearLayout) view.findViewById(R.id.ll_background);
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.TUIKit_AlertDialogStyle);
        dialog.setContentView(view);
        // With both flags off, back presses and outside taps do nothing, so only the cancel and
        // confirm buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // 信息
        mLlChoose = view.findViewById(R.id.ll_choose);
        mTvMembers = view.findViewById(R.id.tv_members);
        mEtContent = view.findViewById(R.id.et_content);


        mSureButton = view.findViewById(R.id.btn_confirm);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        // 调整dialog背景大小
        mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * dialogWidth), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PokeDialog setChooseView(View.OnClickListener click) {
        mLlChoose.setOnClickListener(v -> click.onClick(v));
        return this;
    }

    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    public void setSelectMemberNames(String nickName) {
        mTvMembers.setText(nickName);
    }

    /**
     * 设置确定按钮的监听事件
     */
    public PokeDialog setPositiveButton(View.OnClickListener click) {
        // The caller's listener runs first and the dialog is dismissed afterwards, so the listener
        // needs no dismiss call of its own.
        mSureButton.setOnClickListener(v -> {
            click.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Called before builder(), it only stores the fraction, which builder then applies. Called
     * afterwards, it resizes the panel at once, so 0.8 on a 1080 px display gives 864 px.
     */
    public PokeDialog setDialogWidth(float width) {
        if (mBackgroundLayout != null) {
            mBackgroundLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * width), FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        this.dialogWidth = width;
        return this;
    }
}
