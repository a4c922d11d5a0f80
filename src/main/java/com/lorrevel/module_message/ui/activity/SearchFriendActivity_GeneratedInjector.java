/*
 * Declares a single method that injects dependencies into a SearchFriendActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface SearchFriendActivity_GeneratedInjector {
  void injectSearchFriendActivity(SearchFriendActivity searchFriendActivity);
}
