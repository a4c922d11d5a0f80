// Stand-in for the project's TUIKit PopupChangePicCard: a bottom popup "拍照" (1) / "相册" (2) / cancel.
package com.tencent.qcloud.tuicore.component.popupcard;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tencent.qcloud.tuicore.R;

public class PopupChangePicCard {
    public interface OnClickListener {
        void onClick(int position);
    }

    private final PopupWindow popupWindow;
    private OnClickListener positiveListener;

    public PopupChangePicCard(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.core_popup_change_pic, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.core_popup_camera).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.core_popup_album).setOnClickListener(v -> choose(2));
        view.findViewById(R.id.core_popup_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    private void choose(int position) {
        popupWindow.dismiss();
        if (positiveListener != null) positiveListener.onClick(position);
    }

    public void setOnPositive(OnClickListener listener) {
        positiveListener = listener;
    }

    public void show(View anchor, int gravity) {
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }
}
