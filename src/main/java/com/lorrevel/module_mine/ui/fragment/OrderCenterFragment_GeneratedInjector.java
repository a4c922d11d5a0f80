/*
 * Declares one method that injects an OrderCenterFragment instance.
 */
package com.lorrevel.module_mine.ui.fragment;

public interface OrderCenterFragment_GeneratedInjector {
  void injectOrderCenterFragment(OrderCenterFragment orderCenterFragment);
}
