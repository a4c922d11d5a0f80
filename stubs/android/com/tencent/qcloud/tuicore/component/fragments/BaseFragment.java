// Stand-in for the project's TUIKit BaseFragment: a Fragment that can push its title bar below the status bar.
package com.tencent.qcloud.tuicore.component.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public void setTitleBar(View titleBar) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = height;
            titleBar.setLayoutParams(params);
        }
    }
}
