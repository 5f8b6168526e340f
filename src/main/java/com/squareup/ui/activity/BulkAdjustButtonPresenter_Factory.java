/*
 * Creates BulkAdjustButtonPresenter instances for Dagger from five providers, one for each
 * constructor argument. The providers are stored when the factory is built and read only when get
 * is called. Each get therefore asks every provider for a value and builds a new presenter. The
 * static create builds the factory itself, and newInstance calls the constructor directly, which
 * lets code in this package reach the package-private injecting constructor.
 */
package com.squareup.ui.activity;

import com.squareup.papersignature.TendersAwaitingTipCountScheduler;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulkAdjustButtonPresenter_Factory implements Factory<BulkAdjustButtonPresenter> {
  private final Provider<Device> deviceProvider;
  private final Provider<Res> resProvider;
  private final Provider<TendersAwaitingTipCountScheduler> updateSchedulerProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<Features> featuresProvider;

  public BulkAdjustButtonPresenter_Factory(Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<TendersAwaitingTipCountScheduler> updateSchedulerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.updateSchedulerProvider = updateSchedulerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Providers are read in constructor parameter order: device, res, scheduler, account settings,
   * then features. Whether a provider hands back a shared or a new object depends on its binding,
   * but the presenter returned is always new.
   */
  @Override public BulkAdjustButtonPresenter get() {
    return newInstance(deviceProvider.get(), resProvider.get(), updateSchedulerProvider.get(),
        accountStatusSettingsProvider.get(), featuresProvider.get());
  }

  public static BulkAdjustButtonPresenter_Factory create(Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<TendersAwaitingTipCountScheduler> updateSchedulerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Features> featuresProvider) {
    return new BulkAdjustButtonPresenter_Factory(deviceProvider, resProvider, updateSchedulerProvider,
        accountStatusSettingsProvider, featuresProvider);
  }

  /**
   * Used by get, and callable on its own when the arguments are already at hand.
   */
  public static BulkAdjustButtonPresenter newInstance(Device device, Res res,
      TendersAwaitingTipCountScheduler updateScheduler,
      AccountStatusSettings accountStatusSettings,
      Features features) {
    return new BulkAdjustButtonPresenter(device, res, updateScheduler, accountStatusSettings, features);
  }
}
