/*
 * Dagger factory for RealTicketAutoIdentifiers. It keeps one provider per constructor argument
 * and, on each get, resolves all six and builds a new instance through newInstance. The static
 * create and newInstance methods offer the same construction, from providers or from values
 * already resolved.
 */
package com.squareup.print;

import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.tickets.service.TicketIdentifierService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTicketAutoIdentifiers_Factory implements Factory<RealTicketAutoIdentifiers> {
  /**
   * Supplies the transaction whose cart and ticket name the built instance reads and writes.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<TicketIdentifierService> identifierServiceProvider;

  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  /**
   * Supplies the stations queried to decide whether kitchen printing needs a ticket name.
   */
  private final Provider<PrinterStations> printerStationsProvider;

  /**
   * The built instance's calls to confine check against whatever enforcer this provider returns.
   */
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public RealTicketAutoIdentifiers_Factory(Provider<Transaction> transactionProvider,
      Provider<TicketIdentifierService> identifierServiceProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.transactionProvider = transactionProvider;
    this.identifierServiceProvider = identifierServiceProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public RealTicketAutoIdentifiers get() {
    // No caching: every call builds a new instance with fresh inFlight and canceled state, so two
    // results never share pending-request tracking.
    return newInstance(
        transactionProvider.get(),
        identifierServiceProvider.get(),
        orderTicketAutoNumberingSettingProvider.get(),
        printerStationsProvider.get(),
        threadEnforcerProvider.get(),
        accountStatusSettingsProvider.get()
    );
  }

  public static RealTicketAutoIdentifiers_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<TicketIdentifierService> identifierServiceProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new RealTicketAutoIdentifiers_Factory(
        transactionProvider,
        identifierServiceProvider,
        orderTicketAutoNumberingSettingProvider,
        printerStationsProvider,
        threadEnforcerProvider,
        accountStatusSettingsProvider
    );
  }

  /**
   * Forwards the arguments in the constructor's order. The constructor is package-private, so code
   * outside this package builds instances through this method or get.
   */
  public static RealTicketAutoIdentifiers newInstance(Transaction transaction,
      TicketIdentifierService identifierService,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting,
      PrinterStations printerStations, ThreadEnforcer threadEnforcer,
      AccountStatusSettings accountStatusSettings) {
    return new RealTicketAutoIdentifiers(
        transaction,
        identifierService,
        orderTicketAutoNumberingSetting,
        printerStations,
        threadEnforcer,
        accountStatusSettings
    );
  }
}
