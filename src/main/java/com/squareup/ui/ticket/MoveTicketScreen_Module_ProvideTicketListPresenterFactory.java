/*
 * Supplies the TicketListPresenter for the move-ticket screen, built by the module's
 * provideTicketListPresenter from fourteen dependencies. The factory keeps one Provider per
 * dependency and resolves them all only when get runs. It then passes the values through the
 * static provideTicketListPresenter, which casts two of them back to their declared types, calls
 * the module and rejects a null presenter. Nothing is cached, so each get call asks the module
 * again.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.cogs.Cogs;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketSort;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the instance itself serves as a Provider of TicketListPresenter.
 */
public final class MoveTicketScreen_Module_ProvideTicketListPresenterFactory
    implements Factory<TicketListPresenter> {
  /**
   * The module that builds the presenter; the same object is reused for every get call.
   */
  private final MoveTicketScreen.Module module;

  /**
   * Provides a TicketListPresenter.Configuration; get hands it on as a plain Object, and
   * provideTicketListPresenter casts it back.
   */
  private final Provider<TicketListPresenter.Configuration> configProvider;

  private final Provider<PredefinedTickets> predefinedTicketsProvider;

  private final Provider<TicketsLoader> ticketsLoaderProvider;

  private final Provider<TicketSelection> ticketSelectionProvider;

  private final Provider<TicketScopeRunner> ticketScopeRunnerProvider;

  /**
   * Holds a Preference of TicketSort, the same type the ticket sort factory in this package
   * returns; the presenter receives the Preference object itself, not a single TicketSort value.
   */
  private final Provider<Preference<TicketSort>> ticketSortSettingProvider;

  /**
   * Provides the list listener, which, like the configuration, travels through
   * provideTicketListPresenter as an Object and is cast back before the module call.
   */
  private final Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Res> resProvider;

  /**
   * Only stores its arguments and performs no null checks; a null Provider fails later, when get
   * calls it.
   */
  public MoveTicketScreen_Module_ProvideTicketListPresenterFactory(
      MoveTicketScreen.Module module,
      Provider<TicketListPresenter.Configuration> configProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<Preference<TicketSort>> ticketSortSettingProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.predefinedTicketsProvider = predefinedTicketsProvider;
    this.ticketsLoaderProvider = ticketsLoaderProvider;
    this.ticketSelectionProvider = ticketSelectionProvider;
    this.ticketScopeRunnerProvider = ticketScopeRunnerProvider;
    this.ticketSortSettingProvider = ticketSortSettingProvider;
    this.ticketListListenerProvider = ticketListListenerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.passcodeGatekeeperProvider = passcodeGatekeeperProvider;
    this.cogsProvider = cogsProvider;
    this.deviceProvider = deviceProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.resProvider = resProvider;
  }

  /**
   * Resolves all fourteen Providers on every call and returns a non-null presenter or throws.
   */
  @Override
  public TicketListPresenter get() {
    // Arguments are evaluated left to right, so configProvider is asked first and resProvider
    // last; an exception from one Provider stops the later ones and the module call.
    return provideTicketListPresenter(
        module,
        configProvider.get(),
        predefinedTicketsProvider.get(),
        ticketsLoaderProvider.get(),
        ticketSelectionProvider.get(),
        ticketScopeRunnerProvider.get(),
        ticketSortSettingProvider.get(),
        ticketListListenerProvider.get(),
        openTicketsSettingsProvider.get(),
        passcodeGatekeeperProvider.get(),
        cogsProvider.get(),
        deviceProvider.get(),
        moneyFormatterProvider.get(),
        currencyCodeProvider.get(),
        resProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to the constructor with the same arguments in
   * the same order.
   */
  public static MoveTicketScreen_Module_ProvideTicketListPresenterFactory create(
      MoveTicketScreen.Module module,
      Provider<TicketListPresenter.Configuration> configProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<Preference<TicketSort>> ticketSortSettingProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Res> resProvider) {
    return new MoveTicketScreen_Module_ProvideTicketListPresenterFactory(
        module,
        configProvider,
        predefinedTicketsProvider,
        ticketsLoaderProvider,
        ticketSelectionProvider,
        ticketScopeRunnerProvider,
        ticketSortSettingProvider,
        ticketListListenerProvider,
        openTicketsSettingsProvider,
        passcodeGatekeeperProvider,
        cogsProvider,
        deviceProvider,
        moneyFormatterProvider,
        currencyCodeProvider,
        resProvider);
  }

  /**
   * config and ticketListListener are declared as Object; an object that is not a
   * TicketListPresenter.Configuration or a TicketListListener makes the casts below throw
   * ClassCastException before the module runs.
   */
  public static TicketListPresenter provideTicketListPresenter(
      MoveTicketScreen.Module instance,
      Object config,
      PredefinedTickets predefinedTickets,
      TicketsLoader ticketsLoader,
      TicketSelection ticketSelection,
      TicketScopeRunner ticketScopeRunner,
      com.f2prateek.rx.preferences2.Preference<TicketSort> ticketSortSetting,
      Object ticketListListener,
      OpenTicketsSettings openTicketsSettings,
      EmployeePermissionEnforcer passcodeGatekeeper,
      Cogs cogs,
      Device device,
      Formatter<Money> moneyFormatter,
      CurrencyCode currencyCode,
      Res res) {
    // After the two casts the module builds the presenter; checkNotNullFromProvides passes a
    // non-null result through and throws NullPointerException for null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketListPresenter((TicketListPresenter.Configuration) config, predefinedTickets, ticketsLoader, ticketSelection, ticketScopeRunner, ticketSortSetting, (TicketListPresenter.TicketListListener) ticketListListener, openTicketsSettings, passcodeGatekeeper, cogs, device, moneyFormatter, currencyCode, res));
  }
}
