/*
 * Builds IssueRefundScopeRunner instances for a Dagger component out of forty-three dependency
 * providers. The constructor, reached through create, only stores the providers and fetches
 * nothing. Each get() call pulls one value from every provider, in one fixed order, and hands them
 * all to newInstance, which calls the runner's constructor. The only state kept is the final
 * provider fields, so every get() builds a fresh runner and asks every provider again. Callers
 * that already hold the dependency objects can skip the providers and call newInstance directly.
 */
package com.squareup.ui.activity;

import com.squareup.activity.refund.CombinedRefundAnalytics;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cogs.Cogs;
import com.squareup.giftcard.GiftCards;
import com.squareup.giftcard.refund.GiftCardRefundResults;
import com.squareup.payment.CardConverter;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.refund.CardPresentRefundFactory;
import com.squareup.refund.CardPresentRefundWorkflowResults;
import com.squareup.refund.X2IssueRefundStateBridge;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchEventForwarding;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.payment.BillRefundService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be used anywhere a
 * Provider<IssueRefundScopeRunner> is expected. This class does no caching of its own: whether the
 * runner behaves as one per scope depends on how the component uses this factory.
 */
public final class IssueRefundScopeRunner_Factory implements Factory<IssueRefundScopeRunner> {
  /**
   * Each field holds a provider, not a value, so no dependency is created or looked up until get()
   * runs. All fields are final and set once in the constructor.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  /**
   * Holds an RxJava Scheduler. The factory passes along whatever scheduler the component binds for
   * this slot and does not check which thread it runs on.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider;

  private final Provider<Features> featuresProvider;

  /**
   * This is the only String dependency. Nothing in its type tells it apart, so only its position,
   * sixth in every argument list here, ties it to the runner's unitToken parameter.
   */
  private final Provider<String> unitTokenProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<BillListServiceHelper> billListServiceHelperProvider;

  private final Provider<BillRefundService> billRefundServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider;

  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  private final Provider<CardPresentRefundFactory> cardPresentRefundFactoryProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<ActivityAppletGateway> activityAppletGatewayProvider;

  private final Provider<InventoryService> inventoryServiceProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<ActiveCardReader> activeCardReaderProvider;

  /**
   * The two bus fields have different types: swipeBus is a SwipeBusWhenVisible, while x2SwipeBus
   * is a BadBus. They are separate dependencies and are passed in that order, swipeBus first.
   */
  private final Provider<SwipeBusWhenVisible> swipeBusProvider;

  private final Provider<BadBus> x2SwipeBusProvider;

  private final Provider<PerUnitFormatter> perUnitFormatterProvider;

  private final Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<ExchangesHost> exchangesHostProvider;

  private final Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider;

  private final Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider;

  private final Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider;

  private final Provider<CardConverter> cardConverterProvider;

  /**
   * The field name does not match the type name. This provider supplies a SecureTouchResultRelay,
   * so searching for that type will not match the field name.
   */
  private final Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider;

  private final Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider;

  /**
   * Supplies a CatalogModelCategoryFactory. The short field name categoryFactory is the one the
   * runner's parameter list uses too.
   */
  private final Provider<CatalogModelCategoryFactory> categoryFactoryProvider;

  private final Provider<CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider;

  private final Provider<X2IssueRefundStateBridge> x2IssueRefundStateBridgeProvider;

  private final Provider<CombinedRefundAnalytics> combinedRefundAnalyticsProvider;

  /**
   * Note the lowercase c in giftcard, unlike the GiftCardRefundResults type. This is the last
   * argument in every list in this class.
   */
  private final Provider<GiftCardRefundResults> giftcardRefundResultsProvider;

