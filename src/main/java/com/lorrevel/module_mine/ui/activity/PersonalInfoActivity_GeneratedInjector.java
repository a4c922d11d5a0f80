/*
 * Declares one method that injects a PersonalInfoActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface PersonalInfoActivity_GeneratedInjector {
  void injectPersonalInfoActivity(PersonalInfoActivity personalInfoActivity);
}
