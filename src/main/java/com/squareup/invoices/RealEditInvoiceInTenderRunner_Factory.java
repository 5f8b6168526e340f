/*
 * Builds RealEditInvoiceInTenderRunner for Dagger from nine injected providers. The constructor or
 * create stores the providers. Each get call pulls a value from every provider and hands them, in
 * constructor order, to newInstance, which calls the runner's constructor directly. Nothing is
 * cached here, so whether instances are shared depends on how the providers passed in are scoped.
 */
package com.squareup.invoices;

import com.squareup.analytics.Analytics;
import com.squareup.invoicecheckoutevents.InvoiceCheckoutEvents;
import com.squareup.invoices.edit.EditInvoiceGateway;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RealEditInvoiceInTenderRunner_Factory implements Factory<RealEditInvoiceInTenderRunner> {
  /**
   * Providers are held unresolved, so nothing is fetched until get is called.
   */
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  /**
   * Passed to the runner's mainScheduler parameter; the binding that supplies this provider
   * decides which Scheduler it yields.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<EditInvoiceGateway> editInvoiceGatewayProvider;

  private final Provider<InvoiceCheckoutEvents> invoiceCheckoutEventsProvider;

  /**
   * Stores the nine providers without calling get, so building the factory creates no dependency.
   */
  public RealEditInvoiceInTenderRunner_Factory(
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<InvoiceCheckoutEvents> invoiceCheckoutEventsProvider) {
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.editInvoiceGatewayProvider = editInvoiceGatewayProvider;
    this.invoiceCheckoutEventsProvider = invoiceCheckoutEventsProvider;
  }

  @Override
  public RealEditInvoiceInTenderRunner get() {
    // Resolves all nine providers in declared order on every call and builds a new runner from
    // them; nothing is memoized.
    return newInstance(onboardingDiverterProvider.get(), featuresProvider.get(), analyticsProvider.get(), flowProvider.get(), transactionProvider.get(), employeePermissionEnforcerProvider.get(), mainSchedulerProvider.get(), editInvoiceGatewayProvider.get(), invoiceCheckoutEventsProvider.get());
  }

  /**
   * Same as the public constructor; returns a new factory around the same nine providers.
   */
  public static RealEditInvoiceInTenderRunner_Factory create(
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<EditInvoiceGateway> editInvoiceGatewayProvider,
      Provider<InvoiceCheckoutEvents> invoiceCheckoutEventsProvider) {
    return new RealEditInvoiceInTenderRunner_Factory(onboardingDiverterProvider, featuresProvider, analyticsProvider, flowProvider, transactionProvider, employeePermissionEnforcerProvider, mainSchedulerProvider, editInvoiceGatewayProvider, invoiceCheckoutEventsProvider);
  }

  /**
   * Builds a runner from dependencies that are already resolved, so callers can skip providers,
   * for example when a test supplies its own Flow or Scheduler.
   */
  public static RealEditInvoiceInTenderRunner newInstance(OnboardingDiverter onboardingDiverter,
      Features features, Analytics analytics, Flow flow, Transaction transaction,
      EmployeePermissionEnforcer employeePermissionEnforcer, Scheduler mainScheduler,
      EditInvoiceGateway editInvoiceGateway, InvoiceCheckoutEvents invoiceCheckoutEvents) {
    return new RealEditInvoiceInTenderRunner(onboardingDiverter, features, analytics, flow, transaction, employeePermissionEnforcer, mainScheduler, editInvoiceGateway, invoiceCheckoutEvents);
  }
}
