/*
 * Defines a deprecated order-entry screen key with four fixed instances, one per
 * LegacyOrderEntryMode, which parcels itself by mode name and picks phone or tablet Dagger
 * subcomponents and layouts. Its nested Presenter wires several Rx streams when it enters its
 * Mortar scope: fly-by requests from the bus, tutorial status posts, drawer locking in edit mode,
 * and replay of a queued fly-by whenever the container moves to an order entry screen. onLoad
 * builds a FlyByCoordinator for the new view, runs cleanup tasks, registers for barcode scans and
 * emits screenLoaded last, which opens the tutorial stream. dropView and onExitScope tear the
 * coordinator and barcode listener back down. The Dagger modules bind a back handler per device
 * type plus shared library-list bindings, and register adds the EMV card status processor to the
 * parent scope.
 */
package com.squareup.orderentry;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.applet.ActionBarNavigationHelper;
import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.container.HasWideTabletLayout;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.HidesMaster;
import com.squareup.dagger.Components;
import com.squareup.librarylist.LegacyLibraryListEntryHandler;
import com.squareup.librarylist.LibraryListPresenter;
import com.squareup.librarylist.LibraryListView;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.FileThread;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.cart.CartComponent;
import com.squareup.ui.cart.CartScreenFinisher;
import com.squareup.ui.cart.header.CartHeaderPhoneView;
import com.squareup.ui.cart.header.CartHeaderTabletView;
import com.squareup.ui.cart.menu.CartMenuArrowButton;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.TopScreenChecker;
import com.squareup.ui.permissions.EmployeeLockButton;
import com.squareup.ui.permissions.EmployeeLockButtonWide;
import com.squareup.ui.reader_deprecation.O1ReminderLauncher;
import com.squareup.ui.seller.EnablesCardSwipes;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.ui.seller.SellerScopeRunner;
import com.squareup.ui.seller.StartCashDrawerShiftLayout;
import com.squareup.queue.QueueModule;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.ForegroundActivityProviderKt;
import com.squareup.util.TempPhotoDir;
import com.squareup.util.Views;
import com.squareup.workflow.pos.SoftInputMode;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.Binds;
import dagger.Subcomponent;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Scope;

import kotlin.Triple;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

/**
 * The device form factor picks PhoneComponent or TabletComponent; both extend BaseComponent, so
 * views shared by the two layouts can inject from either one.
 */
