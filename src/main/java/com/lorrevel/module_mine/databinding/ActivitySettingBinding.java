/*
 * Binds the activity_setting layout: the title bar include, a RelativeLayout, two Switches and
 * eight TextViews, all kept in final fields. inflate creates the tree and forwards its root to
 * bind, which looks up each id once and either builds the binding with every view present or
 * throws naming the first absent id. The root is typed as LinearLayout, so getRoot() returns that
 * type directly without a cast.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final Switch swEncrypt;

  @NonNull
  public final Switch swMessage;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvAccountSwitch;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChangePw;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSafe;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull RelativeLayout rlClear,
      @NonNull Switch swEncrypt,
      @NonNull Switch swMessage,
      @NonNull TextView tvAccountCancellation,
      @NonNull TextView tvAccountSwitch,
      @NonNull TextView tvCacheSize,
      @NonNull TextView tvChangePw,
      @NonNull TextView tvClearRecord,
      @NonNull TextView tvLogout,
      @NonNull TextView tvSafe) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rlClear = rlClear;
    this.swEncrypt = swEncrypt;
    this.swMessage = swMessage;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvAccountSwitch = tvAccountSwitch;
    this.tvCacheSize = tvCacheSize;
    this.tvChangePw = tvChangePw;
    this.tvClearRecord = tvClearRecord;
    this.tvLogout = tvLogout;
    this.tvSafe = tvSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to be resolved against;
    // pass a parent through the three-argument overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Manual addView after inflating with attach false; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of id name; id holds the current one so a break leaves it
    // naming the first view not found.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rl_clear;
      // Assignment casts to RelativeLayout, so a view with this id of another class throws
      // ClassCastException rather than taking the missing-id path.
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.sw_encrypt;
      Switch swEncrypt = rootView.findViewById(id);
      if (swEncrypt == null) {
        break missingId;
      }

      id = R.id.sw_message;
      Switch swMessage = rootView.findViewById(id);
      if (swMessage == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = rootView.findViewById(id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_account_switch;
      TextView tvAccountSwitch = rootView.findViewById(id);
      if (tvAccountSwitch == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_change_pw;
      TextView tvChangePw = rootView.findViewById(id);
      if (tvChangePw == null) {
        break missingId;
      }

      id = R.id.tv_clear_record;
      TextView tvClearRecord = rootView.findViewById(id);
      if (tvClearRecord == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the cast requires the root element to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_layoutTop, rlClear, swEncrypt, swMessage, tvAccountCancellation, tvAccountSwitch, tvCacheSize, tvChangePw, tvClearRecord, tvLogout, tvSafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; with tv_logout and tv_safe both absent, the message names
    // tv_logout, the first one checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
