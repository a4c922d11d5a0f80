// Stand-in for TUIKit's TUIKitDialog: a dialog with a title and a positive and a negative button.
package com.tencent.qcloud.tuicore.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class TUIKitDialog {
    private final Context context;
    private Dialog dialog;
    private View background;
    private TextView title;
    private Button positive;
    private Button negative;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.core_dialog, null);
        background = view.findViewById(R.id.core_dialog_background);
        title = view.findViewById(R.id.core_dialog_title);
        positive = view.findViewById(R.id.core_dialog_positive);
        negative = view.findViewById(R.id.core_dialog_negative);
        dialog = new Dialog(context, R.style.TUIKit_AlertDialogStyle);
        dialog.setContentView(view);
        setDialogWidth(0.7f);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence text) {
        title.setText(text);
        return this;
    }

    public TUIKitDialog setDialogWidth(float fraction) {
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * fraction);
        background.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
