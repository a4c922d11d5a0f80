/*
 * Declares the call a Hilt component implements to inject a MainActivity.
 */
package com.lorrevel.taoyi.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
