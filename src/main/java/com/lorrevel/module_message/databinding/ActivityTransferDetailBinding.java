/*
 * Maps the transfer-detail layout to typed fields: an avatar image, the amount, status and tvGet
 * texts, hint texts for the sending and receiving side, time, receive-time and remark texts, three
 * LinearLayout rows, and the included title bar. Callers get an instance from inflate or bind, and
 * both paths end in bind. bind searches the root for thirteen children in a fixed order and gives
 * up at the first one missing. Because construction happens only at the end of bind, a caller
 * never holds a binding with an unset field.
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
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivityTransferDetailBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ciAvatar;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * These three LinearLayouts are looked up by id, unlike the root, which is taken as given. Each
   * one therefore has to carry its own id in the layout.
   */
  @NonNull
  public final LinearLayout llReceiveTime;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHintReceive;

  @NonNull
  public final TextView tvHintSend;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so bind is the only place that supplies these references and
   * checks that they exist.
   */
  private ActivityTransferDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ciAvatar, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llReceiveTime, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llTime, @NonNull TextView tvGet, @NonNull TextView tvHintReceive,
      @NonNull TextView tvHintSend, @NonNull TextView tvMoney, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ciAvatar = ciAvatar;
    this.layoutTop = layoutTop;
    this.llReceiveTime = llReceiveTime;
    this.llRemark = llRemark;
    this.llTime = llTime;
    this.tvGet = tvGet;
    this.tvHintReceive = tvHintReceive;
    this.tvHintSend = tvHintSend;
    this.tvMoney = tvMoney;
    this.tvReceiveTime = tvReceiveTime;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach the view. This way the
    // call returns the new root itself.
    View root = inflater.inflate(R.layout.activity_transfer_detail, parent, false);
    if (attachToParent) {
      // The root is attached only on request. A true flag with a null parent would make this call
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so after a break it still holds the failed id. For
    // example, if tv_hint_send is missing, ci_avatar through tv_hint_receive are found, id stays
    // R.id.tv_hint_send, and the remaining five are never searched. Only the first gap in this
    // order is ever reported.
    missingId: {
      id = R.id.ci_avatar;
      ImageView ciAvatar = rootView.findViewById(id);
      if (ciAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Only the include's view is required here. Its children are wrapped by
      // LayoutTitleBinding.bind, and the field exposes that binding instead of a View.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_receive_time;
      LinearLayout llReceiveTime = rootView.findViewById(id);
      if (llReceiveTime == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hint_receive;
      TextView tvHintReceive = rootView.findViewById(id);
      if (tvHintReceive == null) {
        break missingId;
      }

      id = R.id.tv_hint_send;
      TextView tvHintSend = rootView.findViewById(id);
      if (tvHintSend == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = rootView.findViewById(id);
      if (tvReceiveTime == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All thirteen children and the root go to the constructor in declaration order. The root
      // cast throws ClassCastException if bind was given a view that is not a LinearLayout.
      return new ActivityTransferDetailBinding((LinearLayout) rootView, ciAvatar, binding_layoutTop,
          llReceiveTime, llRemark, llTime, tvGet, tvHintReceive, tvHintSend, tvMoney,
          tvReceiveTime, tvRemark, tvStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers need no catch. The layout and this
    // class must agree on every id listed above, or any use of the binding fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
