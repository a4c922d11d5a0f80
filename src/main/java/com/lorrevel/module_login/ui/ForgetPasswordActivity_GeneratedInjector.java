/*
 * Declares the call that injects a ForgetPasswordActivity's members.
 */
package com.lorrevel.module_login.ui;

public interface ForgetPasswordActivity_GeneratedInjector {
  void injectForgetPasswordActivity(ForgetPasswordActivity forgetPasswordActivity);
}
