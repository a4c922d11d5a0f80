/*
 * Wraps the activity_red_packet_manager_list layout in an object holding typed references to its
 * root and four children. inflate builds the view tree and passes it to bind. bind finds each
 * child by id and either returns a holder with every field set or throws, naming the first id it
 * could not find.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public final class ActivityRedPacketManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rvRed;

  @NonNull
  public final TextView setGroupManagerManagerLabel;

  @NonNull
  public final TitleBarLayout titleBar;

  private ActivityRedPacketManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull RecyclerView rvRed,
      @NonNull TextView setGroupManagerManagerLabel, @NonNull TitleBarLayout titleBar) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.rvRed = rvRed;
    this.setGroupManagerManagerLabel = setGroupManagerManagerLabel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from parent
    // without adding the view. The view is added below only when asked, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_red_packet_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketManagerListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the first
    // absent view in this order is the one reported; if both rv_red and title_bar were missing,
    // the message would name rv_red.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_red;
      RecyclerView rvRed = rootView.findViewById(id);
      if (rvRed == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_label;
      TextView setGroupManagerManagerLabel = rootView.findViewById(id);
      if (setGroupManagerManagerLabel == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRedPacketManagerListBinding((LinearLayout) rootView, llAdd, rvRed,
          setGroupManagerManagerLabel, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
