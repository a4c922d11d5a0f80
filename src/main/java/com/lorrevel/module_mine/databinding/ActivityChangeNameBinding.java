/*
 * Binds activity_change_name, which holds only an EditText and the title include, to typed fields.
 * inflate delegates to bind. bind returns an instance only after both views are found; otherwise
 * it throws a NullPointerException that names the missing ID.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  private ActivityChangeNameBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etName,
      @NonNull LayoutTitleBinding layoutTop) {
    this.rootView = rootView;
    this.etName = etName;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is supplied. Attaching happens next, only
    // on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // et_name is checked before layout_top, so if both are missing the message names et_name.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // The root must be a LinearLayoutCompat, the type getRoot returns; any other root type fails
      // this cast.
      return new ActivityChangeNameBinding((LinearLayoutCompat) rootView, etName,
          binding_layoutTop);
    }
    // Converts the stored integer ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
