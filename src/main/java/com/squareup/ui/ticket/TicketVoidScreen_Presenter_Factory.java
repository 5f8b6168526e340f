/*
 * Builds TicketVoidScreen.Presenter instances for Dagger from eight providers, one for each
 * constructor argument. create() only stores the providers, and nothing is resolved until get() is
 * called. On each call, get() pulls a value from every provider and passes them to newInstance,
 * which calls the Presenter constructor in the same argument order.
 */
package com.squareup.ui.ticket;

import com.squareup.analytics.Analytics;
import com.squareup.compvoidcontroller.VoidController;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.tickets.voidcomp.VoidReasonsCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * The factory caches nothing itself, so whether two presenters share a dependency depends only on
 * what each provider returns.
 */
public final class TicketVoidScreen_Presenter_Factory implements Factory<TicketVoidScreen.Presenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<VoidReasonsCache> voidReasonsCacheProvider;

  private final Provider<VoidController> voidControllerProvider;

  private final Provider<OpenTicketsRunner> openTicketsRunnerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  public TicketVoidScreen_Presenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<VoidController> voidControllerProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.voidReasonsCacheProvider = voidReasonsCacheProvider;
    this.voidControllerProvider = voidControllerProvider;
    this.openTicketsRunnerProvider = openTicketsRunnerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
  }

  @Override
  public TicketVoidScreen.Presenter get() {
    // The arguments follow the Presenter constructor order: analytics, res, flow, transaction,
    // void reasons cache, void controller, open tickets runner, employee management. Every call to
    // get() creates a new Presenter.
    return newInstance(analyticsProvider.get(), resProvider.get(), flowProvider.get(),
        transactionProvider.get(), voidReasonsCacheProvider.get(), voidControllerProvider.get(),
        openTicketsRunnerProvider.get(), employeeManagementProvider.get());
  }

  /**
   * Static entry point that wraps the same eight providers in a new factory. It does not call any
   * provider, so no dependency is resolved here.
   */
  public static TicketVoidScreen_Presenter_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Res> resProvider, Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider,
      Provider<VoidController> voidControllerProvider,
      Provider<OpenTicketsRunner> openTicketsRunnerProvider,
      Provider<EmployeeManagement> employeeManagementProvider) {
    return new TicketVoidScreen_Presenter_Factory(analyticsProvider, resProvider, flowProvider,
        transactionProvider, voidReasonsCacheProvider, voidControllerProvider,
        openTicketsRunnerProvider, employeeManagementProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, with no providers involved.
   * The presenter passes res and voidReasonsCache to its VoidCompPresenter superclass and keeps
   * the other six in its own fields.
   */
  public static TicketVoidScreen.Presenter newInstance(Analytics analytics, Res res, Flow flow,
      Transaction transaction, VoidReasonsCache voidReasonsCache, VoidController voidController,
      OpenTicketsRunner openTicketsRunner, EmployeeManagement employeeManagement) {
    return new TicketVoidScreen.Presenter(analytics, res, flow, transaction, voidReasonsCache,
        voidController, openTicketsRunner, employeeManagement);
  }
}
