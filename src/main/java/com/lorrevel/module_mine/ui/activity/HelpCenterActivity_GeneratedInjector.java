/*
 * Declares one method that injects a HelpCenterActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface HelpCenterActivity_GeneratedInjector {
  void injectHelpCenterActivity(HelpCenterActivity helpCenterActivity);
}
