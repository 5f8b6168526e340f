/*
 * Builds RealTenderScopeRunner instances for dagger by holding one Provider per constructor
 * dependency and resolving them on demand. The constructor and the static create method only store
 * the providers. Each get call asks every provider for a value and passes the seventeen results to
 * newInstance, which calls the RealTenderScopeRunner constructor directly. Because newInstance
 * takes plain values rather than providers, the runner can also be built without any provider at
 * all. Resolution happens at get time, not at construction, so a provider whose binding is not yet
 * usable only fails when get is called.
 */
package com.squareup.ui.tender;

import android.app.Application;

import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.protos.common.Money;
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.text.Formatter;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.PosContainer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements dagger's Factory contract, so get is the only entry point a component needs; it keeps
 * no cached instance and builds a new runner on every call.
 */
public final class RealTenderScopeRunner_Factory implements Factory<RealTenderScopeRunner> {
  /**
   * Each provider field keeps the supplier rather than the value, which defers creating the
   * dependency until get runs and lets the provider's own scoping decide whether instances are
   * shared.
   */
  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<Res> resProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<EmployeePermissionEnforcer> gatekeeperProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<Formatter<Money>> formatterProvider;

  private final Provider<Application> contextProvider;

  private final Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider;

  /**
   * Stores the providers exactly as given, with no null checks, so a null provider only surfaces
   * as a NullPointerException inside get.
   */
  public RealTenderScopeRunner_Factory(
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<Res> resProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Transaction> transactionProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<Application> contextProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider) {
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.resProvider = resProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.transactionProvider = transactionProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.gatekeeperProvider = gatekeeperProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.checkoutWorkflowRunnerProvider = checkoutWorkflowRunnerProvider;
    this.flowProvider = flowProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.orderEntryAppletProvider = orderEntryAppletProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.formatterProvider = formatterProvider;
    this.contextProvider = contextProvider;
    this.manualCardEntryScreenDataHelperProvider = manualCardEntryScreenDataHelperProvider;
  }

  /**
   * Resolves all seventeen providers in constructor order on each call; if any provider throws, no
   * runner is built and the remaining providers are not asked.
   */
  @Override public RealTenderScopeRunner get() {
    return newInstance(checkoutInformationEventLoggerProvider.get(), nfcProcessorProvider.get(), resProvider.get(), mainContainerProvider.get(), transactionProvider.get(), userInteractionProvider.get(), gatekeeperProvider.get(), passcodeEmployeeManagementProvider.get(), checkoutWorkflowRunnerProvider.get(), flowProvider.get(), tenderStarterProvider.get(), orderEntryAppletProvider.get(), invoicesAppletRunnerProvider.get(), tenderCompleterProvider.get(), formatterProvider.get(), contextProvider.get(), manualCardEntryScreenDataHelperProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter list and order; it adds nothing
   * beyond calling it.
   */
  public static RealTenderScopeRunner_Factory create(
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<Res> resProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<Transaction> transactionProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<EmployeePermissionEnforcer> gatekeeperProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<CheckoutWorkflowRunner> checkoutWorkflowRunnerProvider,
      Provider<Flow> flowProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<Formatter<Money>> formatterProvider,
      Provider<Application> contextProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider) {
    return new RealTenderScopeRunner_Factory(checkoutInformationEventLoggerProvider, nfcProcessorProvider, resProvider, mainContainerProvider, transactionProvider, userInteractionProvider, gatekeeperProvider, passcodeEmployeeManagementProvider, checkoutWorkflowRunnerProvider, flowProvider, tenderStarterProvider, orderEntryAppletProvider, invoicesAppletRunnerProvider, tenderCompleterProvider, formatterProvider, contextProvider, manualCardEntryScreenDataHelperProvider);
  }

  /**
   * Parameter order here must match the RealTenderScopeRunner constructor one for one, because
   * arguments are passed positionally and several share no type, so a reordering there must be
   * mirrored here and in get.
   */
  public static RealTenderScopeRunner newInstance(
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      NfcProcessor nfcProcessor,
      Res res,
      PosContainer mainContainer,
      Transaction transaction,
      UserInteraction userInteraction,
      EmployeePermissionEnforcer gatekeeper,
      PasscodeEmployeeManagement passcodeEmployeeManagement,
      CheckoutWorkflowRunner checkoutWorkflowRunner,
      Flow flow,
      TenderStarter tenderStarter,
      LegacyOrderEntryAppletGateway orderEntryApplet,
      InvoicesAppletRunner invoicesAppletRunner,
      TenderCompleter tenderCompleter,
      Formatter<Money> formatter,
      Application context,
      ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper) {
    // Names such as gatekeeper and orderEntryApplet are the runner's own parameter names; the
    // types carried are EmployeePermissionEnforcer and LegacyOrderEntryAppletGateway.
    return new RealTenderScopeRunner(checkoutInformationEventLogger, nfcProcessor, res, mainContainer, transaction, userInteraction, gatekeeper, passcodeEmployeeManagement, checkoutWorkflowRunner, flow, tenderStarter, orderEntryApplet, invoicesAppletRunner, tenderCompleter, formatter, context, manualCardEntryScreenDataHelper);
  }
}
