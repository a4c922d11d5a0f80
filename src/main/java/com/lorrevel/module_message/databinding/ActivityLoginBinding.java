/*
 * Gives the login screen typed access to its child views. Either inflate method builds the layout
 * and hands it to bind, or a caller passes an already inflated view to bind directly. bind looks
 * up each required id in a fixed order and either returns an instance whose every field is
 * non-null or throws, naming the first absent id.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPw;

  @NonNull
  public final ImageView ivAgree;

  /**
   * Holds the binding of the included title layout rather than a single widget; that layout's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTopHint;

  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnLogin,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPw, @NonNull ImageView ivAgree,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextView tvForget, @NonNull TextView tvHint,
      @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.ivAgree = ivAgree;
    this.layoutTop = layoutTop;
    this.tvForget = tvForget;
    this.tvHint = tvHint;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so the
    // root is added once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, it names the failing view at the break. If et_pw and
    // tv_hint were both absent, only et_pw is reported.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      AppCompatEditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException even when every id is present.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, btnLogin, btnRegister, etPhone,
          etPw, ivAgree, binding_layoutTop, tvForget, tvHint, tvTopHint);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
