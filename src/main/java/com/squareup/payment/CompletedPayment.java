package com.squareup.payment;

import com.squareup.payment.tender.BaseTender;

/** A payment that has just taken its last tender, as the change toast reads it. */
public interface CompletedPayment {
  /** Whether the payment was taken on this device (cash, other tenders) rather than online. */
  boolean isLocalPayment();

  /** The tender that finished the payment; fails when there is none. */
  BaseTender requireLastAddedTender();
}
