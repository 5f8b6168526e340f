/*
 * Declares the contract for a per-user ledger of payment activity. Its log calls cover each step
 * of bills, tenders, captures, cancels, refunds and store-and-forward payments, alongside upload,
 * email, clear, expire and close operations. Uploads return a Single of DiagnosticsResponse
 * holding a success flag and a response string, and transactionLedgerEvents exposes an Observable
 * of ledger events. Factory builds one manager per user token, which is how
 * TransactionLedgerModule obtains it.
 */
package com.squareup.payment.ledger;

import com.squareup.flowlegacy.ScreenChangeLedgerManager;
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
import com.squareup.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

public interface TransactionLedgerManager extends ScreenChangeLedgerManager {

  interface Factory {
    TransactionLedgerManager create(String token);
  }

  /**
   * NullTransactionLedgerManager answers every upload variant with a failing Single rather than a
   * DiagnosticsResponse.
   */
  Single<DiagnosticsResponse> uploadLedger();

  Single<DiagnosticsResponse> uploadLedgerWithDiagnosticsData(
      String merchantToken,
      File diagnosticsFile
  );

  /**
   * The bounds are epoch milliseconds; in TransactionLedgerDbHelper's range queries both are
   * inclusive.
   */
  Single<DiagnosticsResponse> uploadLedger(long startEpochMillis, long endEpochMillis);

  /**
   * In NullTransactionLedgerManager this stream completes at once without items.
   */
  Observable<TransactionLedgerEvent> transactionLedgerEvents();

  /**
   * Clears the data inside the local ledger manager
   */
  void clearLedger();

  void emailLedger(String merchantToken);

  /**
   * Immutable upload result; two instances are equal when both the flag and the string match, and
   * hashCode uses the same two fields.
   */
  final class DiagnosticsResponse {
        public final boolean success;
        public final String responseString;

        public DiagnosticsResponse(boolean success, String responseString) {
            this.success = success;
            this.responseString = responseString;
        }

        @Override public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof DiagnosticsResponse)) {
                return false;
            }

            DiagnosticsResponse that = (DiagnosticsResponse) obj;
            // The boolean is boxed for Objects.equal, so both fields are compared the same way.
            return Objects.equal(this.success, that.success)
                    && Objects.equal(this.responseString, that.responseString);
        }

        @Override public int hashCode() {
            return Objects.hashCode(this.success, this.responseString);
        }

        @Override public String toString() {
            // For example, prints "DiagnosticsResponse {success=true, responseString=ok}".
            return String.format("DiagnosticsResponse {success=%s, responseString=%s}",
                    this.success, this.responseString);
        }
    }

  void close();

  /**
   * Each log method records one event; the arguments are the request, response, task or payment
   * involved.
   */
  void logAddTendersRequest(AddTendersRequest request);

  void logAddTendersResponse(AddTendersResponse switchResponse);

  void logRemoveTendersRequest(RemoveTendersRequest request);

  void logRemoveTendersResponse(RemoveTendersResponse request);

  void logCompleteBillEnqueued(CompleteBillRequest request);

  void logCompleteBillResponse(CompleteBillResponse response, CompleteBillRequest request);

  void logCancelBillEnqueued(CancelBillRequest request);

  void logCancelBillResponse(CancelBillResponse response);

  void logCancelEnqueued(Cancel task);

  void logVoidDanglingAuthorization(String clientUniqueKey, String reason);

  void logCaptureFailed(Capture task, String reason);

  void logCaptureEnqueued(Capture capture);

  void logCaptureProcessed(Capture task);

  void logCaptureTenderResponse(CaptureTendersResponse response);

  void logCaptureTenderRequest(CaptureTendersRequest request);

  void logIssueRefundsRequest(IssueRefundsRequest request);

  void logIssueRefundsResponse(IssueRefundsResponse response);

  void logStoreAndForwardTaskStatus(String message);

  void logStoreAndForwardPaymentEnqueued(StoredPayment storedPayment);

  void logStoreAndForwardPaymentProcessed(StoredPayment payment);

  void logStoreAndForwardBillReady(BillInFlight bill, boolean hasReceiptInfo);

  void logStoreAndForwardBillFailed(BillInFlight bill, String reason);

  /**
   * Redeclared from ScreenChangeLedgerManager, so screen changes reach whichever ledger manager is
   * bound.
   */
  @Override
  void logShowScreen(String message);

  void logAddTenderBeforeAuth(BaseTender baseTender);

  /**
   * TransactionLedgerDbHelper's version deletes rows older than 30 days, at most once per hour.
   */
  void expireOldPayments();
}