  /**
   * The parameter order here is the order that create passes arguments and that get() reads
   * providers. Any new dependency needs a field, a parameter here, a line in the body, a get()
   * call and a newInstance parameter, all in the same position. No argument is checked for null. A
   * null provider is stored as given and only fails, with a NullPointerException, when get() calls
   * it.
   */
  public IssueRefundScopeRunner_Factory(Provider<Flow> flowProvider, Provider<Res> resProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider,
      Provider<Features> featuresProvider, Provider<String> unitTokenProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BillListServiceHelper> billListServiceHelperProvider,
      Provider<BillRefundService> billRefundServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<CardPresentRefundFactory> cardPresentRefundFactoryProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActivityAppletGateway> activityAppletGatewayProvider,
      Provider<InventoryService> inventoryServiceProvider, Provider<Cogs> cogsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<SwipeBusWhenVisible> swipeBusProvider, Provider<BadBus> x2SwipeBusProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Transaction> transactionProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider,
      Provider<X2IssueRefundStateBridge> x2IssueRefundStateBridgeProvider,
      Provider<CombinedRefundAnalytics> combinedRefundAnalyticsProvider,
      Provider<GiftCardRefundResults> giftcardRefundResultsProvider) {
    // Assignments only. Calling a provider here would fetch dependencies as soon as the factory is
    // built, not when a runner is first requested.
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.transactionsHistoryRefundHelperProvider = transactionsHistoryRefundHelperProvider;
    this.featuresProvider = featuresProvider;
    this.unitTokenProvider = unitTokenProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.billListServiceHelperProvider = billListServiceHelperProvider;
    this.billRefundServiceProvider = billRefundServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.cashDrawerShiftManagerFactoryProvider = cashDrawerShiftManagerFactoryProvider;
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
    this.cardPresentRefundFactoryProvider = cardPresentRefundFactoryProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.activityAppletGatewayProvider = activityAppletGatewayProvider;
    this.inventoryServiceProvider = inventoryServiceProvider;
    this.cogsProvider = cogsProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.swipeBusProvider = swipeBusProvider;
    this.x2SwipeBusProvider = x2SwipeBusProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.transactionProvider = transactionProvider;
    this.exchangesHostProvider = exchangesHostProvider;
    this.secureTouchWorkflowLauncherProvider = secureTouchWorkflowLauncherProvider;
    this.currentSecureTouchModeProvider = currentSecureTouchModeProvider;
    this.pinPadWorkflowRunnerProvider = pinPadWorkflowRunnerProvider;
    this.cardConverterProvider = cardConverterProvider;
    this.secureTouchWorkflowResultRelayProvider = secureTouchWorkflowResultRelayProvider;
    this.secureTouchEventForwardingProvider = secureTouchEventForwardingProvider;
    this.categoryFactoryProvider = categoryFactoryProvider;
    this.cardPresentRefundWorkflowResultsProvider = cardPresentRefundWorkflowResultsProvider;
    this.x2IssueRefundStateBridgeProvider = x2IssueRefundStateBridgeProvider;
    this.combinedRefundAnalyticsProvider = combinedRefundAnalyticsProvider;
    this.giftcardRefundResultsProvider = giftcardRefundResultsProvider;
  }

