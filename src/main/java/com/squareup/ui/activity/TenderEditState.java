package com.squareup.ui.activity;

import com.squareup.billhistory.model.TenderHistory;

/**
 * A tender awaiting a tip while the merchant edits it: the tender as it will be saved (with the tip
 * entered so far) and whether a quick-tip button set that tip. Two states of the same tender (same
 * id) are equal, whatever tip each holds.
 */
public final class TenderEditState {
  public TenderHistory tenderHistory;

  public boolean wasQuickTipUsed;

  public TenderEditState(TenderHistory tenderHistory) {
    this.tenderHistory = tenderHistory;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TenderEditState)) return false;
    String id = tenderHistory.id;
    String otherId = ((TenderEditState) other).tenderHistory.id;
    return id != null ? id.equals(otherId) : otherId == null;
  }

  @Override public int hashCode() {
    return tenderHistory.id != null ? tenderHistory.id.hashCode() : 0;
  }

  @Override public String toString() {
    return "TenderEditState{id=" + tenderHistory.id + ", wasQuickTipUsed=" + wasQuickTipUsed + '}';
  }
}
