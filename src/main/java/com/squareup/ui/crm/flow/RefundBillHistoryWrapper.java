/*
 * Holds the latest refund bill in a BehaviorRelay, so a new subscriber gets the most recent value
 * at once. call rejects null and emits its argument to every subscriber.
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RefundBillHistoryWrapper {
  /**
   * Emits nothing until the first call.
   */
  private final BehaviorRelay<BillHistory> billHistory = BehaviorRelay.create();

  @Inject
  public RefundBillHistoryWrapper() {
  }

  public void call(BillHistory refundBill) {
    Preconditions.nonNull(refundBill, "refundBill");
    billHistory.accept(refundBill);
  }

  public Observable<BillHistory> getObservable() {
    return billHistory;
  }
}
