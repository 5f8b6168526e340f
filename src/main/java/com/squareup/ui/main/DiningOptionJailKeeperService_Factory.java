/*
 * Builds DiningOptionJailKeeperService instances for injection from a Features provider and a
 * DiningOptionCache provider.
 */
package com.squareup.ui.main;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningOptionJailKeeperService_Factory
    implements Factory<DiningOptionJailKeeperService> {
  private final Provider<Features> featuresProvider;

  private final Provider<DiningOptionCache> diningOptionCacheProvider;

  public DiningOptionJailKeeperService_Factory(Provider<Features> featuresProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider) {
    this.featuresProvider = featuresProvider;
    this.diningOptionCacheProvider = diningOptionCacheProvider;
  }

  @Override
  public DiningOptionJailKeeperService get() {
    // Both providers are resolved on every call, and a new service is built each time. Whether the
    // services share one DiningOptionCache depends on what that provider returns.
    return newInstance(featuresProvider.get(), diningOptionCacheProvider.get());
  }

  public static DiningOptionJailKeeperService_Factory create(
      Provider<Features> featuresProvider,
      Provider<DiningOptionCache> diningOptionCacheProvider) {
    return new DiningOptionJailKeeperService_Factory(featuresProvider, diningOptionCacheProvider);
  }

  /**
   * Direct construction from ready values, bypassing the providers.
   */
  public static DiningOptionJailKeeperService newInstance(Features features,
      DiningOptionCache diningOptionCache) {
    return new DiningOptionJailKeeperService(features, diningOptionCache);
  }
}
