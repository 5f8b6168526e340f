/*
 * Queues a cancel request for a bill and turns the server's answer into a success flag. The
 * request is built once in the constructor and kept. After injectTask fills the transient service
 * and ledger fields, receivedResponse sends the request, logs the reply to the ledger and reports
 * success only for an accepted response.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.queue.CancelTask;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.BillCreationService;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

public class CancelBill extends TransactionRetrofit2Task<SimpleResponse> implements CancelTask {

  @Inject
  transient BillCreationService service;

  @Inject
  transient TransactionLedgerManager transactionLedgerManager;

  public final CancelBillRequest request;

  public CancelBill(IdPair billId, CancelBillRequest.CancelBillType reason, String merchantToken) {
    request = new CancelBillRequest.Builder()
        .bill_id_pair(billId)
        .cancel_bill_type(reason)
        .merchant_token(merchantToken)
        .build();
  }

  /**
   * Same as the first constructor, but it also sets the request's sequential_number from
   * receiptNumber.
   */
  public CancelBill(IdPair billId, CancelBillRequest.CancelBillType reason, String merchantToken,
      String receiptNumber) {
    request = new CancelBillRequest.Builder()
        .bill_id_pair(billId)
        .cancel_bill_type(reason)
        .merchant_token(merchantToken)
        .sequential_number(receiptNumber)
        .build();
  }

  /**
   * Each reply body is logged to the ledger and to the debug log before it is wrapped. The
   * SimpleResponse is successful only when the received response is
   * ReceivedResponse.Okay.Accepted, and false for any other kind.
   */
  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return service.cancelBill(request).receivedResponse()
        .map(r -> r.map(response -> {
          transactionLedgerManager.logCancelBillResponse(response);
          Timber.tag("CancelBill").d("CancelBillResponse: %s", response);

          return new SimpleResponse(r instanceof ReceivedResponse.Okay.Accepted);
        }));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request;
  }

  @Override public void logEnqueued(TransactionLedgerManager transactionLedgerManager) {
    transactionLedgerManager.logCancelBillEnqueued(request);
  }

  /**
   * Must run before receivedResponse, since service and transactionLedgerManager are transient and
   * are filled by this component injection.
   */
  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
