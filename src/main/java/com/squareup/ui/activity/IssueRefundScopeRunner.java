/*
 * Runs an issue-refund flow inside a Mortar scope. On entry it loads the scope's bill into relays
 * and fetches the residual bill, or takes an exchange's in-progress data. Each screen event then
 * replaces the single RefundData value with an updated copy, and the next screen is chosen on
 * Flow. Screens read that data, card-present screen state, failure messages and swiped gift cards
 * from BehaviorRelays delivered on the main scheduler. A tender that needs card authorization goes
 * either to a card-present workflow screen or to a legacy reader path driven here through EMV and
 * PIN listeners. Other refunds go straight to a refund request or a gift card refund screen, and a
 * successful response can be followed by cash drawer updates, inventory tracking changes, a
 * restock request and the done screen.
 */
package com.squareup.ui.activity;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.Card;
import com.squareup.activity.refund.CombinedRefundAnalytics;
import com.squareup.activity.refund.IssueRefundCoordinator;
import com.squareup.activity.refund.IssueRefundsRequests;
import com.squareup.activity.refund.ItemizationDetails;
import com.squareup.activity.refund.RefundCancelAfterErrorEvent;
import com.squareup.activity.refund.RefundCancelEvent;
import com.squareup.activity.refund.RefundCashDrawerShiftHelper;
import com.squareup.activity.refund.RefundChooseRefundEvent;
import com.squareup.activity.refund.RefundData;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.activity.refund.RefundDoneEvent;
import com.squareup.activity.refund.RefundErrorCoordinator;
import com.squareup.activity.refund.RefundEvent;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.activity.refund.RefundMode;
import com.squareup.activity.refund.RefundProcessingEvent;
import com.squareup.activity.refund.RefundReasonEvent;
import com.squareup.activity.refund.RefundRetryEvent;
import com.squareup.activity.refund.RefundSelectedTendersEvent;
import com.squareup.activity.refund.RestockOnItemizedRefundCoordinator;
import com.squareup.activity.refund.TenderDetails;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.EmvListener;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cashdrawer.CashDrawerTracker;
import com.squareup.cashdrawershiftmanager.CashDrawerShiftManager;
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory;
import com.squareup.cogs.Cogs;
import com.squareup.container.Flows;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.flowlegacy.R;
import com.squareup.giftcard.GiftCards;
import com.squareup.giftcard.refund.GiftCardRefundBootstrapScreen;
import com.squareup.giftcard.refund.GiftCardRefundProps;
import com.squareup.giftcard.refund.GiftCardRefundResults;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.inventory.InventoryStockActionEvent;
import com.squareup.log.itemizedrefund.ItemizedRefundActionEvent;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.CardConverter;
import com.squareup.payment.OrderVariationNames;
import com.squareup.payment.Transaction;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.permissions.CreatorDetailsHelper;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.pinpad.dialog.PinPadOutputKt;
import com.squareup.pinpad.dialog.PinPadProps;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.InventoryAdjustment;
import com.squareup.protos.client.bills.CardData;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.GetResidualBillResponse;
import com.squareup.protos.client.bills.IssueRefundsRequest;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.client.bills.Refund;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.receiving.FailureMessage;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.refund.CardPresentRefund;
import com.squareup.refund.CardPresentRefundBootstrapScreen;
import com.squareup.refund.CardPresentRefundErrorState;
import com.squareup.refund.CardPresentRefundFactory;
import com.squareup.refund.CardPresentRefundMessageResources;
import com.squareup.refund.CardPresentRefundProps;
import com.squareup.refund.CardPresentRefundResult;
import com.squareup.refund.CardPresentRefundRunner;
import com.squareup.refund.CardPresentRefundScreenData;
import com.squareup.refund.CardPresentRefundWorkflowResults;
import com.squareup.refund.IssueRefundState;
import com.squareup.refund.ReaderResult;
import com.squareup.refund.RefundCardPresenceRetryScreen;
import com.squareup.refund.RefundCardPresenceScreen;
import com.squareup.refund.X2IssueRefundStateBridge;
import com.squareup.register.widgets.EditTextDialogFactory;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.SecureTouchEventForwarding;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchResult;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.payment.BillRefundService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.thread.Main;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.CardReaderOracleFilters;
import com.squareup.user.UserToken;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import com.squareup.x2.X2SwipedGiftCard;

import flow.Direction;
import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * One instance implements the handler interfaces of several refund coordinators and card-reader
 * callbacks, so every screen in the flow reads and writes the same relays and fields held here.
 */
