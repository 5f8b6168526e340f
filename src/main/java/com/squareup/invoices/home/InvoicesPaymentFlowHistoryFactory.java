package com.squareup.invoices.home;

import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.ui.main.Home;
import com.squareup.ui.main.PaymentFlowHistoryFactory;

import flow.History;

import javax.inject.Inject;

/**
 * When in the Invoices applet, launching payment flow in the Invoices applet home screen is only
 * allowed when taking a payment for an invoice. In this case, the history behind the invoice
 * tender screen is used.
 */
public class InvoicesPaymentFlowHistoryFactory implements PaymentFlowHistoryFactory {
  private final InvoicesAppletRunner invoicesAppletRunner;
  private final Home home;

  @Inject InvoicesPaymentFlowHistoryFactory(
      InvoicesAppletRunner invoicesAppletRunner,
      Home home) {
    this.invoicesAppletRunner = invoicesAppletRunner;
    this.home = home;
  }

  @Override public History historyToPaymentFlowBackground(History history) {
    // A payment flow may only start here while an invoice payment is in progress. Otherwise the
    // call throws UnsupportedOperationException instead of returning any history.
    if (!invoicesAppletRunner.isTakingInvoicePayment()) {
      throw new UnsupportedOperationException(
          "In the invoices app, you can only launch payment flow when taking payment for an invoice."
      );
    }

    // The incoming history and home are both passed to the runner, which builds the history placed
    // behind the invoice tender screen.
    return invoicesAppletRunner.historyBehindInvoiceTenderScreen(home, history);
  }
}
