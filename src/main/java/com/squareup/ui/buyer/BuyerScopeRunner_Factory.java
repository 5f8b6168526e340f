/*
 * Builds BuyerScopeRunner objects for Dagger by holding one javax.inject.Provider per constructor
 * dependency, 38 in all, and resolving them only when an instance is asked for. A component or
 * caller obtains the factory through create, which only stores the providers. Each get call then
 * pulls a value from every provider in turn and hands them to newInstance, which calls the
 * BuyerScopeRunner constructor directly. Two dependencies are not passed through as plain objects:
 * the reader SDK flag is unboxed to a primitive boolean, and ReceiptResultHelper is wrapped in a
 * Dagger Lazy so it is built only when the runner first asks for it.
 */
package com.squareup.ui.buyer;

import com.squareup.analytics.Analytics;
import com.squareup.api.ApiTransactionController;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.badbus.BadBus;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.messagebar.v2.MessageBarController;
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory;
import com.squareup.notifications.AutoCaptureNotifier;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher;
import com.squareup.statusbar.event.StatusBarEventManager;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.SoftInputPresenter;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.buyer.receipt.ReceiptResultHelper;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.ForegroundActivityProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class BuyerScopeRunner_Factory implements Factory<BuyerScopeRunner> {
  /**
   * Every field is a Provider rather than a resolved object, so holding this factory creates none
   * of the dependencies; they are looked up afresh each time get runs, and any reuse between calls
   * depends on how each provider is bound.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  private final Provider<AutoCaptureNotifier> autoCaptureNotifierProvider;

  private final Provider<AutoVoid> autoVoidProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<BadBus> badBusProvider;

  /**
   * The field is a Provider of a ForegroundActivityProvider, so calling get on it yields the
   * ForegroundActivityProvider object itself, which is what newInstance expects under the same
   * name.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<BuyerWorkflow> buyerWorkflowProvider;

  /**
   * The field name says main container while the type is PosContainer; newInstance receives the
   * resolved PosContainer as mainContainer, so the naming stays consistent along the path into the
   * runner.
   */
  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<SoftInputPresenter> softInputProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * A boxed Boolean provider, because Provider cannot carry a primitive; get unboxes its value
   * before passing it on, so this provider must never yield null.
   */
  private final Provider<Boolean> isReaderSdkProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  private final Provider<StatusBarEventManager> statusBarEventManagerProvider;

  private final Provider<BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider;

  private final Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider;

  /**
   * Unlike its neighbours this provider is not called in get; it is wrapped in a Lazy instead, so
   * ReceiptResultHelper is not built at the moment the runner is built.
   */
  private final Provider<ReceiptResultHelper> receiptHelperProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<PostReceiptNavigation> postReceiptNavigationProvider;

  private final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider;

  private final Provider<CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider;

  /**
   * The last provider stored, matching the last parameter of newInstance and of the
   * BuyerScopeRunner constructor; the field order here mirrors that parameter order throughout.
   */
  private final Provider<MessageBarController> messageBarControllerProvider;

  /**
   * Stores the 38 providers without checking them, so a null provider is not noticed here and only
   * fails with a NullPointerException when get later calls it.
   */
  public BuyerScopeRunner_Factory(final Provider<Analytics> analyticsProvider,
      final Provider<AutoCaptureControl> autoCaptureControlProvider,
      final Provider<AutoCaptureNotifier> autoCaptureNotifierProvider,
      final Provider<AutoVoid> autoVoidProvider, final Provider<Transaction> transactionProvider,
      final Provider<BadBus> badBusProvider,
      final Provider<ForegroundActivityProvider> foregroundActivityProvider,
      final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      final Provider<UserInteraction> userInteractionProvider,
      final Provider<NfcProcessor> nfcProcessorProvider,
      final Provider<BuyerWorkflow> buyerWorkflowProvider,
      final Provider<PosContainer> mainContainerProvider,
      final Provider<TenderStarter> tenderStarterProvider,
      final Provider<ChangeHudToaster> changeHudToasterProvider,
      final Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider,
      final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      final Provider<TenderInEdit> tenderInEditProvider,
      final Provider<ActiveCardReader> activeCardReaderProvider,
      final Provider<SoftInputPresenter> softInputProvider,
      final Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      final Provider<ApiTransactionController> apiTransactionControllerProvider,
      final Provider<Flow> flowProvider,
      final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      final Provider<Boolean> isReaderSdkProvider,
      final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      final Provider<StatusBarEventManager> statusBarEventManagerProvider,
      final Provider<BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider,
      final Provider<TransactionMetrics> transactionMetricsProvider,
      final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      final Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider,
      final Provider<ReceiptResultHelper> receiptHelperProvider,
      final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      final Provider<PostReceiptNavigation> postReceiptNavigationProvider,
      final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider,
      final Provider<CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider,
      final Provider<MessageBarController> messageBarControllerProvider) {
    // Pure assignment with no calls into any provider, so building the factory has no side effects
    // on the objects the providers would create.
    this.analyticsProvider = analyticsProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
    this.autoCaptureNotifierProvider = autoCaptureNotifierProvider;
    this.autoVoidProvider = autoVoidProvider;
    this.transactionProvider = transactionProvider;
    this.badBusProvider = badBusProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.buyerWorkflowProvider = buyerWorkflowProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.buyerFacingScreensStateProvider = buyerFacingScreensStateProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.softInputProvider = softInputProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.flowProvider = flowProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.statusBarEventManagerProvider = statusBarEventManagerProvider;
    this.buyerFlowWorkflowRunnerProvider = buyerFlowWorkflowRunnerProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.receiptEmailCollectionHelperProvider = receiptEmailCollectionHelperProvider;
    this.separatedPrintoutsLauncherProvider = separatedPrintoutsLauncherProvider;
    this.receiptHelperProvider = receiptHelperProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.postReceiptNavigationProvider = postReceiptNavigationProvider;
    this.hideNavigationBarScopeRunnerFactoryProvider = hideNavigationBarScopeRunnerFactoryProvider;
    this.checkoutFlowSideEffectsProvider = checkoutFlowSideEffectsProvider;
    this.messageBarControllerProvider = messageBarControllerProvider;
  }

  /**
   * Produces a new BuyerScopeRunner on every call; the factory keeps no reference to what it
   * returned, so two calls give two distinct runners even when their providers hand back shared
   * dependencies.
   */
  @Override
  public BuyerScopeRunner get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order listed
    // and an exception from any of them stops the build before later providers run and before the
    // runner exists. For example, if isReaderSdkProvider yields Boolean.TRUE the runner gets true,
    // but if it yields null the booleanValue call throws after the first 23 providers have already
    // been queried. DoubleCheck.lazy wraps receiptHelperProvider so that, if the runner calls get
    // on it three times, the provider runs once and the same ReceiptResultHelper is returned each
    // time; if the runner never calls it, the provider never runs.
    return newInstance(analyticsProvider.get(), autoCaptureControlProvider.get(),
        autoCaptureNotifierProvider.get(), autoVoidProvider.get(), transactionProvider.get(),
        badBusProvider.get(), foregroundActivityProvider.get(),
        checkoutInformationEventLoggerProvider.get(), userInteractionProvider.get(),
        nfcProcessorProvider.get(), buyerWorkflowProvider.get(), mainContainerProvider.get(),
        tenderStarterProvider.get(), changeHudToasterProvider.get(),
        buyerFacingScreensStateProvider.get(), employeePermissionEnforcerProvider.get(),
        tenderInEditProvider.get(), activeCardReaderProvider.get(), softInputProvider.get(),
        customerManagementSettingsProvider.get(), apiTransactionControllerProvider.get(),
        flowProvider.get(), passcodeEmployeeManagementProvider.get(),
        isReaderSdkProvider.get().booleanValue(), invoicesAppletRunnerProvider.get(),
        buyerFlowReceiptManagerProvider.get(), statusBarEventManagerProvider.get(),
        buyerFlowWorkflowRunnerProvider.get(), transactionMetricsProvider.get(),
        buyerLocaleOverrideProvider.get(), receiptEmailCollectionHelperProvider.get(),
        separatedPrintoutsLauncherProvider.get(), DoubleCheck.lazy(receiptHelperProvider),
        paymentProcessingEventSinkProvider.get(), postReceiptNavigationProvider.get(),
        hideNavigationBarScopeRunnerFactoryProvider.get(), checkoutFlowSideEffectsProvider.get(),
        messageBarControllerProvider.get());
  }

  /**
   * Static entry point that only forwards the providers to the constructor, so it does no work
   * beyond allocating the factory and shares its rules on null providers.
   */
  public static BuyerScopeRunner_Factory create(final Provider<Analytics> analyticsProvider,
      final Provider<AutoCaptureControl> autoCaptureControlProvider,
      final Provider<AutoCaptureNotifier> autoCaptureNotifierProvider,
      final Provider<AutoVoid> autoVoidProvider, final Provider<Transaction> transactionProvider,
      final Provider<BadBus> badBusProvider,
      final Provider<ForegroundActivityProvider> foregroundActivityProvider,
      final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      final Provider<UserInteraction> userInteractionProvider,
      final Provider<NfcProcessor> nfcProcessorProvider,
      final Provider<BuyerWorkflow> buyerWorkflowProvider,
      final Provider<PosContainer> mainContainerProvider,
      final Provider<TenderStarter> tenderStarterProvider,
      final Provider<ChangeHudToaster> changeHudToasterProvider,
      final Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider,
      final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      final Provider<TenderInEdit> tenderInEditProvider,
      final Provider<ActiveCardReader> activeCardReaderProvider,
      final Provider<SoftInputPresenter> softInputProvider,
      final Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      final Provider<ApiTransactionController> apiTransactionControllerProvider,
      final Provider<Flow> flowProvider,
      final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      final Provider<Boolean> isReaderSdkProvider,
      final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      final Provider<StatusBarEventManager> statusBarEventManagerProvider,
      final Provider<BuyerFlowWorkflowRunner> buyerFlowWorkflowRunnerProvider,
      final Provider<TransactionMetrics> transactionMetricsProvider,
      final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider,
      final Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider,
      final Provider<SeparatedPrintoutsLauncher> separatedPrintoutsLauncherProvider,
      final Provider<ReceiptResultHelper> receiptHelperProvider,
      final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      final Provider<PostReceiptNavigation> postReceiptNavigationProvider,
      final Provider<HideNavigationBarScopeRunnerFactory> hideNavigationBarScopeRunnerFactoryProvider,
      final Provider<CheckoutFlowSideEffects> checkoutFlowSideEffectsProvider,
      final Provider<MessageBarController> messageBarControllerProvider) {
    // Passes the providers through in exactly the parameter order of the constructor; since every
    // parameter has its own type, placing one in the wrong position would not compile rather than
    // silently swapping dependencies.
    return new BuyerScopeRunner_Factory(analyticsProvider, autoCaptureControlProvider, autoCaptureNotifierProvider, autoVoidProvider, transactionProvider, badBusProvider, foregroundActivityProvider, checkoutInformationEventLoggerProvider, userInteractionProvider, nfcProcessorProvider, buyerWorkflowProvider, mainContainerProvider, tenderStarterProvider, changeHudToasterProvider, buyerFacingScreensStateProvider, employeePermissionEnforcerProvider, tenderInEditProvider, activeCardReaderProvider, softInputProvider, customerManagementSettingsProvider, apiTransactionControllerProvider, flowProvider, passcodeEmployeeManagementProvider, isReaderSdkProvider, invoicesAppletRunnerProvider, buyerFlowReceiptManagerProvider, statusBarEventManagerProvider, buyerFlowWorkflowRunnerProvider, transactionMetricsProvider, buyerLocaleOverrideProvider, receiptEmailCollectionHelperProvider, separatedPrintoutsLauncherProvider, receiptHelperProvider, paymentProcessingEventSinkProvider, postReceiptNavigationProvider, hideNavigationBarScopeRunnerFactoryProvider, checkoutFlowSideEffectsProvider, messageBarControllerProvider);
  }

  /**
   * Builds a runner from already resolved objects with no Provider involved, so a caller that
   * holds the instances can use it directly. It takes isReaderSdk as a primitive and receiptHelper
   * as a Lazy, matching what get prepares, and it adds no checks of its own on any argument.
   */
  public static BuyerScopeRunner newInstance(final Analytics analytics,
      final AutoCaptureControl autoCaptureControl,
      final AutoCaptureNotifier autoCaptureNotifier, final AutoVoid autoVoid,
      final Transaction transaction, final BadBus badBus,
      final ForegroundActivityProvider foregroundActivityProvider,
      final CheckoutInformationEventLogger checkoutInformationEventLogger,
      final UserInteraction userInteraction, final NfcProcessor nfcProcessor,
      final BuyerWorkflow buyerWorkflow, final PosContainer mainContainer,
      final TenderStarter tenderStarter, final ChangeHudToaster changeHudToaster,
      final BuyerFacingScreensState buyerFacingScreensState,
      final EmployeePermissionEnforcer employeePermissionEnforcer,
      final TenderInEdit tenderInEdit, final ActiveCardReader activeCardReader,
      final SoftInputPresenter softInput,
      final CustomerManagementSettings customerManagementSettings,
      final ApiTransactionController apiTransactionController, final Flow flow,
      final PasscodeEmployeeManagement passcodeEmployeeManagement, final boolean isReaderSdk,
      final InvoicesAppletRunner invoicesAppletRunner,
      final BuyerFlowReceiptManager buyerFlowReceiptManager,
      final StatusBarEventManager statusBarEventManager,
      final BuyerFlowWorkflowRunner buyerFlowWorkflowRunner,
      final TransactionMetrics transactionMetrics,
      final BuyerLocaleOverride buyerLocaleOverride,
      final ReceiptEmailCollectionHelper receiptEmailCollectionHelper,
      final SeparatedPrintoutsLauncher separatedPrintoutsLauncher,
      final Lazy<ReceiptResultHelper> receiptHelper,
      final PaymentProcessingEventSink paymentProcessingEventSink,
      final PostReceiptNavigation postReceiptNavigation,
      final HideNavigationBarScopeRunnerFactory hideNavigationBarScopeRunnerFactory,
      final CheckoutFlowSideEffects checkoutFlowSideEffects,
      final MessageBarController messageBarController) {
    // Calls the BuyerScopeRunner constructor with the arguments in the same order they arrive; any
    // change to that constructor's parameters needs the same change in the field list, the
    // constructor, create, get and this method, or the factory stops matching it.
    return new BuyerScopeRunner(analytics, autoCaptureControl, autoCaptureNotifier, autoVoid, transaction, badBus, foregroundActivityProvider, checkoutInformationEventLogger, userInteraction, nfcProcessor, buyerWorkflow, mainContainer, tenderStarter, changeHudToaster, buyerFacingScreensState, employeePermissionEnforcer, tenderInEdit, activeCardReader, softInput, customerManagementSettings, apiTransactionController, flow, passcodeEmployeeManagement, isReaderSdk, invoicesAppletRunner, buyerFlowReceiptManager, statusBarEventManager, buyerFlowWorkflowRunner, transactionMetrics, buyerLocaleOverride, receiptEmailCollectionHelper, separatedPrintoutsLauncher, receiptHelper, paymentProcessingEventSink, postReceiptNavigation, hideNavigationBarScopeRunnerFactory, checkoutFlowSideEffects, messageBarController);
  }
}
