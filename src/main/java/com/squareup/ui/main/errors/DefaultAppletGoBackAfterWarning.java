/*
 * The screen's warning exit tries the shared redirections of AbstractGoBackAfterWarning first and
 * otherwise cancels and resets navigation. Most collaborators go only to the superclass; the
 * container and event sink are also kept for the fallback.
 */
package com.squareup.ui.main.errors;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;
import javax.inject.Inject;

/**
 * Leaving a warning returns to the applet's home, the payment cancelled, unless a common
 * redirection (split tender, API request, invoice payment, reader settings) applies.
 */
public class DefaultAppletGoBackAfterWarning extends AbstractGoBackAfterWarning {
  private final PosContainer container;
  private final PaymentProcessingEventSink paymentProcessingEventSink;

  @Inject public DefaultAppletGoBackAfterWarning(PosContainer container, Transaction transaction,
      PaymentProcessingEventSink paymentProcessingEventSink,
      ApiTransactionState apiTransactionState, TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor) {
    // The event sink goes to the superclass as well, and is kept here too because the fallback
    // path reports the cancellation itself.
    super(apiTransactionState, transaction, tenderStarter, apiReaderSettingsController,
        readerStatusMonitor, paymentProcessingEventSink);
    this.container = container;
    this.paymentProcessingEventSink = paymentProcessingEventSink;
  }

  @Override public void goBack(CancelBillRequest.CancelBillType reason) {
    // A true result means a redirection already moved the app on, so returning keeps the cancel
    // event and the history reset from also running.
    if (doCommonRedirections(reason)) return;
    paymentProcessingEventSink.paymentCanceled(reason);
    container.resetHistory();
  }
}
