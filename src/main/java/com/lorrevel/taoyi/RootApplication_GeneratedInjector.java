/*
 * Adds the RootApplication inject method, which SingletonC takes on by implementing this
 * interface.
 */
package com.lorrevel.taoyi;

public interface RootApplication_GeneratedInjector {
  void injectRootApplication(RootApplication rootApplication);
}
