/*
 * Holds typed references to the views of a red package detail screen: an avatar, a second image,
 * the included title bar, two containers, five text views, a RecyclerView and a plain View named
 * viewLine. Callers get an instance from inflate or bind, and both paths reach bind. bind checks
 * twelve ids one after another and throws on the first missing one, so the constructor only
 * receives non-null views. The root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ActivityRedPackageCommonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ciAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llIv;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvYuan;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Callers cannot construct this directly; bind is the sole entry point and supplies checked,
   * non-null views.
   */
  private ActivityRedPackageCommonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ciAvatar, @NonNull ImageView ivTop,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llIv,
      @NonNull LinearLayout llMoney, @NonNull RecyclerView rv, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvYuan, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ciAvatar = ciAvatar;
    this.ivTop = ivTop;
    this.layoutTop = layoutTop;
    this.llIv = llIv;
    this.llMoney = llMoney;
    this.rv = rv;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvYuan = tvYuan;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is passed, so the root comes back detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root. Attaching, when asked,
    // happens separately, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_red_package_common_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageCommonDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup searches the whole tree under rootView. With ci_avatar present but iv_top
    // absent, id equals R.id.iv_top at the break, and the message names iv_top.
    missingId: {
      id = R.id.ci_avatar;
      NiceImageView ciAvatar = rootView.findViewById(id);
      if (ciAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapping happens right after layout_top is found, so it comes before the checks for ll_iv
      // and the ids after it.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_iv;
      LinearLayout llIv = rootView.findViewById(id);
      if (llIv == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout; any other root throws ClassCastException
      // after all lookups succeed.
      return new ActivityRedPackageCommonDetailBinding((ConstraintLayout) rootView, ciAvatar, ivTop,
          binding_layoutTop, llIv, llMoney, rv, tvMoney, tvName, tvRemark, tvStatus, tvYuan,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, with the full resource name of the first missing view
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
