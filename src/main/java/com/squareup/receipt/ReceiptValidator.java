/*
 * Holds back a payment receipt until its payment has a receipt number, or until a bounded wait
 * runs out. The callback path calls its callback once, either at once or after a fixed delay on
 * the logged-in executor. The Observable path re-checks the same receipt on a retry schedule and
 * ends by emitting that receipt whether or not the number arrived. Both paths use hasReceiptNumber
 * as their test, and withSignatureRetry adds a separate, longer retry schedule to any stream.
 */
package com.squareup.receipt;

import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.logging.RemoteLog;
import com.squareup.payment.Payment;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.thread.Computation;
import com.squareup.thread.Main;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2RetryStrategies;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ReceiptValidator {
  static final int SIGNATURE_MAX_RETRIES = 10; // 10 * 1000 == 10 seconds
  static final long SIGNATURE_RETRY_MS = 1000; // 1 second
  static final int RECEIPT_MAX_RETRIES = 12; // 12 * 250 == 3 seconds
  static final long RECEIPT_RETRY_MS = 250; // 250 ms
  /**
   * Equals RECEIPT_MAX_RETRIES times RECEIPT_RETRY_MS (12 × 250 = 3000 ms), so the callback path
   * waits about as long as the Observable path.
   */
  static final long RECEIPT_MAX_WAIT_MS = 3000; // 3 seconds

  private final StoppableSerialExecutor loggedInExecutor;
  private final Scheduler mainScheduler;
  private final Scheduler computationScheduler;

  @Inject
  public ReceiptValidator(
      @ForScope(LoggedInScope.class) StoppableSerialExecutor loggedInExecutor,
      @Main Scheduler mainScheduler,
      @Computation Scheduler computationScheduler) {
    this.loggedInExecutor = loggedInExecutor;
    this.mainScheduler = mainScheduler;
    this.computationScheduler = computationScheduler;
  }

  /**
   * The tender is looked up before the check, so the callback gets the same tender on either
   * branch. When the number is missing, the callback runs after the delay without checking again,
   * so it may still get a receipt with no number. Otherwise it runs at once on the caller's
   * thread.
   */
  public void waitForReceiptNumber(final PaymentReceipt paymentReceipt, ReceiptPayload.RenderType printType,
      final ReceiptNumberReadyCallback receiptNumberLoadedCallback) {
    final BaseTender tender = PaymentReceiptPayloadFactory.getTenderForPrinting(paymentReceipt);
    if (!hasReceiptNumber(paymentReceipt)) {
      loggedInExecutor.executeDelayed(() -> {
        receiptNumberLoadedCallback.onReceiptNumberReady(paymentReceipt, tender, printType);
      }, RECEIPT_MAX_WAIT_MS);
    } else {
      receiptNumberLoadedCallback.onReceiptNumberReady(paymentReceipt, tender, printType);
    }
  }

  /**
   * Waits for the {@link Payment} of the receipt to have a receipt number, retrying for a
   * limited time. The receipt is emitted either way once the retries are used up.
   */
  public Observable<PaymentReceipt> waitForReceiptNumber(PaymentReceipt receipt) {
    // Observable.just re-runs the flatMap on each resubscription, so every retry re-reads the same
    // receipt's payment and passes at the first check after the number appears.
    return Observable.just(receipt)
        .flatMap(p -> {
          if (hasReceiptNumber(p)) {
            return Observable.just(p);
          } else {
            return Observable
                .error(new ReceiptNotPrintableException("Receipt number is missing"));
          }
        })
        .retryWhen(
            Rx2RetryStrategies.noBackoffThenError(RECEIPT_MAX_RETRIES, RECEIPT_RETRY_MS,
                TimeUnit.MILLISECONDS,
                computationScheduler))
        .observeOn(mainScheduler)
        .onErrorReturn(e -> receipt);
  }

  /**
   * A payment that is not local counts as numbered even with a blank receipt number. Only a local
   * payment with a blank number gives false.
   */
  private boolean hasReceiptNumber(PaymentReceipt receipt) {
    Payment payment = receipt.getPayment();
    return !Strings.isBlank(payment.getReceiptNumber()) || !payment.isLocalPayment();
  }

  /**
   * Retries the upstream up to {@link ReceiptValidator#SIGNATURE_MAX_RETRIES} times, waiting
   * {@link ReceiptValidator#SIGNATURE_RETRY_MS} ms between attempts, and reports a
   * {@link ReceiptNotPrintableException} once the retries have been used.
   */
  private <T> ObservableTransformer<T, T> withSignatureRetry() {
    return upstream -> upstream.retryWhen(
        Rx2RetryStrategies.noBackoffThenError(SIGNATURE_MAX_RETRIES, SIGNATURE_RETRY_MS,
            TimeUnit.MILLISECONDS, computationScheduler))
        .doOnError(e -> {
          // Report the error if it is still failing after all retries.
          if (e instanceof ReceiptNotPrintableException) {
            RemoteLog.w(e);
          }
        })
        .observeOn(mainScheduler);
  }

  public interface ReceiptNumberReadyCallback {
    void onReceiptNumberReady(PaymentReceipt paymentReceipt, BaseTender tender,
        ReceiptPayload.RenderType printType);
  }
}
