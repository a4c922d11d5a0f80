/*
 * Inflates or binds the item_location layout under a LinearLayout root and keeps typed references
 * to one image and two text views. inflate passes the inflated root to bind. bind finds the three
 * ids in a fixed order and throws on the first one missing, so an instance always holds three
 * non-null views.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPositionSelect;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationNameDec;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPositionSelect,
      @NonNull TextView tvLocationName, @NonNull TextView tvLocationNameDec) {
    this.rootView = rootView;
    this.ivPositionSelect = ivPositionSelect;
    this.tvLocationName = tvLocationName;
    this.tvLocationNameDec = tvLocationNameDec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the layout root, not the parent, which only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Because lookups run in this order, a layout missing both iv_position_select and
      // tv_location_name_dec reports only iv_position_select.
      id = R.id.iv_position_select;
      ImageView ivPositionSelect = rootView.findViewById(id);
      if (ivPositionSelect == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_name_dec;
      TextView tvLocationNameDec = rootView.findViewById(id);
      if (tvLocationNameDec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // views were found.
      return new ItemLocationBinding((LinearLayout) rootView, ivPositionSelect, tvLocationName,
          tvLocationNameDec);
    }
    // The message carries the full package:type/entry name, such as one ending in
    // id/tv_location_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
