/*
 * The activity component is cast to this to inject LookLeaveActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface LookLeaveActivity_GeneratedInjector {
  void injectLookLeaveActivity(LookLeaveActivity lookLeaveActivity);
}
