/*
 * Supplies EditTicketController to Dagger through the Factory interface, keeping one Provider for
 * each of its eleven constructor arguments. get() takes a value from every provider and passes
 * them, in constructor order, to newInstance, which calls the package-private constructor. That
 * constructor is visible here only because this class is in the same package. create() is the
 * static way to build the factory from the providers, and newInstance lets a caller that already
 * has the dependencies build a controller without providers.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.tickets.Tickets;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTicketScreen_EditTicketController_Factory
    implements Factory<EditTicketScreen.EditTicketController> {
  /**
   * Eleven providers in all, one for each controller constructor parameter and in the same order;
   * none is resolved until get() is called.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OpenTicketsLogger> ticketsLoggerProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public EditTicketScreen_EditTicketController_Factory(
      Provider<Analytics> analyticsProvider, Provider<Tickets> ticketsProvider,
      Provider<Transaction> transactionProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Device> deviceProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider, Provider<BadEventSink> eventSinkProvider,
      Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ticketsProvider = ticketsProvider;
    this.transactionProvider = transactionProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.deviceProvider = deviceProvider;
    this.ticketsLoggerProvider = ticketsLoggerProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.ticketCreatedListenerProvider = ticketCreatedListenerProvider;
  }

  @Override
  public EditTicketScreen.EditTicketController get() {
    // Every call asks each provider once and builds a new controller. Whether the dependencies are
    // shared between controllers depends on what the providers return, not on this code.
    return newInstance(analyticsProvider.get(), ticketsProvider.get(), transactionProvider.get(),
        employeeManagementProvider.get(), deviceProvider.get(), ticketsLoggerProvider.get(),
        orderPrintingDispatcherProvider.get(), orderEntryScreenStateProvider.get(),
        openTicketsRunnerProvider.get(), eventSinkProvider.get(),
        ticketCreatedListenerProvider.get());
  }

  /**
   * Same argument list and order as the constructor, to which it forwards directly.
   */
  public static EditTicketScreen_EditTicketController_Factory create(
      Provider<Analytics> analyticsProvider, Provider<Tickets> ticketsProvider,
      Provider<Transaction> transactionProvider,
      Provider<EmployeeManagement> employeeManagementProvider, Provider<Device> deviceProvider,
      Provider<OpenTicketsLogger> ticketsLoggerProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider, Provider<BadEventSink> eventSinkProvider,
      Provider<EditTicketScreen.TicketCreatedListener> ticketCreatedListenerProvider) {
    return new EditTicketScreen_EditTicketController_Factory(analyticsProvider, ticketsProvider,
        transactionProvider, employeeManagementProvider, deviceProvider, ticketsLoggerProvider,
        orderPrintingDispatcherProvider, orderEntryScreenStateProvider, openTicketsRunnerProvider,
        eventSinkProvider, ticketCreatedListenerProvider);
  }

  /**
   * The argument order must match EditTicketController's constructor, because several parameters
   * are distinct types passed by position.
   */
  public static EditTicketScreen.EditTicketController newInstance(Analytics analytics,
      Tickets tickets, Transaction transaction, EmployeeManagement employeeManagement,
      Device device, OpenTicketsLogger ticketsLogger,
      OrderPrintingDispatcher orderPrintingDispatcher,
      LegacyOrderEntryScreenState orderEntryScreenState,
      OpenTicketsRunner openTicketsRunner, BadEventSink eventSink,
      EditTicketScreen.TicketCreatedListener ticketCreatedListener) {
    return new EditTicketScreen.EditTicketController(analytics, tickets, transaction,
        employeeManagement, device, ticketsLogger, orderPrintingDispatcher, orderEntryScreenState,
        openTicketsRunner, eventSink, ticketCreatedListener);
  }
}
