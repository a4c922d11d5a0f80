/*
 * Declares one method that injects a StatementCenterActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.setting;

public interface StatementCenterActivity_GeneratedInjector {
  void injectStatementCenterActivity(StatementCenterActivity statementCenterActivity);
}
