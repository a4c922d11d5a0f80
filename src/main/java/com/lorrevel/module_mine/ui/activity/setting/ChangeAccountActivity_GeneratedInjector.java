/*
 * Declares one method that injects a ChangeAccountActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface ChangeAccountActivity_GeneratedInjector {
  void injectChangeAccountActivity(ChangeAccountActivity changeAccountActivity);
}
