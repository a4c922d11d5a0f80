/*
 * Binds the activity_safe_setting layout: the title bar include, four Switch widgets and one
 * TextView, all held in final fields. inflate produces the tree and passes its root to bind, which
 * finds each view once in alphabetical order of id and throws, naming the first missing id, if any
 * is absent. Callers read and set switch states through the fields instead of looking views up
 * again.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivitySafeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final Switch swAddGroup;

  @NonNull
  public final Switch swAuth;

  @NonNull
  public final Switch swId;

  @NonNull
  public final Switch swPhone;

  @NonNull
  public final TextView tvBlackList;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private ActivitySafeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull Switch swAddGroup,
      @NonNull Switch swAuth,
      @NonNull Switch swId,
      @NonNull Switch swPhone,
      @NonNull TextView tvBlackList) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.swAddGroup = swAddGroup;
    this.swAuth = swAuth;
    this.swId = swId;
    this.swPhone = swPhone;
    this.tvBlackList = tvBlackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was missing and
    // the code after the block can name it.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.sw_add_group;
      // The generic findViewById casts to Switch on assignment, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      Switch swAddGroup = rootView.findViewById(id);
      if (swAddGroup == null) {
        break missingId;
      }

      id = R.id.sw_auth;
      Switch swAuth = rootView.findViewById(id);
      if (swAuth == null) {
        break missingId;
      }

      id = R.id.sw_id;
      Switch swId = rootView.findViewById(id);
      if (swId == null) {
        break missingId;
      }

      id = R.id.sw_phone;
      Switch swPhone = rootView.findViewById(id);
      if (swPhone == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = rootView.findViewById(id);
      if (tvBlackList == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a LinearLayout.
      return new ActivitySafeSettingBinding((LinearLayout) rootView, binding_layoutTop, swAddGroup, swAuth, swId, swPhone, tvBlackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
