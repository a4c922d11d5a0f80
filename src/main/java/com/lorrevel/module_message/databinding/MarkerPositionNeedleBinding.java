/*
 * Inflates the marker_position_needle layout, whose root is a single ImageView, and wraps it as
 * the binding's root. bind performs no ID lookups; it only rejects null and casts.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;

public final class MarkerPositionNeedleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MarkerPositionNeedleBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPositionNeedleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflater creates no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPositionNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_position_needle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPositionNeedleBinding bind(@NonNull View rootView) {
    // A null view would otherwise pass the cast and leave the binding with a null root, so it is
    // rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root element is not an ImageView.
    return new MarkerPositionNeedleBinding((ImageView) rootView);
  }
}
