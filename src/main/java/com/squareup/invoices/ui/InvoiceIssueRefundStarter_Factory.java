/*
 * Builds InvoiceIssueRefundStarter instances for dependency injection from four providers:
 * navigation, the bill loader, feature flags and the employee permission enforcer. The providers
 * are stored at construction, resolved in get() and passed to newInstance(), which calls the
 * constructor.
 */
package com.squareup.invoices.ui;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * A Factory that returns a new starter on each get(); it keeps no instance between calls.
 */
public final class InvoiceIssueRefundStarter_Factory implements Factory<InvoiceIssueRefundStarter> {
  private final Provider<Flow> flowProvider;

  private final Provider<InvoiceBillLoader> invoiceBillLoaderProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public InvoiceIssueRefundStarter_Factory(
      Provider<Flow> flowProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.flowProvider = flowProvider;
    this.invoiceBillLoaderProvider = invoiceBillLoaderProvider;
    this.featuresProvider = featuresProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  /**
   * Resolves all four providers at call time, in constructor order.
   */
  @Override
  public InvoiceIssueRefundStarter get() {
    return newInstance(
        flowProvider.get(),
        invoiceBillLoaderProvider.get(),
        featuresProvider.get(),
        employeePermissionEnforcerProvider.get());
  }

  public static InvoiceIssueRefundStarter_Factory create(
      Provider<Flow> flowProvider,
      Provider<InvoiceBillLoader> invoiceBillLoaderProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new InvoiceIssueRefundStarter_Factory(
        flowProvider,
        invoiceBillLoaderProvider,
        featuresProvider,
        employeePermissionEnforcerProvider);
  }

  /**
   * Builds the starter from resolved values; the argument order must match the
   * InvoiceIssueRefundStarter constructor.
   */
  public static InvoiceIssueRefundStarter newInstance(
      Flow flow,
      InvoiceBillLoader invoiceBillLoader,
      Features features,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new InvoiceIssueRefundStarter(
        flow, invoiceBillLoader, features, employeePermissionEnforcer);
  }
}
