/*
 * Decides whether a chip (dip) or contactless card payment can start and prepares the shared
 * payment state for it. Check methods return a TransitionResult, and the get methods that follow a
 * successful check return a SmartPaymentResult describing where to go next. The `transaction`
 * holds the bill payment, `tenderInEdit` holds the smart card tender builder, `activeCardReader`
 * says which reader is in use, and `paymentCounter` records each payment started on a reader.
 * Callers normally run a check (or a get method that runs one), then pass the returned result to
 * navigateForSmartPaymentResult, which turns it into a buyer flow screen. Several get methods fail
 * a Preconditions check instead of returning a failure, so calling them when the state does not
 * allow it throws.
 */
package com.squareup.ui.main;

import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NOT_ONLINE;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NOT_SINGLE_TENDER;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NOT_SPLIT_TENDER;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NO_ACTIVE_CARD_READER;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NO_SECURE_SESSION;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.NO_VALID_TMS;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.REINSERT_CHIP;
import static com.squareup.ui.main.SmartPaymentFlowStarter.TransitionResult.SUCCESS;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.ui.R;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.GlassConfirmController;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.client.bills.CardTender.Card;
import com.squareup.protos.client.bills.CardTender.Card.EntryMethod;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.ui.buyer.BuyerFlowStarter;
import com.squareup.ui.buyer.ContactlessPinRequest;
import com.squareup.ui.buyer.emv.result.BuyerFlowHardwarePinRequested;
import com.squareup.ui.buyer.emv.result.BuyerFlowNavigate;
import com.squareup.ui.buyer.emv.result.BuyerFlowPinRequested;
import com.squareup.ui.buyer.emv.result.DoNothing;
import com.squareup.ui.buyer.emv.result.EmvNavigateAndAuthorize;
import com.squareup.ui.buyer.emv.result.PreparePaymentNavigate;
import com.squareup.ui.buyer.emv.result.SmartPaymentResultVisitor;
import com.squareup.util.Preconditions;

import javax.inject.Inject;

/** A container for common helper methods used to start a smart payment flow. */
public class SmartPaymentFlowStarter {

  private final DippedCardTracker dippedCardTracker;
  private final ReaderHudManager readerHudManager;
  /**
   * Holds the current payment; the single tender and split tender checks read it, and the dip and
   * contactless setup paths create a single tender bill payment on it.
   */
  private final Transaction transaction;
  private final OfflineModeMonitor offlineModeMonitor;
  private final ConnectivityMonitor connectivityMonitor;
  private final BuyerFlowStarter buyerFlowStarter;
  private final TenderFactory tenderFactory;
  private final ActiveCardReader activeCardReader;
  private final HudToaster hudToaster;
  private final ReaderEventLogger readerEventLogger;
  /**
   * Holds the smart card tender being built; most methods here either create it, require it, or
   * fill in reader info, auth data and amount on it.
   */
  private final TenderInEdit tenderInEdit;
  private final PaymentCounter paymentCounter;
  private final GlassConfirmController glassConfirmController;

  /**
   * SUCCESS is the only value that lets a caller go on. checkCardReader yields the reader values
   * (BATTERY_DEAD, BLOCKING_FIRMWARE_UPDATE, NO_ACTIVE_CARD_READER, NO_SECURE_SESSION,
   * NO_VALID_TMS), checkRegister yields NOT_ONLINE and REINSERT_CHIP, and the tender checks yield
   * NOT_SINGLE_TENDER and NOT_SPLIT_TENDER.
   */
  public enum TransitionResult {
    SUCCESS,
    BATTERY_DEAD,
    BLOCKING_FIRMWARE_UPDATE,
    NO_ACTIVE_CARD_READER,
    NO_SECURE_SESSION,
    NO_VALID_TMS,
    NOT_ONLINE,
    NOT_SINGLE_TENDER,
    NOT_SPLIT_TENDER,
    REINSERT_CHIP
  }

