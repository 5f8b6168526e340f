/*
 * Builds MoveTicketPresenter instances for the Dagger object graph. It holds one javax.inject
 * Provider for each of the presenter's seventeen constructor dependencies and resolves every one
 * of them on each get call. The constructor and the static create method only store providers, so
 * nothing is fetched until get runs. get passes the resolved values to newInstance, the single
 * place that calls the presenter constructor. Argument order in get, newInstance and the
 * MoveTicketPresenter constructor must therefore stay aligned. Callers that already hold the
 * values can call newInstance directly and skip the providers.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.tickets.Tickets;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph can use it wherever a Provider of
 * MoveTicketPresenter is needed; it caches nothing, so each get builds a new presenter.
 */
public final class MoveTicketPresenter_Factory implements Factory<MoveTicketPresenter> {
  /**
   * Each field stores a Provider rather than a value, so dependencies are resolved lazily at get
   * time; all are final and are set once in the constructor.
   */
  private final Provider<TicketGroupsCache> ticketGroupsCacheProvider;
  private final Provider<TicketListPresenter> ticketPresenterProvider;
  private final Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider;
  /**
   * Supplies the list of tickets being moved; MoveTicketScreen.Module has a provider method for
   * this List type that returns the screen key's own list.
   */
  private final Provider<List<TicketSelectionInfo>> ticketsToMoveProvider;
  private final Provider<Tickets> ticketsProvider;
  /**
   * Declared with the listener type here, but newInstance accepts this value as Object and casts
   * it back before building the presenter.
   */
  private final Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider;
  private final Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider;
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;
  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<Res> resProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<EmployeeManagement> employeeManagementProvider;
  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;
  private final Provider<HudToaster> hudToasterProvider;

  /**
   * Stores the providers without calling them and without checking them for null, so a null
   * provider only fails when get dereferences it.
   */
  public MoveTicketPresenter_Factory(Provider<TicketGroupsCache> ticketGroupsCacheProvider,
      Provider<TicketListPresenter> ticketPresenterProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<List<TicketSelectionInfo>> ticketsToMoveProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Flow> flowProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider) {
    this.ticketGroupsCacheProvider = ticketGroupsCacheProvider;
    this.ticketPresenterProvider = ticketPresenterProvider;
    this.ticketActionScopeRunnerProvider = ticketActionScopeRunnerProvider;
    this.ticketsToMoveProvider = ticketsToMoveProvider;
    this.ticketsProvider = ticketsProvider;
    this.ticketListListenerProvider = ticketListListenerProvider;
    this.moveTicketListenerProvider = moveTicketListenerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.transactionProvider = transactionProvider;
    this.flowProvider = flowProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.hudToasterProvider = hudToasterProvider;
  }

  /**
   * Evaluates the providers left to right in declaration order, then delegates to newInstance; if
   * any provider throws, construction stops before a presenter exists.
   */
  @Override
  public MoveTicketPresenter get() {
    return newInstance(ticketGroupsCacheProvider.get(), ticketPresenterProvider.get(),
        ticketActionScopeRunnerProvider.get(), ticketsToMoveProvider.get(),
        ticketsProvider.get(), ticketListListenerProvider.get(),
        moveTicketListenerProvider.get(), openTicketsSettingsProvider.get(),
        openTicketsRunnerProvider.get(), transactionProvider.get(), flowProvider.get(),
        mainThreadProvider.get(), resProvider.get(), analyticsProvider.get(),
        employeeManagementProvider.get(), orderPrintingDispatcherProvider.get(),
        hudToasterProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a distinct factory that wraps the same
   * provider references.
   */
  public static MoveTicketPresenter_Factory create(
      Provider<TicketGroupsCache> ticketGroupsCacheProvider,
      Provider<TicketListPresenter> ticketPresenterProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<List<TicketSelectionInfo>> ticketsToMoveProvider,
      Provider<Tickets> ticketsProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<Transaction> transactionProvider,
      Provider<Flow> flowProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<HudToaster> hudToasterProvider) {
    return new MoveTicketPresenter_Factory(ticketGroupsCacheProvider,
        ticketPresenterProvider, ticketActionScopeRunnerProvider, ticketsToMoveProvider,
        ticketsProvider, ticketListListenerProvider, moveTicketListenerProvider,
        openTicketsSettingsProvider, openTicketsRunnerProvider, transactionProvider,
        flowProvider, mainThreadProvider, resProvider, analyticsProvider,
        employeeManagementProvider, orderPrintingDispatcherProvider, hudToasterProvider);
  }

  /**
   * The ticketListListener parameter is typed Object and cast to
   * TicketListPresenter.TicketListListener. Any other type throws ClassCastException here, while
   * null passes the cast unchanged.
   */
  public static MoveTicketPresenter newInstance(TicketGroupsCache ticketGroupsCache,
      TicketListPresenter ticketPresenter, TicketActionScopeRunner ticketActionScopeRunner,
      List<TicketSelectionInfo> ticketsToMove, Tickets tickets,
      Object ticketListListener, MoveTicketPresenter.MoveTicketListener moveTicketListener,
      OpenTicketsSettings openTicketsSettings, OpenTicketsRunner openTicketsRunner,
      Transaction transaction, Flow flow, MainThread mainThread, Res res, Analytics analytics,
      EmployeeManagement employeeManagement, OrderPrintingDispatcher orderPrintingDispatcher,
      HudToaster hudToaster) {
    // Several parameters share nearby types, so swapping positions would compile in places yet
    // wire the wrong dependency; this order must mirror the MoveTicketPresenter constructor
    // exactly.
    return new MoveTicketPresenter(ticketGroupsCache, ticketPresenter, ticketActionScopeRunner,
        ticketsToMove, tickets, (TicketListPresenter.TicketListListener) ticketListListener,
        moveTicketListener, openTicketsSettings,
        openTicketsRunner, transaction, flow, mainThread, res, analytics, employeeManagement,
        orderPrintingDispatcher, hudToaster);
  }
}
