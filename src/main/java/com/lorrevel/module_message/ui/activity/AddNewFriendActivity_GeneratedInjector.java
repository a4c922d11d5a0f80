/*
 * Single method for injecting dependencies into an AddNewFriendActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface AddNewFriendActivity_GeneratedInjector {
  void injectAddNewFriendActivity(AddNewFriendActivity addNewFriendActivity);
}
