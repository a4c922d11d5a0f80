/*
 * Exposes the red package record screen's views as typed fields: a filter image, the included
 * title bar, a SwipeRefreshLayout, a RecyclerView and three text views. Both inflate methods lead
 * into bind, which checks seven ids in order and throws on the first absent one. Otherwise bind
 * returns an instance whose final fields do not change afterwards.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivityRedPackageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * This class registers no refresh listener on it; it only holds the reference.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvSend;

  private ActivityRedPackageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull LayoutTitleBinding layoutTop,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rv, @NonNull TextView tvNum,
      @NonNull TextView tvReceived, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.layoutTop = layoutTop;
    this.refreshView = refreshView;
    this.rv = rv;
    this.tvNum = tvNum;
    this.tvReceived = tvReceived;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. addView below attaches the root when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_package_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup. If refresh_view were the first absent view, the break leaves
    // id at R.id.refresh_view, and the later ids go unchecked.
    missingId: {
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapped immediately, before refresh_view and the ids after it are searched.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException at this
      // cast.
      return new ActivityRedPackageRecordBinding((LinearLayout) rootView, ivFilter,
          binding_layoutTop, refreshView, rv, tvNum, tvReceived, tvSend);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
