/*
 * Declares one method that injects a BillDetailActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.bill;

public interface BillDetailActivity_GeneratedInjector {
  void injectBillDetailActivity(BillDetailActivity billDetailActivity);
}
