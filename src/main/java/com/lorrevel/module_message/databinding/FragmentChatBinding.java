/*
 * Binds the fragment_chat layout, whose root is itself the ChatView, so rootView and chatLayout
 * refer to the same object. inflate inflates the layout and passes its root to bind. bind does no
 * id lookup and only casts.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ChatView rootView;

  @NonNull
  public final ChatView chatLayout;

  private FragmentChatBinding(@NonNull ChatView rootView, @NonNull ChatView chatLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public ChatView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // This explicit check makes a null view fail at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ChatView; no child search takes
    // place.
    ChatView chatLayout = (ChatView) rootView;

    return new FragmentChatBinding((ChatView) rootView, chatLayout);
  }
}
