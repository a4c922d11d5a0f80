/*
 * Binds the activity_reset_pay_pw layout, whose only looked-up child is the included title bar.
 * inflate creates the tree and calls bind, which wraps the title view in a LayoutTitleBinding and
 * returns the binding, or throws if layout_top is absent.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityResetPayPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  private ActivityResetPayPwBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPayPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPayPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pay_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPayPwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only layout_top is checked, so id can name nothing else when the error path below runs.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityResetPayPwBinding((LinearLayout) rootView, binding_layoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
