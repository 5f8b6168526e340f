package com.squareup.activity;

import com.squareup.billhistory.BillHistoryComparator;
import com.squareup.billhistory.Bills;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.BillHistoryId;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The bills a transactions history loader holds, kept in {@link BillHistoryComparator} order
 * (pending first, then newest first), at most one per bill id. A "safe" replacement also hands
 * the new contents to the {@link CurrentBill} when it is the same bill. Main thread only.
 */
public class BillsList {

  private final ThreadEnforcer mainThread;
  private final CurrentBill currentBill;
  private final List<BillHistory> bills = new ArrayList<>();

  @Inject public BillsList(@Main ThreadEnforcer mainThread, CurrentBill currentBill) {
    this.mainThread = mainThread;
    this.currentBill = currentBill;
  }

  /** The bill with this id, or null. */
  public BillHistory getBill(BillHistoryId id) {
    mainThread.confine();
    int index = indexOf(id);
    return index < 0 ? null : bills.get(index);
  }

  /** A copy, in display order. */
  public List<BillHistory> getBills() {
    mainThread.confine();
    return new ArrayList<>(bills);
  }

  public void addIfNotPresent(BillHistory bill) {
    mainThread.confine();
    if (indexOf(bill.id) < 0) {
      bills.add(bill);
      sort();
    }
  }

  public void addOrSafelyReplace(List<BillHistory> newBills) {
    mainThread.confine();
    for (BillHistory bill : newBills) {
      put(bill);
    }
    sort();
  }

  public void addOrSafelyReplace(BillHistory bill) {
    mainThread.confine();
    put(bill);
    sort();
  }

  /** Replaces the bill with the same id; a bill not held is not added. */
  public void safelyReplaceIfPresent(BillHistory bill) {
    mainThread.confine();
    int index = indexOf(bill.id);
    if (index < 0) return;
    bills.set(index, bill);
    currentBill.safelyReplace(bill);
    sort();
  }

  /** Drops every bill that the server gave, keeping those still pending on this device. */
  public void clearNonPendingBills() {
    mainThread.confine();
    for (Iterator<BillHistory> it = bills.iterator(); it.hasNext(); ) {
      if (!it.next().pending) it.remove();
    }
  }

  /** The pending bills become exactly {@code pendingBills}. */
  public void safelyReplacePendingBills(List<BillHistory> pendingBills) {
    mainThread.confine();
    for (Iterator<BillHistory> it = bills.iterator(); it.hasNext(); ) {
      if (it.next().pending) it.remove();
    }
    addOrSafelyReplace(pendingBills);
  }

  /** Forwarded payments that the server has processed take the place of their pending copies. */
  public void recordProcessedForwardedPayments(List<BillHistory> processedBills) {
    addOrSafelyReplace(processedBills);
  }

  /** A bill that was forwarded gets its server id. */
  public void updateBillIdIfPresent(BillHistoryId oldBillId, BillHistoryId newBillId) {
    mainThread.confine();
    int index = indexOf(oldBillId);
    if (index < 0) return;
    BillHistory bill = bills.get(index);
    bills.set(index, new BillHistory.Builder(bill).setId(newBillId).build());
  }

  private void put(BillHistory bill) {
    int index = indexOf(bill.id);
    if (index < 0) {
      bills.add(bill);
    } else {
      bills.set(index, bill);
      currentBill.safelyReplace(bill);
    }
  }

  private int indexOf(BillHistoryId id) {
    for (int i = 0; i < bills.size(); i++) {
      if (Bills.idsMatch(bills.get(i).id, id)) return i;
    }
    return -1;
  }

  private void sort() {
    Collections.sort(bills, BillHistoryComparator.COMPARATOR);
  }
}
