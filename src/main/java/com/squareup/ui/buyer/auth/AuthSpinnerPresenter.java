/*
 * Drives the buyer's authorization spinner for one bill payment. On the first load it prepares and
 * starts authorization of the last added tender and keeps the observable of add-tender results;
 * every load subscribes the view to that observable and holds results back until the spinner has
 * run for a minimum time. A success marks the view approved, waits out the same minimum, then asks
 * BuyerScopeRunner to move on, and authorizes again when it cannot. Failures lead to a retry,
 * client-error, auth-failed or reader-warning path. Subscriptions and timers are disposed when the
 * current view is dropped.
 */
package com.squareup.ui.buyer.auth;

import android.os.Bundle;

import com.squareup.Card;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.checkout.R;
import com.squareup.container.Flows;
import com.squareup.giftcard.GiftCards;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.BillPayment;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.StoredInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.register.widgets.GlassSpinner;
import com.squareup.text.CardBrandResources;
import com.squareup.text.Cards;
import com.squareup.thread.Main;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.error.PaymentErrorScreen;
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2TransformersKt;

import flow.Flow;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * When a payment starts, starts the tender, when auth ends, displays the final state, then handles
 * either proceeding to the next tender, or displaying error options.
 */
public class AuthSpinnerPresenter extends ViewPresenter<AuthSpinnerView> {
  private final BuyerScopeRunner buyerScopeRunner;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final Transaction transaction;
  private final Res res;
  /**
   * Resources in the buyer's locale, taken once from BuyerLocaleOverride at construction; they
   * supply the spinner status text, while res supplies the card message and the error screens.
   */
  private Res buyerRes;
  private final GiftCards giftCards;
  private final Scheduler mainScheduler;
  private final Flow flow;
  private final Analytics analytics;
  private final PaperSignatureSettings paperSignatureSettings;
  private final TutorialCore tutorialCore;
  private final BuyerAmountTextProvider buyerAmountTextProvider;

  /**
   * Live subscription to the add-tender results; it is replaced on each resubscribe and cleared in
   * dropView.
   */
  private Disposable addTenderDisposable;
  /**
   * Set at the start of authorizePayment, before the snapshot check, so the subscription step has
   * a stream even when that check exits checkout.
   */
  private Observable<SuccessOrFailure<AddTendersResponse>> addTenderStateObservable;
  private String authMessage;
  /**
   * Main-scheduler time in ms when authorization last started; it is compared against the minimum
   * spin time before subscribing.
   */
  private long showingLoadingIndicatorSince;
  /**
   * -1 means the approved state has not been shown yet; the first success records the time and
   * later ones keep it, so after a repeat authorization the wait is measured from the first
   * approval.
   */
  private long showingApprovedIndicatorSince = -1;

  private AuthSpinnerScreen screen;
  /**
   * Limits authorization to the first onLoad; a later view load of the same presenter only
   * refreshes the text and resubscribes.
   */
  private boolean isInitialized = false;
  /**
   * Set once goToFirstScreenAfterAuthSpinner reports that it navigated; from then on, further
   * successes do not schedule another proceed.
   */
  private boolean hasStartedNavigationAwayFromAuthScreen = false;

  @Inject public AuthSpinnerPresenter(
      BuyerScopeRunner buyerScopeRunner,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      Transaction transaction,
      Res res,
      GiftCards giftCards,
      @Main Scheduler mainScheduler,
      Flow flow,
      Analytics analytics,
      PaperSignatureSettings paperSignatureSettings,
      TutorialCore tutorialCore,
      BuyerAmountTextProvider buyerAmountTextProvider,
      BuyerLocaleOverride buyerLocaleOverride) {
    this.buyerScopeRunner = buyerScopeRunner;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.transaction = transaction;
    this.res = res;
    this.giftCards = giftCards;
    this.mainScheduler = mainScheduler;
    this.flow = flow;
    this.analytics = analytics;
    this.paperSignatureSettings = paperSignatureSettings;
    this.tutorialCore = tutorialCore;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.buyerRes = buyerLocaleOverride.getBuyerRes();
  }

  /**
   * Its buyerPath is the parent of every error or retry screen pushed later.
   */
  @Override protected void onEnterScope(MortarScope scope) {
    super.onEnterScope(scope);
    screen = RegisterTreeKey.get(scope);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    tutorialCore.post("Shown AuthSpinnerScreen");

    // Authorizing on every load would start a second authorization after a view reload.
    if (!isInitialized) {
      authorizePayment();
      isInitialized = true;
    }

    updateViewAndObserveAddTenderState();
  }

