/*
 * Builds MasterDetailTicketPresenter instances for Dagger from thirty injected providers. The
 * constructor, or the static create method, stores one Provider per presenter dependency. get then
 * pulls a value from each provider and hands them all to newInstance, which does the actual
 * construction. newInstance can also be called directly with values that are already resolved.
 * Nothing is shared between calls except the stored providers, so each get builds a new presenter.
 */
package com.squareup.ui.ticket;

import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.v2.data.opentickets.CheckoutAppletOpenTicketsInteractions;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.Tickets;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements Factory so a component can call get whenever it needs a MasterDetailTicketPresenter;
 * the factory itself never keeps or caches a presenter.
 */
public final class MasterDetailTicketPresenter_Factory implements Factory<MasterDetailTicketPresenter> {
  /**
   * Each field below holds the provider for exactly one presenter constructor argument, named
   * after that argument; the field order follows the parameter order used by get and newInstance.
   */
  private final Provider<GroupListPresenter> groupPresenterProvider;

  /**
   * The listener from this provider reaches newInstance typed as Object and is cast back to
   * GroupListListener there.
   */
  private final Provider<GroupListPresenter.GroupListListener> groupListListenerProvider;

  private final Provider<TicketListPresenter> ticketPresenterProvider;

  /**
   * This listener is resolved separately from the TicketListPresenter above; whether the two are
   * related objects depends only on how they are bound.
   */
  private final Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider;

  private final Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider;

  private final Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider;

  private final Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<TicketCountsCache> ticketCountsCacheProvider;

  private final Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider;

  private final Provider<TicketScopeRunner> ticketScopeRunnerProvider;

  private final Provider<TicketCardNameHandler> cardNameHandlerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<OpenTicketsLogger> ticketLoggerProvider;

  /**
   * Supplies the mode the presenter starts in; MasterDetailTicketScreen.Module binds it to the
   * screen's mutable ticketMode field, so the value depends on when the binding is resolved.
   */
  private final Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider;

  /**
   * MasterDetailTicketScreen.Module binds this to the constant MASTER_DETAIL.
   */
  private final Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BadEventSink> busProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * Its value becomes the presenter's passcodeGatekeeper argument; like every argument here, it is
   * matched by position, not by name.
   */
  private final Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider;

