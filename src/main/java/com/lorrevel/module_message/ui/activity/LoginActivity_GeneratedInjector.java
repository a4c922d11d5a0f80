/*
 * The activity component is cast to this to inject LoginActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
