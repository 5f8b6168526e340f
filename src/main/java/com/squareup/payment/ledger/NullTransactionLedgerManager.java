/*
 * A do-nothing ledger manager with no state, so its calls may come in any order and any number of
 * times. Each logging call, and the close, clear, email and expire calls, returns without effect.
 * The event stream completes at once with no items. Each of the three upload calls returns a
 * Single that fails with an UnsupportedOperationException naming the operation.
 * TransactionLedgerModule's LoggedOutUi module supplies it as the MaybeTransactionLedgerManager
 * and, through that, as the ScreenChangeLedgerManager.
 */
package com.squareup.payment.ledger;

import com.squareup.payment.offline.BillInFlight;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CancelBillResponse;
import com.squareup.protos.client.bills.CaptureTendersRequest;
import com.squareup.protos.client.bills.CaptureTendersResponse;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.CompleteBillResponse;
import com.squareup.protos.client.bills.IssueRefundsRequest;
import com.squareup.protos.client.bills.IssueRefundsResponse;
import com.squareup.protos.client.bills.RemoveTendersRequest;
import com.squareup.protos.client.bills.RemoveTendersResponse;
import com.squareup.queue.Cancel;
import com.squareup.queue.Capture;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

class NullTransactionLedgerManager implements MaybeTransactionLedgerManager {

  @Override
  public void close() {
  }

  @Override
  public void clearLedger() {

  }

  /**
   * The exception is delivered to the subscriber through onError rather than thrown from this
   * call, and nothing is uploaded.
   */
  @Override
  public Single<DiagnosticsResponse> uploadLedger() {
    return Single.error(supportedOperation("uploadLedger"));
  }

  @Override
  public Single<DiagnosticsResponse> uploadLedgerWithDiagnosticsData(String merchantToken,
      File diagnosticsFile) {
    // The merchant token and diagnostics file are ignored; the file is neither read nor deleted.
    return Single.error(supportedOperation("uploadLedgerWithDiagnosticsData"));
  }

  @Override
  public Single<DiagnosticsResponse> uploadLedger(long startTime, long endTime) {
    // The start and end times are ignored; the message names the ranged variant so its failure can
    // be told apart from the plain uploadLedger failure.
    return Single.error(supportedOperation("uploadLedger between dates"));
  }

  @Override
  public Observable<TransactionLedgerEvent> transactionLedgerEvents() {
    // Subscribers get onComplete straight away and never receive an event.
    return Observable.empty();
  }

  @Override
  public void emailLedger(String merchantToken) {

  }

  /**
   * Builds the exception but does not throw it; for example, "uploadLedger" gives the message "No
   * implementation for uploadLedger".
   */
  private Throwable supportedOperation(String operationName) {
    return new UnsupportedOperationException("No implementation for " + operationName);
  }

  /**
   * This and every later log method discard their arguments unread, so passing null to them
   * changes nothing here.
   */
  @Override
  public void logAddTendersRequest(AddTendersRequest request) {
  }

  @Override
  public void logAddTendersResponse(AddTendersResponse response) {
  }

  @Override
  public void logRemoveTendersRequest(RemoveTendersRequest request) {
  }

  @Override
  public void logRemoveTendersResponse(RemoveTendersResponse response) {
  }

  @Override
  public void logCompleteBillEnqueued(CompleteBillRequest request) {
  }

  @Override
  public void logCompleteBillResponse(CompleteBillResponse response, CompleteBillRequest request) {
  }

  @Override
  public void logCancelBillEnqueued(CancelBillRequest request) {
  }

  @Override
  public void logCancelBillResponse(CancelBillResponse response) {
  }

  @Override
  public void logStoreAndForwardPaymentProcessed(StoredPayment payment) {
  }

  @Override
  public void logStoreAndForwardBillReady(BillInFlight bill, boolean hasReceiptInfo) {
  }

  @Override
  public void logVoidDanglingAuthorization(String clientUniqueKey, String reason) {
  }

  @Override
  public void logStoreAndForwardBillFailed(BillInFlight bill, String reason) {
  }

  @Override
  public void logStoreAndForwardTaskStatus(String message) {
  }

  @Override
  public void logCaptureFailed(Capture task, String reason) {
  }

  @Override
  public void logCaptureTenderResponse(CaptureTendersResponse ctr) {
  }

  @Override
  public void logCaptureTenderRequest(CaptureTendersRequest capture) {
  }

  @Override
  public void logCancelEnqueued(Cancel task) {
  }

  @Override
  public void logCaptureEnqueued(Capture task) {
  }

  @Override
  public void logCaptureProcessed(Capture task) {
  }

  @Override
  public void logShowScreen(String message) {
  }

  @Override
  public void logIssueRefundsRequest(IssueRefundsRequest request) {}

  @Override
  public void logIssueRefundsResponse(IssueRefundsResponse response) {}

  @Override
  public void logStoreAndForwardPaymentEnqueued(StoredPayment payment) {
  }

  @Override
  public void logAddTenderBeforeAuth(BaseTender tender) {
  }

  /**
   * Nothing is stored here, so there is nothing to expire.
   */
  @Override
  public void expireOldPayments() {
  }
}
