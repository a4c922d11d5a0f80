/*
 * Declares the single method that injects members into a FriendProfileActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface FriendProfileActivity_GeneratedInjector {
  void injectFriendProfileActivity(FriendProfileActivity friendProfileActivity);
}