@WithComponent.Responsive(
    phone = OrderEntryScreen.PhoneComponent.class,
    tablet = OrderEntryScreen.TabletComponent.class
)
@Deprecated
public final class OrderEntryScreen extends InSellerScope
    implements EnablesCardSwipes, LayoutScreen, HasWideTabletLayout, HasChargeButton,
    HasSoftInputModeForPhone, RegistersInScope, HidesMaster {

  @Scope
  public @interface PhoneScope {
  }

  @Scope
  public @interface TabletScope {
  }

  /**
   * The constructor is private, so only these constants and instances rebuilt by CREATOR exist;
   * CREATOR makes a new object from the mode name rather than returning one of these constants.
   */
  @Deprecated
  public static final OrderEntryScreen LAST_SELECTED =
      new OrderEntryScreen(LegacyOrderEntryMode.LAST_SELECTED);
  @Deprecated
  public static final OrderEntryScreen FAVORITES = new OrderEntryScreen(LegacyOrderEntryMode.FAVORITES);
  @Deprecated
  public static final OrderEntryScreen KEYPAD = new OrderEntryScreen(LegacyOrderEntryMode.KEYPAD);
  @Deprecated
  public static final OrderEntryScreen EDIT_FAVORITES_FROM_ITEMS_APPLET =
      new OrderEntryScreen(LegacyOrderEntryMode.EDIT_FAVORITES_FROM_ITEMS_APPLET);

  /**
   * The mode is the only state written to the parcel. It is stored by enum name, so renaming a
   * LegacyOrderEntryMode constant stops previously saved state from being restored.
   */
  final LegacyOrderEntryMode mode;

  private OrderEntryScreen(LegacyOrderEntryMode mode) {
    this.mode = mode;
  }

  /**
   * Appending the mode gives each of the four instances a distinct name, for example
   * "{mode=KEYPAD}" versus "{mode=FAVORITES}" after the superclass name.
   */
  @Override public String getName() {
    return super.getName() + "{mode=" + mode + "}";
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_MAIN;
  }

  /**
   * On phones the window pans rather than resizes when the soft keyboard opens.
   */
  @Override public SoftInputMode getSoftInputMode() {
    return SoftInputMode.PAN;
  }

  /**
   * Must stay in step with CREATOR, which reads exactly one string back.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(mode.name());
  }

  /**
   * LegacyOrderEntryMode.valueOf throws IllegalArgumentException if the stored string matches no
   * constant.
   */
  public static final Parcelable.Creator<OrderEntryScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      source -> new OrderEntryScreen(LegacyOrderEntryMode.valueOf(source.readString())));

  /**
   * Phone-only views (category drop-down, library bar, phone payment pad, phone cart header)
   * inject here, on top of the shared BaseComponent views.
   */
  @Subcomponent(modules = PhoneModule.class)
  public interface PhoneComponent extends BaseComponent,
      ClearFulfillmentDetailsDialogScreen.ParentComponent {
    void inject(CategoryDropDownView view);

    void inject(LibraryBarPhone libraryBarPhone);

    void inject(PaymentPadPhoneView paymentPadView);

    void inject(CartHeaderPhoneView cartHeaderTabletView);
  }

  /**
   * The tablet graph also extends CartComponent, because the tablet layouts show the cart next to
   * the library.
   */
  @Subcomponent(modules = TabletModule.class)
  public interface TabletComponent extends BaseComponent, CartComponent,
      ClearFulfillmentDetailsDialogScreen.ParentComponent {
    void inject(CartDropDownView view);

    void inject(LibraryPanelTablet libraryPanelTablet);

    void inject(NavigationBarEditView navigationBarEditView);

    void inject(NavigationBarSaleView navigationBarSaleView);

    void inject(OrderEntryNavigationBarContainer container);

    void inject(PaymentPadTabletLandscapeView paymentPadView);

    void inject(PaymentPadTabletPortraitView paymentPadView);

    void inject(CartHeaderTabletView cartHeaderTabletView);

    void inject(CartMenuArrowButton cartMenuArrowButton);

    void inject(EmployeeLockButtonWide employeeLockButtonWide);
  }

  /**
   * Views that appear in both phone and tablet layouts inject through this shared interface.
   */
  public interface BaseComponent extends LibraryListView.Component {
    void inject(ChargeAndTicketsButtons chargeAndTicketsButtons);

    void inject(CheckoutLibraryListView libraryListView);

    void inject(KeypadPanel keypadPanel);

    void inject(OrderEntryBadgeView view);

    void inject(OrderEntryDrawerButton orderEntryDrawerButton);

    void inject(OrderEntryView orderEntryView);

    void inject(OrderEntryViewPager orderEntryViewPager);

    void inject(EmployeeLockButton employeeLockButton);

    void inject(StartCashDrawerShiftLayout startCashDrawerShiftLayout);

    /**
     * Exposed so that register can fetch the processor and attach it to the parent Mortar scope.
     */
    OrderEntryScreenEmvCardStatusProcessor homeScreenEmvCardStatusProcessor();
  }

  @Override public int screenLayout() {
    return R.layout.order_entry_view;
  }

  /**
   * Wide tablets inflate this layout instead of screenLayout.
   */
  @Override public int wideTabletLayout() {
    return R.layout.order_entry_view_wide;
  }

  /**
   * Both flags are passed unchanged to every coordinator call in onEntryFlyBy; playFlyByAnimation
   * uses addFlyByViewAfterPanel, which does not take them.
   */
  private static final boolean PULSE_DESTINATION = true;
  private static final boolean ROTATE_AND_FADE = true;

  @Override public boolean getHideMaster() {
    return true;
  }

  /**
   * Implements FlyBySource, so Module binds it as the FlyBySource that supplies the coordinator
   * and destination view. It also listens for barcodes, but only while a view is loaded.
   */
  @Deprecated
  public static class Presenter extends ViewPresenter<OrderEntryView>
      implements FlyBySource, BarcodeScannerTracker.BarcodeScannedListener {
    /**
     * Event posted on BadBus to ask for an item or discount animation flying from the source view
     * to the cart destination; the listener is handed to the coordinator.
     */
    public static class EntryFlyBy {
      private final View source;
      private final boolean useDiscountDrawable;
      private final FlyByListener listener;

      public EntryFlyBy(View source, boolean useDiscountDrawable, FlyByListener listener) {
        this.source = source;
        this.useDiscountDrawable = useDiscountDrawable;
        this.listener = listener;
      }
    }

    private final TransactionInteractionsLogger transactionInteractionsLogger;

    private final Transaction transaction;
    private final Executor fileThreadExecutor;

    /**
     * Emits on every onLoad. Because it is a BehaviorRelay, the tutorial combineLatest sees its
     * last value after a view reload and does not wait for a new load.
     */
    private BehaviorRelay<Unit> screenLoaded = BehaviorRelay.create();
    /**
     * Non-null only from onLoad until dropView or onExitScope clears it; getCoordinator throws in
     * between.
     */
    private FlyByCoordinator coordinator;
    private final ForegroundActivityProvider foregroundActivityProvider;
    private final Provider<Boolean> loggedInQueuesEmpty;
    private final StoreAndForwardPaymentService storeAndForwardPaymentService;
    /**
     * Set in onEnterScope; isUnobscured and the tutorial stream use it to ask whether this key is
     * the visible screen.
     */
    private OrderEntryScreen screen;
    private final File tempPhotoDir;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final Features features;
    private final OrderEntryViewPagerPresenter orderEntryViewPagerPresenter;
    /**
     * Read once at construction and used to choose the fly-by destination view.
     */
    private final boolean isTablet;
    private final OrderEntryScreenBackHandler backHandler;
    private final TransactionLedgerManager transactionLedgerManager;
    private final TopScreenChecker topScreenChecker;
    private final AppletsDrawerRunner appletsDrawerRunner;
    private final MaybeX2SellerScreenRunner x2ScreenRunner;
    private final CheckoutInformationEventLogger checkoutInformationEventLogger;
    private final O1ReminderLauncher o1ReminderLauncher;
    private final PosContainer mainContainer;
    private final BarcodeScannerTracker barcodeScannerTracker;
    private final AccountStatusSettings settings;
    private final SellerScopeRunner sellerScopeRunner;
    private final TutorialCore tutorialCore;
    private final BadBus badBus;
    private final SwitchEmployeesEducationPresenter switchEmployeesEducationPresenter;
    private final ActionBarNavigationHelper actionBarNavigationHelper;

    @Inject Presenter(
        BadBus badBus,
        Transaction transaction,
        SwitchEmployeesEducationPresenter switchEmployeesEducationPresenter,
        ForegroundActivityProvider foregroundActivityProvider,
        @QueueModule.LoggedInQueuesEmpty Provider<Boolean> loggedInQueuesEmpty,
        StoreAndForwardPaymentService storeAndForwardPaymentService,
        @TempPhotoDir File tempPhotoDir,
        LegacyOrderEntryScreenState orderEntryScreenState,
        Features features,
        OrderEntryViewPagerPresenter orderEntryViewPagerPresenter,
        Device device,
        OrderEntryScreenBackHandler backHandler,
        TransactionLedgerManager transactionLedgerManager,
        TopScreenChecker topScreenChecker,
        AppletsDrawerRunner appletsDrawerRunner,
        TransactionInteractionsLogger transactionInteractionsLogger,
        MaybeX2SellerScreenRunner x2ScreenRunner,
        BarcodeScannerTracker barcodeScannerTracker,
        @FileThread Executor fileThreadExecutor,
        CheckoutInformationEventLogger checkoutInformationEventLogger,
        O1ReminderLauncher o1ReminderLauncher,
        PosContainer mainContainer,
        AccountStatusSettings settings,
        TutorialCore tutorialCore,
        SellerScopeRunner sellerScopeRunner,
        ActionBarNavigationHelper actionBarNavigationHelper
    ) {
      this.transaction = transaction;
      this.badBus = badBus;
      this.switchEmployeesEducationPresenter = switchEmployeesEducationPresenter;
      this.foregroundActivityProvider = foregroundActivityProvider;
      this.orderEntryScreenState = orderEntryScreenState;
      this.features = features;
      this.orderEntryViewPagerPresenter = orderEntryViewPagerPresenter;
      this.loggedInQueuesEmpty = loggedInQueuesEmpty;
      this.storeAndForwardPaymentService = storeAndForwardPaymentService;
      this.tempPhotoDir = tempPhotoDir;
      this.isTablet = device.isTablet();
      this.backHandler = backHandler;
      this.transactionLedgerManager = transactionLedgerManager;
      this.topScreenChecker = topScreenChecker;
      this.appletsDrawerRunner = appletsDrawerRunner;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.x2ScreenRunner = x2ScreenRunner;
      this.barcodeScannerTracker = barcodeScannerTracker;
      this.fileThreadExecutor = fileThreadExecutor;
      this.checkoutInformationEventLogger = checkoutInformationEventLogger;
      this.o1ReminderLauncher = o1ReminderLauncher;
      this.mainContainer = mainContainer;
      this.settings = settings;
      this.tutorialCore = tutorialCore;
      this.sellerScopeRunner = sellerScopeRunner;
      this.actionBarNavigationHelper = actionBarNavigationHelper;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Assumes the scope's key is an OrderEntryScreen; any other key makes the cast throw
      // ClassCastException.
      screen = (OrderEntryScreen) RegisterTreeKey.get(scope);

      // onEntryFlyBy calls getCoordinator, so an event that arrives while no view is loaded throws
      // IllegalStateException inside this subscriber.
      MortarScopes.disposeOnExit(scope,
          badBus.events(EntryFlyBy.class).subscribe(entryFlyBy -> onEntryFlyBy(entryFlyBy)));

      // combineLatest emits only after all four sources have emitted at least once. startWith
      // makes the cart source emit at once, and distinctUntilChanged drops repeats. For example,
      // screen loaded, unobscured true, mode SALE and card enabled true post "On OrderEntryScreen
      // and ready for card" and "Home visible".
      MortarScopes.disposeOnExit(scope,
          Observable.combineLatest(
              screenLoaded, topScreenChecker.unobscured(screen).distinctUntilChanged(),
              orderEntryScreenState.interactionMode(),
              transaction.cartChanges()
                  .startWith(OrderEntryEvents.CartChanged.everythingChanged(false))
                  .map(__ -> transaction.cardOptionShouldBeEnabled())
                  .distinctUntilChanged(),
              (__, unobscured, mode, supportsCard) ->
                  new Triple<>(mode, unobscured, supportsCard))
              .subscribe(
                  t -> {
                    postStatusToTutorial(t.getFirst(), t.getSecond(), t.getThird());
                  }));

      // The applets drawer is locked while the grid is in EDIT mode and unlocked in every other
      // mode.
      MortarScopes.disposeOnExit(scope,
          orderEntryScreenState.interactionMode()
              .subscribe(mode -> {
                boolean locked = mode == LegacyOrderEntryScreenState.InteractionMode.EDIT;
                appletsDrawerRunner.setLocked(locked);
              }));

      // The lambda parameter shadows the screen field, so this tests the container's next screen,
      // not this presenter's own key; any order-entry mode triggers the replay.
      MortarScopes.disposeOnExit(scope,
          PosContainers.nextScreen(mainContainer)
              .subscribe(screen -> {
                if (screen instanceof OrderEntryScreen) {
                  playFlyByAnimation();
                }
              }));

      // When the transaction has no bill payment, a cancelled checkout is logged against the Bills
      // API with the current item client id.
      if (!transaction.hasBillPayment()) {
        checkoutInformationEventLogger.cancelCheckout(null,
            CheckoutflowAnalytics.ChosenApi.Bills,
            transaction.peekItemClientId());
      }
    }

    /**
     * Nothing is posted while x2ScreenRunner reports it is on the post-transaction monitor. EDIT
     * mode takes precedence over card support, and the second string reports only visibility.
     */
    private void postStatusToTutorial(LegacyOrderEntryScreenState.InteractionMode mode,
        boolean unobscured,
        boolean supportsCard) {
      if (x2ScreenRunner.isOnPostTransactionMonitor()) {
        return;
      }
      String status = mode == LegacyOrderEntryScreenState.InteractionMode.EDIT
          ? "On home edit mode"
          : supportsCard ? "On OrderEntryScreen and ready for card"
              : "Shown OrderEntryScreen";
      tutorialCore.post(
          status,
          unobscured ? "Home visible" : "Home not visible");
    }

    /**
     * Ends editing so the shared screen state is not left in EDIT mode after this scope exits; the
     * barcode listener is removed here as well as in dropView.
     */
    @Override protected void onExitScope() {
      clearCoordinator();
      if (orderEntryScreenState.getInteractionMode() == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
        orderEntryScreenState.endEditing();
      }
      barcodeScannerTracker.removeBarcodeScannedListener(this);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      // A fresh coordinator is built for each loaded view, because its fly-by views belong to that
      // view.
      coordinator = new FlyByCoordinator(getView());

      switchEmployeesEducationPresenter.takeView(getView()
          .getSwitchEmployeeEducationPopup());
      // The education popup is attached to every view, but it is shown only when this screen is
      // not covered by another one.
      if (isUnobscured()) {
        switchEmployeesEducationPresenter.showIfUnseen();
      }

      // Tied to the view context's scope. When the foreground activity stops running, live fly-by
      // views are destroyed but the coordinator is kept for later use.
      MortarScopes.disposeOnExit(
          MortarScope.getScope(getView().getContext()),
          ForegroundActivityProviderKt.isRunning(foregroundActivityProvider)
              .subscribe(running -> {
                if (!running && coordinator != null) {
                  coordinator.destroyFlyByViews();
                }
              }));

      // Cleanup run on each load: enqueue any bill awaiting receipt info, clear temp photos if
      // idle, and expire old ledger payments.
      storeAndForwardPaymentService.enqueueBillInFlightAwaitingReceiptInfo();
      clearTempPhotoDirectoryIfCartEmpty();
      cleanUpTransactionLedger();

      // A manually keyed card on the visible keypad breaks an invariant of the flow, and this
      // crashes deliberately instead of continuing.
      if (isUnobscured()
          && transaction.hasCard() && transaction.getCard().isManual()) {
        throw new AssertionError("Manual card data not expected on keypad");
      }

      // The drawer button is hidden when the action bar navigation helper reports that there is no
      // drawer button.
      if (!actionBarNavigationHelper.getHasDrawerButton()) {
        getView().hideDrawerButton();
      }

      // Balanced by removal in dropView and onExitScope; barcodeScanned still ignores scans unless
      // the screen is visible and in SALE mode.
      barcodeScannerTracker.addBarcodeScannedListener(this);

      // Runs only on a fresh load, not on restore from saved state, so the reminder is not retried
      // after a configuration change.
      if (savedInstanceState == null) {
        if (transaction.isEmpty() &&
            features.isEnabled(Features.Feature.O1_DEPRECATION_WARNING_JP)) {
          o1ReminderLauncher.attemptToShowContent(null);
        }
      }

      // Emitted last, so the tutorial stream fires only after the view, coordinator and listener
      // are set up.
      screenLoaded.accept(Unit.INSTANCE);
    }

    /**
     * The coordinator and listener are cleared only if the view being dropped is the current one.
     * The education popup is dismissed and detached for whichever view is passed in.
     */
    @Override public void dropView(OrderEntryView orderEntryView) {
      if (orderEntryView == getView()) {
        clearCoordinator();
        barcodeScannerTracker.removeBarcodeScannedListener(this);
      }

      switchEmployeesEducationPresenter.dismiss();
      switchEmployeesEducationPresenter.dropView(orderEntryView.getSwitchEmployeeEducationPopup());

      super.dropView(orderEntryView);
    }

    private void clearCoordinator() {
      if (coordinator != null) {
        coordinator.destroyFlyByViews();
        coordinator = null;
      }
    }

    /**
     * The message includes hasView() to tell apart a call made before onLoad from one made after
     * the view was dropped.
     */
    @Override public FlyByCoordinator getCoordinator() {
      if (coordinator == null) {
        throw new IllegalStateException("No coordinator. hasView:" + hasView());
      }
      return coordinator;
    }

    /**
     * Tablet and phone layouts expose different text views as the fly-by target.
     */
    @Override public TextView getDestination() {
      return isTablet ? getView().getTabletFlyByDestination()
          : getView().getPhoneFlyByDestination();
    }

    void onStartVisualTransition() {
      transactionInteractionsLogger.logEvent(RegisterViewName.PAYMENT_FLOW_MAIN);
    }

    /**
     * Scans are forwarded only while this screen is visible and in SALE mode; in every other case
     * they are logged at debug level and dropped.
     */
    @Override public void barcodeScanned(final String barcode) {
      boolean shouldHandleBarcode = isUnobscured()
          && orderEntryScreenState.getInteractionMode() == LegacyOrderEntryScreenState.InteractionMode.SALE;

      if (shouldHandleBarcode) {
        sellerScopeRunner.maybeProcessBarcodeScanned(barcode);
      } else {
        Timber.tag("OrderEntryScreen")
            .d("Ignoring barcode scanned. Screen in foreground: %b, interaction mode: %s",
                isUnobscured(),
                orderEntryScreenState.getInteractionMode());
      }
    }

    boolean shouldDrawShadow() {
      return !orderEntryScreenState.isShowingCashDrawerDialog();
    }

    String getSwitchEmployeesEducationMessage() {
      return switchEmployeesEducationPresenter.getMessage();
    }

    private void onEntryFlyBy(EntryFlyBy event) {
      FlyByCoordinator coordinator = getCoordinator();
      TextView destination = getDestination();

      // The current cart item count is passed along as the destination count shown by the
      // coordinator.
      int destinationCount = transaction.getCartItemCount();

      View itemView = event.source;
      // Discounts use the coordinator's own drawable. Items use the ImageView's drawable or, for
      // other views, a bitmap copy; if no drawable is obtained, no fly-by is added.
      if (event.useDiscountDrawable) {
        coordinator.addFlyByDiscount(
            itemView.getWidth(), itemView, destination, PULSE_DESTINATION,
            ROTATE_AND_FADE,
            destinationCount, event.listener);
      } else {
        Drawable drawable = itemView instanceof ImageView ? ((ImageView) itemView).getDrawable()
            : Views.tryCopyToBitmapDrawable(itemView);
        if (drawable != null) {
          coordinator.addFlyByView(itemView.getWidth(), itemView, destination, drawable,
              PULSE_DESTINATION, ROTATE_AND_FADE, destinationCount, event.listener);
        }
      }
    }

    /**
     * Replays a fly-by queued in the shared screen state, used after returning to order entry.
     * With no view the queued data is cleared so it cannot replay later.
     */
    private void playFlyByAnimation() {
      if (!orderEntryScreenState.isFlyByAnimationEnqueued()) {
        return;
      }
      if (!hasView()) {
        orderEntryScreenState.clearFlyByAnimationData();
        return;
      }
      LegacyOrderEntryScreenState.FlyByAnimationData data = orderEntryScreenState.getFlyByAnimationData();

      // Waits for measurement so that positions and sizes are valid before the animation is
      // placed; the data is cleared only after it has been handed to the coordinator.
      Views.waitForMeasure(
          getView(), (view, width, height) -> {
            getCoordinator().addFlyByViewAfterPanel(
                data.getSourceSize(),
                data.getSourcePosition(),
                data.getDrawable(getView().getContext()),
                transaction.getCartItemCount(),
                getDestination(), FlyByListener.NONE);
            data.clearData();
          });
    }

    /**
     * Photos are deleted only with a loaded view, an empty cart and empty logged-in queues, so
     * files still needed by a sale or a queued task are kept.
     */
    private void clearTempPhotoDirectoryIfCartEmpty() {
      if (getView() == null || !transaction.isEmpty()
          || !loggedInQueuesEmpty.get()) {
        return;
      }
      File[] files = tempPhotoDir.listFiles();
      Timber.tag("OrderEntryScreen")
          .d("Found %d files to delete", files.length);
      if (files.length > 0) {
        // Deletion runs on the file-thread executor to keep disk I/O off the caller's thread; the
        // array is captured once, so files created afterwards are not touched.
        fileThreadExecutor.execute(() -> {
          for (File file : files) {
            file.delete();
          }
        });
      }
    }

    private void cleanUpTransactionLedger() {
      transactionLedgerManager.expireOldPayments();
    }

    private boolean isUnobscured() {
      return topScreenChecker.isUnobscured(screen);
    }

    public boolean onBackPressed() {
      return backHandler.onBackPressed();
    }

    /**
     * Passes the swipe direction to the view pager presenter, which animates the pager; wentLeft
     * gives the direction.
     */
    void onTwoFingerFling(boolean wentLeft) {
      orderEntryViewPagerPresenter.animate(wentLeft);
    }
  }

  /**
   * The phone graph gets the phone back handler; the shared Module supplies the rest.
   */
  @dagger.Module(includes = Module.class)
  abstract static class PhoneModule {
    @Binds abstract OrderEntryScreenBackHandler provideHomeScreenBackHandler(
        OrderEntryScreenBackHandler.Phone backHandler);
  }

  /**
   * The tablet graph binds the tablet back handler and the tablet CartScreenFinisher, which the
   * cart views in CartComponent need.
   */
  @dagger.Module(includes = Module.class)
  abstract static class TabletModule {
    @Binds abstract OrderEntryScreenBackHandler provideHomeScreenBackHandler(
        OrderEntryScreenBackHandler.Tablet backHandler);

    @Binds abstract CartScreenFinisher bindCartScreenFinisher(
        CartScreenFinisher.Tablet impl);
  }

  @dagger.Module public abstract static class Module {
    @Binds abstract LegacyLibraryListEntryHandler bindEntryHandler(CheckoutEntryHandler impl);

    @Binds abstract LibraryListPresenter bindLibraryListPresenter(
        CheckoutLibraryListPresenter impl);

    /**
     * Views that request a FlyBySource receive this Presenter, which is how they reach
     * getCoordinator and getDestination.
     */
    @Binds abstract FlyBySource provideFlyBySource(Presenter impl);
  }

  /**
   * Looks up BaseComponent from the parent scope, so the screen's component must already be
   * reachable there, and registers the EMV processor so it follows that scope's lifecycle.
   */
  @Override public void register(MortarScope parentScope) {
    BaseComponent component = Components.component(parentScope, BaseComponent.class);
    parentScope.register(component.homeScreenEmvCardStatusProcessor());
  }
}
