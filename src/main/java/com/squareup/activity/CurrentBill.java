/*
 * Holds at most one BillHistory for the activity applet scope. It emits on onChanged only when
 * set() installs a bill whose id differs from the one already held. safelyReplace, the tender-id
 * methods and bus-driven id updates all swap the held bill without emitting. The bill only follows
 * bus id changes after registerOnBadBus has been called, and that subscription ends when the given
 * scope exits.
 */
package com.squareup.activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.badbus.BadBus;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.dagger.SingleIn;
import com.squareup.mortar.MortarScopes;
import com.squareup.ui.activity.ActivityAppletScope;
import com.squareup.util.Objects;
import com.squareup.util.Preconditions;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

/**
 * Holds the bill history currently being viewed or edited, and notifies when a different bill
 * is set.
 */
@SingleIn(ActivityAppletScope.class)
public class CurrentBill {

  private BillHistory bill;
  private final PublishRelay<Unit> onChanged = PublishRelay.create();

  @Inject
  public CurrentBill() { }

  public Observable<Unit> onChanged() {
    return onChanged;
  }

  public void set(BillHistory bill) {
    Preconditions.nonNull(bill, "bill");
    Preconditions.nonNull(bill.id, "billId");
    // Setting a bill whose id equals the current one does nothing at all, so newer content under
    // the same id is dropped here. Use safelyReplace for that case.
    if (equalIds(bill)) return;
    this.bill = bill;
    onChanged.accept(Unit.INSTANCE);
  }

  /**
   * Replaces the current bill iff its id matches the candidate, and preserves the saved
   * tender id, if it was linked.
   */
  public void safelyReplace(BillHistory bill) {
    Preconditions.nonNull(bill, "bill");
    Preconditions.nonNull(bill.id, "billId");
    if (!equalIds(bill)) return;

    // getId() cannot be null here because equalIds already required a held bill. Re-applying the
    // old tender id keeps the user's tender selection when the replacement arrives without it.
    String priorTenderId = getId().getTenderId();
    this.bill = bill;
    if (priorTenderId != null) {
      setTenderId(priorTenderId);
    }
  }

  public BillHistory get() {
    return bill;
  }

  public BillHistoryId getId() {
    return bill != null ? bill.id : null;
  }

  public boolean isSet() {
    return bill != null;
  }

  public void setTenderId(String tenderId) {
    Preconditions.nonNull(tenderId, "tenderId");

    if (bill == null) return;
    // BillHistory is rebuilt rather than mutated, and no onChanged event is sent for a tender
    // change.
    bill = new BillHistory.Builder(bill)
        .setId(bill.id.forTenderId(tenderId))
        .build();
  }

  public boolean hasTenderId() {
    return bill != null && bill.id.getTenderId() != null;
  }

  public void clearTenderId() {
    if (bill == null) return;
    bill = new BillHistory.Builder(bill)
        .setId(bill.id.withoutTender())
        .build();
  }

  public boolean isEqualTo(BillHistory maybe) {
    if (bill == null || maybe == null) return false;
    return Bills.idsMatch(bill.id, maybe.id);
  }

  /** Subscribe to the bus so that the current bill follows bill id changes. */
  public void registerOnBadBus(MortarScope scope, BadBus bus) {
    MortarScopes.disposeOnExit(scope, bus.events(Bills.BillIdChanged.class).subscribe(this::onBillIdUpdated));
  }

  void onBillIdUpdated(Bills.BillIdChanged msg) {
    if (bill == null) return;
    // The id is rewritten only when the held bill matches the old id, and no onChanged event is
    // sent.
    if (Bills.idsMatch(bill.id, msg.oldBillId)) {
      bill = new BillHistory.Builder(bill).setId(msg.newBillId).build();
    }
  }

  private boolean equalIds(BillHistory bill) {
    // Uses Objects.equal on the whole id, whereas isEqualTo uses Bills.idsMatch, so the two checks
    // may disagree for the same pair of bills.
    return this.bill != null && Objects.equal(this.bill.id, bill.id);
  }
}
