/*
 * Binds the activity_location layout, whose root must be a LinearLayout. It holds two image views,
 * a LinearLayout, a MyMapView, a progress bar, a RecyclerView and two text views. The inflate
 * overloads inflate the layout and always end in bind. bind resolves the eight ids in alphabetical
 * order and passes the found views to the private constructor. The first id with no view stops
 * binding, and an exception naming that id is thrown.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.lorrevel.module_message.widget.MyMapView;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set only by the private constructor, after bind confirmed its
   * view exists.
   */
  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPositionSearch;

  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rlvLocations;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSendPosition;

  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyLocation,
      @NonNull ImageView ivPositionSearch, @NonNull LinearLayout llTitleRight,
      @NonNull MyMapView mapView, @NonNull ProgressBar progress,
      @NonNull RecyclerView rlvLocations, @NonNull TextView tvCancel,
      @NonNull TextView tvSendPosition) {
    this.rootView = rootView;
    this.ivMyLocation = ivMyLocation;
    this.ivPositionSearch = ivPositionSearch;
    this.llTitleRight = llTitleRight;
    this.mapView = mapView;
    this.progress = progress;
    this.rlvLocations = rlvLocations;
    this.tvCancel = tvCancel;
    this.tvSendPosition = tvSendPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflater ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Order decides which id is reported. If both iv_my_location and tv_send_position are
      // absent, the exception names iv_my_location.
      id = R.id.iv_my_location;
      ImageView ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_position_search;
      ImageView ivPositionSearch = rootView.findViewById(id);
      if (ivPositionSearch == null) {
        break missingId;
      }

      id = R.id.ll_title_right;
      LinearLayout llTitleRight = rootView.findViewById(id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findViewById searches the whole subtree of rootView, and the assignment casts to
      // MyMapView. A view of another class under map_view throws ClassCastException, not the
      // missing-id exception.
      MyMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlv_locations;
      RecyclerView rlvLocations = rootView.findViewById(id);
      if (rlvLocations == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send_position;
      TextView tvSendPosition = rootView.findViewById(id);
      if (tvSendPosition == null) {
        break missingId;
      }

      // Reached only after all eight views were found. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityLocationBinding((LinearLayout) rootView, ivMyLocation, ivPositionSearch,
          llTitleRight, mapView, progress, rlvLocations, tvCancel, tvSendPosition);
    }
    // getResourceName converts the last id tried into its package:type/entry name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
