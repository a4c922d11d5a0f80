/*
 * Binds the QR code screen's layout to typed fields: an avatar, the QR image, the included title
 * bar, several containers and five text views. The inflate methods create the layout and pass it
 * to bind. bind searches the tree for each id in turn, wraps the title bar in its own binding, and
 * assembles the object only when all twelve views are found. Every field is final and is set once
 * in the private constructor.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * Kept apart from the child fields and exposed only through getRoot, which returns the same view
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView avatarImg;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout rlCode;

  @NonNull
  public final RelativeLayout rlProtect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so the only way to obtain an instance is through bind and its checks.
   */
  private ActivityQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView avatarImg, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCode, @NonNull ImageView qrcode,
      @NonNull LinearLayout rlCode, @NonNull RelativeLayout rlProtect, @NonNull TextView tvDesc,
      @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.layoutTop = layoutTop;
    this.llBottom = llBottom;
    this.llCode = llCode;
    this.qrcode = qrcode;
    this.rlCode = rlCode;
    this.rlProtect = rlProtect;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The result is unattached, and its root has no
    // parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout parameters
    // while returning the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id
    // and skips every later check.
    missingId: {
      id = R.id.avatar_img;
      NiceImageView avatarImg = rootView.findViewById(id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as layout_top is found, before ll_bottom and the later
      // ids are checked.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = rootView.findViewById(id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.rl_code;
      LinearLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = rootView.findViewById(id);
      if (rlProtect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when every child was found.
      return new ActivityQrCodeBinding((LinearLayout) rootView, avatarImg, binding_layoutTop,
          llBottom, llCode, qrcode, rlCode, rlProtect, tvDesc, tvHint, tvName, tvSave, tvShare);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
