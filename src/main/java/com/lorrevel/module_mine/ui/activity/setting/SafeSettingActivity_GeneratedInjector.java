/*
 * Declares one method that injects a SafeSettingActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface SafeSettingActivity_GeneratedInjector {
  void injectSafeSettingActivity(SafeSettingActivity safeSettingActivity);
}
