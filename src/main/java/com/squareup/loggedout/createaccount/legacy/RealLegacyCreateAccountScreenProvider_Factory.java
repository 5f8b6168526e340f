/*
 * Dagger factory for a provider with no dependencies: get() builds a new instance on every call,
 * while create() returns one shared factory held in a nested class that is initialized only on
 * first use.
 */
package com.squareup.loggedout.createaccount.legacy;

import dagger.internal.Factory;

public final class RealLegacyCreateAccountScreenProvider_Factory
    implements Factory<RealLegacyCreateAccountScreenProvider> {
  @Override
  public RealLegacyCreateAccountScreenProvider get() {
    return newInstance();
  }

  public static RealLegacyCreateAccountScreenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealLegacyCreateAccountScreenProvider newInstance() {
    return new RealLegacyCreateAccountScreenProvider();
  }

  private static final class InstanceHolder {
    private static final RealLegacyCreateAccountScreenProvider_Factory INSTANCE =
        new RealLegacyCreateAccountScreenProvider_Factory();
  }
}
