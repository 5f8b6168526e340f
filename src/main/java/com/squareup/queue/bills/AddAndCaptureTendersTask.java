/*
 * Builds a capture-tenders request from the stored add-tenders request and the complete-bill
 * request. It logs the request to the transaction ledger, sends it, then logs the answered
 * response. The result becomes a `SimpleResponse` that is true only when the server accepted the
 * call. The two queue flags are plain fields set by the code that enqueues the task; the task
 * itself only stores and reports them.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.CaptureTendersRequest;
import com.squareup.protos.client.bills.CaptureTendersResponse;
import com.squareup.queue.LocalPaymentsQueueTask;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;

import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * A payment taken on this device whose tenders are added to the bill and captured in one call, from
 * the local payments queue. The bill's complete-bill request, kept for the bill's history, gives
 * the cart and amounts. Once captured, the payment's server id is remembered as the last local
 * payment's, and the open ticket it paid for, if any, is given the bill.
 */
public class AddAndCaptureTendersTask extends AbstractCompleteBillTask
    implements LocalPaymentsQueueTask {
  private static final long serialVersionUID = 0L;

  /**
   * Supplies the bill's id pair and the tender to add, and through them this task's uuid.
   */
  private final AddTendersRequest addTendersRequest;
  /**
   * Copied from the complete-bill request when the task is built, so every retry of the capture
   * sends the same uuid.
   */
  private final String requestUuid;
  /**
   * Not transient, unlike the injected services, so both flags stay with the task when it is
   * serialized.
   */
  private boolean addedToTheLocalPaymentsQueue;
  private boolean onTheTaskQueue;

  /**
   * Transient, so these are null until injectTask runs on a task read back from a queue.
   */
  @Inject transient CaptureTenderService captureTenderService;
  @Inject transient Tickets tickets;
  @Inject transient @LastLocalPaymentServerId Preference<String> lastLocalPaymentServerId;

  public AddAndCaptureTendersTask(AddTendersRequest addTendersRequest, CompleteBill completeBill) {
    super(completeBill.request, completeBill.itemizations, completeBill.adjustments,
        completeBill.tenders, completeBill.getTicketId(), completeBill.clientId,
        completeBill.paymentConfigAmountPaidOnBill);
    this.addTendersRequest = addTendersRequest;
    this.requestUuid = completeBill.request.request_uuid;
  }

  /**
   * The bill's client id doubles as this payment's id in the local payments store.
   */
  @Override public String getUuid() {
    return addTendersRequest.bill_id_pair.client_id;
  }

  @Override public void setAddedToTheLocalPaymentsQueue(boolean addedToTheLocalPaymentsQueue) {
    this.addedToTheLocalPaymentsQueue = addedToTheLocalPaymentsQueue;
  }

  @Override public void setOnTheTaskQueue(boolean onTheTaskQueue) {
    this.onTheTaskQueue = onTheTaskQueue;
  }

  public boolean isAddedToTheLocalPaymentsQueue() {
    return addedToTheLocalPaymentsQueue;
  }

  public boolean isOnTheTaskQueue() {
    return onTheTaskQueue;
  }

  /**
   * The cart comes from the complete-bill request, while the bill ids and the tender come from the
   * add-tenders request.
   */
  CaptureTendersRequest getCaptureTendersRequest() {
    return new CaptureTendersRequest.Builder()
        .bill_id_pair(addTendersRequest.bill_id_pair)
        .add_tender(addTendersRequest.add_tender)
        .cart(request.cart)
        .request_uuid(requestUuid)
        .build();
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    CaptureTendersRequest captureRequest = getCaptureTendersRequest();
    // Logged before the call, so the ledger holds the request even when the call fails.
    transactionLedgerManager.logCaptureTenderRequest(captureRequest);
    return captureTenderService.captureTenders(captureRequest)
        .receivedResponse()
        .map(received -> received.map(response -> {
          transactionLedgerManager.logCaptureTenderResponse(response);
          boolean accepted = received instanceof ReceivedResponse.Okay.Accepted;
          if (accepted) {
            onCaptured(response);
          }
          return new SimpleResponse(accepted);
        }));
  }

  private void onCaptured(CaptureTendersResponse response) {
    IdPair billId = response.bill_id_pair;
    // Without a server id nothing is remembered and no ticket is updated, yet the task still
    // reports the accepted result.
    if (billId == null || billId.server_id == null) {
      return;
    }
    lastLocalPaymentServerId.set(billId.server_id);
    String ticketId = getTicketId();
    if (ticketId != null) {
      // Gives the open ticket the captured bill's id pair.
      tickets.updateTerminalId(ticketId, billId);
    }
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request.toString();
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