  private final Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<CheckoutAppletOpenTicketsInteractions> checkoutAppletOpenTicketsInteractionsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Only stores the providers and resolves nothing, so a dependency that fails to build shows up
   * at the first get, not when the factory is built; null providers are not checked here and would
   * fail in get.
   */
  public MasterDetailTicketPresenter_Factory(Provider<GroupListPresenter> groupPresenterProvider,
      Provider<GroupListPresenter.GroupListListener> groupListListenerProvider,
      Provider<TicketListPresenter> ticketPresenterProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider,
      Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider, Provider<Tickets> ticketsProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsLogger> ticketLoggerProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<BadEventSink> busProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<CheckoutAppletOpenTicketsInteractions> checkoutAppletOpenTicketsInteractionsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    // The provider fields are final and set only here, so one factory can serve any number of get
    // calls.
    this.groupPresenterProvider = groupPresenterProvider;
    this.groupListListenerProvider = groupListListenerProvider;
    this.ticketPresenterProvider = ticketPresenterProvider;
    this.ticketListListenerProvider = ticketListListenerProvider;
    this.ticketCreatedListenerProvider = ticketCreatedListenerProvider;
    this.mergeTicketListenerProvider = mergeTicketListenerProvider;
    this.moveTicketListenerProvider = moveTicketListenerProvider;
    this.ticketsProvider = ticketsProvider;
    this.ticketCountsCacheProvider = ticketCountsCacheProvider;
    this.ticketActionScopeRunnerProvider = ticketActionScopeRunnerProvider;
    this.ticketScopeRunnerProvider = ticketScopeRunnerProvider;
    this.cardNameHandlerProvider = cardNameHandlerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.ticketLoggerProvider = ticketLoggerProvider;
    this.ticketModeProvider = ticketModeProvider;
    this.displayModeProvider = displayModeProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.busProvider = busProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.passcodeGatekeeperProvider = passcodeGatekeeperProvider;
    this.lockOrClockButtonHelperProvider = lockOrClockButtonHelperProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.checkoutAppletOpenTicketsInteractionsProvider = checkoutAppletOpenTicketsInteractionsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public MasterDetailTicketPresenter get() {
    // Resolves all thirty providers left to right on every call, so each presenter gets whatever
    // each provider returns at that moment: a fresh object, or a shared one if that provider
    // caches. If any provider throws, no presenter is built and the exception propagates.
    return newInstance(groupPresenterProvider.get(), groupListListenerProvider.get(), ticketPresenterProvider.get(), ticketListListenerProvider.get(), ticketCreatedListenerProvider.get(), mergeTicketListenerProvider.get(), moveTicketListenerProvider.get(), ticketsProvider.get(), ticketCountsCacheProvider.get(), ticketActionScopeRunnerProvider.get(), ticketScopeRunnerProvider.get(), cardNameHandlerProvider.get(), openTicketsSettingsProvider.get(), ticketLoggerProvider.get(), ticketModeProvider.get(), displayModeProvider.get(), mainContainerProvider.get(), flowProvider.get(), transactionProvider.get(), busProvider.get(), mainThreadProvider.get(), deviceProvider.get(), resProvider.get(), orderEntryScreenStateProvider.get(), passcodeGatekeeperProvider.get(), lockOrClockButtonHelperProvider.get(), orderPrintingDispatcherProvider.get(), printerStationsProvider.get(), checkoutAppletOpenTicketsInteractionsProvider.get(), tutorialCoreProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so a component can build the factory without
   * calling new.
   */
  public static MasterDetailTicketPresenter_Factory create(Provider<GroupListPresenter> groupPresenterProvider,
      Provider<GroupListPresenter.GroupListListener> groupListListenerProvider,
      Provider<TicketListPresenter> ticketPresenterProvider,
      Provider<TicketListPresenter.TicketListListener> ticketListListenerProvider,
      Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider,
      Provider<MergeTicketScreen.MergeTicketListener> mergeTicketListenerProvider,
      Provider<MoveTicketPresenter.MoveTicketListener> moveTicketListenerProvider, Provider<Tickets> ticketsProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<TicketActionScopeRunner> ticketActionScopeRunnerProvider,
      Provider<TicketScopeRunner> ticketScopeRunnerProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsLogger> ticketLoggerProvider,
      Provider<MasterDetailTicketPresenter.TicketMode> ticketModeProvider,
      Provider<MasterDetailTicketPresenter.DisplayMode> displayModeProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<BadEventSink> busProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<EmployeePermissionEnforcer> passcodeGatekeeperProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<CheckoutAppletOpenTicketsInteractions> checkoutAppletOpenTicketsInteractionsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    // Passes the providers straight through in declaration order; none of them is resolved until
    // get runs.
    return new MasterDetailTicketPresenter_Factory(groupPresenterProvider, groupListListenerProvider, ticketPresenterProvider, ticketListListenerProvider, ticketCreatedListenerProvider, mergeTicketListenerProvider, moveTicketListenerProvider, ticketsProvider, ticketCountsCacheProvider, ticketActionScopeRunnerProvider, ticketScopeRunnerProvider, cardNameHandlerProvider, openTicketsSettingsProvider, ticketLoggerProvider, ticketModeProvider, displayModeProvider, mainContainerProvider, flowProvider, transactionProvider, busProvider, mainThreadProvider, deviceProvider, resProvider, orderEntryScreenStateProvider, passcodeGatekeeperProvider, lockOrClockButtonHelperProvider, orderPrintingDispatcherProvider, printerStationsProvider, checkoutAppletOpenTicketsInteractionsProvider, tutorialCoreProvider);
  }

  /**
   * Constructs the presenter from values that are already resolved. groupListListener,
   * ticketListListener and ticketMode are typed Object here and cast back below, so callers can
   * pass them without naming those nested types; a value of the wrong type fails only at the cast,
   * with ClassCastException.
   */
  public static MasterDetailTicketPresenter newInstance(GroupListPresenter groupPresenter,
      Object groupListListener, TicketListPresenter ticketPresenter,
      Object ticketListListener, EditTicketScreen.TicketCreatedListener ticketCreatedListener,
      MergeTicketScreen.MergeTicketListener mergeTicketListener,
      MoveTicketPresenter.MoveTicketListener moveTicketListener,
      Tickets tickets, TicketCountsCache ticketCountsCache,
      TicketActionScopeRunner ticketActionScopeRunner, TicketScopeRunner ticketScopeRunner,
      TicketCardNameHandler cardNameHandler, OpenTicketsSettings openTicketsSettings,
      OpenTicketsLogger ticketLogger, Object ticketMode, MasterDetailTicketPresenter.DisplayMode displayMode,
      PosContainer mainContainer, Flow flow, Transaction transaction, BadEventSink bus,
      MainThread mainThread, Device device, Res res,
      LegacyOrderEntryScreenState orderEntryScreenState,
      EmployeePermissionEnforcer passcodeGatekeeper,
      LockOrClockButtonHelper lockOrClockButtonHelper,
      OrderPrintingDispatcher orderPrintingDispatcher, PrinterStations printerStations,
      CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions,
      TutorialCore tutorialCore) {
    // Argument order must match the MasterDetailTicketPresenter constructor exactly. The three
    // cast values skip type checking at the call site, so swapping ticketMode with another Object
    // parameter would still compile and would fail only at run time.
    return new MasterDetailTicketPresenter(groupPresenter, (GroupListPresenter.GroupListListener) groupListListener, ticketPresenter, (TicketListPresenter.TicketListListener) ticketListListener, ticketCreatedListener, mergeTicketListener, moveTicketListener, tickets, ticketCountsCache, ticketActionScopeRunner, ticketScopeRunner, cardNameHandler, openTicketsSettings, ticketLogger, (MasterDetailTicketPresenter.TicketMode) ticketMode, displayMode, mainContainer, flow, transaction, bus, mainThread, device, res, orderEntryScreenState, passcodeGatekeeper, lockOrClockButtonHelper, orderPrintingDispatcher, printerStations, checkoutAppletOpenTicketsInteractions, tutorialCore);
  }
}
