/*
 * Binds the activity_personal_info layout: one ImageView, the title bar include, seven
 * LinearLayout rows and seven TextViews, all found once and kept in final fields. inflate builds
 * the view tree and hands its root to bind, while bind alone also accepts a tree that was inflated
 * elsewhere. Every field is non-null after construction, because bind throws before reaching the
 * constructor if any lookup fails. Callers set text and click listeners through these fields and
 * pass getRoot() to setContentView or a parent.
 */
package com.lorrevel.module_mine.databinding;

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
import com.lorrevel.module_mine.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ciAvatar;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ciAvatar,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llArea,
      @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llBirth,
      @NonNull LinearLayout llCode,
      @NonNull LinearLayout llNick,
      @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSex,
      @NonNull TextView tvAccount,
      @NonNull TextView tvArea,
      @NonNull TextView tvBirth,
      @NonNull TextView tvMobile,
      @NonNull TextView tvNick,
      @NonNull TextView tvSave,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ciAvatar = ciAvatar;
    this.layoutTop = layoutTop;
    this.llArea = llArea;
    this.llAvatar = llAvatar;
    this.llBirth = llBirth;
    this.llCode = llCode;
    this.llNick = llNick;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.tvAccount = tvAccount;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvMobile = tvMobile;
    this.tvNick = tvNick;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so they are not applied; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Attaching is done manually after inflating with attach false, which keeps the returned root
    // the inflated layout itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first absent one, so if ll_area
    // and tv_sex were both missing, the exception would name ll_area only.
    missingId: {
      id = R.id.ci_avatar;
      ImageView ciAvatar = rootView.findViewById(id);
      if (ciAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The view under layout_top is passed to LayoutTitleBinding.bind, so the title bar's own
      // children are looked up by that class, relative to the included view.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = rootView.findViewById(id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, ciAvatar, binding_layoutTop, llArea, llAvatar, llBirth, llCode, llNick, llPhone, llSex, tvAccount, tvArea, tvBirth, tvMobile, tvNick, tvSave, tvSex);
    }
    // getResourceName turns the int id into a package:type/entry string so the message is
    // readable; it is reached only when a lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