@ErrorsBarPresenter.SharedScope
public class IssueRefundScopeRunner implements Scoped,
    ErrorOnRequestResidualBillScreen.ResidualBillClientErrorRunner,
    RefundItemizationCoordinator.RefundItemizationEventHandler,
    IssueRefundCoordinator.IssueRefundEventHandler,
    RefundErrorCoordinator.RefundErrorEventRunner, CardPresentRefundRunner,
    RefundDoneCoordinator.RefundDoneHandler,
    EmvCardInsertRemoveProcessor,
    RestockOnItemizedRefundCoordinator.EventHandler,
    PinRequestListener {

  // Used as a tombstone swipedCard value to indicate that no Gift card was scanned
  // (i.e, refunding to original payment)
  private final Card EMPTY_PLACEHOLDER_CARD = new Card.Builder().build();

  /**
   * Holds the current RefundData, which handlers replace with the copy returned by a copyWith
   * method. The relay is created without a default, so getValue() is null until the residual bill
   * has loaded or an exchange has supplied data. Handlers that call getValue() rely on that having
   * happened.
   */
  private final BehaviorRelay<RefundData> refundData = BehaviorRelay.create();
  /**
   * Set once in onEnterScope from the scope's bill. It is read later for the selling location's
   * unit token and to ingest the refund response.
   */
  private final BehaviorRelay<BillHistory> billHistory = BehaviorRelay.create();
  /**
   * The latest error to show. It is written before a failure screen or dialog is pushed, so the
   * relay's replay hands the screen the message as soon as it subscribes.
   */
  private final BehaviorRelay<FailureMessage> failureMessageData = BehaviorRelay.create();
  /**
   * State for the legacy card-presence screens. Its error state decides which screen
   * showNextCardPresenceRequiredScreen pushes, and most updates are copies of the previous value.
   */
  private final BehaviorRelay<CardPresentRefundScreenData> cardPresentData =
      BehaviorRelay.create();
  /**
   * Seeded with the placeholder card, so hasCard() is false and swipedCard() emits the placeholder
   * until a gift card is swiped, sent from X2 or entered by hand.
   */
  private final BehaviorRelay<Card> mergedSwipedCards =
      BehaviorRelay.createDefault(EMPTY_PLACEHOLDER_CARD);

  private final Flow flow;
  private final Res res;
  private final Scheduler mainScheduler;
  private final TransactionsHistoryRefundHelper transactionsHistoryRefundHelper;
  private final Features features;
  private final String unitToken;
  private final BillListServiceHelper billListServiceHelper;
  private final BillRefundService billRefundService;
  private final TransactionLedgerManager transactionLedgerManager;
  private final AccountStatusSettings accountStatusSettings;
  private final CashDrawerShiftManager cashDrawerShiftManager;
  private final CashDrawerTracker cashDrawerTracker;
  private final CardPresentRefundFactory cardPresentRefundFactory;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final FailureMessageFactory failureMessageFactory;
  private final CardReaderOracle cardReaderOracle;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final ActivityAppletGateway activityAppletGateway;
  private final InventoryService inventoryService;
  private final Cogs cogs;
  private final CombinedRefundAnalytics combinedRefundAnalytics;
  private final BrowserLauncher browserLauncher;
  /**
   * Assigned in onEnterScope and not final. Every screen this class creates is keyed to it, so no
   * handler may run before the scope is entered.
   */
  private IssueRefundScope issueRefundScope;
  private final ActiveCardReader activeCardReader;
  private final SwipeBusWhenVisible swipeBus;
  private final BadBus x2SwipeBus;
  private final PerUnitFormatter perUnitFormatter;
  private final EmployeeManagement employeeManagement;
  private final Analytics analytics;
  private final CardReaderListeners cardReaderListeners;
  private final MaybeX2SellerScreenRunner maybeX2SellerScreenRunner;
  private final GiftCards giftCards;
  private final Transaction transaction;
  private final ExchangesHost exchangesHost;
  private final SecureTouchWorkflowLauncher secureTouchWorkflowLauncher;
  private final CurrentSecureTouchMode currentSecureTouchMode;

  /**
   * Adapts CardConverter.getCardData for the request builders, which use it to turn cards held in
   * RefundData into request card data.
   */
  private final IssueRefundsRequests.CardDataFactory cardDataFactory;
  /**
   * Collects the subscriptions for the itemization build, refund, restock, catalog and legacy
   * contactless requests. It is disposed when the scope exits.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Starts disposed, so isInCardPresentRefund() is false until a legacy contactless request is
   * subscribed. Disposing it stops listening for that reader result.
   */
  private Disposable cardPresentAuthSubscription = Disposables.disposed();
  /**
   * UNKNOWN means no card attempt has started since entering the flow or returning to the prompt.
   * It becomes NONE when Refund is pressed, follows reader results, and becomes FATAL after a
   * fatal refund error. The card insert and remove handlers branch on whether it is still UNKNOWN.
   */
  private CardPresentRefundErrorState lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;
  private CardPresentRefund cardPresentRefund;
  /**
   * Empty until the reader oracle first emits, so a tender needing card authorization is sent to
   * the no-reader screen until a reader reports tap support together with the capability named
   * SUPPORTS_TAP_AND_HAS_SS.
   */
  private EnumSet<CardReaderHubUtils.ConnectedReaderCapabilities> readerCapabilities =
      EnumSet.noneOf(CardReaderHubUtils.ConnectedReaderCapabilities.class);
  /**
   * Icon shown on the legacy card-presence screens, replaced whenever the set of attached readers
   * changes.
   */
  private GlyphTypeface.Glyph readerGlyph = GlyphTypeface.Glyph.CIRCLE_CONTACTLESS;
  private final SecureTouchResultRelay secureTouchWorkflowResultRelay;
  private final PinPadWorkflowRunner pinPadWorkflowRunner;
  /**
   * Set only on the X2 path. It pairs each enteringCardPresentRefund call with a single
   * exitingCardPresentRefund call. It is separate from the isInCardPresentRefund() method, which
   * checks the legacy contactless subscription instead.
   */
  private boolean isInCardPresentRefund = false;
  private final X2IssueRefundStateBridge x2IssueRefundStateBridge;
  private final CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults;
  private final SecureTouchEventForwarding secureTouchEventForwarding;

  private GiftCardRefundResults giftcardRefundResults;

  private final CatalogModelCategoryFactory categoryFactory;
  /**
   * Bridges PIN entry from either the PIN pad workflow or the PIN dialog to the active card
   * reader. Cancelling or losing focus does not leave the flow; it runs the card step again, which
   * on the legacy path first cancels the payment if a card is still inserted.
   */
  private PinPresenter.PinListener pinListener = new PinPresenter.PinListener() {
    @Override public void onPinEntered(int digit) {
      activeCardReader.getActiveCardReader().onPinDigitEntered(digit);
    }

    @Override public void onClear() {
      activeCardReader.getActiveCardReader().onPinPadReset();
    }

    @Override public void onSubmit() {
      activeCardReader.getActiveCardReader().submitPinBlock();
    }

    @Override public void onCancel() {
      // Cancel hands control back to the card step, which picks the next screen from the current
      // refund data and reader state.
      getCardPresentCardDataThenRequestRefund();
    }

    @Override public void onSkip() {
      activeCardReader.getActiveCardReader().onPinBypass();
    }

    @Override public void onFocusLost() {
      getCardPresentCardDataThenRequestRefund();
    }
  };

  /**
   * Handle events from the legacy CardPresentRefund
   */
  private EmvListener emvListener = new EmvListener() {
    // A card error or a removal mid-read restarts the card step instead of showing an error here.
    @Override public void onCardError() {
      getCardPresentCardDataThenRequestRefund();
    }

    @Override public void onCardRemovedDuringPayment() {
      getCardPresentCardDataThenRequestRefund();
    }

    // These callbacks are ignored during a refund; only errors, account selection and
    // authorization data affect the flow.
    @Override public void onPostAuthEvent() {
    }

    @Override public void onListApplications(EmvApplication[] applications) {
    }

    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
    }

    @Override public void onSigRequested() {
    }

    @Override public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
        List<String> languagePrefs, String applicationId) {
      // The reader is asked to use the account type of the first tender that needs card
      // authorization, mapped through SmartCardTender. If that mapping yields the default type, a
      // warning is logged and the default is still selected.
      CrPaymentAccountType defaultAccountType =
          SmartCardTender.cardreaderAccountTypeOrDefault(refundData.getValue().getFirstTenderRequiringCardAuthorization().getAccountType());
      if (defaultAccountType == CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT) {
        Timber.tag("IssueRefundScopeRunner")
            .w("Account selection required: Falling back to default account type.");
      }
      activeCardReader.getActiveCardReader().selectAccountType(defaultAccountType);
    }

    @Override public void sendAuthorization(byte[] encryptedCardData, boolean swipedAndKeyed,
        CardInfo cardInfo) {
      // Encrypted card data from the reader is wrapped as a successful R12 reader result and sent
      // down the same path as contactless results.
      cardReaderResultReceived(ReaderResult.authorizationOf(CardData.ReaderType.R12, encryptedCardData));
    }

    @Override public void onAudioVisualRequest(CrAudioVisualId id) {
    }

    @Override public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe failureType) {
    }

    @Override
    public void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator type,
        SwipeEvents.SuccessfulSwipe succes) {
    }

    @Override public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator type) {
    }

    @Override public void onUseChipCardDuringFallback() {
    }
  };

  @Inject public IssueRefundScopeRunner(
      Flow flow,
      Res res,
      @Main Scheduler mainScheduler,
      TransactionsHistoryRefundHelper transactionsHistoryRefundHelper,
      Features features,
      @UserToken String unitToken,
      EmployeeManagement employeeManagement,
      BillListServiceHelper billListServiceHelper,
      BillRefundService billRefundService,
      Analytics analytics,
      TransactionLedgerManager transactionLedgerManager,
      AccountStatusSettings accountStatusSettings,
      CashDrawerShiftManagerFactory cashDrawerShiftManagerFactory,
      CashDrawerTracker cashDrawerTracker,
      CardPresentRefundFactory cardPresentRefundFactory,
      EmvDipScreenHandler emvDipScreenHandler,
      FailureMessageFactory failureMessageFactory,
      CardReaderOracle cardReaderOracle,
      CardReaderHubUtils cardReaderHubUtils,
      ActivityAppletGateway activityAppletGateway,
      InventoryService inventoryService,
      Cogs cogs,
      BrowserLauncher browserLauncher,
      CardReaderListeners cardReaderListeners,
      ActiveCardReader activeCardReader,
      SwipeBusWhenVisible swipeBus,
      BadBus x2SwipeBus,
      PerUnitFormatter perUnitFormatter,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner,
      GiftCards giftCards,
      Transaction transaction,
      ExchangesHost exchangesHost,
      SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
      CurrentSecureTouchMode currentSecureTouchMode,
      PinPadWorkflowRunner pinPadWorkflowRunner,
      CardConverter cardConverter,
      SecureTouchResultRelay secureTouchWorkflowResultRelay,
      SecureTouchEventForwarding secureTouchEventForwarding,
      CatalogModelCategoryFactory categoryFactory,
      CardPresentRefundWorkflowResults cardPresentRefundWorkflowResults,
      X2IssueRefundStateBridge x2IssueRefundStateBridge,
      CombinedRefundAnalytics combinedRefundAnalytics,
      GiftCardRefundResults giftcardRefundResults) {
    this.flow = flow;
    this.res = res;
    this.mainScheduler = mainScheduler;
    this.transactionsHistoryRefundHelper = transactionsHistoryRefundHelper;
    this.features = features;
    this.unitToken = unitToken;
    this.employeeManagement = employeeManagement;
    this.billListServiceHelper = billListServiceHelper;
    this.billRefundService = billRefundService;
    this.analytics = analytics;
    this.transactionLedgerManager = transactionLedgerManager;
    this.accountStatusSettings = accountStatusSettings;
    // The cash drawer shift manager is obtained once here and reused for every refund in this
    // scope.
    this.cashDrawerShiftManager = cashDrawerShiftManagerFactory.getCashDrawerShiftManager();
    this.cashDrawerTracker = cashDrawerTracker;
    this.cardPresentRefundFactory = cardPresentRefundFactory;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.failureMessageFactory = failureMessageFactory;
    this.cardReaderOracle = cardReaderOracle;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.activityAppletGateway = activityAppletGateway;
    this.inventoryService = inventoryService;
    this.cogs = cogs;
    this.browserLauncher = browserLauncher;
    this.cardReaderListeners = cardReaderListeners;
    this.activeCardReader = activeCardReader;
    this.swipeBus = swipeBus;
    this.x2SwipeBus = x2SwipeBus;
    this.perUnitFormatter = perUnitFormatter;
    this.maybeX2SellerScreenRunner = maybeX2SellerScreenRunner;
    this.giftCards = giftCards;
    this.transaction = transaction;
    this.exchangesHost = exchangesHost;
    this.secureTouchWorkflowLauncher = secureTouchWorkflowLauncher;
    this.currentSecureTouchMode = currentSecureTouchMode;
    this.pinPadWorkflowRunner = pinPadWorkflowRunner;
    this.cardPresentRefundWorkflowResults = cardPresentRefundWorkflowResults;
    this.x2IssueRefundStateBridge = x2IssueRefundStateBridge;
    this.cardDataFactory = cardConverter::getCardData;
    this.secureTouchWorkflowResultRelay = secureTouchWorkflowResultRelay;
    this.secureTouchEventForwarding = secureTouchEventForwarding;
    this.categoryFactory = categoryFactory;
    this.combinedRefundAnalytics = combinedRefundAnalytics;
    this.giftcardRefundResults = giftcardRefundResults;
  }

  /**
   * For screens to call on display to retrieve their respective data.
   */
  Observable<RefundData> refundData() {
    // distinctUntilChanged keeps screens from re-rendering when a copy equals the previous value.
    // observeOn delivers values on the main thread whichever thread accepted them.
    return refundData.distinctUntilChanged().observeOn(mainScheduler);
  }

  @Override
  public Observable<CardPresentRefundScreenData> cardPresentScreenData() {
    // Same delivery rules as refundData(), for the legacy card-presence screens.
    return cardPresentData.distinctUntilChanged().observeOn(mainScheduler);
  }

  @Override
  public Observable<FailureMessage> failureMessage() {
    return failureMessageData.distinctUntilChanged().observeOn(mainScheduler);
  }

  /**
   * Called from the other-reason editor. It stores the typed text as the reason with OTHER_REASON
   * and logs it; onRefundReasonSelected only opens that editor.
   */
  void updateOtherReason(CharSequence text) {
    analytics.logEvent(new RefundReasonEvent(text.toString()));
    refundData.accept(refundData.getValue()
        .copyWithRefundReason(text.toString(), Refund.ReasonOption.OTHER_REASON));
  }

  /* Handle OK button presses in dialog */
  @Override // ErrorOnRequestResidualBillScreen.ResidualBillClientErrorRunner
  public void dismissAfterResidualBillClientError() {
    // Tells the helper the refund was cancelled, then pops every screen belonging to the refund
    // scope.
    transactionsHistoryRefundHelper.canceledRefundFlow();
    Flows.goBackPast(flow, InIssueRefundScope.class);
  }

  /* Handle cancel refund button presses in dialog */
  @Override
  public void onCancelRefundPressed() {
    // Track itemized refund cancel actions
    analytics.logEvent(RefundCancelEvent.INSTANCE);
    transactionsHistoryRefundHelper.canceledRefundFlow();
    Flows.goBackPast(flow, InIssueRefundScope.class);
  }

  @Override
  public void onBackPressed() {
    // With refund-to-gift-card enabled, any swiped gift card is dropped before going back, so the
    // previous screen does not keep showing it.
    if (shouldShowRefundToGiftCard()) {
      // Reset swiped gift card
      mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
    }
    flow.goBack();
  }

  @Override
  public void onNextPressed() {
    // The restock screen is shown only when the scope allows restocking and at least one selected
    // item is restockable. For example, two selected items with neither restockable skip straight
    // to exchanges or the refund screen.
    if (!issueRefundScope.skipsRestock
        && refundData.getValue().getIndicesOfRestockableSelectedItems().size() > 0) {
      activityAppletGateway.goToRestockOnItemizedRefundScreen(issueRefundScope);
    } else {
      combinedRefundAnalytics.logRefundChooseTenderAndReason();
      addExchangesOrIssueRefund();
    }
  }

  @Override
  public void onRefundModeSelected(RefundMode mode) {
    combinedRefundAnalytics.logRefundEventByMode(mode);
    refundData.accept(refundData.getValue().copyWithRefundMode(mode));
  }

  @Override
  public void onItemsSelected(List<Integer> selectedIndices) {
    refundData.accept(refundData.getValue().copyWithSelectedItemIndices(selectedIndices));
  }

  @Override
  public void onRefundAmountChanged(Money refundMoney) {
    refundData.accept(refundData.getValue().copyWithRefundAmount(refundMoney));
  }

  @Override
  public void onTenderDetailChanged(TenderDetails tenderDetails) {
    refundData.accept(refundData.getValue().copyWithTenderDetails(tenderDetails));
  }

  @Override
  public void onRefundToGiftCard(boolean givingMoneyBack, Card card) {
    // The placeholder card clears the gift card choice with the flag false. Any other card sets it
    // with the flag true. Null is passed where the e-gift card result path supplies its analytics
    // data.
    if (!EMPTY_PLACEHOLDER_CARD.equals(card)) {
      refundData.accept(refundData.getValue()
          .copyWithGiftCard(givingMoneyBack, card, true, null));
    } else {
      refundData.accept(refundData.getValue()
          .copyWithGiftCard(givingMoneyBack, card, false, null));
    }
  }

  @Override
  public void onRefundReasonSelected(String reasonText, Refund.ReasonOption reasonOption) {
    // Choosing OTHER_REASON only opens an editor seeded with the current other-reason text. The
    // reason and its analytics event are recorded later by updateOtherReason.
    if (reasonOption == Refund.ReasonOption.OTHER_REASON) {
      EditTextDialogFactory other = new EditTextDialogFactory(
          R.layout.editor_dialog,
          R.id.editor,
          8192,
          res.getString(com.squareup.activity.R.string.refund_reason_other_title),
          refundData.getValue().getOtherReason(),
          res.getString(com.squareup.activity.R.string.refund_reason_other_hint));

      flow.set(new EditOtherReasonScreen(other, issueRefundScope));
    } else {
      analytics.logEvent(new RefundReasonEvent(reasonText));
      refundData.accept(refundData.getValue().copyWithRefundReason(reasonText, reasonOption));
    }
  }

  @Override // CardPresentRefundRunner
  public void cancelCardPresenceScreen() {
    // On the legacy path the pending contactless request is disposed. Authorization data is
    // cleared in both paths, so a later attempt has to read the card again, and the error state is
    // reset to UNKNOWN on return.
    if (!features.isEnabled(Features.Feature.CARD_PRESENT_REFUND_WORKFLOW)) {
      cardPresentAuthSubscription.dispose();
    }
    refundData.accept(refundData.getValue().copyClearingAuthorizationData());
    returnToIssueRefundScreen();
  }

  @Override // CardPresentRefundRunner
  public void onRefundPressed() {
    // NONE marks an active attempt, so a later card insert or removal is handled as part of this
    // attempt rather than as a fresh start.
    lastCardPresentError = CardPresentRefundErrorState.NONE;

    // log itemized refunds specifically
    if (refundData.getValue().getRefundMode().equals(RefundMode.ITEMS)) {
      analytics.logEvent(new ItemizedRefundActionEvent(refundData.getValue().getItemNames()));
    }

    getCardPresentCardDataThenRequestRefund();
  }

  @Override // RefundErrorCoordinator.RefundErrorEventRunner
  public void cancelAfterError() {
    // The stage comes from itemizedRefundStage(). A failure while requesting the refund leaves the
    // whole flow, while a failure while restocking still goes to the done screen.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundCancelAfterErrorEvent.INSTANCE);
        transactionsHistoryRefundHelper.canceledRefundFlow();
        exitFromItemizedRefundFlow();
        break;
      case REQUESTING_RESTOCK:
        // Go to itemized refund done screen.
        onRefundDone();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage() + " in ItemizedRefundStage");
    }
  }

  @Override
  // Press OK button on error screen is a cancel after an error as well.
  public void dismissAfterClientError() {
    // Unlike cancelAfterError, a refund-stage failure here returns to the issue refund screen and
    // keeps the entered data, so the user can adjust and try again.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundCancelAfterErrorEvent.INSTANCE);

        maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
        flow.set(new IssueRefundScreen(issueRefundScope));
        break;
      case REQUESTING_RESTOCK:
        // Go to itemized refund done screen.
        onRefundDone();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage() + " in ItemizedRefundStage");
    }
  }

  @Override // RefundErrorCoordinator.RefundErrorEventRunner
  public void retryAfterClientError() {
    // The refund stage reruns onRefundPressed, which resets the error state and repeats the card
    // step. The restock stage resends the restock request already stored in RefundData.
    switch (itemizedRefundStage()) {
      case REQUESTING_REFUND:
        analytics.logEvent(RefundRetryEvent.INSTANCE);
        onRefundPressed();
        break;
      case REQUESTING_RESTOCK:
        performRestockOnItemizedRefund();
        break;
      default:
        throw new IllegalStateException("There is no such stage: "
            + itemizedRefundStage() + " in ItemizedRefundStage");
    }
  }

  @Override // RefundErrorCoordinator.RefundErrorEventRunner
  public RefundErrorCoordinator.ItemizedRefundStage itemizedRefundStage() {
    // Chooses REQUESTING_RESTOCK when RefundData reports it is processing a restock, and
    // REQUESTING_REFUND in every other case.
    return refundData.getValue().isProcessingRestock()
        ? RefundErrorCoordinator.ItemizedRefundStage.REQUESTING_RESTOCK
        : RefundErrorCoordinator.ItemizedRefundStage.REQUESTING_REFUND;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Must come first: every later step and every handler reads the bill, employee token and
    // restock settings from this scope key.
    issueRefundScope = RegisterTreeKey.get(scope);
    final BillHistory bill = issueRefundScope.bill;
    billHistory.accept(bill);
    RefundData inProgressRefundData = issueRefundScope.inProgressRefundData;

    // Only exchanges supply in-progress data, and checkState throws if it is not marked as an
    // exchange. Otherwise the residual bill is fetched, and that request is disposed if the scope
    // exits first.
    if (inProgressRefundData != null) {
      Preconditions.checkState(inProgressRefundData.isExchange(), "Refund has not been prepared for exchange.");
      refundData.accept(inProgressRefundData);
    } else {
      MortarScopes.disposeOnExit(scope,
          requestResidualBill(bill, issueRefundScope.authorizedEmployeeToken));
    }

    // A processor that ignores inserts and removals is registered for every scope. On the legacy
    // path this runner is registered as well so its insert and remove handlers take part.
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, ignoresDips());

    // Legacy path setup: EMV and PIN listeners, a CardPresentRefund bound to this scope, and
    // secure-touch event forwarding that starts and stops with the scope.
    if (!canUseCardPresentRefundWorkflow()) {
      emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
      cardReaderListeners.setEmvListener(emvListener);
      cardPresentRefund = cardPresentRefundFactory.cardPresentRefund(scope);
      cardReaderListeners.setPinRequestListener(this);
      scope.register(new Scoped() {
        @Override public void onEnterScope(MortarScope scope) {
          secureTouchEventForwarding.startForwardingEvents();
        }

        @Override public void onExitScope() {
          secureTouchEventForwarding.stopForwardingEvents();
        }
      });
    }
    scope.register(currentSecureTouchMode);

    // Any secure-touch result, whatever its content, just pops back out of the secure-touch
    // workflow.
    MortarScopes.disposeOnExit(scope,
        secureTouchWorkflowResultRelay.secureTouchResult()
            .subscribe(result -> IssueRefundScopeRunner.this.onSecureTouchResult(result)));
    // The capability set is written on the main thread and read synchronously by the card step.
    MortarScopes.disposeOnExit(scope,
        cardReaderOracle.readerStates()
            .compose(CardReaderOracleFilters.asCapabilities(features))
            .observeOn(mainScheduler)
            .subscribe(newCapabilities -> readerCapabilities = newCapabilities));
    MortarScopes.disposeOnExit(scope,
        cardReaderHubUtils.glyphForAttachedReaders()
            .subscribe(glyph -> readerGlyph = glyph));
    MortarScopes.disposeOnExit(scope, compositeDisposable);
    // Swipes from the local swipe bus and from X2 are merged and accepted only for single-tender
    // refunds. A card with a PAN that cannot be a gift card puts the refund into the invalid gift
    // card state; any other card, including one with no PAN, becomes the current swiped card.
    if (features.isEnabled(Features.Feature.REFUND_TO_GIFT_CARD)) {
      MortarScopes.disposeOnExit(scope, Observable.merge(
          swipeBus.successfulSwipes().map(s -> s.card),
          x2SwipeBus.events(X2SwipedGiftCard.class).map(X2SwipedGiftCard::getCard))
          .filter(card -> refundData.getValue().isSingleTender())
          .subscribe(card -> {
            // Not a gift card, goes to the gift card refund screen and displays an error state
            if (card.getPan() != null && !giftCards.isPossiblyGiftCard(card)) {
              setInvalidGiftCardForRefund();
            } else {
              mergedSwipedCards.accept(card);
            }
          })
      );
      // Every stored card with a PAN that may be a gift card switches the refund to that gift card
      // automatically. When X2 is ready, its seller screen is also told a card was read.
      MortarScopes.disposeOnExit(scope,
          mergedSwipedCards.filter(card -> card.getPan() != null && giftCards.isPossiblyGiftCard(card))
              .subscribe(card -> {
                if (maybeX2SellerScreenRunner.isBranReady()) {
                  maybeX2SellerScreenRunner.activitySearchCardRead();
                }
                // Automatically toggles the refund to gift card option
                if (card.getTrackData() != null) {
                  onRefundToGiftCard(true, card);
                } else {
                  onRefundToGiftCard(true, card);
                }
              }));
    }

    // PIN pad workflow outputs are dispatched to the same listener the PIN dialog uses.
    MortarScopes.disposeOnExit(scope,
        pinPadWorkflowRunner.onResult().subscribe(output -> PinPadOutputKt.handleOutput(pinListener, output)));

    // Card-present workflow results are only subscribed when that workflow is in use; on the
    // legacy path, results come from subscribeToCardPresentRefundResult instead.
    if (canUseCardPresentRefundWorkflow()) {
      MortarScopes.disposeOnExit(scope,
          cardPresentRefundWorkflowResults.cardPresentRefundResult()
              .subscribe(result -> IssueRefundScopeRunner.this.handleCardPresentResult(result)));
    }
    maybeSendStateToBran(IssueRefundState.Start.INSTANCE);

    // When an e-gift card refund finishes, its card and analytics data are stored as the refund
    // destination and the refund is requested immediately, with no further screen.
    if (features.isEnabled(Features.Feature.GIFT_CARD_REFUND_TO_E_GIFT_CARD)) {
      MortarScopes.disposeOnExit(scope,
          giftcardRefundResults.refundResults()
              .subscribe(r -> {
                refundData.accept(refundData
                    .getValue()
                    .copyWithGiftCard(true, r.getCard(),
                        true, r.getAnalyticsData()));
                requestRefund();
              }));
    }
  }

  @Override
  public void onExitScope() {
    // Each listener is unset only if it is still this runner's, so a listener registered elsewhere
    // since then is left in place.
    if (cardReaderListeners.getEmvListener() == emvListener) {
      cardReaderListeners.unsetEmvListener();
    }
    if (cardReaderListeners.getPinRequestListener() == this) {
      cardReaderListeners.unsetPinRequestListener();
    }
    maybeExitX2CardPresentRefunds();
    maybeSendStateToBran(IssueRefundState.RefundComplete.INSTANCE);
  }

  @Override
  public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // Ignored while a legacy contactless request is running. Before any attempt, a new retryable
    // screen asks for the card to be removed. During an attempt, the existing screen data is
    // copied with a please-tap message.
    if(isInCardPresentRefund()) {
      // A contactless refund request is already in progress.
      return;
    }
    if (lastCardPresentError == CardPresentRefundErrorState.UNKNOWN) {
      cardPresentData.accept(
          CardPresentRefundScreenData.fromRetryableError(CardPresentRefundMessageResources.ofRemoveCard(),
              readerGlyph, res));
    } else {
      cardPresentData.accept(cardPresentData.getValue().copyForRetryableError(
          CardPresentRefundMessageResources.ofPleaseTapCard(), res));
    }
    flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    // Before any attempt, removal pops the retry screen pushed on insertion. During an attempt, it
    // restarts the card step, which can now request a tap.
    if (lastCardPresentError == CardPresentRefundErrorState.UNKNOWN) {
      flow.goBack();
    } else {
      getCardPresentCardDataThenRequestRefund();
    }
  }

  void onUpdateAppClicked() {
    browserLauncher.launchBrowser(res.getString(com.squareup.billhistoryui.R.string.google_play_square_pos_url));
  }

  private boolean isInCardPresentRefund() {
    return !cardPresentAuthSubscription.isDisposed();
  }

  /**
   * With cross-location returns enabled, the bill's own unit token is sent so the residual bill
   * comes from the selling location; otherwise null is sent. Each successful load gets a new
   * random client request token.
   */
  private Disposable requestResidualBill(final BillHistory bill, final String authorizedEmployeeToken) {
    // Request residual bill from the bill's original location if cross-location returns are enabled.  Otherwise request residual bill from the current location
    return (features.isEnabled(Features.Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN)
        ? billListServiceHelper.getResidualBill(bill.getSourceBillId().server_id, bill.unitToken)
        : billListServiceHelper.getResidualBill(bill.getSourceBillId().server_id, null))
        .subscribe(status -> status.handle(
          response -> {
            showRefundItemizationScreen(bill, response, authorizedEmployeeToken, UUID.randomUUID().toString());
          },
          failure -> IssueRefundScopeRunner.this.onResidualBillError(failure)
        ));
  }

  /**
   * Builds RefundData asynchronously from the residual bill and catalog, then replaces the top
   * screen, such as the spinner from startIssueRefundFlow, with the itemization screen. The build
   * is tied to compositeDisposable, so it stops if the scope exits.
   */
  void showRefundItemizationScreen(final BillHistory bill, GetResidualBillResponse response, final String authorizedEmployeeToken, final String clientRequestToken) {
    compositeDisposable.add(RefundData.fromResidualBillAndCatalog(authorizedEmployeeToken,
        unitToken, clientRequestToken,
        bill, response,
        accountStatusSettings.getPaymentSettings().getRoundingType(),
        res, perUnitFormatter, cogs, shouldShowRefundToGiftCard(),
        issueRefundScope.itemizationMaxReturnableQuantity,
        inventoryService,
        categoryFactory)
      .subscribe(data -> {
        emitRefundDataWithCashDrawerShift(data);
        analytics.logEvent(RefundChooseRefundEvent.INSTANCE);
        RefundItemizationScreen refundScreen = new RefundItemizationScreen(false, issueRefundScope);
        Flows.replaceTop(flow, refundScreen, Direction.FORWARD);
      }));
  }

  /**
   * The current shift is attached only when cash management is enabled and a shift is open;
   * otherwise the data is emitted unchanged.
   */
  private void emitRefundDataWithCashDrawerShift(final RefundData data) {
    RefundData refundDataWithCashDrawerShift;
    if (cashDrawerShiftManager.getCashManagementEnabledAndIsOpenShift()) {
      refundDataWithCashDrawerShift =
          data.copyWithCashDrawerShift(cashDrawerShiftManager.getCurrentCashDrawerShift());
    } else {
      refundDataWithCashDrawerShift = data;
    }

    refundData.accept(refundDataWithCashDrawerShift);
  }

  /**
   * Central step after Refund is pressed, after each reader result and after PIN cancel. It
   * chooses between card authorization, the gift card refund screen and sending the refund
   * request.
   */
  private void getCardPresentCardDataThenRequestRefund() {
    if (!canUseCardPresentRefundWorkflow()) {
      // On the legacy path, a card still inserted on a contactless reader must be removed first.
      // The payment is cancelled and a removal prompt shown, and processEmvCardRemoved later
      // restarts this step.
      if (refundData.getValue().hasTenderRequiringCardAuthorization()
          && cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
        activeCardReader.cancelPayment();
        cardPresentData.accept(CardPresentRefundScreenData.awaitingCardRemoval(res));
        flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
        return;
      }

      // Any previous legacy contactless request is dropped and this runner is registered again as
      // the PIN listener before a new attempt.
      cardPresentAuthSubscription.dispose();
      cardReaderListeners.setPinRequestListener(this);
    }

    if (refundData.getValue().hasTenderRequiringCardAuthorization()) {
      // Without a reader that supports tap with the required capability, the no-reader screen is
      // shown and nothing is requested.
      if (!readerCapabilities.contains(
          CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS)) {
        flow.set(new RefundNoCardReaderScreen(issueRefundScope));
        return;
      }
      final RefundData refundData = this.refundData.getValue();
      // The workflow path authorizes only the first tender that needs it, keyed by its source
      // tender token, with X2 told a card-present refund has begun. The legacy path builds screen
      // data and subscribes to the reader here.
      if (canUseCardPresentRefundWorkflow()) {
        TenderDetails firstTender = refundData.getFirstTenderRequiringCardAuthorization();
        maybeEnterX2CardPresentRefunds();
        flow.set(new CardPresentRefundBootstrapScreen(cardPresentRefundProps(firstTender),
            issueRefundScope, firstTender.getSourceTenderToken()));
      } else {
        cardPresentData.accept(CardPresentRefundScreenData.fromRefundData(refundData, readerGlyph, res));
        showNextCardPresenceRequiredScreen();
        subscribeToCardPresentRefundResult();
      }
    } else {
      RefundData data = this.refundData.getValue();
      // The e-gift card screen is used only when the feature is on, the refund has a single
      // tender, gift card was chosen and tender details exist. The first tender's token and the
      // bill ids go with it.
      if (features.isEnabled(Features.Feature.GIFT_CARD_REFUND_TO_E_GIFT_CARD) &&
          data.isSingleTender() &&
          data.getSingleTenderRefundOption() == RefundData.SingleTenderRefundOption.GIFT_CARD &&
          !data.getTenderDetails().isEmpty()) {
        TenderDetails tenderDetails = data.getTenderDetails().get(0);
        goToGiftCardRefund(data.getDisplayRefundMoney(),
            tenderDetails.getSourceTenderToken(),
            data.getSourceBillId().server_id,
            data.getSourceBillId().client_id);
      } else {
        requestRefund();
      }
    }
  }

  /**
   * The workflow gets the tender's refund amount and card details so it can prompt for the
   * matching card.
   */
  private CardPresentRefundProps cardPresentRefundProps(TenderDetails firstTender) {
    return new CardPresentRefundProps(
        firstTender.getRefundMoney(),
        firstTender.getCardBrand(),
        firstTender.getCardLastFour(),
        firstTender.getAccountType());
  }

  private boolean canUseCardPresentRefundWorkflow() {
    // && binds tighter than ||, so this is (workflow and PIN pad both enabled) or X2 enabled. For
    // example, workflow on, PIN pad off and X2 on gives true.
    return features.isEnabled(Features.Feature.CARD_PRESENT_REFUND_WORKFLOW) &&
        features.isEnabled(Features.Feature.PIN_PAD_WORKFLOW) ||
        shouldShowX2BranScreen();
  }

  private void cardReaderResultReceived(ReaderResult result) {
    CardPresentRefundScreenData formerScreenData = cardPresentData.getValue();
    CardPresentRefundMessageResources messageResources = result.getMessageResources();
    // A change of error state is recorded and the current screen data is marked complete before
    // the result is acted on.
    if (result.getMessageResources().getErrorState() != lastCardPresentError) {
      lastCardPresentError = messageResources.getErrorState();
      cardPresentData.accept(cardPresentData.getValue().copyForScreenComplete());
    }
    // Success stores the reader type and authorization bytes and reruns the card step. A RETRY
    // failure shows the retry screen and starts a new contactless request. Any other failure
    // stores fatal screen data, and showNextCardPresenceRequiredScreen picks the screen from the
    // error state in that copy.
    if (result.getSuccess()) {
      refundData.accept(refundData.getValue()
          .copyWithAuthorizationData(result.getReaderType(), result.getAuthorizationBytes()));
      getCardPresentCardDataThenRequestRefund();
    } else {
      cardReaderListeners.setPinRequestListener(this);
      if (result.getMessageResources().getErrorState() == CardPresentRefundErrorState.RETRY) {
        cardPresentData.accept(
            formerScreenData.copyForRetryableError(result.getMessageResources(), res));
        showNextCardPresenceRequiredScreen();
        subscribeToCardPresentRefundResult();
      } else {
        cardPresentData.accept(
            formerScreenData.copyForFatalError(messageResources, res));
        showNextCardPresenceRequiredScreen();
      }
    }
  }

  private void requestRefund() {
    RefundData data = refundData.getValue();
    analytics.logEvent(new RefundSelectedTendersEvent(data.getTenderDetails().size()));

    // Zero passes this check; only a negative refund amount throws.
    long moneyFromTenders = data.getRefundMoney().amount;
    Preconditions.checkState(moneyFromTenders >= 0,
        "requestRefund refund amount is " + moneyFromTenders + "but should not be negative");

    // The spinner is shown before the request is built, and stays until the response handler moves
    // on.
    maybeSendStateToBran(IssueRefundState.ProcessingScreen.INSTANCE);
    flow.set(new RefundProgressSpinnerScreen(issueRefundScope));
    analytics.logEvent(RefundProcessingEvent.INSTANCE);

    IssueRefundsRequest request;
    // An exchange with items in the cart is sent as one exchange request against the current
    // order. Everything else is a plain refund.
    if (data.isExchange() && transaction.hasItems()) {
      request = IssueRefundsRequests.createExchangeRequest(
          unitToken, getCreatorDetailsForRefund(), data, transaction.getOrder(), cardDataFactory);
    } else {
      // Refunds go to the location that sold the bill
      String sourceUnitToken = data.isCrossLocationReturn()
          ? billHistory.getValue().unitToken
          : unitToken;

      request = IssueRefundsRequests.createIssueRefundRequest(unitToken,
          sourceUnitToken,
          getCreatorDetailsForRefund(),
          data,
          cardDataFactory);
    }
    // The request is recorded in the ledger before it is sent, so the record exists whatever the
    // response.
    transactionLedgerManager.logIssueRefundsRequest(request);
    compositeDisposable.add(billRefundService.issueRefunds(request)
        .successOrFailure()
        .subscribe(refundsResponse -> refundsResponse.handle(
            this::onSuccessfulRefund,
            this::onRefundError)));
  }

  private void goToGiftCardRefund(Money refundMoney,
      String tenderToken,
      String sourceBillId,
      String clientBillId) {
    GiftCardRefundProps props = new GiftCardRefundProps(refundMoney, tenderToken, sourceBillId, clientBillId);
    GiftCardRefundBootstrapScreen screen = new GiftCardRefundBootstrapScreen(props, issueRefundScope, props.toString());
    flow.set(screen);
  }

  /**
   * Handles a successful response: ends the exchange if any, updates bill history and the cash
   * drawer, and chooses between inventory tracking, restock and the done screen.
   */
  private void onSuccessfulRefund(IssueRefundsResponse refundsResponse) {
    RefundData data = refundData.getValue();
    combinedRefundAnalytics.logIssueRefundEvent(data);
    if (data.isExchange()) {
      transaction.reset("IssueRefundScopeRunner#onSuccessfulRefund");
      exchangesHost.reset();
      combinedRefundAnalytics.logExchangedCompletedReturnEvent();
    }

    // This runner is removed as an EMV processor, so card inserts after the refund no longer reach
    // its handlers.
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);

    BillHistory refundBill =
        transactionsHistoryRefundHelper.ingestRefundsResponse(billHistory.getValue(), refundsResponse);
    // Drawer work runs unless refunding to a gift card, except for a single non-cash tender. For
    // example, gift card from one card tender runs it, gift card from one cash tender skips it,
    // and gift card with two tenders skips it.
    if (!data.isRefundingToGiftCard()
        || (data.isSingleTender()
        && data.getTenderDetails().get(0).getType() != TenderHistory.Type.CASH)) {
      performCashDrawerFunctions(refundBill);
    }
    if (!data.getRestockIndices().isEmpty()) {
      // The restock request is built with the server bill id from the response and stored, so a
      // retry can resend the same request.
      refundData.accept(data.copyWithRestockRequest(
          IssueRefundsRequests.createRestockRequest(unitToken,
              refundsResponse.bill.bill_id_pair.server_id, data)));
    }

    // Cross-location returns first enable inventory tracking, which then restocks or finishes.
    // Other refunds restock when items were chosen for restock, or go straight to done.
    if (data.isCrossLocationReturn()) {
      combinedRefundAnalytics.logRefundCrossLocationReturnEvent(billHistory.getValue().unitToken, unitToken);
      // Track inventory for cross location return and perform restock requested item.
      enableInventoryTrackingForCrossLocationReturnAndPerformRestock();
    } else if (!data.getRestockIndices().isEmpty()){
      // Restock the requested item.
      performRestockOnItemizedRefund();
    } else {
      onRefundDone();
    }
  }

  private void onResidualBillError(
      SuccessOrFailure.ShowFailure<? extends GetResidualBillResponse> failure) {
    // The failure falls back to the refund-failed title, and response details add no extra parts
    // for this dialog.
    FailureMessage message =
        failureMessageFactory.get(failure, com.squareup.activity.R.string.refund_failed,
            response -> new FailureMessage.Parts());
    analytics.logEvent(RefundEvent.refundErrorEvent(message.getBody()));

    // The message is stored before the dialog is pushed, because the dialog subscribes to it.
    failureMessageData.accept(message);  // dialog will subscribe
    Flows.goToDialogScreen(
        flow,
        new ErrorOnRequestResidualBillScreen(issueRefundScope),
        Direction.FORWARD);
  }

  private void onRefundError(SuccessOrFailure.ShowFailure<? extends IssueRefundsResponse> failure) {
    // Unlike the residual bill error, the response status is used to build the message, which
    // decides whether it is retryable.
    FailureMessage message =
        failureMessageFactory.get(failure, com.squareup.activity.R.string.refund_failed,
            response -> new FailureMessage.Parts(response.status));
    analytics.logEvent(RefundEvent.refundErrorEvent(message.getBody()));

    showErrorForRequestRefundFailure(message);
  }

  private void onRestockRetryableError() {
    // A failed restock is always shown as retryable, because the refund itself has already gone
    // through.
    showRetryableError(new FailureMessage(
        res.getString(com.squareup.activity.R.string.failed_restock_attempt),
        res.getString(com.squareup.activity.R.string.restock_recoverable_failure_message),
        true /* retryable */));
  }

  private void showErrorForRequestRefundFailure(FailureMessage failureMessage) {
    if (failureMessage.getRetryable()) {
      showRetryableError(failureMessage);
    } else {
      showFatalError(failureMessage);
    }
  }

  private void onRefundDone() {
    // X2 is sent the displayed refund amount before the done screen appears.
    maybeSendStateToBran(new IssueRefundState.SuccessfulPaymentScreen(refundData.getValue().getDisplayRefundMoney()));
    flow.set(new IssueRefundDoneScreen(issueRefundScope));
  }

  private void subscribeToCardPresentRefundResult() {
    // Requests a contactless refund for the first card tender's amount. The disposable is both the
    // current legacy request and part of compositeDisposable, so a new attempt or scope exit stops
    // it.
    Disposable disposable =
        cardPresentRefund.requestContactlessRefund(
            refundData.getValue().getFirstTenderRequiringCardAuthorization().getRefundMoney())
            .subscribe(
                result -> IssueRefundScopeRunner.this.cardReaderResultReceived(result),
                err -> IssueRefundScopeRunner.this.errorInContactlessWorkflow(err));
    cardPresentAuthSubscription = disposable;
    compositeDisposable.add(disposable);
  }

  private void handleCardPresentResult(CardPresentRefundResult result) {
    // X2 leaves card-present mode for every result before it is handled.
    maybeExitX2CardPresentRefunds();
    switch (result.getResult()) {
      case SUCCESS:
        CardPresentRefundResult.Success success = (CardPresentRefundResult.Success) result;
        // The account type reported by the workflow replaces the stored one along with the
        // authorization data, then the card step runs again.
        refundData.accept(refundData.getValue()
            .copyWithAuthorizationData(success.getReaderType(), success.getAuthorizationBytes())
            .copyWithAccountType(success.getAccountType()));
        getCardPresentCardDataThenRequestRefund();
        break;
      case CANCELED:
        cancelCardPresenceScreen();
        break;
      case ERROR:
        CardPresentRefundResult.Error error = (CardPresentRefundResult.Error) result;
        // Authorization data is cleared on error, so a retry must read the card again.
        refundData.accept(refundData.getValue().copyClearingAuthorizationData());
        failureMessageData.accept(
            CardPresentRefundMessageResources.toFailureMessage(
                error.getMessageResources(), res));
        maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);
        flow.set(new RefundFailureScreen(issueRefundScope));
        break;
      default:
        throw new IllegalStateException("Unexpected result from the Card Present Refund Workflow");
    }
  }

  /**
   * Unlike showFatalError, this keeps the card error state and the EMV processor, so a retry can
   * still use the card handlers.
   */
  private void showRetryableError(FailureMessage failureMessage) {
    failureMessageData.accept(failureMessage);
    maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);
    flow.set(new RefundFailureScreen(issueRefundScope));
  }

  /**
   * Errors from the legacy contactless stream are not shown on a screen; they are rethrown wrapped
   * in a RuntimeException.
   */
  private void errorInContactlessWorkflow(Throwable throwable) {
    throw new RuntimeException(throwable);
  }

  private void showNextCardPresenceRequiredScreen() {
    // NONE shows the tap prompt and RETRY the retry prompt. FATAL marks the screen data complete,
    // turns it into a failure message and shows the failure screen.
    switch (cardPresentData.getValue().getCardPresentRefundErrorState()) {
      case NONE:
        flow.set(new RefundCardPresenceScreen(issueRefundScope));
        break;
      case RETRY:
        flow.set(new RefundCardPresenceRetryScreen(issueRefundScope));
        break;
      case FATAL:
        cardPresentData.accept(cardPresentData.getValue().copyForScreenComplete());
        failureMessageData.accept(cardPresentData.getValue().toFailureMessage());
        flow.set(new RefundFailureScreen(issueRefundScope));
        break;
      default:
        throw new IllegalStateException("Unknown error state");
    }
  }

  /**
   * Adds the refunded tenders to the managed cash drawer and opens all cash drawers when the
   * refund calls for it.
   */
  void performCashDrawerFunctions(final BillHistory refundBill) {
    // Refunded tenders are always recorded against the managed drawer. Drawers are opened only
    // when the helper decides the refund calls for it.
    RefundCashDrawerShiftHelper.addRefundTendersToManagedCashDrawer(refundBill,
        cashDrawerShiftManager);

    if (RefundCashDrawerShiftHelper.shouldOpenDrawerForRefund(refundBill, accountStatusSettings)) {
      cashDrawerTracker.openAllCashDrawers();
    }
  }

  private CreatorDetails getCreatorDetailsForRefund() {
    // The creator is the employee token stored in RefundData, which came from the scope's
    // authorized employee when the residual bill loaded.
    return CreatorDetailsHelper.forEmployeeToken(refundData.getValue().getAuthorizedEmployeeToken(),
        employeeManagement, res);
  }

  private void showFatalError(FailureMessage failureMessage) {
    // FATAL stops card insert and remove from being treated as a fresh start, and removing the
    // processor stops them reaching this runner.
    lastCardPresentError = CardPresentRefundErrorState.FATAL;
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
    failureMessageData.accept(failureMessage);
    maybeSendStateToBran(IssueRefundState.ErrorScreen.INSTANCE);
    flow.set(new RefundFailureScreen(issueRefundScope));
  }

  private void onSecureTouchResult(SecureTouchResult result) {
    // Leave the secure touch workflow
    Flows.goBackPast(flow, WorkflowTreeKey.class);
  }

  @Override // RefundDoneCoordinator.RefundDoneHandler
  public void onDonePressed() {
    // Reports completion, leaves the refund scope and clears any swiped gift card.
    transactionsHistoryRefundHelper.finishedRefundFlow();
    exitFromItemizedRefundFlow();
    clearCard(false);
  }

  private void returnToIssueRefundScreen() {
    // Resets the error state so a later card insertion is treated as a fresh start.
    lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;
    maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
    flow.set(new IssueRefundScreen(issueRefundScope));
  }

  private void exitFromItemizedRefundFlow() {
    lastCardPresentError = CardPresentRefundErrorState.UNKNOWN;
    analytics.logEvent(RefundDoneEvent.INSTANCE);
    Flows.goBackPast(flow, InIssueRefundScope.class);
  }

  private void performRestockOnItemizedRefund() {
    // Throws if the scope skips restocking or if no restock request was stored by
    // onSuccessfulRefund.
    Preconditions.checkState(!issueRefundScope.skipsRestock,
        "Cannot perform restock on itemized refund when the refund scope says to skip restock.");

    BatchAdjustVariationInventoryRequest request = Preconditions.nonNull(refundData.getValue().getRestockRequest(),
        "Restock request must have been created before performing restock actions.");

    compositeDisposable.add(inventoryService.batchAdjust(request)
        .successOrFailure()
        .subscribe(response -> response.handle(
            success -> {
              // Each adjustment is logged only after the batch succeeds, then the done screen is
              // shown.
              logRestockOnItemizedRefundActions(request);
              // Done
              onRefundDone();
            },
            failure -> {
              onRestockRetryableError();
            })));
  }

  /**
   * Requirement:
   * If a cross location refund includes returned items, on top of performing restock, we should
   * enable inventory tracking on those items at the unit where the refund was processed.
   */
  private void enableInventoryTrackingForCrossLocationReturnAndPerformRestock() {
    // Runs inside a Cogs local transaction: selected indices are mapped to itemization details,
    // and their non-null Cogs ids are collected into a set, so duplicates are looked up once. Only
    // variations that need tracking are written. The next step depends on whether the refund data
    // is processing a restock.
    RefundData data =
        Preconditions.nonNull(refundData.getValue(),
            "Refund data must be available when enabling inventory tracking for return items.");

    compositeDisposable.add(
        cogs.asSingle(local -> {
          List<ItemizationDetails> selectedItems =
              CollectionsKt.map(data.getSelectedIndices(), i -> data.getItemizationDetails().get(i));

          Set<String> refundItemIds = CollectionsKt.toSet(
              CollectionsKt.mapNotNull(selectedItems, ItemizationDetails::getCogsId));

          Map<String, CatalogItemVariation> variationsById = //
              local.findObjectsByIds(CatalogItemVariation.class, refundItemIds);

          // Determine the variations that need to be updated with inventory tracking enabled.
          List<CatalogItemVariation> variationsForInventoryTrackingEnabled = //
              getUpdatedCatalogObjectsWithInventoryTrackingEnabled(selectedItems, variationsById);

          // When nothing needs tracking, nothing is written and false is returned.
          if (variationsForInventoryTrackingEnabled.isEmpty()) {
            return false;
          }

          // Update objects in Cogs.
          local.write(variationsForInventoryTrackingEnabled, Collections.emptyList());

          return true;
        })
            .subscribe(isChanged -> {
              if (data.isProcessingRestock()) {
                performRestockOnItemizedRefund();
              } else {
                onRefundDone();
              }
            }));
  }

  /**
   * Skips items with no Cogs id, items not tracked at the sale location, variations missing from
   * the map and variations already tracked. For example, one item with no id, one already tracked
   * and one untracked give a list of one rebuilt variation.
   */
  private List<CatalogItemVariation> getUpdatedCatalogObjectsWithInventoryTrackingEnabled(List<ItemizationDetails> refundItems,
      Map<String, CatalogItemVariation> cogsVariationsMap) {

    List<CatalogItemVariation> itemVariationList = new ArrayList<>();

    for (ItemizationDetails itemizationDetails : refundItems) {
      String variationToken = itemizationDetails.getCogsId();

      // Only items whose inventory is tracked at the sale location get tracking enabled here.
      if (variationToken == null || !itemizationDetails.isInventoryTrackedAtSaleLocation()) {
        continue;
      }

      CatalogItemVariation itemVariation = cogsVariationsMap.get(variationToken);

      if (itemVariation == null) {
        continue;
      }

      if (itemVariation.isInventoryTracked()) {
        continue;
      }

      // Enable the inventory tracking for the variation.
      CatalogItemVariation itemVariationWithTrackingEnabled =
          itemVariation.newBuilder().setInventoryTracked(true).build();
      itemVariationList.add(itemVariationWithTrackingEnabled);
    }

    return itemVariationList;
  }

  /**
   * Registered for every scope, so card inserts and removals are handled even when this runner is
   * not registered as a processor.
   */
  private static EmvCardInsertRemoveProcessor ignoresDips() {
    return new EmvCardInsertRemoveProcessor() {
      @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      }

      @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
      }
    };
  }

  private void logRestockOnItemizedRefundActions(BatchAdjustVariationInventoryRequest request) {
    for (InventoryAdjustment adjustment : request.adjustments) {
      String variationToken = adjustment.variation_token;
      // The item token comes from RefundData's variation map; a variation not in that map yields
      // null here.
      analytics.logEvent(InventoryStockActionEvent.restockOnItemizedRefund(adjustment, refundData.getValue().getItemTokensByVariationTokens().get(variationToken)));
    }
  }

  private void setInvalidGiftCardForRefund() {
    // Marks the gift card as invalid, using the placeholder so no real card is kept as the
    // destination.
    refundData.accept(refundData.getValue().copyWithInvalidGiftCard(EMPTY_PLACEHOLDER_CARD));
  }

  @Override
  public void onItemSelectionForRestockChanged(List<Integer> selectedIndices) {
    refundData.accept(refundData.getValue().copyWithSelectedItemForRestockIndices(selectedIndices));
  }

  @Override public void onSkipRestockPressed() {
    combinedRefundAnalytics.logRefundChooseTenderAndReason();
    addExchangesOrIssueRefund();
  }

  @Override public void onNextPressedOnRestockOnItemizedRefundScreen() {
    combinedRefundAnalytics.logRefundChooseTenderAndReason();
    addExchangesOrIssueRefund();
  }

  private void addExchangesOrIssueRefund() {
    RefundData refundData = this.refundData.getValue();
    BillHistory billHistory = this.billHistory.getValue();
    // The exchange path needs exchanges enabled and allowed in the parent scope, an itemized
    // refund and a bill sold at this unit. For example, an amount-only refund or a bill from
    // another unit goes to the issue refund screen.
    if (exchangesHost.exchangesEnabled() &&
        exchangesHost.exchangesAllowedInScope(issueRefundScope.getParentKey()) &&
        refundData.getRefundMode() == RefundMode.ITEMS &&
        billHistory.belongsToUnit(unitToken)) {

      // The returned items go into the transaction's return cart before the refund context is
      // passed on, and the exchanges host continues from there.
      transaction.setReturnCart(
          refundData.createCartReturnData(res, OrderVariationNames.INSTANCE, categoryFactory));

      IssueRefundScope.RefundContext refundContext =
          new IssueRefundScope.RefundContext(refundData,
              billHistory, issueRefundScope.authorizedEmployeeToken,
              issueRefundScope.skipsRestock,
              issueRefundScope.itemizationMaxReturnableQuantity);

      exchangesHost.onReturnItemsAddedToCart(refundContext);
    } else {
      maybeSendStateToBran(IssueRefundState.PromptScreen.INSTANCE);
      flow.set(new IssueRefundScreen(issueRefundScope));
    }
  }

  @Override public boolean maybeShowDeprecatingInventoryApiScreen() {
    // When the account may no longer use the inventory API, the caller is told a dialog took over.
    if (accountStatusSettings.isInventoryApiDisallowed()) {
      activityAppletGateway.goToDisallowInventoryApiDialog(issueRefundScope);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void onHardwarePinRequested(final CardReaderInfo cardReaderInfo,
      SecureTouchPinRequestData secureTouchPinRequestData) {
    // Ignored unless the requesting reader can become the active reader, so PIN input goes to the
    // reader that asked.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }

    secureTouchWorkflowLauncher.launch(issueRefundScope, secureTouchPinRequestData);
  }

  @Override
  public void onSoftwarePinRequested(final CardReaderInfo cardReaderInfo,
      PinRequestData pinRequestData) {
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return;
    }

    // The PIN pad workflow and the PIN dialog both report back through pinListener.
    if (features.isEnabled(Features.Feature.PIN_PAD_WORKFLOW)) {
      pinPadWorkflowRunner.startWorkflow(new PinPadProps(pinRequestData.getCardInfo(),
          false, false, false));
    } else {
      flow.set(new RefundPinDialog(new PinPresenter.Params(pinRequestData.getCardInfo(), false,
          false, false), issueRefundScope));
    }
  }

  PinPresenter.PinListener getPinListener() {
    return this.pinListener;
  }

  @Override
  public Observable<Card> swipedCard() {
    // With the feature off, a single placeholder is emitted, so observers always see no card.
    if (features.isEnabled(Features.Feature.REFUND_TO_GIFT_CARD)) {
      return mergedSwipedCards.distinctUntilChanged();
    } else {
      return Observable.just(EMPTY_PLACEHOLDER_CARD);
    }
  }

  @Override public boolean hasCard() {
    return !EMPTY_PLACEHOLDER_CARD.equals(mergedSwipedCards.getValue());
  }

  /**
   * Resets the swiped card and clears the gift card destination. The argument is passed on as
   * givingMoneyBack.
   */
  @Override public void clearCard(boolean refunding) {
    mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
    onRefundToGiftCard(refunding, EMPTY_PLACEHOLDER_CARD);
  }

  @Override
  public void onRefundToGiftCardSelected() {
    refundData.accept(refundData.getValue().
        copyWithSingleTenderRefundOption(RefundData.SingleTenderRefundOption.GIFT_CARD));
  }

  @Override public void onRefundToOriginalPaymentSelected() {
    refundData.accept(refundData.getValue().
        copyWithSingleTenderRefundOption(RefundData.SingleTenderRefundOption.ORIGINAL_PAYMENT));
  }

  @Override
  public void onNext(Card card) {
    // Manually entered cards go through a different GiftCards check from the one used for swiped
    // cards; a card that fails it shows the invalid state.
    if (giftCards.isSquareGiftCard(card.getPan())) {
      mergedSwipedCards.accept(card);
    } else {
      // Not a Square gift card, goes back to the refund gift card screen, displaying an error state
      setInvalidGiftCardForRefund();
    }
  }

  @Override
  public void onPanValid(Card card) {
    if (giftCards.isSquareGiftCard(card.getPan())) {
      mergedSwipedCards.accept(card);
    } else {
      // Not a Square gift card, goes back to the refund gift card screen, displaying an error state
      setInvalidGiftCardForRefund();
    }
  }

  @Override
  public void onPanInvalid(Card.PanWarning panWarning) {
    // An invalid PAN clears the current card but leaves the gift card destination in RefundData as
    // it was.
    mergedSwipedCards.accept(EMPTY_PLACEHOLDER_CARD);
  }

  private boolean shouldShowRefundToGiftCard() {
    return features.isEnabled(Features.Feature.REFUND_TO_GIFT_CARD);
  }

  private void maybeSendStateToBran(IssueRefundState screen) {
    // State updates go to X2 only when its card-present refund workflow is enabled.
    if (shouldShowX2BranScreen()) {
      x2IssueRefundStateBridge.notifyStateUpdate(screen);
    }
  }

  private boolean shouldShowX2BranScreen() {
    return features.isEnabled(Features.Feature.X2_CARD_PRESENT_REFUND_WORKFLOW);
  }

  private void maybeEnterX2CardPresentRefunds() {
    if (shouldShowX2BranScreen()) {
      // The flag is set before notifying X2, so maybeExitX2CardPresentRefunds sends exactly one
      // matching exit.
      isInCardPresentRefund = true;
      maybeX2SellerScreenRunner.enteringCardPresentRefund();
    }
  }

  private void maybeExitX2CardPresentRefunds() {
    if (shouldShowX2BranScreen() && isInCardPresentRefund) {
      isInCardPresentRefund = false;
      maybeX2SellerScreenRunner.exitingCardPresentRefund();
    }
  }

  public static void startIssueRefundFlow(BillHistory bill,
      String employeeToken,
      RegisterTreeKey parentScreen,
      Flow flow,
      boolean dialogOnTop) {
    // Defaults to doing the restock step and to no maximum returnable quantities.
    startIssueRefundFlow(bill, employeeToken, parentScreen, flow, dialogOnTop, false, null);
  }

  /**
   * Begins the issue refund flow.
   * @param skipRestock whether the restock step is skipped
   * @param itemizationMaxReturnableQuantity a map to the max returnable quantity for the
   *                                         respective item
   */
  public static void startIssueRefundFlow(BillHistory bill,
      String employeeToken,
      RegisterTreeKey parentScreen,
      Flow flow,
      boolean dialogOnTop,
      boolean skipRestock,
      Map<String, BigDecimal> itemizationMaxReturnableQuantity) {
    // Set spinner screen
    IssueRefundScope issueRefundScope = new IssueRefundScope(parentScreen, bill, employeeToken, skipRestock, itemizationMaxReturnableQuantity);
    // Only shows the spinner. The new scope key carries the bill, employee token, restock flag and
    // quantity limits that onEnterScope reads.
    RefundProgressSpinnerScreen spinnerScreen =
        new RefundProgressSpinnerScreen(issueRefundScope, dialogOnTop);
    flow.set(spinnerScreen);
  }
}
