/*
 * Builds TicketTransferEmployeesScreen.Presenter objects for Dagger from eleven providers. The
 * constructor, or the static create shortcut, stores the providers unchanged. get() asks each
 * provider for one value and hands the values to newInstance, which passes them positionally to
 * the Presenter constructor. Nothing is cached here, so every get() call queries all eleven
 * providers again and builds a new Presenter. Whether the injected values themselves are shared
 * depends only on how each provider is bound.
 */
package com.squareup.ui.ticket;

import com.squareup.badbus.BadEventSink;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marin.widgets.MarinCardActionBar;
import com.squareup.payment.Transaction;
import com.squareup.permissions.Employees;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.ticket.TicketTransferEmployeesScreen.Presenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a Presenter through get() without knowing
 * its constructor.
 */
public final class TicketTransferEmployeesScreen_Presenter_Factory implements Factory<Presenter> {
  /**
   * The eleven provider fields are read only inside get(), never at construction, so a provider is
   * not queried until a Presenter is actually requested.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<MarinCardActionBar> cardActionBarProvider;

  private final Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider;

  private final Provider<Res> resProvider;

  /**
   * Named for queries but typed as Employees; its value goes to the Presenter's fifth constructor
   * parameter.
   */
  private final Provider<Employees> employeeQueriesProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  /**
   * Parameters are stored without null checks, so a null provider surfaces only later, as a
   * NullPointerException on the first get().
   */
  public TicketTransferEmployeesScreen_Presenter_Factory(
      Provider<Flow> flowProvider,
      Provider<MarinCardActionBar> cardActionBarProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<Res> resProvider,
      Provider<Employees> employeeQueriesProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider) {
    this.flowProvider = flowProvider;
    this.cardActionBarProvider = cardActionBarProvider;
    this.ticketActionScopeRunnerProvider = ticketActionScopeRunnerProvider;
    this.resProvider = resProvider;
    this.employeeQueriesProvider = employeeQueriesProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.transactionProvider = transactionProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
  }

  @Override
  public Presenter get() {
    // Providers are invoked left to right in argument order. If one throws, no Presenter is built
    // and the later providers are not called.
    return newInstance(flowProvider.get(), cardActionBarProvider.get(), ticketActionScopeRunnerProvider.get(), resProvider.get(), employeeQueriesProvider.get(), hudToasterProvider.get(), transactionProvider.get(), orderPrintingDispatcherProvider.get(), eventSinkProvider.get(), openTicketsSettingsProvider.get(), openTicketsRunnerProvider.get());
  }

  public static TicketTransferEmployeesScreen_Presenter_Factory create(
      Provider<Flow> flowProvider,
      Provider<MarinCardActionBar> cardActionBarProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<Res> resProvider,
      Provider<Employees> employeeQueriesProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<Transaction> transactionProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider) {
    // Same effect as calling the constructor directly, with the same parameter order.
    return new TicketTransferEmployeesScreen_Presenter_Factory(flowProvider, cardActionBarProvider, ticketActionScopeRunnerProvider, resProvider, employeeQueriesProvider, hudToasterProvider, transactionProvider, orderPrintingDispatcherProvider, eventSinkProvider, openTicketsSettingsProvider, openTicketsRunnerProvider);
  }

  /**
   * Builds a Presenter from ready values rather than providers, bypassing the provider lookups in
   * get().
   */
  public static Presenter newInstance(
      Flow flow,
      MarinCardActionBar cardActionBar,
      TicketActionScopeRunner ticketActionScopeRunner,
      Res res,
      Employees employeeQueries,
      HudToaster hudToaster,
      Transaction transaction,
      OrderPrintingDispatcher orderPrintingDispatcher,
      BadEventSink eventSink,
      OpenTicketsSettings openTicketsSettings,
      OpenTicketsRunner openTicketsRunner) {
    // Arguments must stay in the Presenter constructor's positional order, matching the order in
    // which get() fetches them.
    return new Presenter(flow, cardActionBar, ticketActionScopeRunner, res, employeeQueries, hudToaster, transaction, orderPrintingDispatcher, eventSink, openTicketsSettings, openTicketsRunner);
  }
}
