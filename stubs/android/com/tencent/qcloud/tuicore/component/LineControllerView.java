// Stand-in for TUIKit's LineControllerView (with the project's additions): a settings row with a name, a content
// text (or hint), a navigation arrow and an optional switch. XML attributes: name, subject, canNav, isSwitch,
// isTop, isBottom.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class LineControllerView extends LinearLayout {
    private final TextView nameView;
    private final TextView contentView;
    private final ImageView navArrow;
    private final Switch switchView;
    private boolean canNav;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.core_line_controller_view, this);
        nameView = findViewById(R.id.core_line_name);
        contentView = findViewById(R.id.core_line_content);
        navArrow = findViewById(R.id.core_line_arrow);
        switchView = findViewById(R.id.core_line_switch);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        nameView.setText(a.getString(R.styleable.LineControllerView_name));
        contentView.setText(a.getString(R.styleable.LineControllerView_subject));
        setCanNav(a.getBoolean(R.styleable.LineControllerView_canNav, false));
        boolean isSwitch = a.getBoolean(R.styleable.LineControllerView_isSwitch, false);
        // Only name, subject, canNav and isSwitch are read, so isTop and isBottom have no effect
        // in this stub, unlike TUIKit's view, which reads them.
        a.recycle();
        switchView.setVisibility(isSwitch ? View.VISIBLE : View.GONE);
        if (isSwitch) contentView.setVisibility(View.GONE);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getHint() {
        CharSequence hint = contentView.getHint();
        return hint == null ? null : hint.toString();
    }

    public void setHint(String hint) {
        contentView.setHint(hint);
    }

    public boolean getCanNav() {
        return canNav;
    }

    public void setCanNav(boolean canNav) {
        this.canNav = canNav;
        navArrow.setVisibility(canNav ? View.VISIBLE : View.GONE);
    }

    public void setNavVisible(int visibility) {
        navArrow.setVisibility(visibility);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
