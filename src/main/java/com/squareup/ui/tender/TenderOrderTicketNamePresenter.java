/*
 * Runs a screen where the seller names an order ticket before tendering, while also trying to read
 * a cardholder name from a swiped, dipped or tapped card to prefill it. On scope entry the
 * presenter registers with the swipe, EMV insert/remove and reader-attach hubs and with the
 * cardholder name processor. It also subscribes to a combined stream of the typed name and the
 * x2ScreenRunner name result, which drives button enablement and status text. A name from any
 * source ends in processNameReceived or setUpView. Submitting or skipping writes the name into the
 * Transaction, and advanceFromNameSubmission picks the next step from the card, the nameFetchInfo
 * result and the bill payment. Cancel, card removal and reader removal tear down any in-flight
 * reader payment.
 */
package com.squareup.ui.tender;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.marin.R;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.tenderpayment.TenderScopeRunner;
import com.squareup.text.Cards;
import com.squareup.thread.Main;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.EmvPaymentStarter;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.seller.SwipedCardHandler;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Observables;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import com.squareup.x2.tender.X2OrderTicketNameResult;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class TenderOrderTicketNamePresenter extends ViewPresenter<TenderOrderTicketNameView>
    implements SwipedCardHandler,
    EmvCardInsertRemoveProcessor,
    CardReaderHub.CardReaderAttachListener {

  /**
   * Seed for the x2 result stream so combineLatest can emit before the runner has produced any
   * result.
   */
  private static final X2OrderTicketNameResult X2_ORDER_TICKET_NAME_RESULT_DEFAULT =
      new X2OrderTicketNameResult(X2OrderTicketNameResult.State.DEFAULT);

  private final Device device;
  private final Res res;

  /**
   * Carries each edit of the name field; it is seeded with "" on subscribe, so the first combined
   * pair has an empty name and Next starts disabled.
   */
  private final PublishRelay<String> orderTicketNameChangedRelay = PublishRelay.create();

  private final CardReaderHubScoper hubScoper;
  private final CardholderNameProcessor cardholderNameProcessor;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final EmvPaymentStarter emvPaymentStarter;
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final ActiveCardReader activeCardReader;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final TipDeterminerFactory tipDeterminerFactory;
  private final NfcProcessor nfcProcessor;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final SwipeHandler swipeHandler;
  private final PaymentCounter paymentCounter;
  private final Transaction transaction;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final HudToaster hudToaster;
  private final BuyerFlowStarter buyerFlowStarter;
  private final MaybeX2SellerScreenRunner x2ScreenRunner;
  private final TenderScopeRunner tenderScopeRunner;
  private final Scheduler mainScheduler;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

  /**
   * Set only by processSwipedCard and never cleared here; advanceFromNameSubmission needs it
   * non-null to count and authorize a swiped payment.
   */
  private CardReaderId cardReaderId;
  /**
   * Formatted name from the last successful read; onCardholderStatusClicked throws while it is
   * still null.
   */
  private String cardholderName;

  @Inject TenderOrderTicketNamePresenter(
      Device device,
      Res res,
      Transaction transaction,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      SwipeHandler swipeHandler,
      PaymentCounter paymentCounter,
      EmvDipScreenHandler emvDipScreenHandler,
      CardReaderHubScoper hubScoper,
      CardholderNameProcessor cardholderNameProcessor,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      EmvPaymentStarter emvPaymentStarter,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      ActiveCardReader activeCardReader,
      TipDeterminerFactory tipDeterminerFactory,
      NfcProcessor nfcProcessor,
      CardReaderHubUtils cardReaderHubUtils,
      HudToaster hudToaster,
      BuyerFlowStarter buyerFlowStarter,
      TenderScopeRunner tenderScopeRunner,
      @Main Scheduler mainScheduler,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    this.device = device;
    this.res = res;
    this.transaction = transaction;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.x2ScreenRunner = x2ScreenRunner;
    this.swipeHandler = swipeHandler;
    this.paymentCounter = paymentCounter;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.hubScoper = hubScoper;
    this.cardholderNameProcessor = cardholderNameProcessor;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.emvPaymentStarter = emvPaymentStarter;
    this.nameFetchInfo = nameFetchInfo;
    this.activeCardReader = activeCardReader;
    this.tipDeterminerFactory = tipDeterminerFactory;
    this.nfcProcessor = nfcProcessor;
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.hudToaster = hudToaster;
    this.buyerFlowStarter = buyerFlowStarter;
    this.tenderScopeRunner = tenderScopeRunner;
    this.mainScheduler = mainScheduler;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
  }

  /**
   * Every NFC status callback is ignored; monitoring is started so the cardholder name processor,
   * registered as NFC listener and auth delegate, can receive tapped cards.
   */
  private static class NfcTenderDisplay implements NfcProcessor.NfcStatusDisplay {
    @Override public void contactlessReaderReadyForPayment(CardReaderId readerId) {}

    @Override public void contactlessReaderAdded(CardReaderId readerId) {}

    @Override public void contactlessReaderRemoved(CardReaderId readerId) {}

    @Override public void contactlessReaderTimedOut(CardReaderId readerId) {}
  }

  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);

    // Keys NFC monitoring to this screen's container tree key string.
    nfcProcessor.continueMonitoring(ContainerTreeKey.get(scope).toString());
    nfcProcessor.registerNfcAuthDelegate(scope, cardholderNameProcessor);
    nfcProcessor.registerNfcListener(scope, cardholderNameProcessor);
    swipeHandler.setSwipeHandler(scope, this);
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);

    hubScoper.scopeAttachListener(scope, this);

    // Registering it with the scope gives the processor Mortar's enter/exit callbacks for this
    // screen's lifetime.
    scope.register(cardholderNameProcessor);
    cardholderNameProcessor.setListener(new CardholderNameListener());

    // Checked after the listeners are registered, so a tap picked up by monitoring has a processor
    // to go to.
    if (shouldStartNfcMonitoring()) {
      nfcProcessor.startMonitoring(new NfcTenderDisplay());
    }

    // Pairs the latest typed name with the latest x2 result; with both seeded, the first pair is
    // ("", DEFAULT). Repeated identical pairs are dropped, handling moves to the main thread
    // because it touches the view, and the subscription is disposed when the scope exits.
    MortarScopes.disposeOnExit(scope,
        Observables.INSTANCE.combineLatest(orderTicketNameChangedRelay.startWith(""),
            x2ScreenRunner.onOrderTicketNameResult().startWith(X2_ORDER_TICKET_NAME_RESULT_DEFAULT))
            .distinctUntilChanged()
            .observeOn(mainScheduler)
            .subscribe(this::handleOrderTicketStateChanged));

    // Called only after the result subscription above is in place.
    x2ScreenRunner.enteringOrderTicketName();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // An open ticket already carries a name, so loading this screen with one is treated as a
    // programming error and throws.
    if (transaction.hasTicket()) {
      throw new IllegalStateException("Should never see an order ticket name screen "
          + "with an  open ticket active for a cart!");
    }

    final TenderOrderTicketNameView view = getView();

    // Starts from the shared tender action bar, with cancel routed to onCanceled, and adds a Skip
    // secondary button routed to onSkipOrderName. It starts enabled, but
    // handleOrderTicketStateChanged turns it off while the x2 result is LOADING.
    MarinActionBar.Config config =
        tenderScopeRunner.buildTenderActionBarConfig(device.isTablet(), this::onCanceled)
            .buildUpon()
            .setSecondaryButtonEnabled(true)
            .setSecondaryButtonTextNoGlyph(
                res.getString(com.squareup.common.strings.R.string.skip))
            .setSecondaryButtonTextColors(R.color.marin_text_selector_blue)
            .showSecondaryButton(this::onSkipOrderName)
            .build();
    view.getActionBar().setConfig(config);

    setUpView();

    // Initial focus is requested only on a fresh load, not when restoring from a saved state.
    if (savedInstanceState == null) {
      getView().requestInitialFocus();
    }
  }

  /**
   * Picks the prefill by priority: saved ticket name, full name of the attached customer contact,
   * owner name of a swiped card, else nothing. For example, with no saved name and a customer
   * attached, the field gets the customer's name. In the last case, the swipe-or-insert hint is
   * shown only when a cardholder name can be read; the insert wording is used when the connected
   * reader supports dipping.
   */
  private void setUpView() {
    TenderOrderTicketNameView view = getView();
    final String existingCustomerName =
        RolodexContactHelper.getFullNameOrNull(transaction.getCustomerContact(), res);
    final String name;
    if (transaction.hasOrderTicketName()) {
      name = transaction.getOrderTicketName();
    } else if (existingCustomerName != null) {
      name = existingCustomerName;
    } else if (transaction.hasCard()) {
      name = Cards.formattedCardOwnerName(res, transaction.getCard().getName());
    } else {
      if (shouldDisplaySwipeOrInsertText()) {
        int resId = cardReaderHubUtils.isDipSupportedOnConnectedReader()
            ? com.squareup.ui.tender.legacy.R.string.kitchen_printing_cardholder_name_swipe_or_insert
            : com.squareup.ui.tender.legacy.R.string.kitchen_printing_cardholder_name_swipe;

        view.setCardholderClickable(false);
        view.setCardholderNameStatus(res.getString(resId));
      }
      name = null;
    }

    if (name != null) {
      view.setOrderTicketName(name);
      // Only a customer-derived name is fully selected, so typing replaces it at once.
      if (existingCustomerName != null) {
        view.selectAllText();
      }
    }
  }

  /**
   * Called by the view on each edit; feeds the stream that enables the Next button.
   */
  void onOrderTicketNameChanged(String orderTicketName) {
    orderTicketNameChangedRelay.accept(orderTicketName);
  }

  void onSkipOrderName() {
    Views.hideSoftKeyboard(getView());
    // Skipping stores an empty name rather than leaving the name unset.
    transaction.setOrderTicketName("");
    advanceFromNameSubmission();
  }

  void onInputOrderName() {
    // Surrounding whitespace is trimmed before storing, so "  Bob " becomes "Bob".
    transaction.setOrderTicketName(Strings.trim(getView().getOrderTicketName()));
    advanceFromNameSubmission();
  }

  /**
   * Renaming the cart is locked before any branch runs. A swiped card with a known reader counts a
   * payment start and authorizes the swipe. An NFC read that succeeded starts the buyer flow. Any
   * other non-NONE fetch result, such as DIP_FETCHING or ABORTED_PRE_AUTH, with a bill payment
   * present completes the tender. Everything else just commits the name.
   */
  private void advanceFromNameSubmission() {
    transaction.setCanRenameCart(false);
    if (transaction.hasCard() && cardReaderId != null) {
      paymentCounter.onPaymentStarted(cardReaderId);
      swipeHandler.authorize();
    } else if (nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.NFC_SUCCESS)) {
      buyerFlowStarter.startBuyerFlow();
    } else if (!nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.NONE)
        && transaction.hasBillPayment()) {
      tenderScopeRunner.completeTenderAndAdvance(false);
    } else {
      tenderScopeRunner.onOrderNameCommitted();
    }
  }

  void onCanceled() {
    final TenderOrderTicketNameView view = getView();
    // Only phones carry the typed text back into the transaction before leaving.
    if (device.isPhone()) {
      transaction.setOrderTicketName(view.getOrderTicketName());
    }
    // The card is cleared, any reader payment is cancelled and fetch state is reset before handing
    // control back to the tender scope.
    transaction.setCard(null);
    resetTransaction(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
        "TenderOrderTicketNamePresenter#onCanceled");
    nameFetchInfo.reset();
    tenderScopeRunner.onCanceledOnFirstTenderScreen();
  }

  /**
   * Swipes are ignored once any fetch (NFC or dip) has a result other than NONE, so a second card
   * cannot replace one already in use.
   */
  @Override public boolean ignoreSwipeFor(Card card) {
    return !nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.NONE);
  }

  /**
   * Records the reader and the card, then rebuilds the view, which now takes the card branch of
   * setUpView and fills in the card owner's name. The card is stored even when there is no view,
   * but true is returned only when the view was updated.
   */
  @Override public boolean processSwipedCard(CardReaderId cardReaderId, Card card) {
    this.cardReaderId = cardReaderId;
    transaction.setCard(card);

    if (hasView()) {
      setUpView();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Formats the raw name. An empty field is filled directly; otherwise the name is offered as a
   * clickable status line built from the "name" phrase, so typed text is never overwritten.
   * Without a view the name is dropped and cardholderName stays unchanged.
   */
  protected void processNameReceived(String rawName) {
    if (!hasView()) {
      return;
    }

    TenderOrderTicketNameView view = getView();
    view.setProgressVisible(false);

    cardholderName = Cards.formattedCardOwnerName(res, rawName);
    if (Strings.isBlank(view.getOrderTicketName())) {
      setNameOnTextField(cardholderName);
    } else {
      view.setCardholderNameStatus(res.phrase(
          com.squareup.checkout.R.string.kitchen_printing_cardholder_name_name_order)
          .put("name", cardholderName)
          .format()
          .toString());
      view.setCardholderClickable(true);
    }
  }

  /**
   * Hides progress and shows the unavailable message; the status is not clickable because there is
   * no name to apply.
   */
  protected void handleCardholderError() {
    if (!hasView()) {
      return;
    }

    getView().setProgressVisible(false);
    getView().setCardholderNameStatus(res.getString(
        com.squareup.checkout.R.string.kitchen_printing_cardholder_name_unavailable));
    getView().setCardholderClickable(false);
  }

  /**
   * Acts only when a cardholder name can be read and a single-tender EMV payment can start. After
   * the EMV payment is set up, a pending pre-auth tip screen stops the read and marks the result
   * ABORTED_PRE_AUTH. Otherwise payment starts on the active reader and the result becomes
   * DIP_FETCHING, with a spinner shown.
   */
  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    if (shouldStartPaymentForCardholderName()) {
      emvPaymentStarter.setUpEmvPayment(false);
      if (tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()) {
        nameFetchInfo.setResult(CardholderNameProcessor.Result.ABORTED_PRE_AUTH);
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_unavailable));
        getView().setProgressVisible(false);
      } else {
        emvPaymentStarter.startPaymentOnActiveReader();
        nameFetchInfo.setResult(CardholderNameProcessor.Result.DIP_FETCHING);
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_retrieving));
        getView().setProgressVisible(true);
      }
    }
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    // Removing the card matters only for readers that require the card to stay present.
    if (!cardReaderInfo.isCardPresenceRequired()) return;

    resetTransaction(CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
        "TenderOrderTicketNamePresenter#processEmvCardRemoved");
    nameFetchInfo.reset();
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    // no-op
  }

  /**
   * The active reader is unset whichever reader was removed. Only a removed reader that still
   * holds a card drops the payment as reader-initiated.
   */
  @Override public void onCardReaderRemoved(CardReader cardReader) {
    CardReaderId activeId = activeCardReader.getActiveCardReaderId();
    if (activeId != null) {
      activeCardReader.unsetActiveCardReader(activeId);
    }
    if (cardReader.getCardReaderInfo().isCardPresent()) {
      // Drop the payment
      transaction.dropPaymentOrTender(false,
          CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
          "TenderOrderTicketNamePresenter#onCardReaderRemoved");

      // A fetch in progress is reset, and a disconnect warning is shown with a wireless or wired
      // title chosen from the removed reader.
      if (!nameFetchInfo.getResult().equals(CardholderNameProcessor.Result.NONE)) {
        // Fetching is in progress, stop and notify
        nameFetchInfo.reset();

        final ReaderWarningParameters params = new ReaderWarningParameters.Builder()
            .warningType(ReaderWarningType.GENERIC_ERROR)
            .titleId(cardReader.getCardReaderInfo().isWireless()
                ? com.squareup.cardreader.R.string.contactless_reader_disconnected_title
                : com.squareup.checkout.R.string.emv_reader_disconnected_title)
            .messageId(com.squareup.checkout.R.string.emv_reader_disconnected_msg)
            .build();
        readerIssueScreenRequestSink.requestReaderIssueScreen(
            new ReaderIssueScreenRequest.ShowWarningScreen(params));
      }
    }
  }

  /**
   * Reachable only when processNameReceived made the status clickable, which happens after
   * cardholderName is set.
   */
  void onCardholderStatusClicked() {
    if (cardholderName == null) {
      throw new IllegalStateException("cardholderName must not be null in order to click.");
    }
    setNameOnTextField(cardholderName);
  }

  /**
   * Does nothing without an active reader. A payment in progress on the reader is cancelled. The
   * bill payment is dropped unless its smart card tender already has capture args.
   */
  private void resetTransaction(CancelBillRequest.CancelBillType cancelBillType, String reason) {
    if (!activeCardReader.hasActiveCardReader()) return;
    CardReader reader = activeCardReader.getActiveCardReader();
    if (reader.getCardReaderInfo().isInPayment()) {
      reader.cancelPayment();
    }
    if (transaction.hasBillPayment()) {
      if (!transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
        transaction.dropPaymentOrTender(false, cancelBillType, reason);
      }
    }
  }

  /**
   * NFC monitoring needs the swipe-or-insert hint to apply, no card inserted on any contactless
   * reader, and hub permission for order tickets.
   */
  private boolean shouldStartNfcMonitoring() {
    return shouldDisplaySwipeOrInsertText()
        && !cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()
        && cardReaderHubUtils.canStartNfcMonitoringInOrderTicket();
  }

  /**
   * The hint applies only when a name can be read and a tip-wanting tender would not show a
   * pre-auth tip screen first.
   */
  private boolean shouldDisplaySwipeOrInsertText() {
    return supportsCardholderName()
        && !tipDeterminerFactory.createForTenderThatWantsTip().showPreAuthTipScreen();
  }

  /**
   * Requires the flow starter's single-tender EMV check to return exactly SUCCESS; any other
   * transition result blocks the dip read.
   */
  private boolean shouldStartPaymentForCardholderName() {
    return supportsCardholderName()
        && smartPaymentFlowStarter.checkCanStartSingleTenderEmvInBuyerFlow()
        == SmartPaymentFlowStarter.TransitionResult.SUCCESS;
  }

  /**
   * A name is read only when the transaction has no ticket name and no card, and badIsHodorCheck
   * returns false.
   */
  private boolean supportsCardholderName() {
    return !transaction.hasOrderTicketName()
        && !transaction.hasCard()
        && !badMaybeSquareDeviceCheck.badIsHodorCheck();
  }

  /**
   * Fills and selects the name, then clears and disables the status line, since its name has now
   * been used.
   */
  private void setNameOnTextField(String name) {
    getView().setOrderTicketName(name);
    getView().selectAllText();
    getView().setCardholderClickable(false);
    getView().setCardholderNameStatus(null);
  }

  /**
   * Next is enabled only for a non-empty name while the x2 state is not LOADING; Skip is disabled
   * only during LOADING. For example, ("", SUCCESS) enables Skip but not Next. Because the pair
   * changes with every edit, the current x2 result is handled again on each name change.
   */
  private void handleOrderTicketStateChanged(Pair<String, X2OrderTicketNameResult> pair) {
    if (!hasView()) {
      return;
    }

    String name = pair.getFirst();
    X2OrderTicketNameResult orderTicketNameResult = pair.getSecond();

    X2OrderTicketNameResult.State x2SellerScreenState = orderTicketNameResult.getState();
    boolean canEnableNext =
        !name.isEmpty() && x2SellerScreenState != X2OrderTicketNameResult.State.LOADING;
    boolean secondaryButtonEnabled = x2SellerScreenState != X2OrderTicketNameResult.State.LOADING;

    getView().getActionBar().setSecondaryButtonEnabled(secondaryButtonEnabled);
    getView().enableNextButton(canEnableNext);

    handleX2OrderTicketNameResult(orderTicketNameResult);
  }

  /**
   * Maps each x2 state to status text, progress and toasts. SUCCESS goes through
   * processNameReceived like a local read, DEFAULT changes nothing, and any other state throws.
   */
  private void handleX2OrderTicketNameResult(X2OrderTicketNameResult orderTicketNameResult) {
    X2OrderTicketNameResult.State x2OrderTicketNameState = orderTicketNameResult.getState();

    switch (x2OrderTicketNameState) {
      case DEFAULT:
        break;
      case LOADING:
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_retrieving));
        getView().setProgressVisible(true);
        break;
      case FAILURE:
        hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_TRY_AGAIN);
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_unavailable));
        getView().setProgressVisible(false);
        break;
      case SUCCESS:
        processNameReceived(orderTicketNameResult.getName());
        break;
      case CHIP_CARD_SWIPED:
        hudToaster.toastShortHud(GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE,
            com.squareup.opentickets.R.string.open_tickets_unable_to_read, 0);
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_unavailable));
        getView().setProgressVisible(false);
        break;
      case SWIPE_STRAIGHT:
        hudToaster.toastShortHud(HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT);
        getView().setCardholderNameStatus(res.getString(
            com.squareup.checkout.R.string.kitchen_printing_cardholder_name_unavailable));
        getView().setProgressVisible(false);
        break;
      case CHIP_CARD_REMOVED:
        getView().setCardholderNameStatus(res.getString(
            com.squareup.cardreader.ui.R.string.emv_card_removed_title));
        getView().setProgressVisible(false);
        break;
      default:
        throw new IllegalArgumentException("Unknown X2 card state.");
    }
  }

  /**
   * Routes the processor's callbacks to the same handlers used for x2 results.
   */
  private class CardholderNameListener implements CardholderNameProcessor.Listener {
    @Override public void onNameReceived(String rawName) {
      processNameReceived(rawName);
    }

    @Override public void onFailure() {
      handleCardholderError();
    }

    /**
     * A terminated read shows a payment-canceled warning whose title, message and glyph come from
     * the standard message resources for the error.
     */
    @Override public void onTerminated(CrPaymentStandardMessage error) {
      final ReaderWarningParameters params = new ReaderWarningParameters.Builder()
          .warningType(ReaderWarningType.PAYMENT_CANCELED)
          .messageId(StandardMessageResources.forMessage(error).messageId)
          .localizedMessage(StandardMessageResources.forMessage(error).localizedMessage)
          .titleId(StandardMessageResources.forMessage(error).titleId)
          .localizedTitle(StandardMessageResources.forMessage(error).localizedTitle)
          .glyph(StandardMessageResources.forMessage(error).glyph)
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowWarningScreen(params));
    }
  }
}
