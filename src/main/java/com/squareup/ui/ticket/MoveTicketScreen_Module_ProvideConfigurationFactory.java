/*
 * Supplies TicketListPresenter.Configuration to the graph. It resolves six providers and passes
 * their values, together with a bound MoveTicketScreen.Module, to that module's
 * provideConfiguration method. Because the module is held by reference, the result reflects the
 * owning screen key's fields at the moment get runs. The static provideConfiguration passes the
 * result through Preconditions.checkNotNullFromProvides, so a null configuration throws
 * NullPointerException.
 */
package com.squareup.ui.ticket;

import com.squareup.payment.Transaction;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MoveTicketScreen_Module_ProvideConfigurationFactory
    implements Factory<TicketListPresenter.Configuration> {
  /**
   * The module that holds the provider method; since Module is an inner class, this factory is
   * tied to one MoveTicketScreen.
   */
  private final MoveTicketScreen.Module module;

  private final Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider;

  private final Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider;

  private final Provider<List<TicketSelectionInfo>> ticketsToMoveProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Device> deviceProvider;

  public MoveTicketScreen_Module_ProvideConfigurationFactory(MoveTicketScreen.Module module,
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<List<TicketSelectionInfo>> ticketsToMoveProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<Device> deviceProvider) {

    this.module = module;
    this.displayModeProvider = displayModeProvider;
    this.ticketModeProvider = ticketModeProvider;
    this.ticketsToMoveProvider = ticketsToMoveProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.transactionProvider = transactionProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Resolves the providers in argument order on every call, so each get builds a new
   * Configuration.
   */
  @Override public TicketListPresenter.Configuration get() {
    return provideConfiguration(module,
        displayModeProvider.get(),
        ticketModeProvider.get(),
        ticketsToMoveProvider.get(),
        openTicketsSettingsProvider.get(),
        transactionProvider.get(),
        deviceProvider.get());
  }

  /**
   * Equivalent to the constructor; it returns a new factory over the same module and providers.
   */
  public static MoveTicketScreen_Module_ProvideConfigurationFactory create(
      MoveTicketScreen.Module module,
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<List<TicketSelectionInfo>> ticketsToMoveProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Transaction> transactionProvider, Provider<Device> deviceProvider) {

    return new MoveTicketScreen_Module_ProvideConfigurationFactory(module, displayModeProvider,
        ticketModeProvider, ticketsToMoveProvider, openTicketsSettingsProvider,
        transactionProvider, deviceProvider);
  }

  /**
   * ticketMode arrives as Object and is cast to MasterDetailTicketPresenter.TicketMode. null
   * passes the cast unchanged, and any other type throws ClassCastException.
   */
  public static TicketListPresenter.Configuration provideConfiguration(
      MoveTicketScreen.Module instance,
      MasterDetailTicketPresenter.DisplayMode displayMode, Object ticketMode,
      List<TicketSelectionInfo> ticketsToMove,
      OpenTicketsSettings openTicketSettings, Transaction transaction, Device device) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideConfiguration(displayMode,
            (MasterDetailTicketPresenter.TicketMode) ticketMode, ticketsToMove,
            openTicketSettings, transaction, device));
  }
}
