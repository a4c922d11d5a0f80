/*
 * Binds the layout_pwd_dialog resource, a RelativeLayout root holding eleven required child views.
 * Among them are a PasswordInputView from this module's widget package, two images, a
 * LinearLayout, five text views and two plain views. inflate creates the tree detached, optionally
 * adds it to a parent, and passes it to bind. bind resolves every child by ID in a fixed order and
 * builds the holder only if all are found; otherwise it throws, naming the first one missing.
 */
package com.lorrevel.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.R;
import com.lorrevel.common_base.widget.PasswordInputView;

public final class LayoutPwdDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llPay;

  /**
   * This is typed as the module's PasswordInputView. bind casts the found view to it, so a view of
   * another class with this ID causes ClassCastException.
   */
  @NonNull
  public final PasswordInputView petPwd;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * viewBottom and viewTop are held as plain View, so their lookups apply no cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private LayoutPwdDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llPay, @NonNull PasswordInputView petPwd,
      @NonNull TextView tvMoney, @NonNull TextView tvPay, @NonNull TextView tvPayMoney,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ivIcon = ivIcon;
    this.llPay = llPay;
    this.petPwd = petPwd;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvPayMoney = tvPayMoney;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // nothing is attached. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPwdDialogBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up. For example, if the first four lookups succeed
    // and tv_money is absent, the break leaves id at R.id.tv_money and the exception names it.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = (LinearLayout) rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.pet_pwd;
      PasswordInputView petPwd = (PasswordInputView) rootView.findViewById(id);
      if (petPwd == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = (TextView) rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups have succeeded. The root cast requires the
      // passed view to be a RelativeLayout.
      return new LayoutPwdDialogBinding((RelativeLayout) rootView, cancel, ivIcon, llPay, petPwd,
          tvMoney, tvPay, tvPayMoney, tvTitle, tvType, viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
