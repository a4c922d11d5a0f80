/*
 * The activity component is cast to this to inject ReportActivity.
 */
package com.lorrevel.module_message.ui.activity;

public interface ReportActivity_GeneratedInjector {
  void injectReportActivity(ReportActivity reportActivity);
}
