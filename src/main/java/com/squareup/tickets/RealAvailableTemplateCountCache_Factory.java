/*
 * Dagger factory for RealAvailableTemplateCountCache, which has no dependencies.
 */
package com.squareup.tickets;

import dagger.internal.Factory;

public final class RealAvailableTemplateCountCache_Factory
    implements Factory<RealAvailableTemplateCountCache> {
  @Override
  public RealAvailableTemplateCountCache get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory held by InstanceHolder, which is created when that class is
   * first initialized; get() still builds a new cache on every call.
   */
  public static RealAvailableTemplateCountCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealAvailableTemplateCountCache newInstance() {
    return new RealAvailableTemplateCountCache();
  }

  private static final class InstanceHolder {
    private static final RealAvailableTemplateCountCache_Factory INSTANCE =
        new RealAvailableTemplateCountCache_Factory();
  }
}
