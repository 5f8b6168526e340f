/*
 * Queues an already-built CompleteBillRequest and sends it when the task runs. Before sending, it
 * clears a stored dangling authorization if that authorization belongs to this bill. The service
 * response is logged to the transaction ledger and reduced to a SimpleResponse. The injected
 * service, ledger manager and danglingAuth must be set through injectTask before receivedResponse
 * is called.
 */
package com.squareup.queue.bills;

import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.queue.CaptureTask;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.ApiClientId;
import com.squareup.server.payment.AdjustmentMessage;
import com.squareup.server.payment.ItemizationMessage;

import io.reactivex.Single;

import java.util.List;

import mortar.MortarScope;

import timber.log.Timber;

/**
 * A task designed to take a pre-fabbed {@link CompleteBillRequest} and enqueue it in our
 * persistent, reliable and easily loggable task queue.
 */
public class CompleteBill extends AbstractCompleteBillTask implements CaptureTask {

  public CompleteBill(CompleteBillRequest request, List<ItemizationMessage> itemizationMessages,
      List<AdjustmentMessage> adjustmentMessages, List<Tender> tenders, String ticketName,
      String clientId, Money paymentConfigAmountPaidOnBill) {
    super(request, itemizationMessages, adjustmentMessages, tenders, ticketName, clientId,
        paymentConfigAmountPaidOnBill);
  }

  /**
   * The dangling-auth check runs when this method is called, before the request is sent, rather
   * than when the Single is subscribed.
   */
  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    clearDanglingAuthForThisBill();

    return service.completeBill(request, ApiClientId.clientIdOrNull(clientId))
        .receivedResponse()
        .map(response -> {
          // The body is logged only for responses that reach this inner map. Success is then taken
          // from whether the outer response is Okay.Accepted, not from any status field in the
          // body.
          return response.map(response1 -> {
            transactionLedgerManager.logCompleteBillResponse(response1, request);
            Timber.tag("CompleteBill").d("CompleteBillResponse: %s", response1.toString());
            return new SimpleResponse(response instanceof ReceivedResponse.Okay.Accepted);
          });
        });
  }

  /**
   * Only a dangling auth whose bill client id equals this request's bill client id is cleared; a
   * null id or one for another bill is left alone. Either way, both outcomes are only logged and
   * no exception escapes, so the complete-bill request still goes out.
   */
  void clearDanglingAuthForThisBill() {
    IdPair danglingAuthBillId = danglingAuth.getDanglingAuthBillId();
    if (danglingAuthBillId != null
        && request.bill_id_pair.client_id.equals(danglingAuthBillId.client_id)) {
      try {
        danglingAuth.clearLastAuth();
        RemoteLog.w(new IllegalStateException(
            "Found danglingAuth for a bill that is already enqueued"));
      } catch (Exception ex) {
        RemoteLog.w(ex, "Found danglingAuth for a bill that is already enqueued, but couldn't clear it");
      }
    }
  }

  /**
   * The authorization id is the server half of the request's bill id pair, not a tender id.
   */
  @Override public String getAuthorizationId() {
    return request.bill_id_pair.server_id;
  }

  /**
   * The log form is the request's own toString output.
   */
  @Override public Object secureCopyWithoutPIIForLogs() {
    return request.toString();
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