  /**
   * Each call fetches every dependency at that moment. A provider that returns a new object each
   * time will give each runner its own copy. Values are passed on unchecked, so a provider that
   * returns null passes null into the runner's constructor.
   */
  @Override
  public IssueRefundScopeRunner get() {
    // The providers are called left to right in this argument order. The position of each value
    // must match newInstance's parameter list, because the arguments are matched by position, not
    // by name.
    return newInstance(flowProvider.get(), resProvider.get(), mainSchedulerProvider.get(), transactionsHistoryRefundHelperProvider.get(), featuresProvider.get(), unitTokenProvider.get(), employeeManagementProvider.get(), billListServiceHelperProvider.get(), billRefundServiceProvider.get(), analyticsProvider.get(), transactionLedgerManagerProvider.get(), accountStatusSettingsProvider.get(), cashDrawerShiftManagerFactoryProvider.get(), cashDrawerTrackerProvider.get(), cardPresentRefundFactoryProvider.get(), emvDipScreenHandlerProvider.get(), failureMessageFactoryProvider.get(), cardReaderOracleProvider.get(), cardReaderHubUtilsProvider.get(), activityAppletGatewayProvider.get(), inventoryServiceProvider.get(), cogsProvider.get(), browserLauncherProvider.get(), cardReaderListenersProvider.get(), activeCardReaderProvider.get(), swipeBusProvider.get(), x2SwipeBusProvider.get(), perUnitFormatterProvider.get(), maybeX2SellerScreenRunnerProvider.get(), giftCardsProvider.get(), transactionProvider.get(), exchangesHostProvider.get(), secureTouchWorkflowLauncherProvider.get(), currentSecureTouchModeProvider.get(), pinPadWorkflowRunnerProvider.get(), cardConverterProvider.get(), secureTouchWorkflowResultRelayProvider.get(), secureTouchEventForwardingProvider.get(), categoryFactoryProvider.get(), cardPresentRefundWorkflowResultsProvider.get(), x2IssueRefundStateBridgeProvider.get(), combinedRefundAnalyticsProvider.get(), giftcardRefundResultsProvider.get());
  }

  /**
   * Static entry point a component uses to get this factory. It only forwards to the constructor,
   * so it has the same argument order and the same lack of null checks, and it calls no provider.
   */
  public static IssueRefundScopeRunner_Factory create(Provider<Flow> flowProvider,
      Provider<Res> resProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<TransactionsHistoryRefundHelper> transactionsHistoryRefundHelperProvider,
      Provider<Features> featuresProvider, Provider<String> unitTokenProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<BillListServiceHelper> billListServiceHelperProvider,
      Provider<BillRefundService> billRefundServiceProvider, Provider<Analytics> analyticsProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CashDrawerShiftManagerFactory> cashDrawerShiftManagerFactoryProvider,
      Provider<CashDrawerTracker> cashDrawerTrackerProvider,
      Provider<CardPresentRefundFactory> cardPresentRefundFactoryProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<ActivityAppletGateway> activityAppletGatewayProvider,
      Provider<InventoryService> inventoryServiceProvider, Provider<Cogs> cogsProvider,
      Provider<BrowserLauncher> browserLauncherProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<SwipeBusWhenVisible> swipeBusProvider, Provider<BadBus> x2SwipeBusProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Transaction> transactionProvider,
      Provider<ExchangesHost> exchangesHostProvider,
      Provider<SecureTouchWorkflowLauncher> secureTouchWorkflowLauncherProvider,
      Provider<CurrentSecureTouchMode> currentSecureTouchModeProvider,
      Provider<PinPadWorkflowRunner> pinPadWorkflowRunnerProvider,
      Provider<CardConverter> cardConverterProvider,
      Provider<SecureTouchResultRelay> secureTouchWorkflowResultRelayProvider,
      Provider<SecureTouchEventForwarding> secureTouchEventForwardingProvider,
      Provider<CatalogModelCategoryFactory> categoryFactoryProvider,
      Provider<CardPresentRefundWorkflowResults> cardPresentRefundWorkflowResultsProvider,
      Provider<X2IssueRefundStateBridge> x2IssueRefundStateBridgeProvider,
      Provider<CombinedRefundAnalytics> combinedRefundAnalyticsProvider,
      Provider<GiftCardRefundResults> giftcardRefundResultsProvider) {
    // Forwards the providers unchanged. The factory keeps references to them and does not copy
    // them.
    return new IssueRefundScopeRunner_Factory(flowProvider, resProvider, mainSchedulerProvider, transactionsHistoryRefundHelperProvider, featuresProvider, unitTokenProvider, employeeManagementProvider, billListServiceHelperProvider, billRefundServiceProvider, analyticsProvider, transactionLedgerManagerProvider, accountStatusSettingsProvider, cashDrawerShiftManagerFactoryProvider, cashDrawerTrackerProvider, cardPresentRefundFactoryProvider, emvDipScreenHandlerProvider, failureMessageFactoryProvider, cardReaderOracleProvider, cardReaderHubUtilsProvider, activityAppletGatewayProvider, inventoryServiceProvider, cogsProvider, browserLauncherProvider, cardReaderListenersProvider, activeCardReaderProvider, swipeBusProvider, x2SwipeBusProvider, perUnitFormatterProvider, maybeX2SellerScreenRunnerProvider, giftCardsProvider, transactionProvider, exchangesHostProvider, secureTouchWorkflowLauncherProvider, currentSecureTouchModeProvider, pinPadWorkflowRunnerProvider, cardConverterProvider, secureTouchWorkflowResultRelayProvider, secureTouchEventForwardingProvider, categoryFactoryProvider, cardPresentRefundWorkflowResultsProvider, x2IssueRefundStateBridgeProvider, combinedRefundAnalyticsProvider, giftcardRefundResultsProvider);
  }

