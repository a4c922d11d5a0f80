/*
 * The activity component is cast to this to inject NewFriendActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface NewFriendActivity_GeneratedInjector {
  void injectNewFriendActivity(NewFriendActivity newFriendActivity);
}
