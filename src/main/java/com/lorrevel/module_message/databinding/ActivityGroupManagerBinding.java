/*
 * Gives typed access to the views of the activity_group_manager layout, rooted in a LinearLayout.
 * It exposes the title include, a RecyclerView, an ImageView subclass, three text views and two
 * LinearLayouts. The inflate overloads inflate the layout and hand its root to bind. bind fetches
 * each view once in a fixed order, wraps the include in its own binding and passes everything to
 * the private constructor. When any id is absent, bind throws with that id's resource name, so the
 * caller never receives a binding with a null field.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LayoutTitleBinding built from the layout_top view, so that view's contents are
   * reached through that object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llAddManager;

  @NonNull
  public final ShadeImageView ownerFace;

  @NonNull
  public final TextView ownerName;

  /**
   * Declared as a RecyclerView, although other layouts in this module use the same id rv for a
   * ListView. Only the view found in this layout's tree counts here.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout setGroupManagerGroupOwner;

  @NonNull
  public final TextView setGroupManagerManagerLabel;

  @NonNull
  public final TextView setGroupManagerOwnerLabel;

  private ActivityGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llAddManager,
      @NonNull ShadeImageView ownerFace, @NonNull TextView ownerName, @NonNull RecyclerView rv,
      @NonNull LinearLayout setGroupManagerGroupOwner,
      @NonNull TextView setGroupManagerManagerLabel,
      @NonNull TextView setGroupManagerOwnerLabel) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llAddManager = llAddManager;
    this.ownerFace = ownerFace;
    this.ownerName = ownerName;
    this.rv = rv;
    this.setGroupManagerGroupOwner = setGroupManagerGroupOwner;
    this.setGroupManagerManagerLabel = setGroupManagerManagerLabel;
    this.setGroupManagerOwnerLabel = setGroupManagerOwnerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root element's layout_ attributes are
    // dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      View layoutTop;
      id = R.id.layout_top;
      // Looked up as a plain View because it is only handed on to LayoutTitleBinding.bind, which
      // receives it before any of the later ids are checked.
      layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_add_manager;
      LinearLayout llAddManager = rootView.findViewById(id);
      if (llAddManager == null) {
        break missingId;
      }

      id = R.id.owner_face;
      ShadeImageView ownerFace = rootView.findViewById(id);
      if (ownerFace == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.rv;
      // The result is cast to RecyclerView on assignment. A different view class under rv throws
      // ClassCastException instead of reaching the missing-id error.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.set_group_manager_group_owner;
      LinearLayout setGroupManagerGroupOwner = rootView.findViewById(id);
      if (setGroupManagerGroupOwner == null) {
        break missingId;
      }

      id = R.id.set_group_manager_manager_label;
      TextView setGroupManagerManagerLabel = rootView.findViewById(id);
      if (setGroupManagerManagerLabel == null) {
        break missingId;
      }

      id = R.id.set_group_manager_owner_label;
      TextView setGroupManagerOwnerLabel = rootView.findViewById(id);
      if (setGroupManagerOwnerLabel == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new ActivityGroupManagerBinding((LinearLayout) rootView, binding_layoutTop,
          llAddManager, ownerFace, ownerName, rv, setGroupManagerGroupOwner,
          setGroupManagerManagerLabel, setGroupManagerOwnerLabel);
    }
    // id still holds the failing resource id, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
