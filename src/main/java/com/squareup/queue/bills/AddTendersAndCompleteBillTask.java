/*
 * Sends a payment in two server calls on the rpc scheduler. The first call adds the bill's
 * tenders. The second completes the bill, using the bill ids the first call returned. The ids from
 * the first call are kept in the `addTendersRequestServerIds` preference, and a later run reuses
 * them to skip adding tenders. They are deleted only once the complete-bill call is accepted. A
 * first call that is not accepted ends the task with a false response of the same kind.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.print.LocalTenderCache;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteBillRequest;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.bills.ApiClientId;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * A payment taken on this device whose tenders are added to the bill and the bill then completed,
 * in two calls, from the task queue. The server ids the add-tenders call gives are kept until the
 * bill is completed, so a retry after a failed complete-bill call doesn't add the tenders again.
 */
public class AddTendersAndCompleteBillTask extends AbstractCompleteBillTask {
  private static final long serialVersionUID = 0L;

  private final AddTendersRequest addTendersRequest;

  @Inject transient @LastLocalPaymentServerId Preference<String> lastLocalPaymentServerId;
  @Inject transient Preference<AddTendersRequestServerIds> addTendersRequestServerIds;
  @Inject transient LocalTenderCache localTenderCache;
  @Inject transient Features features;
  @Inject transient AccountStatusSettings settings;
  @Inject transient BillPaymentEvents billPaymentEvents;
  /**
   * addTenders blocks on its server call, so it is run on this scheduler through subscribeOn.
   */
  @Inject transient @Rpc Scheduler rpcScheduler;

  public AddTendersAndCompleteBillTask(AddTendersRequest addTendersRequest,
      CompleteBill completeBill) {
    super(completeBill.request, completeBill.itemizations, completeBill.adjustments,
        completeBill.tenders, completeBill.getTicketId(), completeBill.clientId,
        completeBill.paymentConfigAmountPaidOnBill);
    this.addTendersRequest = addTendersRequest;
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    return Single.fromCallable(this::addTenders)
        .subscribeOn(rpcScheduler)
        .flatMap(added -> {
          // The complete-bill call is not made. The response keeps its kind, for example rejected
          // or failed, but carries false.
          if (!(added instanceof ReceivedResponse.Okay.Accepted)) {
            return Single.just(added.map(billId -> new SimpleResponse(false)));
          }
          // The stored request is reused, with its bill_id_pair replaced by the pair from
          // add-tenders that holds the server id.
          CompleteBillRequest completeBillRequest =
              request.newBuilder().bill_id_pair(added.getOkayResponse()).build();
          return service.completeBill(completeBillRequest, ApiClientId.clientIdOrNull(clientId))
              .receivedResponse()
              .map(received -> received.map(response -> {
                transactionLedgerManager.logCompleteBillResponse(response, completeBillRequest);
                boolean accepted = received instanceof ReceivedResponse.Okay.Accepted;
                if (accepted) {
                  // Deleted only on acceptance. A rejected or failed complete-bill call keeps the
                  // ids, so the next run goes straight to completing the bill.
                  addTendersRequestServerIds.delete();
                }
                return new SimpleResponse(accepted);
              }));
        });
  }

  /**
   * Adds the tenders, unless an earlier try did, and gives the bill's id with its server id. A
   * refused or failed call is given back as received, so the bill isn't completed.
   */
  private ReceivedResponse<IdPair> addTenders() {
    String billClientId = addTendersRequest.bill_id_pair.client_id;
    // A non-null id means the stored ids give a bill id for this bill's client id. That id is
    // returned as accepted without calling the server.
    IdPair billId = addTendersRequestServerIds.get().getBillServerId(billClientId);
    if (billId != null) {
      return new ReceivedResponse.Okay.Accepted<>(billId);
    }
    transactionLedgerManager.logAddTendersRequest(addTendersRequest);
    ReceivedResponse<AddTendersResponse> received = service.addTenders(addTendersRequest,
        ApiClientId.clientIdOrNull(clientId)).blocking();
    if (!(received instanceof ReceivedResponse.Okay.Accepted)) {
      // Keeps the refusal or failure as received, turned into the IdPair response type.
      return received.map(response -> response.bill_id_pair);
    }
    AddTendersResponse response = ((ReceivedResponse.Okay<AddTendersResponse>) received)
        .getResponse();
    transactionLedgerManager.logAddTendersResponse(response);
    billId = response.bill_id_pair;
    Cart cart = addTendersRequest.cart;
    // True only when the cart, its feature details and their invoice are all present.
    boolean isInvoice = cart != null && cart.feature_details != null
        && cart.feature_details.invoice != null;
    // Each added tender is recorded in the local tender cache under its client id with its receipt
    // number and server id, then announced to the bill payment events.
    for (AddedTender added : response.tender) {
      IdPair tenderId = added.tender.tender_id_pair;
      localTenderCache.setLast(tenderId.client_id, added.tender.read_only_receipt_number,
          tenderId.server_id);
      billPaymentEvents.notifyAddTenderResponseReceived(added, cart, billId, isInvoice);
    }
    // Only the first added tender's id pair is stored with the bill id, so the response needs at
    // least one tender here.
    addTendersRequestServerIds.set(
        new AddTendersRequestServerIds(billId, response.tender.get(0).tender.tender_id_pair));
    // Set as soon as tenders are added, before the bill is completed.
    lastLocalPaymentServerId.set(billId.server_id);
    return new ReceivedResponse.Okay.Accepted<>(billId);
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request.toString();
  }

  /**
   * Passes itself with its own static type, so the injector of this task type is the one called.
   */
  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
