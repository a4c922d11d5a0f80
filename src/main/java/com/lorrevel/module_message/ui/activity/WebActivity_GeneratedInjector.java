/*
 * Declares the single method that injects members into a WebActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity WebActivity);
}
