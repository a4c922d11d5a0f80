/*
 * Declares one method that injects an AuthNameActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.wallet;

public interface AuthNameActivity_GeneratedInjector {
  void injectAuthNameActivity(AuthNameActivity authNameActivity);
}
