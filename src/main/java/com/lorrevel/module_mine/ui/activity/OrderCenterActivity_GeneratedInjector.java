/*
 * Declares one method that injects an OrderCenterActivity instance.
 */
package com.lorrevel.module_mine.ui.activity;

public interface OrderCenterActivity_GeneratedInjector {
  void injectOrderCenterActivity(OrderCenterActivity orderCenterActivity);
}
