/*
 * Sends tenders to the server and captures through the background captor, for bills with no
 * offline tenders. The Factory binds the shared services, and create() adds the API client id used
 * on every addTenders call. doCapture queues the capture and then the signature, receipt and
 * contact tasks for flushed tenders. The offline-only hooks are no-ops or fixed answers, so this
 * strategy can always be exited.
 */
package com.squareup.payment;

import com.squareup.cardreader.CardInfo;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.bills.ApiClientId;
import com.squareup.server.bills.BillCreationService;

import java.security.InvalidKeyException;

import javax.inject.Inject;

class BillPaymentOnlineStrategy implements BillPayment.BillPaymentStrategy {

  static class Factory {
    private final BillCreationService billCreationService;
    private final BackgroundCaptor backgroundCaptor;

    @Inject Factory(final BillCreationService billCreationService,
        final BackgroundCaptor backgroundCaptor) {
      this.billCreationService = billCreationService;
      this.backgroundCaptor = backgroundCaptor;
    }

    /**
     * Each strategy sends its own API client id; ApiClientId.clientIdOrNull converts it before the
     * call.
     */
    BillPaymentOnlineStrategy create(String apiClientId) {
      return new BillPaymentOnlineStrategy(this, apiClientId);
    }
  }

  private final BillCreationService billCreationService;
  private final BackgroundCaptor backgroundCaptor;
  private final String apiClientId;

  private BillPaymentOnlineStrategy(Factory factory, String apiClientId) {
    this.billCreationService = factory.billCreationService;
    this.backgroundCaptor = factory.backgroundCaptor;
    this.apiClientId = apiClientId;
  }

  /**
   * Blocks the calling thread until the server answers. A HandleSuccess result returns the
   * server's response. Any other result is cast to ShowFailure, and its received response is
   * wrapped in AddTendersException.
   */
  @Override public AddTendersResponse addTenders(AddTendersRequest request) {
    SuccessOrFailure<AddTendersResponse> result =
        billCreationService.addTenders(request, ApiClientId.clientIdOrNull(apiClientId))
            .blockingSuccessOrFailure();

    if (result instanceof SuccessOrFailure.HandleSuccess) {
      return ((SuccessOrFailure.HandleSuccess<AddTendersResponse>) result).getResponse();
    }
    throw new AddTendersException(((SuccessOrFailure.ShowFailure<AddTendersResponse>) result).getReceived());
  }

  @Override public void doCapture(BillPayment billPayment, boolean userInitiated)
      throws InvalidKeyException {
    // Refuses bills marked store-and-forward, which belong to the offline strategy.
    if (billPayment.isStoreAndForward()) {
      throw new IllegalStateException("Cannot perform online capture with offline tenders");
    }
    backgroundCaptor.addCapture(billPayment, userInitiated);

    // Enqueue signature, receipt and contact tasks for the flushed tenders.
    enqueueFlushedTenderTasks(billPayment);
  }

  @Override public void enqueueLastReceipt(BillPayment billPayment, BaseTender tender) {
    if (billPayment.isStoreAndForward()) {
      throw new IllegalStateException("Cannot enqueue online receipt with offline tenders");
    }
    tender.enqueueReceipt();
  }

  @Override public void enqueueAttachContactTask(BaseTender tender) {
    tender.enqueueAttachContactTask();
  }

  private void enqueueFlushedTenderTasks(BillPayment billPayment) {
    for (BaseTender tender : billPayment.getFlushedTenders()) {
      tender.enqueueSignature();
      tender.enqueueReceipt();
      // Every flushed tender gets signature and receipt tasks, but the last-added tender gets no
      // contact task here.
      if (!billPayment.isLastAddedTender(tender)) {
        tender.enqueueAttachContactTask();
      }
    }
  }

  /**
   * No offline state is kept, so leaving this strategy is always allowed.
   */
  @Override public boolean canExitStrategy() {
    return true;
  }

  @Override public boolean hasOfflineTenders() {
    return false;
  }

  @Override public void onDropTender(BaseTender tender) {
  }

  @Override public void updateCardInfo(CardInfo cardInfo) {
  }
}
