/*
 * Builds CartMenuPresenter objects for Dagger. It holds one Provider for each constructor
 * dependency; get calls get on every provider each time and passes the results to newInstance,
 * which calls the presenter's package-private constructor. create is a static way to build the
 * factory from the same providers, and newInstance builds a presenter straight from values the
 * caller has already resolved. The parameter order of the constructor, create, get and newInstance
 * must match the presenter constructor exactly. Because get resolves every provider on each call,
 * each presenter gets whatever its providers return at that moment.
 */
package com.squareup.ui.cart.menu;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.orderentry.KeypadLogger;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrinterStations;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.ui.cart.CartScreenFinisher;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CartMenuPresenter_Factory implements Factory<CartMenuPresenter> {
  /**
   * Providers are stored instead of values so that no dependency is resolved until a presenter is
   * actually requested.
   */
  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<CartScreenFinisher> cartScreenFinisherProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TicketCountsCache> ticketCountsCacheProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<KeypadLogger> keypadLoggerProvider;

  /**
   * Only stores the providers and never calls them, so building the factory cannot fail because a
   * dependency is unavailable.
   */
  public CartMenuPresenter_Factory(
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<CartScreenFinisher> cartScreenFinisherProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<KeypadLogger> keypadLoggerProvider) {
    this.transactionProvider = transactionProvider;
    this.transactionDiscountAdapterProvider = transactionDiscountAdapterProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.orderPrintingDispatcherProvider = orderPrintingDispatcherProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.deviceProvider = deviceProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.cartScreenFinisherProvider = cartScreenFinisherProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.ticketCountsCacheProvider = ticketCountsCacheProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.keypadLoggerProvider = keypadLoggerProvider;
  }

  /**
   * Each call builds a new presenter; the providers are queried in constructor-parameter order,
   * which is not the presenter's field order.
   */
  @Override
  public CartMenuPresenter get() {
    return newInstance(
        transactionProvider.get(),
        transactionDiscountAdapterProvider.get(),
        eventSinkProvider.get(),
        orderPrintingDispatcherProvider.get(),
        printerStationsProvider.get(),
        deviceProvider.get(),
        customerManagementSettingsProvider.get(),
        openTicketsSettingsProvider.get(),
        resProvider.get(),
        analyticsProvider.get(),
        flowProvider.get(),
        cartScreenFinisherProvider.get(),
        orderEntryScreenStateProvider.get(),
        employeePermissionEnforcerProvider.get(),
        ticketCountsCacheProvider.get(),
        voidCompSettingsProvider.get(),
        keypadLoggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order and adding
   * no logic of its own.
   */
  public static CartMenuPresenter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<Device> deviceProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider,
      Provider<CartScreenFinisher> cartScreenFinisherProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider,
      Provider<KeypadLogger> keypadLoggerProvider) {
    return new CartMenuPresenter_Factory(
        transactionProvider,
        transactionDiscountAdapterProvider,
        eventSinkProvider,
        orderPrintingDispatcherProvider,
        printerStationsProvider,
        deviceProvider,
        customerManagementSettingsProvider,
        openTicketsSettingsProvider,
        resProvider,
        analyticsProvider,
        flowProvider,
        cartScreenFinisherProvider,
        orderEntryScreenStateProvider,
        employeePermissionEnforcerProvider,
        ticketCountsCacheProvider,
        voidCompSettingsProvider,
        keypadLoggerProvider);
  }

  /**
   * Skips the providers entirely. This lets code outside the factory, such as a test, build a
   * presenter from plain instances while still reaching the package-private constructor.
   */
  public static CartMenuPresenter newInstance(
      Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      BadEventSink eventSink,
      OrderPrintingDispatcher orderPrintingDispatcher,
      PrinterStations printerStations,
      Device device,
      CustomerManagementSettings customerManagementSettings,
      OpenTicketsSettings openTicketsSettings,
      Res res,
      Analytics analytics,
      Flow flow,
      CartScreenFinisher cartScreenFinisher,
      LegacyOrderEntryScreenState orderEntryScreenState,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      TicketCountsCache ticketCountsCache,
      VoidCompSettings voidCompSettings,
      KeypadLogger keypadLogger) {
    // Arguments are forwarded positionally, so a reordered or added presenter parameter must be
    // mirrored here, in get and in create, or the call will not compile.
    return new CartMenuPresenter(
        transaction,
        transactionDiscountAdapter,
        eventSink,
        orderPrintingDispatcher,
        printerStations,
        device,
        customerManagementSettings,
        openTicketsSettings,
        res,
        analytics,
        flow,
        cartScreenFinisher,
        orderEntryScreenState,
        employeePermissionEnforcer,
        ticketCountsCache,
        voidCompSettings,
        keypadLogger);
  }
}
