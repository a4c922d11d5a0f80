// Stand-in for TUIKit's PopupInputCard: a bottom popup with a title, an edit box and an OK button.
package com.tencent.qcloud.tuicore.component.popupcard;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class PopupInputCard {
    public interface OnClickListener {
        void onClick(String result);
    }

    private final PopupWindow popupWindow;
    private final TextView titleView;
    private final EditText editText;
    private OnClickListener positiveListener;

    public PopupInputCard(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.core_popup_input_card, null);
        titleView = view.findViewById(R.id.core_popup_title);
        editText = view.findViewById(R.id.core_popup_edit);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.core_popup_ok).setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(editText.getText().toString());
            popupWindow.dismiss();
        });
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnPositive(OnClickListener listener) {
        positiveListener = listener;
    }

    public void show(View anchor, int gravity) {
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }
}
