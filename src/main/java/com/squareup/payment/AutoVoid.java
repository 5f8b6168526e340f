/*
 * Cleans up payments left unfinished when the app stopped, and reports voids caused by timeouts.
 * voidDanglingAuthAfterCrash runs three separate checks in a fixed order. It voids the last
 * recorded auth, then marks a pending Felica miryo transaction as failed, then cancels an
 * incomplete orders checkout, and it raises a notice through AutoVoidNotifier for each one it
 * finds. The currency is read once at construction and paired with the raw request amounts of
 * orders checkouts. The cancel-checkout queue is created only when such a checkout needs
 * cancelling.
 */
package com.squareup.payment;

import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskInput;
import com.squareup.checkoutflow.core.cancelcheckout.CancelCheckoutTaskQueue;
import com.squareup.checkoutflow.core.orderpayment.CheckoutStatus;
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutStatus;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.checkoutflow.emoney.miryo.DanglingMiryo;
import com.squareup.crash.Breadcrumb;
import com.squareup.notifications.AutoVoidNotifier;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.felica.SetTransactionStatusRequest;
import com.squareup.protos.client.felica.Status;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Provider;

public class AutoVoid {
  private final DanglingAuth danglingAuth;
  private final AutoVoidNotifier autoVoidNotifier;
  private final DanglingMiryo danglingMiryo;
  private final FelicaMediumTimeoutService felicaMediumTimeoutService;
  private final CurrencyCode currencyCode;
  private final OrdersCheckoutStatus ordersCheckoutStatus;
  private final Lazy<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazy;

  @Inject
  public AutoVoid(
      @DanglingPayment DanglingAuth danglingAuth,
      AutoVoidNotifier autoVoidNotifier,
      DanglingMiryo danglingMiryo,
      FelicaMediumTimeoutService felicaMediumTimeoutService,
      Provider<CurrencyCode> currencyCodeProvider,
      OrdersCheckoutStatus ordersCheckoutStatus,
      Lazy<CancelCheckoutTaskQueue> cancelCheckoutTaskQueueLazy) {
    this.danglingAuth = danglingAuth;
    this.autoVoidNotifier = autoVoidNotifier;
    this.danglingMiryo = danglingMiryo;
    this.felicaMediumTimeoutService = felicaMediumTimeoutService;
    // Resolved once here, so every Money built later uses the currency that was current at
    // construction.
    this.currencyCode = currencyCodeProvider.get();
    this.ordersCheckoutStatus = ordersCheckoutStatus;
    this.cancelCheckoutTaskQueueLazy = cancelCheckoutTaskQueueLazy;
  }

  /**
   * Voids any dangling auth, dangling miryo and dangling orders checkout left after a crash.
   */
  public void voidDanglingAuthAfterCrash(String logReason) {
    // A null result means there was no auth to void, and in that case no notice is raised.
    Money authVoided = danglingAuth.voidLastAuth(
        CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION, logReason);
    if (authVoided != null) {
      autoVoidNotifier.notifyDanglingAuthVoidedAfterCrash(authVoided);
    }

    if (danglingMiryo.hasDanglingMiryo()) {
      // Reports the pending transaction as FAILURE_MIRYO, using the stored connection id and
      // transaction id.
      SetTransactionStatusRequest request = new SetTransactionStatusRequest.Builder()
          .connection_id(danglingMiryo.getConnectionId())
          .status(Status.FAILURE_MIRYO)
          .transaction_id(danglingMiryo.getTransactionId())
          .build();
      felicaMediumTimeoutService.setTransactionStatus(request, danglingMiryo.getTransactionId(),
          null);
      autoVoidNotifier.notifyDanglingMiryo();
      // Cleared only after the status request has been handed off and the notice raised, because
      // the stored ids are read above.
      danglingMiryo.clearLastMiryo();
    }

    // Void any dangling orders checkout
    voidDanglingOrdersCheckout();
  }

  /**
   * Acts only on the PaymentApproving and PaymentApproved states. Any other status, including
   * null, leaves the stored status untouched and raises no notice. An approving checkout is
   * cancelled by its idempotency key, and an approved one by its order id and version.
   */
  private void voidDanglingOrdersCheckout() {
    CheckoutStatus checkoutStatus = ordersCheckoutStatus.checkLastIncompleteCheckoutStatus();
    if (checkoutStatus instanceof CheckoutStatus.PaymentApproving) {
      CheckoutStatus.PaymentApproving paymentApproving =
          (CheckoutStatus.PaymentApproving) checkoutStatus;

      // Lazy.get creates the queue on first use, so a run with nothing to cancel never builds it.
      cancelCheckoutTaskQueueLazy.get().enqueueCancelCheckoutTask(
          new CancelCheckoutTaskInput.CancelOrderWithIdempotencyKey(
              paymentApproving.getIdempotencyKey()));
      // The raw request amount is wrapped with the currency read at construction, so it reaches
      // the same notice method as a voided auth.
      autoVoidNotifier.notifyDanglingAuthVoidedAfterCrash(
          new Money(paymentApproving.getRequestAmount(), currencyCode));
      // Cleared only once the cancel task is queued and the notice raised.
      ordersCheckoutStatus.clearLastIncompleteCheckoutStatus();
    } else if (checkoutStatus instanceof CheckoutStatus.PaymentApproved) {
      CheckoutStatus.PaymentApproved paymentApproved =
          (CheckoutStatus.PaymentApproved) checkoutStatus;

      cancelCheckoutTaskQueueLazy.get().enqueueCancelCheckoutTask(
          new CancelCheckoutTaskInput.CancelOrder(paymentApproved.getOrderId(),
              paymentApproved.getOrderVersion()));
      autoVoidNotifier.notifyDanglingAuthVoidedAfterCrash(
          new Money(paymentApproved.getRequestAmount(), currencyCode));
      ordersCheckoutStatus.clearLastIncompleteCheckoutStatus();
    }
  }

  /**
   * Raises the timeout notice first, then leaves a crash breadcrumb tagged as an auto-void
   * timeout.
   */
  public void reportVoidOnTimeout(Money autoVoidedAmount) {
    autoVoidNotifier.notifyVoidOnTimeout(autoVoidedAmount);
    Breadcrumb.drop("AUTO_VOID - timeout");
  }
}
