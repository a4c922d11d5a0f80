/*
 * Single method for injecting dependencies into a GroupApplyActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface GroupApplyActivity_GeneratedInjector {
  void injectGroupApplyActivity(GroupApplyActivity groupApplyActivity);
}
