// Stand-in for TUIKit's TitleBarLayout: a back icon and title on the left, a middle title, a right title and icon.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_title_bar, this);
        leftGroup = findViewById(R.id.core_title_left_group);
        rightGroup = findViewById(R.id.core_title_right_group);
        leftIcon = findViewById(R.id.core_title_left_icon);
        rightIcon = findViewById(R.id.core_title_right_icon);
        leftTitle = findViewById(R.id.core_title_left_text);
        middleTitle = findViewById(R.id.core_title_middle_text);
        rightTitle = findViewById(R.id.core_title_right_text);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public void setTitle(String title, ITitleBarLayout.Position position) {
        if (position == ITitleBarLayout.Position.LEFT) leftTitle.setText(title);
        else if (position == ITitleBarLayout.Position.RIGHT) rightTitle.setText(title);
        else middleTitle.setText(title);
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
