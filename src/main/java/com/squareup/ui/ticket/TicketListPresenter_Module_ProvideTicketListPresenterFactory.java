/*
 * Supplies a TicketListPresenter by passing fourteen dependencies, including the list
 * configuration, ticket loader, selection, sort preference, listener, permission enforcer, money
 * formatter and currency code, to TicketListPresenter.Module.provideTicketListPresenter. The
 * constructor and create() only store the providers. get() resolves every provider on each call
 * and passes the values positionally, so the order in all four places must match the module
 * method's parameters. A null result from the module method causes a NullPointerException instead
 * of being returned.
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

public final class TicketListPresenter_Module_ProvideTicketListPresenterFactory
    implements Factory<TicketListPresenter> {
  /**
   * Its value reaches provideTicketListPresenter as Object and is cast back to Configuration
   * there.
   */
  private final Provider<TicketListPresenter.Configuration> configProvider;

  private final Provider<PredefinedTickets> predefinedTicketsProvider;

  private final Provider<TicketsLoader> ticketsLoaderProvider;

  private final Provider<TicketSelection> ticketSelectionProvider;

  private final Provider<TicketScopeRunner> ticketScopeRunnerProvider;

  /**
   * Supplies the Preference wrapper itself rather than a single TicketSort value.
   */
  private final Provider<Preference<TicketSort>> ticketSortSettingProvider;

  /**
   * Like config, the listener is passed as Object and cast back before the module call.
   */
  private final Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  /**
   * Provides an EmployeePermissionEnforcer that the module method receives as its
   * passcodeGatekeeper argument.
   */
  private final Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<Device> deviceProvider;

  /**
   * The formatter and the currency code come from separate providers and are passed as separate
   * arguments.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Res> resProvider;

  public TicketListPresenter_Module_ProvideTicketListPresenterFactory(
      Provider<TicketListPresenter.Configuration> configProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<Preference<TicketSort>> ticketSortSettingProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<Cogs> cogsProvider, Provider<Device> deviceProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Res> resProvider) {
    // Only stores the providers; nothing is resolved until get().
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

  @Override
  public TicketListPresenter get() {
    // All fourteen providers are asked once per call, in the module method's parameter order. A
    // provider that throws stops construction before the module method runs.
    return
        provideTicketListPresenter(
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
   * Equivalent to the constructor; it keeps the same fourteen-provider order.
   */
  public static TicketListPresenter_Module_ProvideTicketListPresenterFactory create(
      Provider<TicketListPresenter.Configuration> configProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<TicketsLoader> ticketsLoaderProvider,
      Provider<TicketSelection> ticketSelectionProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<Preference<TicketSort>> ticketSortSettingProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<Cogs> cogsProvider, Provider<Device> deviceProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Res> resProvider) {
    return new TicketListPresenter_Module_ProvideTicketListPresenterFactory(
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
   * Two parameters, config and ticketListListener, are declared as Object. The casts below throw
   * ClassCastException if either holds a value of the wrong type.
   */
  public static TicketListPresenter provideTicketListPresenter(
      Object config,
      PredefinedTickets predefinedTickets,
      TicketsLoader ticketsLoader,
      TicketSelection ticketSelection,
      TicketScopeRunner ticketScopeRunner,
      Preference<TicketSort> ticketSortSetting,
      Object ticketListListener,
      OpenTicketsSettings openTicketsSettings,
      EmployeePermissionEnforcer passcodeGatekeeper,
      Cogs cogs,
      Device device,
      Formatter<Money> moneyFormatter,
      CurrencyCode currencyCode,
      Res res) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null presenter.
    return
        Preconditions.checkNotNullFromProvides(
            TicketListPresenter.Module.provideTicketListPresenter(
                (TicketListPresenter.Configuration) config,
                predefinedTickets,
                ticketsLoader,
                ticketSelection,
                ticketScopeRunner,
                ticketSortSetting,
                (TicketListPresenter.TicketListListener) ticketListListener,
                openTicketsSettings,
                passcodeGatekeeper,
                cogs,
                device,
                moneyFormatter,
                currencyCode,
                res));
  }
}