  @Override public void dropView(AuthSpinnerView view) {
    // Only the view that is currently attached tears down the subscriptions, so dropping a stale
    // view leaves the live one subscribed.
    if (view == getView()) {
      if (addTenderDisposable != null) {
        addTenderDisposable.dispose();
        addTenderDisposable = null;
      }
      if (proceedAfterAuthDisposable != null) {
        proceedAfterAuthDisposable.dispose();
        proceedAfterAuthDisposable = null;
      }
    }
    super.dropView(view);
  }

  private void authorizePayment() {
    BillPayment payment = transaction.requireBillPayment();
    // prepareToAuthorize runs before the snapshot check, so the observable exists even if checkout
    // is exited below.
    addTenderStateObservable = payment.prepareToAuthorize();

    authMessage = buildCardAuthMessage();
    // The spinner start time is taken before authorize, so the minimum spin is counted from here.
    showingLoadingIndicatorSince = mainScheduler.now(TimeUnit.MILLISECONDS);
    // Without a valid order-amount snapshot, authorize is never called and the buyer flow is left
    // through BuyerScopeRunner.
    if (!transaction.hasValidOrderAmountDueSnapshot()) {
      buyerScopeRunner.exitCheckoutflowDueToInvalidCartSnapshot();
      return;
    }

    payment.authorize();

    showAuthorizing();
  }

  private void updateViewAndObserveAddTenderState() {
    AuthSpinnerView view = getView();
    view.setTotal(buyerAmountTextProvider.getBuyerFormattedTotalAmount());
    view.setSubtitle(buyerAmountTextProvider.getBuyerFormattedAmountDueAutoGratuityAndTip());
    Observable<SuccessOrFailure<AddTendersResponse>> delayedAddTender;
    // Example: with the minimum converting to M ms and the spinner started at t=1000, a
    // subscription at t=1000+M/2 falls inside the window, and each result is delayed by the full
    // 800-unit delay, not the remaining half. At t=1000+M or later, results pass straight through.
    if (mainScheduler.now(TimeUnit.MILLISECONDS)
        - showingLoadingIndicatorSince < GlassSpinner.MIN_SPINNER_TIME_UNIT.toMillis(800)) {
      // Make sure that we delay the add tender completion until the spinner has spun for its minimum time.
      delayedAddTender = addTenderStateObservable
          .compose(Rx2TransformersKt.delayEmission(800, GlassSpinner.MIN_SPINNER_TIME_UNIT,
              mainScheduler));
    } else {
      delayedAddTender = addTenderStateObservable;
    }
    // Disposing the old subscription before replacing it keeps only one handler active, so a
    // result is not handled twice after a reload or a re-authorization.
    if (addTenderDisposable != null) {
      addTenderDisposable.dispose();
    }
    addTenderDisposable =
        delayedAddTender.subscribe(add -> add.handle(this::onSuccess, showFailure -> {
          ReceivedResponse received = showFailure.getReceived();
          // Server and network errors lead to the retry screen, client errors to the client-error
          // screen, and a rejection passes the server's localized status title and description
          // into onFailure; any other received type is ignored here.
          if (received instanceof ReceivedResponse.Error.ServerError
              || received instanceof ReceivedResponse.Error.NetworkError) {
            onRemoteError();
          } else if (received instanceof ReceivedResponse.Error.ClientError) {
            onClientError();
          } else if (received instanceof ReceivedResponse.Okay.Rejected) {
            ReceivedResponse.Okay.Rejected rejected = (ReceivedResponse.Okay.Rejected) received;
            AddTendersResponse response = (AddTendersResponse) rejected.getResponse();
            onFailure(response, response.status.localized_title,
                response.status.localized_description);
          }
        }));
  }

