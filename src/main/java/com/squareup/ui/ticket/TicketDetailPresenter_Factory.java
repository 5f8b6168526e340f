/*
 * Builds TicketDetailPresenter instances for Dagger by keeping one Provider per presenter
 * constructor argument and resolving all of them each time get() is called. The constructor and
 * create() only store the twelve providers, so no dependency is fetched until a presenter is
 * requested. get() passes the resolved values to newInstance, which callers can also use directly
 * when they already hold the dependencies. Arguments are passed by position, so the order used in
 * the constructor, create(), get() and newInstance must match the TicketDetailPresenter
 * constructor's parameter order.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.opentickets.PredefinedTickets;
import com.squareup.payment.TransactionComps;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.tickets.TicketCardNameHandler;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class TicketDetailPresenter_Factory implements Factory<TicketDetailPresenter> {
  /**
   * Typed with the nested EditTicketController here, while newInstance receives the same value as
   * Object and casts it back.
   */
  private final Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<PredefinedTickets> predefinedTicketsProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<TicketCardNameHandler> cardNameHandlerProvider;

  private final Provider<VoidCompSettings> voidCompSettingsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TransactionComps> transactionCompsProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  public TicketDetailPresenter_Factory(
      Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider, Provider<Res> resProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Flow> flowProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    // Only stores the providers; calling get() on any of them here would resolve dependencies as
    // soon as the factory is built rather than when a presenter is needed.
    this.editTicketControllerProvider = editTicketControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.predefinedTicketsProvider = predefinedTicketsProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.resProvider = resProvider;
    this.cardNameHandlerProvider = cardNameHandlerProvider;
    this.voidCompSettingsProvider = voidCompSettingsProvider;
    this.flowProvider = flowProvider;
    this.transactionCompsProvider = transactionCompsProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
  }

  @Override
  public TicketDetailPresenter get() {
    // Each provider is asked once per call, in parameter order. Whether two presenters share an
    // instance depends on how each provider is scoped, not on this factory.
    return newInstance(editTicketControllerProvider.get(), analyticsProvider.get(),
        employeePermissionEnforcerProvider.get(), predefinedTicketsProvider.get(),
        openTicketsSettingsProvider.get(), openTicketsRunnerProvider.get(), resProvider.get(),
        cardNameHandlerProvider.get(), voidCompSettingsProvider.get(), flowProvider.get(),
        transactionCompsProvider.get(), posEs2CdpLoggerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It keeps the same provider order,
   * starting with the edit-ticket controller and ending with the logger.
   */
  public static TicketDetailPresenter_Factory create(
      Provider<EditTicketScreen.EditTicketController> editTicketControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<PredefinedTickets> predefinedTicketsProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider, Provider<Res> resProvider,
      Provider<TicketCardNameHandler> cardNameHandlerProvider,
      Provider<VoidCompSettings> voidCompSettingsProvider, Provider<Flow> flowProvider,
      Provider<TransactionComps> transactionCompsProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    return new TicketDetailPresenter_Factory(editTicketControllerProvider, analyticsProvider,
        employeePermissionEnforcerProvider, predefinedTicketsProvider, openTicketsSettingsProvider,
        openTicketsRunnerProvider, resProvider, cardNameHandlerProvider, voidCompSettingsProvider,
        flowProvider, transactionCompsProvider, posEs2CdpLoggerProvider);
  }

  /**
   * The first parameter is declared as Object, so any caller can pass it. The cast below throws
   * ClassCastException when the value is not an EditTicketScreen.EditTicketController.
   */
  public static TicketDetailPresenter newInstance(Object editTicketController,
      Analytics analytics, EmployeePermissionEnforcer employeePermissionEnforcer,
      PredefinedTickets predefinedTickets, OpenTicketsSettings openTicketsSettings,
      OpenTicketsRunner openTicketsRunner, Res res, TicketCardNameHandler cardNameHandler,
      VoidCompSettings voidCompSettings, Flow flow, TransactionComps transactionComps,
      PosEs2CdpLogger posEs2CdpLogger) {
    // The remaining eleven arguments pass through unchanged, in the same order as the parameters.
    return new TicketDetailPresenter((EditTicketScreen.EditTicketController) editTicketController,
        analytics, employeePermissionEnforcer, predefinedTickets, openTicketsSettings,
        openTicketsRunner, res, cardNameHandler, voidCompSettings, flow, transactionComps,
        posEs2CdpLogger);
  }
}
