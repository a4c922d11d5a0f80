/*
 * Declares one method that injects an AboutUsActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface AboutUsActivity_GeneratedInjector {
  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
