/*
 * Builds InvoiceSentSavedPresenter instances for Dagger from one Provider per constructor
 * dependency. create wraps ten providers in a factory, and each get call asks every provider for a
 * value and hands them to newInstance. newInstance calls the presenter constructor directly with
 * the same ten arguments in the same order. Whether a get returns shared or fresh dependencies
 * depends on how each provider is scoped; the factory itself caches nothing.
 */
package com.squareup.ui.invoices;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.url.InvoiceShareUrlLauncher;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a presenter through get.
 */
public final class InvoiceSentSavedPresenter_Factory implements Factory<InvoiceSentSavedPresenter> {
  /**
   * Each field holds the provider for one presenter constructor argument and is read only in get.
   */
  private final Provider<Res> resProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<BuyerScopeRunner> scopeRunnerProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<InvoiceUrlHelper> invoiceUrlHelperProvider;

  private final Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider;

  /**
   * Stores the ten providers as given; the parameter order here matches create and must match the
   * call in create.
   */
  public InvoiceSentSavedPresenter_Factory(
      Provider<Res> resProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<BuyerScopeRunner> scopeRunnerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider) {
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.invoiceUrlHelperProvider = invoiceUrlHelperProvider;
    this.invoiceShareUrlLauncherProvider = invoiceShareUrlLauncherProvider;
  }

  @Override
  public InvoiceSentSavedPresenter get() {
    return newInstance(resProvider.get(), transactionProvider.get(),
        transactionMetricsProvider.get(), x2ScreenRunnerProvider.get(), scopeRunnerProvider.get(),
        invoicesAppletRunnerProvider.get(), employeeManagementProvider.get(),
        hudToasterProvider.get(), invoiceUrlHelperProvider.get(),
        invoiceShareUrlLauncherProvider.get());
  }

  /**
   * Static entry point that only forwards its providers to the constructor.
   */
  public static InvoiceSentSavedPresenter_Factory create(
      Provider<Res> resProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<BuyerScopeRunner> scopeRunnerProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<InvoiceShareUrlLauncher> invoiceShareUrlLauncherProvider) {
    return new InvoiceSentSavedPresenter_Factory(resProvider, transactionProvider,
        transactionMetricsProvider, x2ScreenRunnerProvider, scopeRunnerProvider,
        invoicesAppletRunnerProvider, employeeManagementProvider, hudToasterProvider,
        invoiceUrlHelperProvider, invoiceShareUrlLauncherProvider);
  }

  /**
   * Constructs the presenter without providers; the argument order (res, transaction,
   * transactionMetrics, x2ScreenRunner, scopeRunner, invoicesAppletRunner, employeeManagement,
   * hudToaster, invoiceUrlHelper, invoiceShareUrlLauncher) must follow the presenter constructor
   * exactly.
   */
  public static InvoiceSentSavedPresenter newInstance(Res res, Transaction transaction,
      TransactionMetrics transactionMetrics, MaybeX2SellerScreenRunner x2ScreenRunner,
      BuyerScopeRunner scopeRunner, InvoicesAppletRunner invoicesAppletRunner,
      EmployeeManagement employeeManagement, HudToaster hudToaster,
      InvoiceUrlHelper invoiceUrlHelper, InvoiceShareUrlLauncher invoiceShareUrlLauncher) {
    return new InvoiceSentSavedPresenter(res, transaction, transactionMetrics, x2ScreenRunner,
        scopeRunner, invoicesAppletRunner, employeeManagement, hudToaster, invoiceUrlHelper,
        invoiceShareUrlLauncher);
  }
}
