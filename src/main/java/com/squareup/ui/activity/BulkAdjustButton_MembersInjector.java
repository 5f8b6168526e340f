/*
 * Fills the two @Inject fields of BulkAdjustButton, presenter and currency, from providers held
 * since construction. The fields are package-private, so the static inject methods in the same
 * package can assign them directly.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.CurrencyCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkAdjustButton_MembersInjector implements MembersInjector<BulkAdjustButton> {
  private final Provider<BulkAdjustButtonPresenter> presenterProvider;
  private final Provider<CurrencyCode> currencyProvider;

  public BulkAdjustButton_MembersInjector(Provider<BulkAdjustButtonPresenter> presenterProvider,
      Provider<CurrencyCode> currencyProvider) {
    this.presenterProvider = presenterProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<BulkAdjustButton> create(
      Provider<BulkAdjustButtonPresenter> presenterProvider,
      Provider<CurrencyCode> currencyProvider) {
    return new BulkAdjustButton_MembersInjector(presenterProvider, currencyProvider);
  }

  /**
   * The presenter is set before the currency, and each call takes one value from each provider, so
   * both fields are filled once it returns.
   */
  @Override public void injectMembers(BulkAdjustButton instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectPresenter(BulkAdjustButton instance,
      BulkAdjustButtonPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCurrency(BulkAdjustButton instance,
      CurrencyCode currency) {
    instance.currency = currency;
  }
}