  /**
   * Builds a runner from values already in hand, with no providers involved. get() goes through
   * this method, so a runner built here or through get() has its dependencies in the same
   * positions.
   */
  public static IssueRefundScopeRunner newInstance(Flow flow, Res res, Scheduler mainScheduler,
      TransactionsHistoryRefundHelper transactionsHistoryRefundHelper, Features features,
      String unitToken, EmployeeManagement employeeManagement,
      BillListServiceHelper billListServiceHelper, BillRefundService billRefundService,
      Analytics analytics, TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashDrawerTracker cashDrawerTracker, CardPresentRefundFactory cardPresentRefundFactory,
      EmvDipScreenHandler emvDipScreenHandler, FailureMessageFactory failureMessageFactory,
      CardReaderOracle cardReaderOracle, CardReaderHubUtils cardReaderHubUtils,
      ActivityAppletGateway activityAppletGateway, InventoryService inventoryService, Cogs cogs,
      BrowserLauncher browserLauncher, CardReaderListeners cardReaderListeners,
      ActiveCardReader activeCardReader, SwipeBusWhenVisible swipeBus, BadBus x2SwipeBus,
      PerUnitFormatter perUnitFormatter, MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      GiftCards giftCards, Transaction transaction, ExchangesHost exchangesHost,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      CurrentSecureTouchMode currentSecureTouchMode, PinPadWorkflowRunner pinPadWorkflowRunner,
      CardConverter cardConverter, SecureTouchResultRelay secureTouchWorkflowResultRelay,
      SecureTouchEventForwarding secureTouchEventForwarding,
      CatalogModelCategoryFactory categoryFactory,
      CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults,
      X2IssueRefundStateBridge x2IssueRefundStateBridge,
      CombinedRefundAnalytics combinedRefundAnalytics,
      GiftCardRefundResults giftcardRefundResults) {
    // The single place where the runner's constructor is called. The argument order here must
    // follow that constructor's parameter order. A change to that constructor needs a matching
    // change here and in every list above.
    return new IssueRefundScopeRunner(flow, res, mainScheduler, transactionsHistoryRefundHelper, features, unitToken, employeeManagement, billListServiceHelper, billRefundService, analytics, transactionLedgerManager, accountStatusSettings, cashDrawerShiftManagerFactory, cashDrawerTracker, cardPresentRefundFactory, emvDipScreenHandler, failureMessageFactory, cardReaderOracle, cardReaderHubUtils, activityAppletGateway, inventoryService, cogs, browserLauncher, cardReaderListeners, activeCardReader, swipeBus, x2SwipeBus, perUnitFormatter, maybeX2SellerScreenRunner, giftCards, transaction, exchangesHost, secureTouchWorkflowLauncher, currentSecureTouchMode, pinPadWorkflowRunner, cardConverter, secureTouchWorkflowResultRelay, secureTouchEventForwarding, categoryFactory, cardPresentRefundWorkflowResults, x2IssueRefundStateBridge, combinedRefundAnalytics, giftcardRefundResults);
  }
}
