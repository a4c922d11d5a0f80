/*
 * Declares the single method that injects members into a GroupChatActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface GroupChatActivity_GeneratedInjector {
  void injectGroupChatActivity(GroupChatActivity groupChatActivity);
}