  /**
   * Only stores the injected collaborators; no work is done until a check or get method is called.
   */
  @Inject SmartPaymentFlowStarter(ActiveCardReader activeCardReader,
      DippedCardTracker dippedCardTracker, Transaction transaction,
      GlassConfirmController glassConfirmController, HudToaster hudToaster,
      ReaderHudManager readerHudManager, ConnectivityMonitor connectivityMonitor,
      OfflineModeMonitor offlineModeMonitor, ReaderEventLogger readerEventLogger,
      TenderFactory tenderFactory, PaymentCounter paymentCounter,
      TenderInEdit tenderInEdit, BuyerFlowStarter buyerFlowStarter) {
    this.activeCardReader = activeCardReader;
    this.dippedCardTracker = dippedCardTracker;
    this.transaction = transaction;
    this.glassConfirmController = glassConfirmController;
    this.hudToaster = hudToaster;
    this.readerHudManager = readerHudManager;
    this.connectivityMonitor = connectivityMonitor;
    this.offlineModeMonitor = offlineModeMonitor;
    this.readerEventLogger = readerEventLogger;
    this.tenderFactory = tenderFactory;
    this.paymentCounter = paymentCounter;
    this.tenderInEdit = tenderInEdit;
    this.buyerFlowStarter = buyerFlowStarter;
  }

  /** @return whether it is okay to proceed. */
  public boolean checkFirmwareUpdateNotBlocking(CardReaderInfo cardReaderInfo,
      ReaderEventName eventName) {
    // A blocking update both shows a HUD and logs the given event with empty timings and the
    // current tender id pair, then returns false; checkCardReader maps that false to
    // BLOCKING_FIRMWARE_UPDATE.
    if (cardReaderInfo.isFirmwareUpdateBlocking()) {
      readerHudManager.toastCrucialFirmwareUpdate(cardReaderInfo);
      readerEventLogger.logPaymentEvent(cardReaderInfo,
          eventName,
          PaymentTimings.EMPTY,
          transaction.getTenderIdPair());
      return false;
    }
    return true;
  }

  /**
   * The order matters: reader checks run first, then the single tender check, and checkRegister
   * runs last because it can show an offline or reinsert HUD. For example, with no active reader
   * this returns NO_ACTIVE_CARD_READER and no connectivity HUD is shown.
   */
  public TransitionResult checkCanStartSingleTenderEmvInBuyerFlow() {
    TransitionResult result = checkCardReader();
    if (result != SUCCESS) {
      return result;
    }

    if (!checkSingleTenderPayment()) {
      return NOT_SINGLE_TENDER;
    }

    return checkRegister();
  }

  /**
   * Any failed check becomes DoNothing, so the caller gets no reason back; any HUD the checks
   * showed has still been shown.
   */
  public SmartPaymentResult getSingleTenderDipWithoutChargeButtonResult() {
    TransitionResult transitionResult = checkCanStartSingleTenderEmvInBuyerFlow();
    if (transitionResult == SUCCESS) {
      return getSingleTenderInBuyerFlowResult(false);
    } else {
      return DoNothing.INSTANCE;
    }
  }

  /**
   * Dispatches the result through an anonymous visitor; each result type maps to one
   * BuyerFlowStarter call, and DoNothing leaves the screen as it is.
   */
  public void navigateForSmartPaymentResult(SmartPaymentResult smartPaymentResult) {
    new SmartPaymentResultVisitor() {
      @Override public void onResult(BuyerFlowNavigate buyerFlowNavigate) {
        buyerFlowStarter.startBuyerFlow();
      }

      @Override public void onResult(PreparePaymentNavigate preparePaymentNavigate) {
        buyerFlowStarter.goToPreparingPaymentScreen(
            preparePaymentNavigate.cardReaderInfo.getCardReaderId());
      }

      @Override public void onResult(EmvNavigateAndAuthorize emvNavigateAndAuthorize) {
        buyerFlowStarter.goToEmvAuthorizingScreen(
            emvNavigateAndAuthorize.cardReaderInfo.getCardReaderId(),
            emvNavigateAndAuthorize.isScaReauthorizeCase
        );
      }

      @Override public void onResult(BuyerFlowPinRequested buyerFlowPinRequested) {
        buyerFlowStarter.startBuyerFlow(buyerFlowPinRequested.pinRequest);
      }

      @Override
      public void onResult(BuyerFlowHardwarePinRequested buyerFlowHardwarePinRequested) {
        buyerFlowStarter.startBuyerFlowForHardwarePinRequest(
            buyerFlowHardwarePinRequested.cardReaderId,
            buyerFlowHardwarePinRequested.secureTouchPinRequestData);
      }

      @Override public void onResult(DoNothing doNothing) {
        // Do nothing.
      }
    }.handleSmartPaymentResult(smartPaymentResult);
  }

