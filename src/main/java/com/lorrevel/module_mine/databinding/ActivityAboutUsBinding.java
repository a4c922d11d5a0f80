/*
 * Holds typed references to the views of the activity_about_us layout: a title bar, five
 * LineControllerView rows and two TextViews. Callers either create the layout through inflate,
 * which then calls bind, or pass an existing view straight to bind. bind resolves every required
 * id and only then builds the instance, so a returned binding never holds a null view.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LineControllerView llFw;

  @NonNull
  public final LineControllerView llGw;

  @NonNull
  public final LineControllerView llPj;

  @NonNull
  public final LineControllerView llUpdate;

  @NonNull
  public final LineControllerView llYs;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final TextView tvYs;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LineControllerView llFw,
      @NonNull LineControllerView llGw, @NonNull LineControllerView llPj,
      @NonNull LineControllerView llUpdate, @NonNull LineControllerView llYs,
      @NonNull TextView tvFw, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llFw = llFw;
    this.llGw = llGw;
    this.llPj = llPj;
    this.llUpdate = llUpdate;
    this.llYs = llYs;
    this.tvFw = tvFw;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root itself rather than
    // the parent, while a non-null parent still supplies layout params. When attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a view is missing, it still holds that
      // view's id after the break. For example, if ll_gw were absent the block is left right there
      // and the message ends with its full resource name, such as package:id/ll_gw.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_fw;
      LineControllerView llFw = (LineControllerView) rootView.findViewById(id);
      if (llFw == null) {
        break missingId;
      }

      id = R.id.ll_gw;
      LineControllerView llGw = (LineControllerView) rootView.findViewById(id);
      if (llGw == null) {
        break missingId;
      }

      id = R.id.ll_pj;
      LineControllerView llPj = (LineControllerView) rootView.findViewById(id);
      if (llPj == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LineControllerView llUpdate = (LineControllerView) rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_ys;
      LineControllerView llYs = (LineControllerView) rootView.findViewById(id);
      if (llYs == null) {
        break missingId;
      }

      id = R.id.tv_fw;
      TextView tvFw = (TextView) rootView.findViewById(id);
      if (tvFw == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = (TextView) rootView.findViewById(id);
      if (tvYs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_layoutTop, llFw, llGw,
          llPj, llUpdate, llYs, tvFw, tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
