/*
 * Interface through which the generated component injects a ChangeNameActivity's dependencies.
 */
package com.lorrevel.module_mine.ui.activity;

public interface ChangeNameActivity_GeneratedInjector {
  void injectChangeNameActivity(ChangeNameActivity changeNameActivity);
}