  /**
   * Call when a dipped card is detected and the user has pressed the charge button. If
   * {@link #checkCanStartSingleTenderEmvInBuyerFlow} fails then throws an exception.
   */
  public SmartPaymentResult getSingleTenderDipWithChargeButtonResult() {
    // The check is run again here even if the caller already ran it, so state changes between the
    // two calls make checkState fail with the failing result in its message.
    TransitionResult result = checkCanStartSingleTenderEmvInBuyerFlow();
    Preconditions.checkState(result == SUCCESS, "Single tender dip charge cannot start. Result = "
        + result);
    return getSingleTenderInBuyerFlowResult(true/*startedWithChargeButton*/);
  }

  private SmartPaymentResult getSingleTenderInBuyerFlowResult(boolean startedWithChargeButton) {
    // The glass is cleared before the payment and tender are created, so no confirmation overlay
    // stays up over the buyer flow.
    glassConfirmController.maybeCancelAndRemoveGlass();

    // The new payment's remaining amount due becomes the tender amount, so the smart card tender
    // covers everything still owed.
    BillPayment payment = transaction.startSingleTenderBillPayment();

    SmartCardTenderBuilder smartCardTenderBuilder = tenderFactory.createSmartCard();
    smartCardTenderBuilder.setAmount(payment.getRemainingAmountDue());
    // Records on the transaction whether this dip came with a charge button press: true from
    // getSingleTenderDipWithChargeButtonResult, false from the automatic dip path.
    transaction.setStartedWithChargeButton(startedWithChargeButton);

    tenderInEdit.editTender(smartCardTenderBuilder);
    // Runs after the tender is in edit, so only the active reader keeps a payment going.
    activeCardReader.cancelPaymentsOnNonActiveCardReaders();
    return BuyerFlowNavigate.INSTANCE;
  }

  /**
   * Call when a contactless card is detected and the reader has successfully preauthed the
   * contactless card. If {@link #checkCanStartContactlessSingleTenderInBuyerFlow} fails then
   * throws an exception.
   */
  public SmartPaymentResult getPreAuthContactlessSingleTenderInBuyerFlowResult() {
    // Unlike the dip path, this check looks only at tender and register state, not at the reader.
    // The prepare step sets up the payment and tender but, unlike
    // prepareContactlessSingleTenderInBuyerFlow, marks nothing as started on the reader and counts
    // nothing.
    TransitionResult result = checkCanStartContactlessSingleTenderInBuyerFlow();
    Preconditions.checkState(result == SUCCESS,
        "Single tender contactless payment cannot start. Result = " + result);
    prepareSingleTenderInBuyerFlow();
    glassConfirmController.maybeCancelAndRemoveGlass();
    return BuyerFlowNavigate.INSTANCE;
  }

