/*
 * Builds ChooseCardOnFileScreen.Presenter instances for Dagger from eight providers, one per
 * constructor argument. get() resolves seven of them at call time but hands the Locale provider
 * itself to the presenter, which reads a locale each time it upper-cases the customer name. create
 * wraps the providers into a factory, and newInstance builds a presenter from values already
 * resolved. Each get() call constructs a new presenter, so any single-instance behaviour comes
 * from the component that uses this factory.
 */
package com.squareup.ui.tender;

import com.squareup.card.ExpirationHelper;
import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import java.util.Locale;

import javax.inject.Provider;

public final class ChooseCardOnFileScreen_Presenter_Factory
    implements Factory<ChooseCardOnFileScreen.Presenter> {
  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Never resolved here; the presenter's constructor takes the Provider itself.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<ExpirationHelper> expirationHelperProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public ChooseCardOnFileScreen_Presenter_Factory(
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<Locale> localeProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.localeProvider = localeProvider;
    this.expirationHelperProvider = expirationHelperProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.cnpFeesMessageHelperProvider = cnpFeesMessageHelperProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  /**
   * Asks the other providers for values in constructor-argument order, so a failing provider stops
   * creation before any presenter exists.
   */
  @Override
  public ChooseCardOnFileScreen.Presenter get() {
    return newInstance(
        resProvider.get(),
        flowProvider.get(),
        transactionProvider.get(),
        localeProvider,
        expirationHelperProvider.get(),
        employeePermissionEnforcerProvider.get(),
        cnpFeesMessageHelperProvider.get(),
        tenderScopeRunnerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static ChooseCardOnFileScreen_Presenter_Factory create(
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<Transaction> transactionProvider,
      Provider<Locale> localeProvider,
      Provider<ExpirationHelper> expirationHelperProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new ChooseCardOnFileScreen_Presenter_Factory(
        resProvider,
        flowProvider,
        transactionProvider,
        localeProvider,
        expirationHelperProvider,
        employeePermissionEnforcerProvider,
        cnpFeesMessageHelperProvider,
        tenderScopeRunnerProvider);
  }

  /**
   * Builds a presenter without going through the providers. localeProvider stays a Provider
   * because the presenter resolves it later, when it formats the label.
   */
  public static ChooseCardOnFileScreen.Presenter newInstance(
      Res res,
      Flow flow,
      Transaction transaction,
      Provider<Locale> localeProvider,
      ExpirationHelper expirationHelper,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      CnpFeesMessageHelper cnpFeesMessageHelper,
      TenderScopeRunner tenderScopeRunner) {
    return new ChooseCardOnFileScreen.Presenter(
        res,
        flow,
        transaction,
        localeProvider,
        expirationHelper,
        employeePermissionEnforcer,
        cnpFeesMessageHelper,
        tenderScopeRunner);
  }
}
