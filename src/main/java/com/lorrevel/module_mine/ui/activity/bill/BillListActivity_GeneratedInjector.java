/*
 * Declares one method that injects a BillListActivity instance.
 */
package com.lorrevel.module_mine.ui.activity.bill;

public interface BillListActivity_GeneratedInjector {
  void injectBillListActivity(BillListActivity billListActivity);
}
