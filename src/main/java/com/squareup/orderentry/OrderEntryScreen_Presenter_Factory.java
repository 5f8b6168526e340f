/*
 * Builds the order entry screen's Presenter for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving them only when get is called. The constructor and create
 * just store providers, get pulls a current value from each one, and newInstance passes them in
 * order to the Presenter constructor. loggedInQueuesEmptyProvider is the one dependency handed
 * over as a Provider rather than a resolved value, so the Presenter can read that Boolean itself
 * each time it needs it. No state is shared beyond the stored providers, and nothing is resolved
 * before get runs.
 */
package com.squareup.orderentry;

import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.orderentry.OrderEntryScreen.Presenter;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.ui.reader_deprecation.O1ReminderLauncher;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderEntryScreen_Presenter_Factory implements Factory<Presenter> {
  // The providers are held rather than resolved values, so building the factory never creates a
  // dependency; each one is asked for a value only inside get.
  private final Provider<BadBus> badBusProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<SwitchEmployeesEducationPresenter> switchEmployeesEducationPresenterProvider;

  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  // Unlike the other fields, this provider reaches the Presenter unresolved, so the Presenter sees
  // the Boolean as it is whenever it asks, not as it was when it was built.
  private final Provider<Boolean> loggedInQueuesEmptyProvider;

  private final Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider;

  // The File and Executor types say nothing about which directory or thread they are; the bindings
  // behind these two providers decide that.
  private final Provider<File> tempPhotoDirProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OrderEntryViewPagerPresenter> orderEntryViewPagerPresenterProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OrderEntryScreenBackHandler> backHandlerProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<TopScreenChecker> topScreenCheckerProvider;

  private final Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider;

  private final Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<O1ReminderLauncher> o1ReminderLauncherProvider;

  private final Provider<PosContainer> mainContainerProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<SellerScopeRunner> sellerScopeRunnerProvider;

  private final Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider;

  // Only stores its arguments and makes no get call. The parameter order matches create and the
  // fields, and get relies on each field holding the provider for the matching Presenter argument.
  public OrderEntryScreen_Presenter_Factory(Provider<BadBus> badBusProvider,
      Provider<Transaction> transactionProvider,
      Provider<SwitchEmployeesEducationPresenter> switchEmployeesEducationPresenterProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Boolean> loggedInQueuesEmptyProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Features> featuresProvider,
      Provider<OrderEntryViewPagerPresenter> orderEntryViewPagerPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<OrderEntryScreenBackHandler> backHandlerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<O1ReminderLauncher> o1ReminderLauncherProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<SellerScopeRunner> sellerScopeRunnerProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider) {
    this.badBusProvider = badBusProvider;
    this.transactionProvider = transactionProvider;
    this.switchEmployeesEducationPresenterProvider = switchEmployeesEducationPresenterProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.loggedInQueuesEmptyProvider = loggedInQueuesEmptyProvider;
    this.storeAndForwardPaymentServiceProvider = storeAndForwardPaymentServiceProvider;
    this.tempPhotoDirProvider = tempPhotoDirProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.featuresProvider = featuresProvider;
    this.orderEntryViewPagerPresenterProvider = orderEntryViewPagerPresenterProvider;
    this.deviceProvider = deviceProvider;
    this.backHandlerProvider = backHandlerProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.topScreenCheckerProvider = topScreenCheckerProvider;
    this.appletsDrawerRunnerProvider = appletsDrawerRunnerProvider;
    this.transactionInteractionsLoggerProvider = transactionInteractionsLoggerProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.o1ReminderLauncherProvider = o1ReminderLauncherProvider;
    this.mainContainerProvider = mainContainerProvider;
    this.settingsProvider = settingsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.sellerScopeRunnerProvider = sellerScopeRunnerProvider;
    this.actionBarNavigationHelperProvider = actionBarNavigationHelperProvider;
  }

  // Builds a fresh Presenter on each call. Every dependency is fetched through its provider at
  // this moment, so whether two Presenters share an instance depends on how that provider is
  // scoped. loggedInQueuesEmptyProvider is the only argument passed without get, because
  // newInstance takes a Provider<Boolean> in that position.
  @Override
  public Presenter get() {
    // Each argument's position must line up with newInstance's parameter list; the types here are
    // all distinct, so a swap fails to compile rather than wiring the wrong object.
    return newInstance(badBusProvider.get(), transactionProvider.get(), switchEmployeesEducationPresenterProvider.get(), foregroundActivityProvider.get(), loggedInQueuesEmptyProvider, storeAndForwardPaymentServiceProvider.get(), tempPhotoDirProvider.get(), orderEntryScreenStateProvider.get(), featuresProvider.get(), orderEntryViewPagerPresenterProvider.get(), deviceProvider.get(), backHandlerProvider.get(), transactionLedgerManagerProvider.get(), topScreenCheckerProvider.get(), appletsDrawerRunnerProvider.get(), transactionInteractionsLoggerProvider.get(), x2ScreenRunnerProvider.get(), barcodeScannerTrackerProvider.get(), fileThreadExecutorProvider.get(), checkoutInformationEventLoggerProvider.get(), o1ReminderLauncherProvider.get(), mainContainerProvider.get(), settingsProvider.get(), tutorialCoreProvider.get(), sellerScopeRunnerProvider.get(), actionBarNavigationHelperProvider.get());
  }

  // A static entry point equal to calling the constructor, so a caller can obtain the factory from
  // the provider list without naming the constructor.
  public static OrderEntryScreen_Presenter_Factory create(Provider<BadBus> badBusProvider,
      Provider<Transaction> transactionProvider,
      Provider<SwitchEmployeesEducationPresenter> switchEmployeesEducationPresenterProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<Boolean> loggedInQueuesEmptyProvider,
      Provider<StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider,
      Provider<File> tempPhotoDirProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Features> featuresProvider,
      Provider<OrderEntryViewPagerPresenter> orderEntryViewPagerPresenterProvider,
      Provider<Device> deviceProvider,
      Provider<OrderEntryScreenBackHandler> backHandlerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<TopScreenChecker> topScreenCheckerProvider,
      Provider<AppletsDrawerRunner> appletsDrawerRunnerProvider,
      Provider<TransactionInteractionsLogger> transactionInteractionsLoggerProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<O1ReminderLauncher> o1ReminderLauncherProvider,
      Provider<PosContainer> mainContainerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<SellerScopeRunner> sellerScopeRunnerProvider,
      Provider<ActionBarNavigationHelper> actionBarNavigationHelperProvider) {
    return new OrderEntryScreen_Presenter_Factory(badBusProvider, transactionProvider, switchEmployeesEducationPresenterProvider, foregroundActivityProvider, loggedInQueuesEmptyProvider, storeAndForwardPaymentServiceProvider, tempPhotoDirProvider, orderEntryScreenStateProvider, featuresProvider, orderEntryViewPagerPresenterProvider, deviceProvider, backHandlerProvider, transactionLedgerManagerProvider, topScreenCheckerProvider, appletsDrawerRunnerProvider, transactionInteractionsLoggerProvider, x2ScreenRunnerProvider, barcodeScannerTrackerProvider, fileThreadExecutorProvider, checkoutInformationEventLoggerProvider, o1ReminderLauncherProvider, mainContainerProvider, settingsProvider, tutorialCoreProvider, sellerScopeRunnerProvider, actionBarNavigationHelperProvider);
  }

  // Builds a Presenter directly from resolved values, bypassing the stored providers. Code that
  // already holds the dependencies can use it without a factory instance. Its fifth parameter
  // stays a Provider<Boolean> so that this path and get produce the same constructor call.
  public static Presenter newInstance(BadBus badBus, Transaction transaction,
      SwitchEmployeesEducationPresenter switchEmployeesEducationPresenter,
      ForegroundActivityProvider foregroundActivityProvider, Provider<Boolean> loggedInQueuesEmpty,
      StoreAndForwardPaymentService storeAndForwardPaymentService, File tempPhotoDir,
      LegacyOrderEntryScreenState orderEntryScreenState, Features features,
      OrderEntryViewPagerPresenter orderEntryViewPagerPresenter, Device device,
      OrderEntryScreenBackHandler backHandler, TransactionLedgerManager transactionLedgerManager,
      TopScreenChecker topScreenChecker, AppletsDrawerRunner appletsDrawerRunner,
      TransactionInteractionsLogger transactionInteractionsLogger,
      MaybeX2SellerScreenRunner x2ScreenRunner, BarcodeScannerTracker barcodeScannerTracker,
      Executor fileThreadExecutor, CheckoutInformationEventLogger checkoutInformationEventLogger,
      O1ReminderLauncher o1ReminderLauncher, PosContainer mainContainer,
      AccountStatusSettings settings, TutorialCore tutorialCore,
      SellerScopeRunner sellerScopeRunner, ActionBarNavigationHelper actionBarNavigationHelper) {
    // The argument order must mirror the Presenter constructor exactly; if that constructor
    // changes, this call, get, the fields and both parameter lists must all change together.
    return new Presenter(badBus, transaction, switchEmployeesEducationPresenter, foregroundActivityProvider, loggedInQueuesEmpty, storeAndForwardPaymentService, tempPhotoDir, orderEntryScreenState, features, orderEntryViewPagerPresenter, device, backHandler, transactionLedgerManager, topScreenChecker, appletsDrawerRunner, transactionInteractionsLogger, x2ScreenRunner, barcodeScannerTracker, fileThreadExecutor, checkoutInformationEventLogger, o1ReminderLauncher, mainContainer, settings, tutorialCore, sellerScopeRunner, actionBarNavigationHelper);
  }
}
