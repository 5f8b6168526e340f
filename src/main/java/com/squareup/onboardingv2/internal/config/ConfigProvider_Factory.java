/*
 * Dagger factory that builds ConfigProvider, which takes no dependencies; get() delegates to
 * newInstance(), so each call constructs a fresh ConfigProvider.
 */
package com.squareup.onboardingv2.internal.config;

import dagger.internal.Factory;

public final class ConfigProvider_Factory implements Factory<ConfigProvider> {
  @Override
  public ConfigProvider get() {
    return newInstance();
  }

  public static ConfigProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigProvider newInstance() {
    return new ConfigProvider();
  }

  /**
   * JVM class initialization builds the one shared factory lazily, on the first create() call,
   * with no locking.
   */
  private static final class InstanceHolder {
    private static final ConfigProvider_Factory INSTANCE = new ConfigProvider_Factory();
  }
}
