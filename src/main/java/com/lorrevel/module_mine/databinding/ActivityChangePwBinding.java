/*
 * Maps activity_change_pw to three EditText fields, the title include and a TextView. Callers
 * either inflate the layout or pass an existing root to bind. bind finds each view by ID in order
 * and wraps the title include in its own binding. It then builds the object with all five views or
 * throws, naming the first ID it could not find.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityChangePwBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etConfirmPw;

  @NonNull
  public final EditText etNewPw;

  @NonNull
  public final EditText etSourcePw;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextView tvSubmit;

  private ActivityChangePwBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etConfirmPw, @NonNull EditText etNewPw, @NonNull EditText etSourcePw,
      @NonNull LayoutTitleBinding layoutTop, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirmPw = etConfirmPw;
    this.etNewPw = etNewPw;
    this.etSourcePw = etSourcePw;
    this.layoutTop = layoutTop;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. addView below is the one place the
    // root is attached, and it dereferences parent.
    View root = inflater.inflate(R.layout.activity_change_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as et_confirm_pw, et_new_pw, et_source_pw, layout_top, tv_submit. With et_new_pw
    // and tv_submit both missing, for example, the exception names et_new_pw.
    missingId: {
      id = R.id.et_confirm_pw;
      EditText etConfirmPw = rootView.findViewById(id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw;
      EditText etNewPw = rootView.findViewById(id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.et_source_pw;
      EditText etSourcePw = rootView.findViewById(id);
      if (etSourcePw == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title is stored as its own binding object rather than as a raw View.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument the constructor receives is
      // non-null.
      return new ActivityChangePwBinding((LinearLayoutCompat) rootView, etConfirmPw, etNewPw,
          etSourcePw, binding_layoutTop, tvSubmit);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
