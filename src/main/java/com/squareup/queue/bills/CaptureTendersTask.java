/*
 * Sends a queued capture-tenders request for a bill and reports whether the server accepted it.
 * Before the call goes out, any dangling authorization recorded for the same bill (matched on
 * client id) is cleared, and the request is written to the transaction ledger. The response is
 * logged to the ledger as it arrives and reduced to a SimpleResponse. The service, ledger,
 * scheduler and dangling-auth store are transient and only set by injectTask, so it must run
 * before receivedResponse.
 */
package com.squareup.queue.bills;

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CaptureTendersRequest;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.thread.Rpc;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Captures the tenders of a bill from the task queue. The bill's authorization is no longer
 * dangling once its capture is sent, so a dangling authorization of the same bill is cleared.
 */
public class CaptureTendersTask extends TransactionRetrofit2Task<SimpleResponse> {
  private static final long serialVersionUID = 0L;

  private final CaptureTendersRequest request;

  @Inject transient CaptureTenderService service;
  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @Inject transient @Rpc Scheduler rpcScheduler;
  @Inject transient @DanglingPayment DanglingAuth danglingAuth;

  public CaptureTendersTask(CaptureTendersRequest request) {
    this.request = request;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    IdPair danglingAuthBillId = danglingAuth.getDanglingAuthBillId();
    // Only the client id of the bill pair is compared; a null dangling id means nothing is
    // pending, so nothing is cleared.
    if (danglingAuthBillId != null
        && request.bill_id_pair.client_id.equals(danglingAuthBillId.client_id)) {
      danglingAuth.clearLastAuth();
    }
    transactionLedgerManager.logCaptureTenderRequest(request);
    return service.captureTenders(request)
        .receivedResponse()
        .subscribeOn(rpcScheduler)
        .map(received -> received.map(response -> {
          transactionLedgerManager.logCaptureTenderResponse(response);
          // The flag is true only for ReceivedResponse.Okay.Accepted, so any other outcome that
          // reaches this mapper yields an unsuccessful SimpleResponse.
          return new SimpleResponse(received instanceof ReceivedResponse.Okay.Accepted);
        }));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request.toString();
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
