package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.Merchant;
import com.squareup.protos.client.bills.RemoveTendersRequest;
import com.squareup.protos.client.bills.RemoveTendersRequest.RemoveTender;
import com.squareup.queue.TransactionRetrofit2Task;
import com.squareup.queue.TransactionTasksComponent;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.tenders.RemoveTenderService;
import io.reactivex.Single;
import java.util.List;
import java.util.UUID;
import javax.inject.Inject;
import mortar.MortarScope;

/**
 * Queued task that takes tenders off a bill that was not completed (voiding their
 * authorizations), and records the request and the response in the transaction ledger. The
 * merchant whose bill it is stays with the task; the request names the bill.
 */
public class RemoveTendersTask extends TransactionRetrofit2Task<SimpleResponse> {
  @Inject transient TransactionLedgerManager transactionLedgerManager;
  @Inject transient RemoveTenderService removeTenderService;

  public final Merchant merchant;
  public final RemoveTendersRequest request;

  public RemoveTendersTask(IdPair billId, Merchant merchant, List<RemoveTender> tenders) {
    this.merchant = merchant;
    request = new RemoveTendersRequest.Builder()
        .request_uuid(UUID.randomUUID().toString())
        .bill_id_pair(billId)
        .remove_tender(tenders)
        .build();
  }

  @Override protected Single<ReceivedResponse<SimpleResponse>> receivedResponse() {
    transactionLedgerManager.logRemoveTendersRequest(request);
    // Only an accepted answer counts as success.
    return removeTenderService.removeTenders(request).receivedResponse()
        .map(r -> r.map(response -> {
          transactionLedgerManager.logRemoveTendersResponse(response);
          return new SimpleResponse(r instanceof ReceivedResponse.Okay.Accepted);
        }));
  }

  @Override public Object secureCopyWithoutPIIForLogs() {
    return request;
  }

  @Override public void injectTask(TransactionTasksComponent component, MortarScope scope) {
    component.inject(this);
  }
}
