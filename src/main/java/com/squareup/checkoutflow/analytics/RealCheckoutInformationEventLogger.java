/*
 * Records one checkout at a time in a builder: startCheckoutIfHasNot creates it, the counting and
 * timing calls update it, and finishCheckout or cancelCheckout clears it. While no checkout is
 * held, the updating calls do nothing, and a later start opens a new record. Finishing always logs
 * a completed status event, and adds the detailed checkout event only when a record was held and
 * valid. Cancelling logs only when a record was held.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings;
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Clock;

import javax.inject.Inject;

/** Holds the checkout being recorded, if any; one at a time for the signed-in session. */
@SingleIn(LoggedInScope.class)
public class RealCheckoutInformationEventLogger implements CheckoutInformationEventLogger {
  private final CheckoutStartedAnalytics checkoutStartedAnalytics;
  private final Clock clock;
  private final SkipReceiptScreenSettings skipReceiptScreenSettings;
  private final SignatureSettingsProvider signatureSettingsProvider;
  private final Analytics analytics;

  /**
   * Null when no checkout is being recorded; every update and the start depend on this null check.
   */
  private RealCheckoutInformationEvent.Builder checkout;

  @Inject public RealCheckoutInformationEventLogger(
      CheckoutStartedAnalytics checkoutStartedAnalytics, Clock clock,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      SignatureSettingsProvider signatureSettingsProvider, Analytics analytics) {
    this.checkoutStartedAnalytics = checkoutStartedAnalytics;
    this.clock = clock;
    this.skipReceiptScreenSettings = skipReceiptScreenSettings;
    this.signatureSettingsProvider = signatureSettingsProvider;
    this.analytics = analytics;
  }

  @Override public void startCheckoutIfHasNot(String checkoutClientId, Long amount) {
    // A second start while recording keeps the first record and logs no second started event.
    if (checkout != null) return;
    // The settings are read once here, so the record keeps the signature choice that was in force
    // at the start.
    SignatureSettings signatureSettings = signatureSettingsProvider.getSettings().getValue();
    checkout = new RealCheckoutInformationEvent.Builder(clock.getCurrentTimeMillis(),
        skipReceiptScreenSettings.skipReceiptScreenForFastCheckout(),
        signatureSettings.getMerchantAlwaysSkipSignature());
    if (checkoutClientId != null) checkout.setCheckoutClientId(checkoutClientId);
    checkoutStartedAnalytics.logCheckoutStarted(checkoutClientId, amount);
  }

  @Override public void tap() {
    if (checkout != null) checkout.incrementTap();
  }

  @Override public void showScreen() {
    if (checkout != null) checkout.incrementScreenCount();
  }

  @Override public void updateTentativeEndTime() {
    if (checkout != null) checkout.setCheckoutEndTime(clock.getCurrentTimeMillis());
  }

  @Override public void setEmailOnFile(boolean emailOnFile) {
    if (checkout != null) checkout.setEmailOnFile(emailOnFile);
  }

  @Override public void userProvideEmail(long amount, String paymentToken) {
    // Logged whether or not a checkout is being recorded.
    analytics.logEvent(new EmailProvidedByUserEvent(amount, paymentToken));
  }

  @Override public void finishCheckout(CheckoutInformationEvent.TenderType tenderType,
      String paymentToken, boolean endTimeNow, CheckoutflowAnalytics.ChosenApi chosenApi,
      String checkoutClientId) {
    // A null tender becomes NONE, which the status event then reports as Other.
    if (tenderType == null) tenderType = CheckoutInformationEvent.TenderType.NONE;
    analytics.logEvent(new CheckoutflowAnalytics.CheckoutStatus(
        CheckoutflowAnalytics.CheckoutActionEvent.CheckoutCompleted, analyticsTenderType(tenderType),
        chosenApi, checkoutClientId));
    // The record is taken and cleared before any check, so even a missing or invalid one leaves
    // the logger ready for the next start.
    RealCheckoutInformationEvent.Builder finished = checkout;
    checkout = null;
    if (finished == null) return;
    // Without endTimeNow, the last tentative end time set by updateTentativeEndTime stays.
    if (endTimeNow) finished.setCheckoutEndTime(clock.getCurrentTimeMillis());
    finished.setPaymentToken(paymentToken);
    if (finished.isValid()) analytics.logEvent(finished.build(tenderType));
  }

  @Override public void cancelCheckout(CheckoutInformationEvent.TenderType tenderType,
      CheckoutflowAnalytics.ChosenApi chosenApi, String checkoutClientId) {
    if (checkout == null) return;
    checkout = null;
    // Unlike finishing, a null tender stays null here and is logged without a tender type.
    analytics.logEvent(new CheckoutflowAnalytics.CheckoutStatus(
        CheckoutflowAnalytics.CheckoutActionEvent.CheckoutCanceled,
        tenderType == null ? null : analyticsTenderType(tenderType), chosenApi, checkoutClientId));
  }

  private static CheckoutflowAnalytics.AnalyticsTenderType analyticsTenderType(
      CheckoutInformationEvent.TenderType tenderType) {
    // Only card, card-not-present and cash have their own kind; every other tender, including
    // NONE, maps to Other.
    switch (tenderType) {
      case CARD:
        return CheckoutflowAnalytics.AnalyticsTenderType.CardPresent;
      case CARD_NP:
        return CheckoutflowAnalytics.AnalyticsTenderType.CardNotPresent;
      case CASH:
        return CheckoutflowAnalytics.AnalyticsTenderType.Cash;
      default:
        return CheckoutflowAnalytics.AnalyticsTenderType.Other;
    }
  }
}
