/*
 * Dagger factory that builds a CrmBillPaymentListener from a provider for bill payment events and
 * one for account status settings, calling both providers afresh on every get().
 */
package com.squareup.payment;

import com.squareup.settings.server.AccountStatusSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrmBillPaymentListener_Factory implements Factory<CrmBillPaymentListener> {
  private final Provider<BillPaymentEvents> billPaymentEventsProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public CrmBillPaymentListener_Factory(Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.billPaymentEventsProvider = billPaymentEventsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CrmBillPaymentListener get() {
    return newInstance(billPaymentEventsProvider.get(), settingsProvider.get());
  }

  public static CrmBillPaymentListener_Factory create(
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new CrmBillPaymentListener_Factory(billPaymentEventsProvider, settingsProvider);
  }

  /**
   * Builds the listener directly from ready values, with no providers, in the same argument order
   * as the listener's constructor.
   */
  public static CrmBillPaymentListener newInstance(BillPaymentEvents billPaymentEvents,
      AccountStatusSettings settings) {
    return new CrmBillPaymentListener(billPaymentEvents, settings);
  }
}
