/*
 * Wraps the transfer-account layout in typed references: an amount input with its currency-symbol
 * text, the avatar, name and remark texts, a confirm text, and the title bar included from a
 * shared layout. inflate builds the views and hands them to bind. bind finds each child in a fixed
 * order and builds the binding only when all seven are present, so the public final fields are
 * never null. A layout that lacks one of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ActivityTransferAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoney;

  /**
   * This field holds the included title bar as its own binding rather than as a View, so the title
   * bar's children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final NiceImageView niAvatar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  private ActivityTransferAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoney, @NonNull LayoutTitleBinding layoutTop,
      @NonNull NiceImageView niAvatar, @NonNull TextView tvConfirm,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvName, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.layoutTop = layoutTop;
    this.niAvatar = niAvatar;
    this.tvConfirm = tvConfirm;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent. The root's own layout attributes
    // therefore get no container to produce layout params from until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the new root itself. The manual
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so the code after the block can name the child that was
    // missing. For example, with et_money present but layout_top absent, the break leaves id equal
    // to R.id.layout_top, and the message carries that resource's name.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Only the include's own view is checked here. Its inner children are then bound through
      // LayoutTitleBinding.bind, which is why the field type is a binding.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ni_avatar;
      NiceImageView niAvatar = rootView.findViewById(id);
      if (niAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = rootView.findViewById(id);
      if (tvMoneySymbol == null) {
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

      // The cast of the root runs after every lookup succeeds. A root view of another type then
      // throws ClassCastException, not the missing-view error.
      return new ActivityTransferAccountBinding((LinearLayout) rootView, etMoney, binding_layoutTop,
          niAvatar, tvConfirm, tvMoneySymbol, tvName, tvRemark);
    }
    // getResourceName turns the numeric id into the resource's full name, so the exception text
    // names the missing child rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
