/*
 * Inflates or binds the dialog_red_packet layout and keeps typed references to eight of its views,
 * so callers reach them as fields instead of looking them up again. Both inflate overloads inflate
 * the layout and pass its root to bind. bind can also be called on a view that already holds this
 * layout. bind looks the ids up in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when every field is non-null.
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

import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class DialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView ivAvatar;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlRed;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedTail;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private DialogRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView ivAvatar,
      @NonNull ImageView ivOpen, @NonNull LinearLayout llDesc, @NonNull RelativeLayout rlRed,
      @NonNull TextView tvClose, @NonNull TextView tvMsg, @NonNull TextView tvName,
      @NonNull TextView tvRedTail) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOpen = ivOpen;
    this.llDesc = llDesc;
    this.rlRed = rlRed;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvRedTail = tvRedTail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent but still return the layout's own root; attaching here would return the parent, and
    // bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      NiceImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rl_red;
      RelativeLayout rlRed = rootView.findViewById(id);
      if (rlRed == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_tail;
      TextView tvRedTail = rootView.findViewById(id);
      if (tvRedTail == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogRedPacketBinding((RelativeLayout) rootView, ivAvatar, ivOpen, llDesc, rlRed,
          tvClose, tvMsg, tvName, tvRedTail);
    }
    // getResourceName returns the full package:type/entry name, so a missing iv_open gives a
    // message ending in id/iv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
