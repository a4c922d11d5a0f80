/*
 * Declares one method that injects a ChangePwActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface ChangePwActivity_GeneratedInjector {
  void injectChangePwActivity(ChangePwActivity changePwActivity);
}
