/*
 * Gives an activity typed access to a layout with a title bar, an image view, a map widget of the
 * module's own type and a text view, each found once by id. The inflate overloads defer to bind,
 * which checks four ids in order and stops at the first absent one. Only a complete set produces
 * an instance.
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

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.lorrevel.module_message.widget.MyMapView;

public final class ActivityAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Typed as MyMapView, so a view of another class under map_view makes the lookup's assignment
   * throw ClassCastException rather than break out with null.
   */
  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final TextView tvAddress;

  private ActivityAddressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyLocation, @NonNull LayoutTitleBinding layoutTop,
      @NonNull MyMapView mapView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivMyLocation = ivMyLocation;
    this.layoutTop = layoutTop;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the inflated view, not the parent, as
    // the returned root; the manual addView follows only when asked.
    View root = inflater.inflate(R.layout.activity_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // Lookups run in declaration order, so if both map_view and tv_address were absent, only
      // map_view would be reported.
      id = R.id.map_view;
      MyMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ActivityAddressDetailBinding((LinearLayout) rootView, ivMyLocation,
          binding_layoutTop, mapView, tvAddress);
    }
    // id still holds the value set just before the failed check; getResourceName turns it into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
