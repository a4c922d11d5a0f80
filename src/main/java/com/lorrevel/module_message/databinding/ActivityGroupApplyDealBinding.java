/*
 * Binds the activity_group_apply_deal layout to eight typed fields, one of them the included title
 * bar wrapped in its own LayoutTitleBinding. Both inflate overloads inflate the layout and pass
 * its root to bind. bind checks each id in turn and builds the object only when all of them are
 * found; otherwise it throws, naming the first missing id.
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

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ActivityGroupApplyDealBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadeImageView iconInvite;

  /**
   * A nested binding rather than a View, so the title bar's inner views are reached through
   * layoutTop's own fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInviteName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRemark;

  private ActivityGroupApplyDealBinding(@NonNull LinearLayout rootView,
      @NonNull ShadeImageView iconInvite, @NonNull LayoutTitleBinding layoutTop,
      @NonNull RecyclerView rv, @NonNull TextView tvConfirm, @NonNull TextView tvInviteName,
      @NonNull TextView tvReason, @NonNull TextView tvRefuse, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.iconInvite = iconInvite;
    this.layoutTop = layoutTop;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvInviteName = tvInviteName;
    this.tvReason = tvReason;
    this.tvRefuse = tvRefuse;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupApplyDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupApplyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a true attachToParent then needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_group_apply_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupApplyDealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place for the message after a
      // break.
      id = R.id.icon_invite;
      ShadeImageView iconInvite = rootView.findViewById(id);
      if (iconInvite == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included view is bound before rv and the text views are checked, so any exception from
      // LayoutTitleBinding.bind appears before theirs.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rv;
      // rv is only found and stored here; no adapter or layout manager is set on it.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invite_name;
      TextView tvInviteName = rootView.findViewById(id);
      if (tvInviteName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      return new ActivityGroupApplyDealBinding((LinearLayout) rootView, iconInvite,
          binding_layoutTop, rv, tvConfirm, tvInviteName, tvReason, tvRefuse, tvRemark);
    }
    // For example, if only tv_remark is missing, id still holds R.id.tv_remark and the message
    // ends in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
