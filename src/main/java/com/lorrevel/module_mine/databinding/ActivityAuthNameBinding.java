/*
 * Holds typed references to the views of the activity_auth_name layout: two EditTexts, the
 * included title bar and a submit TextView. inflate creates the layout and passes the root to
 * bind. bind resolves the four ids in order and either builds the instance or throws, naming the
 * first missing id.
 */
package com.lorrevel.module_mine.databinding;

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
import com.lorrevel.module_mine.R;

public final class ActivityAuthNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCart;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding for the included title layout, not a View.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAuthNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etCart,
      @NonNull EditText etName, @NonNull LayoutTitleBinding layoutTop, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCart = etCart;
    this.etName = etName;
    this.layoutTop = layoutTop;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. The root is added to parent afterwards
    // only if asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_auth_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_cart;
      EditText etCart = (EditText) rootView.findViewById(id);
      if (etCart == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing include is reported by the error
      // below with layout_top's name.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a differently typed root throws ClassCastException
      // here.
      return new ActivityAuthNameBinding((LinearLayout) rootView, etCart, etName, binding_layoutTop,
          tvSubmit);
    }
    // id still holds the value set just before the failed lookup. If tv_submit is absent, the
    // first three lookups succeed and the message names tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