  /**
   * Called when authorization succeeded offline.
   */
  public SmartPaymentResult getBuyerFlowWithOfflineApprovalResult(CardReaderInfo cardReaderInfo,
      byte[] authData) {
    // The offline approval path requires four things: the register can proceed, no reader is
    // mid-payment, a smart card tender is already in edit, and that tender has no reader info yet.
    // Each failed condition throws with its own message.
    TransitionResult result = checkRegister();
    Preconditions.checkState(result == SUCCESS, "Register cannot start a smart card payment. "
        + "Result = " + result);
    Preconditions.checkState(!activeCardReader.hasActiveCardReader(),
        "We have TC from the reader, there shouldn't be any readers in the middle of a payment");
    Preconditions.checkState(tenderInEdit.isSmartCardTender(),
        "Should already have a tenderInEdit by the time we get auth bytes");
    Preconditions.checkState(tenderInEdit.requireSmartCardTender().getCardReaderInfo() == null,
        "Can only set cardReaderInfo if it was not previously set.");

    SmartCardTenderBuilder smartCardTenderBuilder = tenderInEdit.requireSmartCardTender();

    // Fills in the tender already in edit: reader info, the contactless auth bytes, the offline
    // approval flag, then the started-on-reader mark. The count uses the id of the given reader,
    // since no reader is active here.
    smartCardTenderBuilder.setCardReaderInfo(cardReaderInfo);
    smartCardTenderBuilder.setSmartCardAuthRequestData(
        Card.EntryMethod.CONTACTLESS, authData);
    smartCardTenderBuilder.setTenderApprovedOffline();
    tenderInEdit.requireSmartCardTender().paymentStartedOnReader();

    paymentCounter.onPaymentStarted(cardReaderInfo.getCardReaderId());
    // Built from the reader info alone, so the isScaReauthorizeCase passed to
    // goToEmvAuthorizingScreen is whatever this constructor gives it.
    return new EmvNavigateAndAuthorize(cardReaderInfo);
  }

  /**
   * Call when a contactless card is detected, successfully preauthed, and we are ready to
   * navigate to the buyer flow.
   */
  public SmartPaymentResult getContactlessTenderInBuyerFlowResult(CardReaderInfo cardReaderInfo,
      byte[] authorizationData, CardInfo cardInfo) {

    // The split tender check runs first; it passes only with a split tender bill payment and a
    // smart card tender in edit. Here the payment count uses the active reader's id, not the id
    // inside cardReaderInfo.
    if (checkCanStartContactlessSplitTenderInBuyerFlow() == SUCCESS) {
      // A split tender payment is already editing a smart card tender, so the auth data goes on
      // it directly.
      tenderInEdit.requireSmartCardTender().setCardReaderInfo(cardReaderInfo);
      tenderInEdit.requireSmartCardTender().setSmartCardAuthRequestData(Card.EntryMethod.CONTACTLESS,
          authorizationData);
      tenderInEdit.requireSmartCardTender().paymentStartedOnReader();
      paymentCounter.onPaymentStarted(activeCardReader.getActiveCardReaderId());
      return BuyerFlowNavigate.INSTANCE;

    } else if (checkCanStartContactlessSingleTenderInBuyerFlow() == SUCCESS) {
      // In the single tender case the bill payment and smart card tender are created if needed
      // before the auth data is added.
      setContactlessSingleTenderAuthDataOnTransaction(authorizationData, cardInfo);
      return BuyerFlowNavigate.INSTANCE;
    } else {
      // Neither check passed. Any offline or reinsert HUD from checkRegister has already been
      // shown, and possibly twice, since both checks call it.
      return DoNothing.INSTANCE;
    }
  }

  /**
   * Sets the contactless auth data onto the {@link Transaction}.
   */
  public void setContactlessSingleTenderAuthDataOnTransaction(byte[] authorizationData,
      CardInfo cardInfo) {
    // Make sure we have a BillPayment
    if (!transaction.hasBillPayment()) {
      // Each of the two set-up steps runs only if its object is missing, so calling this on a
      // payment that is already set up reuses the existing bill payment and tender.
      transaction.startSingleTenderBillPayment();
    }
    // Make sure we have a SmartCardTender
    if (!tenderInEdit.isSmartCardTender()) {
      tenderInEdit.editTender(tenderFactory.createSmartCard());
    }

    BillPayment payment = transaction.asBillPayment();
    SmartCardTenderBuilder contactlessAuthedTender = tenderInEdit.requireSmartCardTender();
    // The amount is always reset to the current remaining amount due, overwriting any earlier
    // amount on a reused tender.
    contactlessAuthedTender.setAmount(payment.getRemainingAmountDue());
    contactlessAuthedTender.setSmartCardAuthRequestData(Card.EntryMethod.CONTACTLESS,
        authorizationData);
    contactlessAuthedTender.setCardInfo(cardInfo);
    // Unlike the continue-after-error path, this sets the flag either way, so a reused tender gets
    // false when offline mode with EMV is off.
    contactlessAuthedTender.setOfflineCompatible(
        offlineModeMonitor.isInOfflineModeWithEmvSupported());
    contactlessAuthedTender.paymentStartedOnReader();
    // The payment is counted against the active reader's id; no reader info is set on the tender
    // in this method.
    paymentCounter.onPaymentStarted(activeCardReader.getActiveCardReaderId());
  }

