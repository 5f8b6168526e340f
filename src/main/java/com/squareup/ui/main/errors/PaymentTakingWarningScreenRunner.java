/*
 * Extends the no-payment warning runner so that card input still leads to a payment while the
 * warning screen's scope is alive. On register, four subscriptions to the payment input handler's
 * event stream route the input: swipes go to the tender starter, dips and reader issues go back
 * into the handler's own navigation, and taps go to the smart payment flow starter. Each
 * subscription is disposed when the scope exits. A scoped hook starts NFC monitoring with
 * auto-restart on scope entry and destroys the handler on exit.
 */
package com.squareup.ui.main.errors;

import com.squareup.container.RegistersInScope;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.tender.TenderStarter;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Warning screen runner that keeps taking payments while shown: swipes, dips and taps are routed
 * to their payment flows, with the NFC field being restarted automatically.
 */
public class PaymentTakingWarningScreenRunner extends NoPaymentWarningScreenRunner implements
    RegistersInScope {
  /**
   * Delay handed to the NFC auto-restart setup on scope entry: 4,000 ms, that is 4 seconds.
   */
  private static final long INITIAL_DELAY_MILLIS = 4_000L;

  /**
   * Kept here as well as passed to super because handleButtonPressed calls it directly for the
   * tender-killing cases.
   */
  private final ButtonFlowStarter buttonFlowStarter;
  private final PaymentInputHandler paymentInputHandler;
  private final TenderStarter tenderStarter;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;

  protected PaymentTakingWarningScreenRunner(ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData,
      PaymentInputHandler paymentInputHandler,
      TenderStarter tenderStarter,
      SmartPaymentFlowStarter smartPaymentFlowStarter) {
    super(buttonFlowStarter, initialViewData);
    this.buttonFlowStarter = buttonFlowStarter;
    this.tenderStarter = tenderStarter;
    this.paymentInputHandler = paymentInputHandler;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
  }

  @Override public void register(MortarScope scope) {
    // Swipe handling
    MortarScopes.disposeOnExit(scope, paymentInputHandler.getEvents()
        .ofType(TakeSwipePayment.class)
        .map(TakeSwipePayment::getSwipe)
        .subscribe(tenderStarter::startTenderFlowWithSwipe));

    // EMV handling
    MortarScopes.disposeOnExit(scope, paymentInputHandler.getEvents()
        .ofType(TakeDipPayment.class)
        .map(TakeDipPayment::getCardReaderInfo)
        .subscribe(paymentInputHandler::navigateForEmvPayment));

    // Contactless handling
    MortarScopes.disposeOnExit(scope, paymentInputHandler.getEvents()
        .ofType(TakeTapPayment.class)
        .map(TakeTapPayment::getSmartPaymentResult)
        .subscribe(this::navigateForSmartPaymentResult));

    // Reader issues lead to the issue screen rather than to a payment flow, unlike the three
    // subscriptions above.
    MortarScopes.disposeOnExit(scope, paymentInputHandler.getEvents()
        .ofType(ReportReaderIssue.class)
        .map(ReportReaderIssue::getIssue)
        .subscribe(paymentInputHandler::navigateForReaderIssueScreen));

    // Ties NFC setup and handler teardown to this scope's lifetime, so destroy runs once the
    // warning scope ends.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        paymentInputHandler.initializeWithNfcFieldAutoRestart(INITIAL_DELAY_MILLIS);
      }

      @Override public void onExitScope() {
        paymentInputHandler.destroy();
      }
    });
  }

  private void navigateForSmartPaymentResult(SmartPaymentResult smartPaymentResult) {
    smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult);
  }

  @Override protected void handleButtonPressed(
      WarningScreenButtonConfig.ButtonBehaviorType tapEffect) {
    switch (tapEffect) {
      case DO_NOTHING:
        break;
      case KILL_TENDER_INITIATED_BY_READER_AND_TURN_OFF_NFC_FIELD:
        buttonFlowStarter.killTenderReaderInitiatedAndTurnOffReader();
        break;
      case KILL_TENDER_INITIATED_BY_HUMAN:
        // The handler's destroy is passed to the starter as a callback instead of being called
        // here.
        buttonFlowStarter.killTenderHumanInitiatedAndTurnOffReader(paymentInputHandler::destroy);
        break;
      // Every other behaviour type, along with its handling, is left to the no-payment parent.
      default:
        super.handleButtonPressed(tapEffect);
    }
  }
}
