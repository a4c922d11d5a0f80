/*
 * Single method for injecting dependencies into a GroupApplyDealActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface GroupApplyDealActivity_GeneratedInjector {
  void injectGroupApplyDealActivity(GroupApplyDealActivity groupApplyDealActivity);
}
