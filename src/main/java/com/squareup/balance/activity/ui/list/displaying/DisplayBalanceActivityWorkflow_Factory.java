/*
 * Supplies DisplayBalanceActivityWorkflow to Dagger from four providers: the activity repository,
 * the display mapper, the merchant image helper and Features. create() wraps the providers in a
 * factory, get() resolves all four and hands them to newInstance, and newInstance calls the
 * workflow constructor with the arguments in that same order. newInstance can also be called
 * directly with ready-made dependencies, bypassing the providers entirely.
 */
package com.squareup.balance.activity.ui.list.displaying;

import com.squareup.balance.activity.data.BalanceActivityRepository;
import com.squareup.balance.activity.ui.common.MerchantImageHelper;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayBalanceActivityWorkflow_Factory implements Factory<DisplayBalanceActivityWorkflow> {
  private final Provider<BalanceActivityRepository> balanceActivityRepositoryProvider;

  private final Provider<DisplayBalanceActivityMapper> mapperProvider;

  private final Provider<MerchantImageHelper> merchantImageHelperProvider;

  private final Provider<Features> featuresProvider;

  public DisplayBalanceActivityWorkflow_Factory(
      Provider<BalanceActivityRepository> balanceActivityRepositoryProvider,
      Provider<DisplayBalanceActivityMapper> mapperProvider,
      Provider<MerchantImageHelper> merchantImageHelperProvider,
      Provider<Features> featuresProvider) {
    this.balanceActivityRepositoryProvider = balanceActivityRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.merchantImageHelperProvider = merchantImageHelperProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DisplayBalanceActivityWorkflow get() {
    // All four providers are resolved again on every get() call, left to right in argument order;
    // if one throws, the later providers are not queried and no workflow is built.
    return newInstance(balanceActivityRepositoryProvider.get(), mapperProvider.get(), merchantImageHelperProvider.get(), featuresProvider.get());
  }

  public static DisplayBalanceActivityWorkflow_Factory create(
      Provider<BalanceActivityRepository> balanceActivityRepositoryProvider,
      Provider<DisplayBalanceActivityMapper> mapperProvider,
      Provider<MerchantImageHelper> merchantImageHelperProvider,
      Provider<Features> featuresProvider) {
    return new DisplayBalanceActivityWorkflow_Factory(balanceActivityRepositoryProvider, mapperProvider, merchantImageHelperProvider, featuresProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can construct the workflow without
   * any Provider or factory instance.
   */
  public static DisplayBalanceActivityWorkflow newInstance(
      BalanceActivityRepository balanceActivityRepository, DisplayBalanceActivityMapper mapper,
      MerchantImageHelper merchantImageHelper, Features features) {
    return new DisplayBalanceActivityWorkflow(balanceActivityRepository, mapper, merchantImageHelper, features);
  }
}
