/*
 * Drives the screen shown after an invoice payment succeeds. It fills the action bar and the glyph
 * messages from InvoicePaidScreenDataFactory. It refreshes those messages when the screen's smart
 * card reader reports a card inserted or removed, or is itself removed. It finishes the buyer flow
 * when the view-invoices button is tapped. onEnterScope must run before onLoad, because it copies
 * the screen's key, reader id and balance that updateMessages reads.
 */
package com.squareup.ui.buyer.invoice;

import android.os.Bundle;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.Money;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.main.TransactionMetrics;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.util.Objects;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class InvoicePaidPresenter extends ViewPresenter<InvoicePaidView> implements
    EmvCardInsertRemoveProcessor, CardReaderHub.CardReaderAttachListener {

  protected final CheckoutInformationEventLogger checkoutInformationEventLogger;
  protected final CustomerManagementSettings customerManagementSettings;

  private final InvoicePaidScreenDataFactory dataFactory;
  protected final OfflineModeMonitor offlineMode;
  protected final CardReaderHub cardReaderHub;
  protected final EmvDipScreenHandler emvDipScreenHandler;

  private final TransactionMetrics transactionMetrics;
  private final BuyerScopeRunner buyerScopeRunner;
  private final Transaction transaction;

  /**
   * Makes sure endTransaction ends the transaction metrics at most once per presenter, even if
   * exit() runs more than once.
   */
  private boolean transactionEnded;

  private CardReaderId smartCardReaderId;
  private Money remainingBalance;

  protected String uniqueKey;
  private InvoicePaidScreen screen;

  @Inject InvoicePaidPresenter(
      TransactionMetrics transactionMetrics,
      BuyerScopeRunner buyerScopeRunner,
      Transaction transaction,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      CustomerManagementSettings customerManagementSettings,
      OfflineModeMonitor offlineMode,
      CardReaderHub cardReaderHub,
      EmvDipScreenHandler emvDipScreenHandler,
      InvoicePaidScreenDataFactory dataFactory) {
    this.transactionMetrics = transactionMetrics;
    this.buyerScopeRunner = buyerScopeRunner;
    this.transaction = transaction;
    this.checkoutInformationEventLogger = checkoutInformationEventLogger;
    this.customerManagementSettings = customerManagementSettings;
    this.offlineMode = offlineMode;
    this.cardReaderHub = cardReaderHub;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.dataFactory = dataFactory;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    // The scope's key is this presenter's screen. Its fields are copied here once and stay fixed
    // for the presenter's life.
    screen = (InvoicePaidScreen) RegisterTreeKey.get(scope);
    uniqueKey = screen.uniqueKey;
    smartCardReaderId = screen.smartCardReaderId;
    remainingBalance = screen.remainingBalance;

    // This hub listener is paired with the removal in onExitScope. The EMV processor is handed the
    // scope instead, and onExitScope does not unregister it.
    cardReaderHub.addCardReaderAttachListener(this);
    emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope, this);
  }

  @Override protected void onExitScope() {
    super.onExitScope();
    cardReaderHub.removeCardReaderAttachListener(this);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    Payment payment = getReceipt().getPayment();
    InvoicePaidView view = getView();
    initActionBar();
    updateMessages();
    // The save-card glyph is offered only for card receipts with post-transaction saving turned
    // on. It is refreshed whenever the payment's customer changes, and the subscription is
    // disposed on detach so it does not outlive the view. The payment is captured once, here.
    if (customerManagementSettings.isSaveCardPostTransactionEnabled() && getReceipt().isCard()) {
      Rx2Views.disposeOnDetach(view,
          () -> payment.onCustomerChanged().subscribe(unit -> maybeShowSaveCardUpGlyph()));
    }
  }

  private void initActionBar() {
    BuyerNohoActionBar actionBar = getView().getActionBar();
    actionBar.setTitle(dataFactory.actionBarTitle());
    actionBar.setSubtitle(dataFactory.actionBarSubtitle());
    actionBar.hideUpGlyph();
    actionBar.setUpRightButton(new ResourceString(R.string.view_invoices), () -> {
      exit();
      return Unit.INSTANCE;
    });
  }

  private void updateMessages() {
    InvoicePaidView view = getView();
    // The title depends on the reader id and isLastPayment, and the subtitle on isLastPayment and
    // remainingBalance. isLastPayment is read from the screen because the presenter keeps no copy
    // of it.
    view.setTitle(dataFactory.glyphTitle(smartCardReaderId, screen.isLastPayment));
    view.setSubtitle(dataFactory.glyphSubtitle(screen.isLastPayment, remainingBalance));
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    updateMessagesForSmartCard(cardReaderInfo.getCardReaderId());
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    updateMessagesForSmartCard(cardReaderInfo.getCardReaderId());
  }

  @Override public void onCardReaderAdded(CardReader cardReader) {
    // Nothing to do; card insert and remove events update the messages.
  }

  @Override public void onCardReaderRemoved(CardReader cardReader) {
    updateMessagesForSmartCard(cardReader.getId());
  }

  /**
   * Events from other readers are ignored. With the screen bound to reader A, removing reader B
   * changes nothing, while an insert, a card removal or a reader removal on A rewrites both
   * messages. hasView() is checked because these callbacks can arrive while no view is attached,
   * and updateMessages calls getView().
   */
  private void updateMessagesForSmartCard(CardReaderId cardReaderId) {
    if (Objects.equal(smartCardReaderId, cardReaderId) && hasView()) {
      updateMessages();
    }
  }

  private void maybeShowSaveCardUpGlyph() {
    BuyerNohoActionBar actionBar = getView().getActionBar();
    GlyphTypeface.Glyph glyph = dataFactory.addCardGlyph(getReceipt().getPayment());
    // When addCardGlyph returns null, the action bar is left as it is.
    if (glyph != null) {
      actionBar.setLeftGlyphButton(glyph, () -> {
        onCustomerAddCardClicked();
        return Unit.INSTANCE;
      });
    }
  }

  private void endTransaction() {
    // The flag is set even when the payment is not complete, so a later call cannot record the end
    // of the transaction either.
    if (!transactionEnded) {
      if (buyerScopeRunner.isPaymentComplete()) {
        transactionMetrics.endTransaction(uniqueKey);
      }

      transactionEnded = true;
    }
  }

  private void finish() {
    // Checkout is logged only for a complete payment, keyed by the bill's server id and the
    // transaction's item client id.
    if (getReceipt().getPayment().isComplete()) {
      Payment payment = getReceipt().getPayment();
      CheckoutInformationEvent.TenderType tenderType = payment.getTenderTypeForLogging();
      String billToken = payment.getBillId().server_id;
      checkoutInformationEventLogger.finishCheckout(tenderType, billToken, false,
          CheckoutflowAnalytics.ChosenApi.Bills, transaction.peekItemClientId());
    }

    // The attach-contact task is queued on the payment before the flow is completed and navigated
    // away from.
    if (customerManagementSettings.isAddCustomerToSaleEnabled()) {
      getReceipt().getPayment().enqueueAttachContactTask();
    }

    // This will complete the buyer flow and exit this screen.
    buyerScopeRunner.completeBuyerFlow(getReceipt().getPayment());
    buyerScopeRunner.navigateFromBuyerFlow(getReceipt().getPayment());
  }

  private void onCustomerAddCardClicked() {
    buyerScopeRunner.goToFirstAddCardScreen(getReceipt());
  }

  private void exit() {
    endTransaction();

    finish();
  }

  /**
   * The receipt is looked up on every call rather than cached, so each use sees the transaction's
   * current last payment.
   */
  private PaymentReceipt getReceipt() {
    return transaction.requireReceiptForLastPayment();
  }

  /**
   * Always reports the back press as handled. The screen is left through the action-bar buttons
   * instead.
   */
  boolean onBackPressed() {
    return true;
  }
}
