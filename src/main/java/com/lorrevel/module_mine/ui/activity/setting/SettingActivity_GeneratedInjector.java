/*
 * Declares one method that injects a SettingActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
