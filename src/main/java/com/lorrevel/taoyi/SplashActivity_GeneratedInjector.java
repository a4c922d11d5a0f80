/*
 * Declares the SplashActivity inject method that ActivityC takes on by implementing this
 * interface.
 */
package com.lorrevel.taoyi;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
