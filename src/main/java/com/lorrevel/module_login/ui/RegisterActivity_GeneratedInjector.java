/*
 * Declares the call that injects a RegisterActivity's members.
 */
package com.lorrevel.module_login.ui;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
