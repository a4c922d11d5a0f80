/*
 * Single method for injecting dependencies into a BigImageActivity instance.
 */
package com.lorrevel.module_message.ui.activity;

public interface BigImageActivity_GeneratedInjector {
  void injectBigImageActivity(BigImageActivity bigImageActivity);
}
