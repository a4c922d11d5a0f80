/*
 * Inflates or wraps the activity_pay_pw layout and holds its root LinearLayout, the included title
 * bar as a LayoutTitleBinding, and three child views in final fields. Both inflate overloads end
 * in bind, which looks up every view once, so callers read fields instead of repeating
 * findViewById. A layout that lacks any listed id fails inside bind, not later when a field is
 * first used.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityPayPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llSetPw;

  @NonNull
  public final TextView tvResetPayPw;

  @NonNull
  public final TextView tvStatus;

  private ActivityPayPwBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llSetPw,
      @NonNull TextView tvResetPayPw,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llSetPw = llSetPw;
    this.tvResetPayPw = tvResetPayPw;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_pw, parent, false);
    // The inflater was told not to attach so the root is added here instead; a true flag with a
    // null parent throws NullPointerException at addView, which the one-argument overload avoids
    // by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found, and the code after the block reports exactly that one.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_set_pw;
      LinearLayout llSetPw = rootView.findViewById(id);
      if (llSetPw == null) {
        break missingId;
      }

      id = R.id.tv_reset_pay_pw;
      TextView tvResetPayPw = rootView.findViewById(id);
      if (tvResetPayPw == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPayPwBinding((LinearLayout) rootView, binding_layoutTop, llSetPw, tvResetPayPw, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
