/*
 * Connects bill payments to rewards coupons. Once its scope is entered, it follows every newly
 * created BillPayment. When a successful tender response for that payment carries coupons and
 * rewards can be used, it offers the first coupon whose discount is not already on the order. It
 * also exposes a filtered stream of added-tender events.
 */
package com.squareup.payment;

import com.squareup.checkout.Discount;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Rx2Tuples;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

public class CrmBillPaymentListener implements Scoped {
  private final BillPaymentEvents billPaymentEvents;
  private final AccountStatusSettings settings;

  @Inject public CrmBillPaymentListener(BillPaymentEvents billPaymentEvents,
      AccountStatusSettings settings) {
    this.billPaymentEvents = billPaymentEvents;
    this.settings = settings;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // flatMap merges each payment's tender responses into one stream, so responses from several
    // payments can interleave. canUseRewards is read again for each response, not once when the
    // scope is entered. disposeOnExit ties the whole subscription to the scope, which is why
    // onExitScope has nothing to do.
    MortarScopes.disposeOnExit(scope, billPaymentEvents.onBillPaymentCreated()
        .flatMap(payment -> payment.onAddTendersResponse()
            .filter(tender -> tender.status.success && tender.coupon != null
                && settings.canUseRewards())
            .map(Rx2Tuples.pairWithSecond(payment)))
        .subscribe(Rx2Tuples.expandPair((tender, payment) -> {
          // A coupon is offered only for a single-tender payment; a split-tender response passes
          // the filter but is ignored here.
          if (payment.isSingleTender()) {
              Coupon coupon = getFirstUniqueCoupon(payment, tender.coupon);
              if (coupon != null) {
                  payment.setAvailableCoupon(coupon);
              }
          }
        })));
  }

  @Override public void onExitScope() {
  }

  /**
   * Keeps only added-tender events that have a server id, are not partial-authorization tenders
   * and are not invoices. It subscribes to nothing itself, so each caller's subscription starts
   * its own chain on onAddedTenderEvent.
   */
  public Observable<AddedTenderEvent> addedTenderEventsForLoyalty() {
    return billPaymentEvents.onAddedTenderEvent()
        .filter(AddedTenderEvent::hasServerId)
        .filter(event -> !event.isPartialAuthTender)
        .filter(event -> !event.isInvoice);
  }

    /** Returns the first coupon whose discount is not already on the order, or null. */
    private static Coupon getFirstUniqueCoupon(BillPayment payment, List<Coupon> coupons) {
        // Collects the ids of every coupon and cart-scope discount already on the order, so a
        // coupon for a discount the order already has is skipped.
        HashSet<String> discountIds = new HashSet<>();
        Iterator iterator = payment.getOrder().getAddedCouponsAndCartScopeDiscounts().values()
                .iterator();

        while (iterator.hasNext()) {
            Discount discount = (Discount) iterator.next();
            discountIds.add(discount.id);
        }

        Iterator iterator2 = coupons.iterator();
        Coupon coupon;
        // Walks the coupons in list order and returns at the first one whose discount id is not in
        // the set. For example, with discount A on the order and coupons [A, B], it skips A and
        // returns B. An empty list, or one whose discounts are all present, returns null.
        do {
            if (!iterator2.hasNext()) {
                return null;
            }

            coupon = (Coupon) iterator2.next();
        } while (discountIds.contains(coupon.discount.id));

        return coupon;
    }
}
