/*
 * Binds the activity_scanner layout to a holder whose fields are the nested title binding, a
 * SurfaceView, three TextViews and a ViewfinderView. inflate creates the tree and defers to bind.
 * bind checks the six ids in order and throws on the first absent one, so callers get either every
 * view or an exception.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.lorrevel.module_message.camera.widget.ViewfinderView;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Declared as SurfaceView, so the layout's view at preview_view must be a SurfaceView or a
   * subclass.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvImage;

  /**
   * Typed as the module's own ViewfinderView; the view at viewfinder_view must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScannerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull SurfaceView previewView,
      @NonNull TextView tvFlash, @NonNull TextView tvHint, @NonNull TextView tvImage,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.previewView = previewView;
    this.tvFlash = tvFlash;
    this.tvHint = tvHint;
    this.tvImage = tvImage;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither gives a parent nor attaches; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // layout_top is checked first, so a layout missing it reports layout_top no matter what else
    // is absent; each later break carries the id of its own lookup.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // Wrapping happens inside the block, so it runs only once layout_top has been found.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityScannerBinding((LinearLayout) rootView, binding_layoutTop, previewView,
          tvFlash, tvHint, tvImage, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
