/*
 * Wraps the layout_line_half resource as a binding that holds only its root view. The root is kept
 * as a plain View with no cast, so any root type is accepted, and bind rejects only a null root.
 */
package com.lorrevel.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.R;

public final class LayoutLineHalfBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLineHalfBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params, while
    // attachment depends only on the caller's flag.
    View root = inflater.inflate(R.layout.layout_line_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineHalfBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLineHalfBinding(rootView);
  }
}
