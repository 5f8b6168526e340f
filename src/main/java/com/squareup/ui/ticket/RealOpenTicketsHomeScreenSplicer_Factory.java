/*
 * Builds RealOpenTicketsHomeScreenSplicer instances through Dagger's Factory interface. It holds a
 * provider for the settings, one for the order entry screen state and one for the transaction.
 * get() resolves all three on every call and constructs a new splicer. create wraps providers, and
 * newInstance builds directly from resolved values.
 */
package com.squareup.ui.ticket;

import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealOpenTicketsHomeScreenSplicer_Factory
    implements Factory<RealOpenTicketsHomeScreenSplicer> {
  /**
   * The three provider fields mirror the splicer constructor's parameters one for one.
   */
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<Transaction> transactionProvider;

  public RealOpenTicketsHomeScreenSplicer_Factory(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Transaction> transactionProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public RealOpenTicketsHomeScreenSplicer get() {
    // Each get() resolves every provider again, so the splicer sees whatever settings, screen
    // state and transaction those providers hand out at that moment.
    return newInstance(
        openTicketsSettingsProvider.get(),
        orderEntryScreenStateProvider.get(),
        transactionProvider.get());
  }

  public static RealOpenTicketsHomeScreenSplicer_Factory create(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Transaction> transactionProvider) {
    return new RealOpenTicketsHomeScreenSplicer_Factory(
        openTicketsSettingsProvider, orderEntryScreenStateProvider, transactionProvider);
  }

  public static RealOpenTicketsHomeScreenSplicer newInstance(
      OpenTicketsSettings openTicketsSettings,
      LegacyOrderEntryScreenState orderEntryScreenState,
      Transaction transaction) {
    // The splicer constructor is package-private, so this method lives in the same package to
    // reach it.
    return new RealOpenTicketsHomeScreenSplicer(
        openTicketsSettings, orderEntryScreenState, transaction);
  }
}
