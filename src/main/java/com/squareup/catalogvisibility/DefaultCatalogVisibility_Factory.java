/*
 * Dagger factory for DefaultCatalogVisibility, which has no dependencies, so one shared factory
 * object serves all callers.
 */
package com.squareup.catalogvisibility;

import dagger.internal.Factory;

public final class DefaultCatalogVisibility_Factory implements Factory<DefaultCatalogVisibility> {
  @Override public DefaultCatalogVisibility get() {
    return newInstance();
  }

  /**
   * Returns the same factory every time, yet each get() on it still constructs a new
   * DefaultCatalogVisibility.
   */
  public static DefaultCatalogVisibility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCatalogVisibility newInstance() {
    return new DefaultCatalogVisibility();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily on first use of create(), and class
   * initialization makes this thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final DefaultCatalogVisibility_Factory INSTANCE = new DefaultCatalogVisibility_Factory();
  }
}
