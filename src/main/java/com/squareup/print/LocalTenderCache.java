package com.squareup.print;

import javax.inject.Inject;

/**
 * Manages the most recently used receipt number on the device.
 */
public class LocalTenderCache {
  /**
   * All three fields are written together by setLast and cleared together by clear. Because every
   * method is synchronized, a reader never sees values from two different tenders.
   */
  private String tenderClientId;
  private String receiptNumber;
  private String tenderServerId;

  @Inject
  public LocalTenderCache() {
  }

  public synchronized void clear() {
    receiptNumber = null;
    tenderClientId = null;
    tenderServerId = null;
  }

  public synchronized void setLast(String tenderClientId, String receiptNumber,
      String tenderServerId) {
    this.tenderClientId = tenderClientId;
    this.receiptNumber = receiptNumber;
    this.tenderServerId = tenderServerId;
  }

  /**
   * Returns the receipt number for the tender if it matches the most recently used tender.
   */
  public synchronized String getLastReceiptNumber(String tenderClientId) {
    // A null argument never matches, even after clear() has also set the stored id to null.
    if (tenderClientId != null && tenderClientId.equals(this.tenderClientId)) {
      return receiptNumber;
    }
    return null;
  }

  /** Returns the tender server id, or null if tenderClientId doesn't match what we expect. */
  public synchronized String getLastTenderServerId(String tenderClientId) {
    if (tenderClientId != null && tenderClientId.equals(this.tenderClientId)) {
      return tenderServerId;
    }
    return null;
  }
}
