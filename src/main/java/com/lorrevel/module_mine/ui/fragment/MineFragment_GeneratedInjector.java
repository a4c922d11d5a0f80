/*
 * Declares one method that injects a MineFragment instance.
 */
package com.lorrevel.module_mine.ui.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
