/*
 * Declares what the app needs to drive invoice payments: taking, completing or cancelling one,
 * leaving the confirmation step, opening an invoice's full detail and rebuilding navigation
 * history behind the invoice tender screen.
 */
package com.squareup.invoicesappletapi;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.main.Home;

import flow.History;

import io.reactivex.Observable;

import kotlin.Unit;

public interface InvoicesAppletRunner {

  History historyBehindInvoiceTenderScreen(Home home, History history);

  void invoicePaymentSucceeded();

  boolean isTakingInvoicePayment();

  interface ParentComponent {
    InvoicesAppletRunner invoicesAppletRunner();
  }

  void invoicePaymentCanceled(String invoiceId);

  Observable<Unit> onExitInvoiceConfirmation();

  void exitInvoiceConfirmation();

  void viewFullInvoiceDetail(String invoiceId);

  boolean isInInvoicesAppletScope(ContainerTreeKey scope);

  void start();
}
