/*
 * Declares the single method that injects members into a StartGroupChatActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface StartGroupChatActivity_GeneratedInjector {
  void injectStartGroupChatActivity(StartGroupChatActivity startGroupChatActivity);
}
