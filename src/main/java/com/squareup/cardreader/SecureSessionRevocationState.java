package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrSecureSessionUxHint;

/**
 * Whether the server revoked this device's secure sessions, and what to tell the merchant. Once
 * revoked it stays revoked; new sessions are refused with the stored reason.
 */
public class SecureSessionRevocationState {
  private boolean revoked;
  private String reasonTitle;
  private String reasonDescription;
  private CrSecureSessionUxHint uxHint;

  public synchronized void setRevoked(String title, String description,
      CrSecureSessionUxHint uxHint) {
    this.revoked = true;
    this.reasonTitle = title;
    this.reasonDescription = description;
    this.uxHint = uxHint;
  }

  public synchronized boolean isRevoked() {
    return revoked;
  }

  public synchronized String getReasonTitle() {
    return reasonTitle;
  }

  public synchronized String getReasonDescription() {
    return reasonDescription;
  }

  public synchronized CrSecureSessionUxHint getUxHint() {
    return uxHint;
  }
}
