/*
 * Sets the presenter and then the currency on a BulkAdjustView's package-visible fields, calling
 * each provider once per injectMembers call. The static inject methods set one field each, so a
 * caller can fill a single field without a provider. The view's constructor triggers this
 * injection before it uses presenter.
 */
package com.squareup.ui.activity;

import com.squareup.protos.common.CurrencyCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulkAdjustView_MembersInjector implements MembersInjector<BulkAdjustView> {
  private final Provider<BulkAdjustPresenter> presenterProvider;

  private final Provider<CurrencyCode> currencyProvider;

  public BulkAdjustView_MembersInjector(Provider<BulkAdjustPresenter> presenterProvider,
      Provider<CurrencyCode> currencyProvider) {
    this.presenterProvider = presenterProvider;
    this.currencyProvider = currencyProvider;
  }

  public static MembersInjector<BulkAdjustView> create(
      Provider<BulkAdjustPresenter> presenterProvider, Provider<CurrencyCode> currencyProvider) {
    return new BulkAdjustView_MembersInjector(presenterProvider, currencyProvider);
  }

  @Override
  public void injectMembers(BulkAdjustView instance) {
    // Order matters only for when the providers are called; the two fields do not depend on each
    // other.
    injectPresenter(instance, presenterProvider.get());
    injectCurrency(instance, currencyProvider.get());
  }

  public static void injectPresenter(BulkAdjustView instance, BulkAdjustPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCurrency(BulkAdjustView instance, CurrencyCode currency) {
    instance.currency = currency;
  }
}