  /**
   * Returns null, which means the generic message, when no tender is in flight or the last tender
   * is not a mag-stripe tender.
   */
  private String buildCardAuthMessage() {
    BillPayment payment = transaction.requireBillPayment();
    if (!payment.hasTenderInFlight()) {
      return null;
    }

    BaseTender tender = payment.requireLastAddedTender();
    if (tender instanceof MagStripeTender) {
      Card card = ((MagStripeTender) tender).getCard();
      // A card that may be a gift card is labelled with the gift card brand in place of its
      // reported brand.
      Card.Brand brand =
          giftCards.isPossiblyGiftCard(card) ? Card.Brand.SQUARE_GIFT_CARD_V2 : card.getBrand();
      return Cards.formattedBrandAndUnmaskedDigits(res,
          CardBrandResources.forBrand(brand).buyerBrandNameId, card.getUnmaskedDigits());
    }

    // Other tenders use the generic auth message
    return null;
  }

  private void showAuthorizing() {
    // Local tenders show the processing text and all others the authorizing text; both use
    // buyerRes and the same authMessage subtitle.
    if (transaction.requireBillPayment().requireLastAddedTender().isLocalTender()) {
      getView().setText(buyerRes.getString(R.string.buyer_processing), authMessage);
    } else {
      getView().setText(buyerRes.getString(R.string.buyer_authorizing), authMessage);
    }
  }

  /**
   * Pending timer that proceeds after approval; it is disposed on re-entry to
   * waitSomeMoreAfterSuccess and in dropView.
   */
  private Disposable proceedAfterAuthDisposable;

  private void waitSomeMoreAfterSuccess() {
    // Navigation away has already started.
    if (hasStartedNavigationAwayFromAuthScreen) {
      return;
    }
    // Cancelling an earlier timer keeps proceed from running twice.
    if (proceedAfterAuthDisposable != null) {
      proceedAfterAuthDisposable.dispose();
    }

    // When goToFirstScreenAfterAuthSpinner returns false, the presenter authorizes again and
    // resubscribes, and stays on this screen for the next authorization.
    Runnable proceed = () -> {
      boolean hasNavigated = buyerScopeRunner.goToFirstScreenAfterAuthSpinner();
      if (hasNavigated) {
        hasStartedNavigationAwayFromAuthScreen = true;
      }
      if (!hasNavigated) {
        authorizePayment();
        updateViewAndObserveAddTenderState();
      }
    };

    if (showingApprovedIndicatorSince == -1) {
      showingApprovedIndicatorSince = mainScheduler.now(TimeUnit.MILLISECONDS);
    }

    long timeToSpinTotal = GlassSpinner.MIN_SPINNER_TIME_UNIT.toMillis(800);
    // Example: approved at t=2000 with a minimum of M ms. At t=2000+M-300 the wait is 300 ms and a
    // timer runs proceed. At t=2000+M+50 the value is -50 and proceed runs at once.
    long timeToWaitBeforeProceeding =
        showingApprovedIndicatorSince + timeToSpinTotal - mainScheduler.now(TimeUnit.MILLISECONDS);

    if (timeToWaitBeforeProceeding > 0) {
      proceedAfterAuthDisposable =
          Completable.timer(timeToWaitBeforeProceeding, TimeUnit.MILLISECONDS, mainScheduler)
              .subscribe(proceed::run);
    } else {
      // Since we've already sat through the spinning, proceed to next screen.
      proceed.run();
    }
  }

  /**
   * Shows the approved text, logs a card-on-file success when the first added tender was entered
   * on file, sets the check mark and then schedules the move on.
   */
  private void onSuccess(AddTendersResponse response) {
    AuthSpinnerView view = getView();
    view.setText(buyerRes.getString(R.string.buyer_approved), authMessage);
    if (hasInstrumentTender(response)) {
      logCardOnFileEvent(RegisterActionName.CARD_ON_FILE_CHARGE_SUCCESS);
    }
    // The first approval animates into the check; a repeat, with the timestamp already set, jumps
    // straight to it.
    if (showingApprovedIndicatorSince == -1) {
      view.transitionToCheck();
    } else {
      // The approved indicator is already showing.
      view.setToCheck();
    }
    waitSomeMoreAfterSuccess();
  }

