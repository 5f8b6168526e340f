/*
 * Supplies GiftCardSelectPresenter instances for Dagger from four providers. get() resolves every
 * provider on each call and builds a new presenter, so any scoping comes from the component that
 * uses the factory. create wraps providers into a factory, and newInstance builds a presenter from
 * values the caller already holds.
 */
package com.squareup.ui.tender;

import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardSelectPresenter_Factory implements Factory<GiftCardSelectPresenter> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public GiftCardSelectPresenter_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<Device> deviceProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.settingsProvider = settingsProvider;
    this.transactionProvider = transactionProvider;
    this.deviceProvider = deviceProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  @Override
  public GiftCardSelectPresenter get() {
    // The whole Device goes to the presenter, which reads isTablet from it once in its
    // constructor.
    return new GiftCardSelectPresenter(
        settingsProvider.get(),
        transactionProvider.get(),
        deviceProvider.get(),
        tenderScopeRunnerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static GiftCardSelectPresenter_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<Device> deviceProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new GiftCardSelectPresenter_Factory(
        settingsProvider,
        transactionProvider,
        deviceProvider,
        tenderScopeRunnerProvider);
  }

  /**
   * Bypasses the providers entirely, so every argument is used exactly as passed.
   */
  public static GiftCardSelectPresenter newInstance(
      AccountStatusSettings settings,
      Transaction transaction,
      Device device,
      TenderScopeRunner tenderScopeRunner) {
    return new GiftCardSelectPresenter(
        settings,
        transaction,
        device,
        tenderScopeRunner);
  }
}
