package com.squareup.ui.seller;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.payment.BillPayment;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.MagStripeTenderBuilder;
import com.squareup.payment.tender.SmartCardTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.util.Preconditions;

/*
 * Subclasses have to supply:
 * - a way to create tender to charge for the payment.
 * - a way to validate the instrument (if appropriate)
 *
 * Optionally, subclasses can provide:
 * - any further logic to determine whether the instrument
 *   is ready to charge
 * - any hook for notifying the UI that the instrument is about to be charged
 */
abstract class SellerWorkflow<T> {
  protected final TenderFactory tenderFactory;
  protected final Transaction transaction;
  protected final PaymentHudToaster hudToaster;
  protected final AccountStatusSettings settings;
  protected final TipDeterminerFactory tipDeterminerFactory;

  private final StoreAndForwardAnalytics analytics;
  private final OfflineModeMonitor offlineModeMonitor;
  protected final TenderInEdit tenderInEdit;

  SellerWorkflow(TenderFactory tenderFactory,
      Transaction transaction, PaymentHudToaster paymentHudToaster,
      StoreAndForwardAnalytics analytics, AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor, TenderInEdit tenderInEdit,
      TipDeterminerFactory tipDeterminerFactory) {
    this.tenderFactory = tenderFactory;
    this.transaction = transaction;
    this.hudToaster = paymentHudToaster;
    this.analytics = analytics;
    this.settings = settings;
    this.offlineModeMonitor = offlineModeMonitor;
    this.tenderInEdit = tenderInEdit;
    this.tipDeterminerFactory = tipDeterminerFactory;
  }

  /**
   * Returns false for a null instrument instead of throwing. The subclass readiness check runs
   * before the range check, and a failing check skips the range check.
   */
  public boolean readyToAuthorize(T instrument) {
    return instrument != null && isInstrumentReadyToAuthorize(instrument)
        && isInAuthRange(transaction, instrument);
  }

  /**
   * A null instrument throws here, unlike readyToAuthorize. validateInstrument runs before the
   * offline-limit check, so it sees every instrument.
   */
  public TenderCompleter.CompleteTenderResult authorize(T instrument) {
    Preconditions.nonNull(instrument, "instrument");
    validateInstrument(instrument);

    // Checked before onWillTryToAuth, so the UI hook is not called when the offline limit blocks
    // the payment.
    if (isOfflineLimitExceeded(instrument)) {
      onOfflineLimitExceeded();
      analytics.logTransactionLimitExceeded();
      return TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN;
    }

    onWillTryToAuth(instrument);
    if (isInAuthRange(transaction, instrument)) {
      hudToaster.cancel();
      // Reuses an existing bill payment so a further tender joins it; otherwise a single-tender
      // payment is started.
      BillPayment payment = transaction.hasBillPayment()
          ? transaction.asBillPayment()
          : transaction.startSingleTenderBillPayment();
      BaseTender.Builder tenderBuilder = createTender(instrument);
      // The tender is charged only what is still due on the bill, not the full transaction total.
      tenderBuilder.setAmount(payment.getRemainingAmountDue());

      // A smart card tender in edit carries a tip chosen earlier. Clearing it consumes that
      // tender, and only a mag stripe builder takes over its tip.
      if (tipAppliedInBuyerCheckout()) {
        SmartCardTender smartCard = tenderInEdit.clearSmartCardTender().build();
        if (tenderBuilder instanceof MagStripeTenderBuilder) {
          ((MagStripeTenderBuilder) tenderBuilder).setTip(
              smartCard.getTip(), smartCard.getTipPercentage());
        }
      } else if (tipDeterminerFactory.createFor(tenderBuilder).showPreAuthTipScreen()) {
        // The tender stays in edit and is not added to the payment until the tip screen finishes.
        tenderInEdit.editTender(tenderBuilder);
        return TenderCompleter.CompleteTenderResult.START_BUYER_FLOW;
      }

      BaseTender authorizedTender = payment.addTender(tenderBuilder);
      // The result depends on whether the payment wants auth called on this tender.
      return payment.shouldCallAuthOnTender(authorizedTender)
          ? TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
          : TenderCompleter.CompleteTenderResult.START_BUYER_FLOW;
    }

    // The toaster's return value is ignored; the result is DO_NOTHING either way.
    toastOutOfRange(instrument);
    return TenderCompleter.CompleteTenderResult.DO_NOTHING;
  }

  /**
   * An implementing class can override this if a card can't be processed unless certain
   * conditions are met.
   * @param instrument the object attempting to charge the card
   * @return whether the card should be checked against authorization range
   */
  protected boolean isInstrumentReadyToAuthorize(T instrument) {
    return true;
  }

  protected boolean isInAuthRange(Transaction transaction, T instrument) {
    // Ignoring transaction limits lets an out-of-range amount through.
    return transaction.paymentIsWithinRange() || transaction.getIgnoreTransactionLimits();
  }

  protected void onWillTryToAuth(T instrument) {
    // override in subclasses to have the UI do something before auth
  }

  /**
   * @return true if the instrument should toast the out-of-range HUD, false if it decided to handle
   * it another way
   */
  protected boolean toastOutOfRange(T instrument) {
    return hudToaster.toastPaymentOutOfRange(transaction);
  }

  protected void onOfflineLimitExceeded() {
    // Override in subclasses to have the UI do something here
  }

  protected boolean canProcessInstrumentOffline(T instrument) {
    // override in subclasses to disallow offline processing for certain instruments
    return true;
  }

  /**
   * All four must hold. An instrument that cannot be processed offline is never reported as over
   * the offline limit.
   */
  private boolean isOfflineLimitExceeded(T instrument) {
    return offlineModeMonitor.isInOfflineMode()
        && settings.getStoreAndForwardSettings().isStoreAndForwardEnabled()
        && canProcessInstrumentOffline(instrument)
        && transaction.isOfflineTransactionLimitExceeded();
  }

  private boolean tipAppliedInBuyerCheckout() {
    return tenderInEdit.isSmartCardTender();
  }

  protected abstract void validateInstrument(T instrument);

  protected abstract BaseTender.Builder createTender(T instrument);
}
