/*
 * Supplies a TicketListPresenter.Configuration by delegating to
 * TicketListPresenter.Module.provideConfiguration with the display mode, ticket mode, open tickets
 * settings, transaction and device. create() and the constructor only store the five providers,
 * and get() resolves all of them on every call. Preconditions.checkNotNullFromProvides rejects a
 * null result with a NullPointerException, so null is never handed out as a configuration.
 */
package com.squareup.ui.ticket;

import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketListPresenter_Module_ProvideConfigurationFactory
    implements Factory<TicketListPresenter.Configuration> {
  private final Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider;

  /**
   * Typed as TicketMode here, but provideConfiguration accepts the value as Object and casts it
   * back.
   */
  private final Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Device> deviceProvider;

  public TicketListPresenter_Module_ProvideConfigurationFactory(
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<Device> deviceProvider) {
    this.displayModeProvider = displayModeProvider;
    this.ticketModeProvider = ticketModeProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public TicketListPresenter.Configuration get() {
    // The providers are resolved in parameter order: display mode, ticket mode, settings,
    // transaction, device.
    return
        provideConfiguration(
            displayModeProvider.get(),
            ticketModeProvider.get(),
            openTicketsSettingsProvider.get(),
            transactionProvider.get(),
            deviceProvider.get());
  }

  /**
   * Equivalent to the constructor; it keeps the same provider order.
   */
  public static TicketListPresenter_Module_ProvideConfigurationFactory create(
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Transaction> transactionProvider,
      Provider<Device> deviceProvider) {
    return new TicketListPresenter_Module_ProvideConfigurationFactory(
        displayModeProvider,
        ticketModeProvider,
        openTicketsSettingsProvider,
        transactionProvider,
        deviceProvider);
  }

  /**
   * The ticketMode parameter is declared as Object. Passing anything other than a
   * MasterDetailTicketPresenter.TicketMode throws ClassCastException at the cast below.
   */
  public static TicketListPresenter.Configuration provideConfiguration(
      MasterDetailTicketPresenter.DisplayMode displayMode,
      Object ticketMode,
      OpenTicketsSettings openTicketsSettings,
      Transaction transaction,
      Device device) {
    // Throws NullPointerException if the module method returns null, instead of returning null.
    return
        Preconditions.checkNotNullFromProvides(
            TicketListPresenter.Module.provideConfiguration(
                displayMode, (MasterDetailTicketPresenter.TicketMode) ticketMode,
                openTicketsSettings, transaction, device));
  }
}
