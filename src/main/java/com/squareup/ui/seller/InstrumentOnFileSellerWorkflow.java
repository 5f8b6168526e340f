/*
 * Charges a saved card instrument for the current customer by specializing SellerWorkflow. It
 * builds instrument tenders tied to a contact token, rejects expired cards, and applies its own
 * amount rule to one gift card brand. onConfirmChargeCardOnFile is the entry point: after checking
 * the feature flag, the instrument and the customer, it logs a charge attempt. It then takes
 * either a split-tender path through TenderInEdit and the bill payment, or a single-tender path
 * that authorizes directly. On both paths MaybeX2SellerScreenRunner gets the first chance to take
 * over, and a true result ends local handling with DO_NOTHING.
 */
package com.squareup.ui.seller;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.analytics.event.v1.CardOnFileActionEvent;
import com.squareup.card.ExpirationHelper;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.util.Preconditions;
import com.squareup.util.Strings;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import javax.inject.Inject;

/**
 * Handles charging a card on file, then authorizing the payment.
 */
public class InstrumentOnFileSellerWorkflow
    extends SellerWorkflow<Cart.FeatureDetails.InstrumentDetails> {
  private final ExpirationHelper expirationHelper;
  private final CustomerManagementSettings customerSettings;
  private final PaperSignatureSettings paperSignatureSettings;
  private final Analytics analytics;
  /**
   * Asked before local handling on both charge paths; when it returns true, this workflow does
   * nothing further.
   */
  private final MaybeX2SellerScreenRunner x2ScreenRunner;

  @Inject InstrumentOnFileSellerWorkflow(TenderFactory tenderFactory,
      Transaction transaction,
      PaymentHudToaster toaster,
      StoreAndForwardAnalytics storeAndForwardAnalytics,
      AccountStatusSettings accountStatusSettings,
      OfflineModeMonitor offlineModeMonitor,
      TenderInEdit tenderInEdit,
      TipDeterminerFactory tipDeterminerFactory,
      ExpirationHelper expirationHelper,
      CustomerManagementSettings customerSettings,
      PaperSignatureSettings paperSignatureSettings,
      Analytics analytics,
      MaybeX2SellerScreenRunner x2ScreenRunner) {
    super(tenderFactory,
        transaction,
        toaster,
        storeAndForwardAnalytics,
        accountStatusSettings,
        offlineModeMonitor,
        tenderInEdit,
        tipDeterminerFactory);
    this.expirationHelper = expirationHelper;
    this.customerSettings = customerSettings;
    this.paperSignatureSettings = paperSignatureSettings;
    this.analytics = analytics;
    this.x2ScreenRunner = x2ScreenRunner;
  }

  @Override
  protected InstrumentTender.Builder createTender(Cart.FeatureDetails.InstrumentDetails selected) {
    InstrumentTender.Builder builder = tenderFactory.createInstrument();
    builder.setInstrument(selected);
    // The contact token comes from the transaction's customer id, and a blank value throws, so a
    // customer must be attached before a tender is created.
    String contactToken = transaction.getCustomerId();
    if (Strings.isBlank(contactToken)) {
      throw new IllegalStateException("cannot create InstrumentTender without contact token.");
    }
    builder.setContactToken(contactToken);
    return builder;
  }

  @Override
  protected void validateInstrument(Cart.FeatureDetails.InstrumentDetails selected) {
    // Expiry is judged from the brand and the expiry in the display details, and an expired card
    // throws instead of returning a flag.
    if (expirationHelper.isExpired(selected.display_details.brand,
        selected.display_details.expiry)) {
      throw new IllegalStateException("Attempted to authorize an expired card.");
    }
  }

  @Override protected boolean isInAuthRange(Transaction transaction,
      Cart.FeatureDetails.InstrumentDetails instrument) {
    // For this gift card brand only this rule applies: the amount due must be above zero and the
    // payment must not be above the maximum. An amount due of 0 is therefore out of range. Every
    // other brand uses the superclass rule.
    if (instrument.display_details.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2) {
      return transaction.getAmountDue().amount > 0 && !transaction.paymentIsAboveMaximum();
    }

    return super.isInAuthRange(transaction, instrument);
  }

  /**
   * Tries to tender the passed in payment instruments and call authorize.
   */
  public TenderCompleter.CompleteTenderResult onConfirmChargeCardOnFile(
      Cart.FeatureDetails.InstrumentDetails selectedInstrument,
      TenderCompleter tenderCompleter) {
    // The checks run in this order: feature enabled, then instrument present, then customer
    // summary present. Each failure throws with its own message.
    Preconditions.checkState(customerSettings.isCardOnFileEnabled(),
        "Trying to charge card on file with feature disabled.");

    Cart.FeatureDetails.BuyerInfo customerSummary = transaction.getCustomerSummary();

    Preconditions.checkState(selectedInstrument != null,
        "Trying to charge card on file without a selected instrument.");
    Preconditions.checkState(customerSummary != null,
        "Trying to charge card on file without a contact.");
    String customer_id = customerSummary.customer_id;

    // The summary's customer id is passed on as the contact token for both logging and tendering.
    if (transaction.hasSplitTenderBillPayment()) {
      return processSplitTender(selectedInstrument, customer_id, tenderCompleter);
    } else {
      return processSingleTender(selectedInstrument, customer_id);
    }

  }

  private TenderCompleter.CompleteTenderResult processSplitTender(
      Cart.FeatureDetails.InstrumentDetails selectedInstrument,
      String contactToken, TenderCompleter tenderCompleter) {
    // The true flag marks this attempt as split tender in analytics.
    analytics.logEvent(new CardOnFileActionEvent(
        RegisterActionName.CARD_ON_FILE_CHARGE_ATTEMPT,
        contactToken,
        selectedInstrument.instrument_token,
        true,
        paperSignatureSettings.isSignOnPrintedReceiptEnabled()));

    // The builder taken from TenderInEdit is used below in one of two ways: it is kept in edit
    // mode for tip entry, or it is added to the bill payment.
    InstrumentTender.Builder tenderBuilder = tenderInEdit.clearInstrumentTender();
    tenderBuilder.setInstrument(selectedInstrument);
    if (x2ScreenRunner.splitTenderInstrumentOnFile(tenderBuilder,
        transaction.getCustomerSummary().customer_id)) {
      return TenderCompleter.CompleteTenderResult.DO_NOTHING;
    } else if (tipDeterminerFactory.createFor(tenderBuilder).showPreAuthTipScreen() && tenderBuilder.askForTip()) {
      // Show pre-auth tip entry for the tender by putting it into edit mode.
      tenderInEdit.editTender(tenderBuilder);
      // Passes false for the auth flag, while the branch below passes shouldCallAuthOnTender, so
      // no auth is requested while the tip is pending.
      return tenderCompleter.completeTenderAndAuthorize(false);
    } else {
      // The tender is added first so that shouldCallAuthOnTender can judge the tender that was
      // just added.
      BaseTender tender = transaction.requireBillPayment().addTender(tenderBuilder);
      return tenderCompleter.completeTenderAndAuthorize(
          transaction.requireBillPayment().shouldCallAuthOnTender(tender));
    }
  }

  private TenderCompleter.CompleteTenderResult processSingleTender(
      Cart.FeatureDetails.InstrumentDetails selectedInstrument,
      String contactToken) {
    // The false flag marks a single-tender attempt in analytics.
    analytics.logEvent(new CardOnFileActionEvent(
        RegisterActionName.CARD_ON_FILE_CHARGE_ATTEMPT,
        contactToken,
        selectedInstrument.instrument_token,
        false,
        paperSignatureSettings.isSignOnPrintedReceiptEnabled()));

    // The runner receives the amount due, the auto-gratuity due, the instrument and the contact
    // token, and a true result means it took over.
    if (x2ScreenRunner.tenderInstrumentOnFile(transaction.getAmountDue(),
        transaction.getAutoGratuityAmountDue(),
        selectedInstrument, contactToken)) {
      return TenderCompleter.CompleteTenderResult.DO_NOTHING;
    } else if (readyToAuthorize(selectedInstrument)) {
      return authorize(selectedInstrument);
    } else {
      // Reached when the runner declines and readyToAuthorize is false, so the caller gets an
      // exception instead of a result.
      throw new IllegalStateException("Selected instrument must be ready to authorize.");
    }
  }

}
