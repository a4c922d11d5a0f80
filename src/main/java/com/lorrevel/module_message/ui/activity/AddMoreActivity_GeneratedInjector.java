/*
 * Single method for injecting dependencies into an AddMoreActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface AddMoreActivity_GeneratedInjector {
  void injectAddMoreActivity(AddMoreActivity addMoreActivity);
}
