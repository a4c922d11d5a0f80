/*
 * Holds typed references to an activity layout made of an EditText, a TextView, a LinearLayout,
 * four LineControllerView rows and the shared title bar. The inflate overloads pass the new root
 * to bind, which looks up eight ids in a fixed order and wraps the title bar in its own binding.
 * It builds the instance only when all eight are found and otherwise throws, naming the first
 * missing id.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;

public final class ActivityChatPersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * Four fields are LineControllerView rows from the imported UI component library; this class
   * only stores them, so the caller sets their content.
   */
  @NonNull
  public final LineControllerView llAlipay;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LineControllerView llGroupQr;

  @NonNull
  public final LineControllerView llPhone;

  @NonNull
  public final LineControllerView llWeChat;

  @NonNull
  public final TextView tvNum;

  private ActivityChatPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LineControllerView llAlipay, @NonNull LinearLayout llDescription,
      @NonNull LineControllerView llGroupQr, @NonNull LineControllerView llPhone,
      @NonNull LineControllerView llWeChat, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.layoutTop = layoutTop;
    this.llAlipay = llAlipay;
    this.llDescription = llDescription;
    this.llGroupQr = llGroupQr;
    this.llPhone = llPhone;
    this.llWeChat = llWeChat;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is done by
    // addView afterwards, so the returned root is always the inflated view. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every check assigns id before its lookup, so breaking out of this block leaves id naming the
    // view that was missing. With et_description present and layout_top absent, id equals
    // R.id.layout_top and the six later lookups never run.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and handed to LayoutTitleBinding.bind,
      // which resolves its inner views.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_alipay;
      LineControllerView llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_group_qr;
      LineControllerView llGroupQr = rootView.findViewById(id);
      if (llGroupQr == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LineControllerView llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_we_chat;
      LineControllerView llWeChat = rootView.findViewById(id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityChatPersonInfoBinding((LinearLayout) rootView, etDescription,
          binding_layoutTop, llAlipay, llDescription, llGroupQr, llPhone, llWeChat, tvNum);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