  public SmartPaymentResult getPreAuthContactlessSingleTenderPinRequest(PinRequestData pinRequest) {
    // Reader info comes from the active reader only when the tender has none yet; a value set
    // earlier is kept. requireSmartCardTender expects a smart card tender to already be in edit.
    if (tenderInEdit.requireSmartCardTender().getCardReaderInfo() == null) {
      tenderInEdit.requireSmartCardTender()
          .setCardReaderInfo(activeCardReader.getActiveCardReader().getCardReaderInfo());
    }
    return new BuyerFlowPinRequested(ContactlessPinRequest.create(pinRequest));
  }

  /**
   * Starts a single tender EMV payment when no tender is being edited, otherwise continues the
   * tender in edit on the given reader.
   */
  public SmartPaymentResult getOrContinueEmvTenderMaybeAfterErrorResult(
      CardReaderInfo cardReaderInfo) {
    // With no tender in edit, this falls back to a fresh automatic dip, which runs the full
    // reader, tender and register checks.
    if (!tenderInEdit.isEditingTender()) {
      return getSingleTenderDipWithoutChargeButtonResult();
    }
    // If this reader cannot become the active one, the tender is left untouched and nothing is
    // counted.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return DoNothing.INSTANCE;
    }
    SmartCardTenderBuilder smartCardTenderBuilder = tenderInEdit.requireSmartCardTender();
    smartCardTenderBuilder.setCardReaderInfo(cardReaderInfo);
    smartCardTenderBuilder.paymentStartedOnReader();

