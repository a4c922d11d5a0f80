/*
 * Declares the call that injects an AccountAppealActivity's members.
 */
package com.lorrevel.module_login.ui;

public interface AccountAppealActivity_GeneratedInjector {
  void injectAccountAppealActivity(AccountAppealActivity accountAppealActivity);
}
