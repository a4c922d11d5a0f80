/*
 * Declares the single method that injects members into a GroupInfoActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface GroupInfoActivity_GeneratedInjector {
  void injectGroupInfoActivity(GroupInfoActivity groupInfoActivity);
}
