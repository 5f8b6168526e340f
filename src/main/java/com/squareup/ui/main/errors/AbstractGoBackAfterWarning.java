/*
 * Base class for GoBackAfterWarning implementations that leave a warning screen and send the user
 * back into the tender flow. goBackToPaymentPrompt is shared: it reports the cancellation to the
 * PaymentProcessingEventSink, then resumes the tender flow at the payment prompt.
 * doCommonRedirections lets a subclass's goBack send the special kinds of transaction to their own
 * destinations first. It returns whether it already navigated.
 */
package com.squareup.ui.main.errors;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;

public abstract class AbstractGoBackAfterWarning implements GoBackAfterWarning {

  private final ApiTransactionState apiTransactionState;
  private final Transaction transaction;
  private final TenderStarter tenderStarter;
  private final ApiReaderSettingsController apiReaderSettingsController;
  private final ReaderStatusMonitor readerStatusMonitor;
  private final PaymentProcessingEventSink paymentProcessingEventSink;

  protected AbstractGoBackAfterWarning(
      ApiTransactionState apiTransactionState,
      Transaction transaction,
      TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor,
      PaymentProcessingEventSink paymentProcessingEventSink) {

    this.apiTransactionState = apiTransactionState;
    this.transaction = transaction;
    this.tenderStarter = tenderStarter;
    this.apiReaderSettingsController = apiReaderSettingsController;
    this.readerStatusMonitor = readerStatusMonitor;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
  }

  @Override
  public void goBackToPaymentPrompt(CancelBillRequest.CancelBillType reason) {
    paymentProcessingEventSink.paymentCanceled(reason);
    tenderStarter.startOrResumeTenderFlowAtPaymentPrompt();
  }

  /**
   * Checks run in a fixed order and only the first match acts: split tender, then an API
   * transaction request, then an invoice payment, then an API reader-settings request. When it
   * returns true, navigation has already happened and the caller must not navigate again. False
   * means nothing happened.
   */
  protected boolean doCommonRedirections(CancelBillRequest.CancelBillType reason) {
    if (transaction.splitTenderSupported() && transaction.hasSplitTenderBillPayment()) {
      // This is the only branch that does not call paymentCanceled.
      tenderStarter.goToSplitTender();
      return true;
    }

    if (apiTransactionState.isApiTransactionRequest()) {
      paymentProcessingEventSink.paymentCanceled(reason);
      tenderStarter.startTenderFlow();
      return true;
    }

    if (transaction.isTakingPaymentFromInvoice()) {
      // Reads the invoice's payment config, and reports the cancellation, before restarting the
      // tender flow with that config.
      PaymentConfig paymentConfig = transaction.getPaymentConfig();
      paymentProcessingEventSink.paymentCanceled(reason);
      tenderStarter.startTenderFlowForPaymentConfig(paymentConfig);
      return true;
    }

    if (apiReaderSettingsController.isApiReaderSettingsRequest()) {
      paymentProcessingEventSink.paymentCanceled(reason);
      readerStatusMonitor.showCardReaderCard();
      return true;
    }

    return false;
  }

  @Override
  public abstract void goBack(CancelBillRequest.CancelBillType reason);
}
