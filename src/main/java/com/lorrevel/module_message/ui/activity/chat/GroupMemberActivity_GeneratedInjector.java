/*
 * Declares the single method that injects members into a GroupMemberActivity.
 */
package com.lorrevel.module_message.ui.activity.chat;

public interface GroupMemberActivity_GeneratedInjector {
  void injectGroupMemberActivity(GroupMemberActivity groupMemberActivity);
}
