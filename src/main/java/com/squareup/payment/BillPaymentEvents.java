package com.squareup.payment;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.Cart;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The relays keep no past values. A subscriber only sees events emitted after it subscribes.
 */
public class BillPaymentEvents {
  private final PublishRelay<BillPayment> onBillPaymentCreated = PublishRelay.create();
  private final PublishRelay<AddedTenderEvent> onTenderAddedFromCompleteBill =
      PublishRelay.create();
  private final PublishRelay<BillPayment> onBillCaptured = PublishRelay.create();

  @Inject public BillPaymentEvents() {
  }

  public void emitNewBillPayment(BillPayment billPayment) {
    onBillPaymentCreated.accept(billPayment);
  }

  public void notifyAddTenderResponseReceived(AddedTender tender, Cart cart, IdPair pairId,
      boolean isInvoice) {
    // Events from a complete bill always report no partial-auth tender in flight.
    onTenderAddedFromCompleteBill.accept(
        new AddedTenderEvent(tender, cart, pairId, false,
            isInvoice));
  }

  public void notifyBillCaptured(BillPayment billPayment) {
    onBillCaptured.accept(billPayment);
  }

  public Observable<BillPayment> onBillPaymentCreated() {
    return onBillPaymentCreated;
  }

  /**
   * Responses to {@code AddTendersRequest}s through a Bill2 fire this event, whether the payment
   * is complete or not.
   */
  public Observable<AddedTenderEvent> onAddedTenderEvent() {
    // Only BillPayments created after subscribing are followed. Failed responses are dropped.
    // Complete-bill events are merged in unfiltered.
    return onBillPaymentCreated()
        .flatMap(payment -> payment.onAddTendersResponse()
            .filter(response -> response.status.success)
            // Only payments with a first add-tender cart produce an event.
            .filter(response -> payment.getFirstAddTenderRequestCart() != null)
            .map(response -> new AddedTenderEvent(
                response,
                payment.getFirstAddTenderRequestCart(),
                payment.getBillId(),
                payment.hasPartialAuthCardTenderInFlight(),
                payment.getOrder().hasInvoice()))
    ).mergeWith(onTenderAddedFromCompleteBill);
  }

  public Observable<AddedTenderEvent> onAddedTenderEventFromCompleteBill() {
    return onTenderAddedFromCompleteBill;
  }

  public Observable<IdPair> onBillCompleted() {
    return onBillCaptured.map(BillPayment::getBillId);
  }

  /**
   * Returns an event that includes a captured bill's id along with its first add-tender cart.
   *
   * If the captured bill has no server id or cart yet, waits for an added-tender event from a
   * complete bill with the same client id.
   */
  public Observable<BillServerIdAvailableEvent> onBillServerIdAccessible() {
    return onBillCaptured.flatMap(billPayment -> {
      IdPair billId = billPayment.getBillId();

      String serverId = billId.server_id;
      Cart adjustTenderCart = billPayment.getFirstAddTenderRequestCart();
      // An empty server id counts as missing, the same as null.
      if (serverId != null && !serverId.isEmpty() && adjustTenderCart != null) {
        return Observable.just(new BillServerIdAvailableEvent(billId, adjustTenderCart));
      }

      // This waits for the first complete-bill event with the same client id, then completes.
      return onAddedTenderEventFromCompleteBill()
          .filter(event -> event.billIdPair.client_id.equals(billId.client_id))
          .take(1)
          .map(BillServerIdAvailableEvent::new);
    });
  }
}