    paymentCounter.onPaymentStarted(cardReaderInfo.getCardReaderId());
    // Leads to the preparing payment screen for this reader rather than straight to authorization,
    // because no auth data is attached on this dip path.
    return new PreparePaymentNavigate(cardReaderInfo);
  }

  /**
   * Starts a contactless payment when no tender is being edited, otherwise adds the contactless
   * auth data to the tender in edit and continues it on the given reader.
   */
  public SmartPaymentResult getContinueContactlessTenderMaybeAfterErrorResult(
      CardReaderInfo cardReaderInfo, byte[] authorizationData, CardInfo cardInfo) {
    // With no tender in edit, the normal contactless split-or-single logic decides the result.
    if (!tenderInEdit.isEditingTender()) {
      // Plain ol' contactless payment.
      return getContactlessTenderInBuyerFlowResult(cardReaderInfo, authorizationData, cardInfo);
    }

    // Nothing to do if this reader cannot become the active card reader.
    if (!activeCardReader.setActiveCardReader(cardReaderInfo.getCardReaderId())) {
      return DoNothing.INSTANCE;
    }

    SmartCardTenderBuilder tenderInEdit = this.tenderInEdit.requireSmartCardTender();
    // A re-tap on a tender that already has auth data fails this check instead of replacing the
    // data.
    Preconditions.checkState(!tenderInEdit.hasAuthData(),
        "We already have auth data for this tender, we should not be re-authing");
    tenderInEdit.setSmartCardAuthRequestData(Card.EntryMethod.CONTACTLESS, authorizationData);

    tenderInEdit.setCardInfo(cardInfo);
    // The offline compatible flag is only ever turned on here; a flag already true stays true even
    // when offline mode with EMV is off.
    if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
      tenderInEdit.setOfflineCompatible(true);
    }
    tenderInEdit.setCardReaderInfo(cardReaderInfo);
    tenderInEdit.paymentStartedOnReader();

    paymentCounter.onPaymentStarted(cardReaderInfo.getCardReaderId());

    // Auth data is attached, so the result goes to the authorizing screen for this reader.
    return new EmvNavigateAndAuthorize(cardReaderInfo);
  }

  /**
   * Call when the reader requests a PIN for a contactless payment.
   */
  public BuyerFlowPinRequested getContactlessTenderPinRequest(PinRequestData pinRequest) {
    // The split check is tried first, and the single tender branch runs whenever the split check
    // fails. That branch asserts its own check, so it throws when neither path can start, for
    // example when the app is offline without EMV support.
    ContactlessPinRequest contactlessPinRequest = ContactlessPinRequest.create(pinRequest);
    if (checkCanStartContactlessSplitTenderInBuyerFlow() == SUCCESS) {
      prepareContactlessSplitTenderInBuyerFlow();
    } else {
      prepareContactlessSingleTenderInBuyerFlow();
    }
    return new BuyerFlowPinRequested(contactlessPinRequest);
  }

  public BuyerFlowHardwarePinRequested getContactlessTenderHardwarePinRequest(
      CardReaderId cardReaderId, SecureTouchPinRequestData secureTouchPinRequestData) {
    // Same split-then-single choice as the software PIN path; only the returned request differs,
    // carrying the reader id and the secure touch PIN data.
    if (checkCanStartContactlessSplitTenderInBuyerFlow() == SUCCESS) {
      prepareContactlessSplitTenderInBuyerFlow();
    } else {
      prepareContactlessSingleTenderInBuyerFlow();
    }
    return new BuyerFlowHardwarePinRequested(cardReaderId, secureTouchPinRequestData);
  }

  /** Updates tender in edit for a split tender contactless payment. */
  private void prepareContactlessSplitTenderInBuyerFlow() {
    // Split tenders already have a smart card tender in edit, so only reader info, entry method,
    // the started mark and the count are needed.
    updateTenderInEditAndStartPaymentOnReader(Card.EntryMethod.CONTACTLESS);
  }

  /**
   * Starts a single tender bill payment and creates a fresh {@link SmartCardTenderBuilder} for the
   * {@link TenderInEdit}, or updates the tender already in edit.
   */
  private void prepareSingleTenderInBuyerFlow() {
    // The single tender bill payment is started in both branches; the remaining amount due is used
    // only when a new tender is created.
    BillPayment payment = transaction.startSingleTenderBillPayment();
    if (!tenderInEdit.isEditingTender()) {
      SmartCardTenderBuilder smartCardTenderBuilder = tenderFactory.createSmartCard();
      smartCardTenderBuilder.setAmount(payment.getRemainingAmountDue());
      smartCardTenderBuilder.setSmartCardEntryMethod(Card.EntryMethod.CONTACTLESS);
      // The new tender is not yet marked as started on the reader;
      // prepareContactlessSingleTenderInBuyerFlow does that after this returns.
      tenderInEdit.editTender(smartCardTenderBuilder);
    } else {
      // Already editing a tender: update it and start the payment on the reader.
      updateTenderInEditAndStartPaymentOnReader(Card.EntryMethod.CONTACTLESS);
    }
  }

  /**
   * Prepares a single tender contactless payment and marks it as started on the reader.
   */
  private void prepareContactlessSingleTenderInBuyerFlow() {
    // Throws instead of returning, since PIN requests only come here after the split tender check
    // has failed.
    TransitionResult result = checkCanStartContactlessSingleTenderInBuyerFlow();
    Preconditions.checkState(result == SUCCESS, "Cannot start contactless single. Result = "
        + result);
    // This is read before prepareSingleTenderInBuyerFlow, which always leaves a tender in edit.
    // That lets each branch mark the payment started and count it once: the update path counts
    // inside updateTenderInEditAndStartPaymentOnReader, and the new-tender path counts here.
    boolean wasEditingTender = tenderInEdit.isEditingTender();
    prepareSingleTenderInBuyerFlow();
    if (!wasEditingTender) {
      tenderInEdit.requireSmartCardTender().paymentStartedOnReader();
      // This path counts against the most recently active reader id, whereas the other contactless
      // paths use the currently active reader id.
      paymentCounter.onPaymentStarted(activeCardReader.getMostRecentActiveCardReaderId());
    }
  }

  /**
   * Updates tender in edit with the active reader and the entry method and starts the payment on
   * the reader.
   */
  private void updateTenderInEditAndStartPaymentOnReader(EntryMethod entryMethod) {
    SmartCardTenderBuilder smartCardTenderBuilder = tenderInEdit.requireSmartCardTender();
    // Requires an active reader, since its info is read without a null check.
    smartCardTenderBuilder.setCardReaderInfo(activeCardReader.getActiveCardReader().getCardReaderInfo());
    smartCardTenderBuilder.setSmartCardEntryMethod(entryMethod);
    smartCardTenderBuilder.paymentStartedOnReader();
    paymentCounter.onPaymentStarted(activeCardReader.getActiveCardReaderId());
  }

  /**
   * Contactless starts skip checkCardReader: only the tender shape and register state are checked.
   */
  public TransitionResult checkCanStartContactlessSingleTenderInBuyerFlow() {
    if (!checkSingleTenderPayment()) {
      return NOT_SINGLE_TENDER;
    }

    return checkRegister();
  }

  /**
   * Split tender contactless needs a split tender bill payment with a smart card tender already in
   * edit, and then the same register checks.
   */
  private TransitionResult checkCanStartContactlessSplitTenderInBuyerFlow() {
    if (!checkSplitTenderPayment()) {
      return NOT_SPLIT_TENDER;
    }
    return checkRegister();
  }

  private TransitionResult checkRegister() {
    // Offline mode with EMV support skips the connectivity check. For example, offline with EMV
    // support and no network goes on to the reinsert check, while offline without EMV support
    // returns NOT_ONLINE after a HUD.
    if (offlineModeMonitor.isInOfflineModeWithEmvSupported()) {
      return checkMustReinsertDippedOrSuccess();
    }

    // Shows a long HUD asking to restore internet connectivity whenever the register is offline or
    // not connected.
    if (offlineModeMonitor.isInOfflineMode() || !connectivityMonitor.isConnected()) {
      hudToaster.toastLongHud(GlyphTypeface.Glyph.CIRCLE_WARNING,
          R.string.unable_to_process_chip_cards,
          R.string.please_restore_internet_connectivity);
      return NOT_ONLINE;
    }
    return checkMustReinsertDippedOrSuccess();
  }

  private TransitionResult checkMustReinsertDippedOrSuccess() {
    // When the tracker requires a reinsert, a HUD asks the buyer to reinsert the chip card and the
    // payment does not start.
    if (dippedCardTracker.mustReinsertDippedCard()) {
      readerHudManager.toastReinsertChipCardToCharge();
      return REINSERT_CHIP;
    }
    return SUCCESS;
  }

  private boolean checkSplitTenderPayment() {
    // Both conditions must hold; a split tender payment whose tender in edit is not a smart card
    // tender does not count.
    return transaction.hasSplitTenderBillPayment() && tenderInEdit.isSmartCardTender();
  }

  private boolean checkSingleTenderPayment() {
    // With no payment yet, the check passes, because the payment will be created as single tender;
    // otherwise the existing payment is cast to BillPayment and asked.
    return transaction.getPayment() == null || ((BillPayment) transaction.getPayment())
        .isSingleTender();
  }

  /**
   * The checks run in a fixed order and stop at the first failure. Only the battery and firmware
   * checks show a HUD, and the firmware check also logs the card-inserted-awaiting-update event.
   */
  private TransitionResult checkCardReader() {
    if (!activeCardReader.hasActiveCardReader()) {
      return NO_ACTIVE_CARD_READER;
    }

    CardReaderInfo cardReaderInfo = activeCardReader.getActiveCardReader().getCardReaderInfo();

    if (!cardReaderInfo.hasSecureSession()) {
      return NO_SECURE_SESSION;
    }

    if (!cardReaderInfo.hasValidTmsCountryCode()) {
      return NO_VALID_TMS;
    }

    if (cardReaderInfo.isBatteryDead()) {
      // Give a HUD for dead batteries
      readerHudManager.toastIfBatteryDead(cardReaderInfo);
      return TransitionResult.BATTERY_DEAD;
    }

    if (!checkFirmwareUpdateNotBlocking(cardReaderInfo,
        PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE)) {
      return TransitionResult.BLOCKING_FIRMWARE_UPDATE;
    }

    return SUCCESS;
  }
}
