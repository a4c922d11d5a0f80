/*
 * Binds activity_new_wallet, turning the title include, four LinearLayout rows, a Switch and five
 * TextViews into public final fields. inflate always routes into bind, which resolves the eleven
 * views by ID in a fixed order. If any view is absent, bind stops there and throws a
 * NullPointerException carrying its resource name, so a constructed instance has every field set.
 * The private constructor is reached only from bind.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityNewWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llAuthName;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llPayPw;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final Switch swSafe;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvWithdrawal;

  private ActivityNewWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llAuthName,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llPayPw,
      @NonNull LinearLayout llRecharge, @NonNull Switch swSafe, @NonNull TextView tvAccount,
      @NonNull TextView tvBill, @NonNull TextView tvMoney, @NonNull TextView tvSafe,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llAuthName = llAuthName;
    this.llBankCard = llBankCard;
    this.llPayPw = llPayPw;
    this.llRecharge = llRecharge;
    this.swSafe = swSafe;
    this.tvAccount = tvAccount;
    this.tvBill = tvBill;
    this.tvMoney = tvMoney;
    this.tvSafe = tvSafe;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never forwarded to the inflater. The root is attached afterwards only when the
    // flag is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_new_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks sets id first and breaks on null. The block therefore either
    // returns a complete binding or falls through with id set to the first missing view.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar's View is wrapped in LayoutTitleBinding, and that binding is what gets
      // stored.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_auth_name;
      LinearLayout llAuthName = rootView.findViewById(id);
      if (llAuthName == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      LinearLayout llBankCard = rootView.findViewById(id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.ll_pay_pw;
      LinearLayout llPayPw = rootView.findViewById(id);
      if (llPayPw == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      // The field is typed as the framework Switch, so the layout must declare a Switch or a
      // subclass here; otherwise the assignment fails with ClassCastException.
      id = R.id.sw_safe;
      Switch swSafe = rootView.findViewById(id);
      if (swSafe == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded; the cast needs the layout root to be a
      // LinearLayout, the type getRoot returns.
      return new ActivityNewWalletBinding((LinearLayout) rootView, binding_layoutTop, llAuthName,
          llBankCard, llPayPw, llRecharge, swSafe, tvAccount, tvBill, tvMoney, tvSafe,
          tvWithdrawal);
    }
    // If tv_withdrawal is missing, ten checks pass and id is R.id.tv_withdrawal, so its name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