  private void onFailure(AddTendersResponse response, String errorTitle, String errorMessage) {
    // The failure is logged before either screen change, and only when the response's first tender
    // was entered on file.
    if (hasInstrumentTender(response)) {
      logCardOnFileEvent(RegisterActionName.CARD_ON_FILE_CHARGE_FAILURE);
    }
    // With an EMV-capable reader present, drop the tender and show a reader warning.
    if (emvReaderWasPresent(response)) {
      transaction.dropPaymentOrTender(true, CancelBillRequest.CancelBillType.CANCEL_BILL_OTHER,
          "AuthSpinnerPresenter#onFailure");
      ReaderWarningParameters warningParams = new ReaderWarningParameters.Builder().warningType(
          ReaderWarningType.GENERIC_ERROR)
          .glyph(GlyphTypeface.Glyph.CIRCLE_WARNING)
          .localizedTitle(errorTitle)
          .localizedMessage(errorMessage)
          .build();
      readerIssueScreenRequestSink.requestReaderIssueScreen(
          new ReaderIssueScreenRequest.ShowWarningScreen(warningParams));
    } else {
      // Without an EMV-capable reader, the spinner is replaced by an auth-failed error screen that
      // shows the same title and message.
      removeAuthSpinnerScreenAndGoTo(PaymentErrorScreen.authFailed(screen.buyerPath, res,
          errorTitle, errorMessage));
    }
  }

  private void onClientError() {
    // The client-error screen replaces the spinner under the same buyer path.
    removeAuthSpinnerScreenAndGoTo(PaymentErrorScreen.clientError(screen.buyerPath, res));
  }

  /** Goes to the retry screen for the failed tender. */
  private void onRemoteError() {
    removeAuthSpinnerScreenAndGoTo(new RetryNonEmvTenderScreen(screen.buyerPath));
  }

  /**
   * The parameter shadows the screen field; the field's buyerPath has already been used to build
   * this key.
   */
  private void removeAuthSpinnerScreenAndGoTo(RegisterTreeKey screen) {
    Flows.goBackPastAndAdd(flow, screen, AuthSpinnerScreen.class);
  }

  /**
   * Whether the first added tender of the response reports that an EMV-capable reader was
   * present.
   */
  private boolean emvReaderWasPresent(AddTendersResponse response) {
    // Only the first added tender is checked; a null response, an empty list, or a missing tender,
    // method, card tender or EMV block all give false.
    if (response != null && !response.tender.isEmpty()) {
      AddedTender addedTender = response.tender.get(0);
      Tender tender = addedTender.tender;
      if (tender == null) return false;

      Tender.Method tenderMethod = tender.method;
      if (tenderMethod == null) return false;

      CardTender cardTender = tenderMethod.card_tender;
      if (cardTender != null && cardTender.emv != null) {
        return cardTender.emv.is_emv_capable_reader_present;
      }
    }

    return false;
  }

  /**
   * Logs only when the last added local tender is an InstrumentTender; the event carries the
   * customer id, the stored instrument token, whether the bill is split and the
   * sign-on-printed-receipt setting.
   */
  private void logCardOnFileEvent(RegisterActionName event) {
    BaseTender lastAddedTender = transaction.requireBillPayment().requireLastAddedTender();
    if (!(lastAddedTender instanceof InstrumentTender)) {
      return;
    }

    InstrumentTender instrumentTender = (InstrumentTender) lastAddedTender;
    StoredInstrument storedInstrument =
        instrumentTender.getPaymentInstrument().stored_instrument;

    analytics.logEvent(new CardOnFileActionEvent(event, transaction.getCustomerId(),
        storedInstrument.instrument_token, transaction.hasSplitTenderBillPayment(),
        paperSignatureSettings.isSignOnPrintedReceiptEnabled()));
  }

  /**
   * True only when the first added tender's card was entered ON_FILE; any null or empty link in
   * the chain gives false. Callers also need logCardOnFileEvent's own InstrumentTender check to
   * pass before an event is logged.
   */
  private boolean hasInstrumentTender(AddTendersResponse addTenderResponse) {
    if (addTenderResponse == null) return false;

    List<AddedTender> addedTenderList = addTenderResponse.tender;
    if (addedTenderList == null || addedTenderList.isEmpty()) return false;

    AddedTender addedTender = addedTenderList.get(0);
    if (addedTender.tender == null
        || addedTender.tender.method == null
        || addedTender.tender.method.card_tender == null
        || addedTender.tender.method.card_tender.card == null) {
      return false;
    }

    CardTender.Card card = addedTender.tender.method.card_tender.card;
    final boolean isInstrumentTender = card.entry_method == CardTender.Card.EntryMethod.ON_FILE;
    return isInstrumentTender;
  }

  /**
   * Returns true in every case, whatever the payment state.
   */
  boolean onBackPressed() {
    return true;
  }
}
