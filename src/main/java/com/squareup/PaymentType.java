package com.squareup;

/** The kind of payment a queued task or a saved authorization belongs to. */
public enum PaymentType {
  /** A payment through the bills API, which may hold several tenders. */
  BILL,
  /** A payment through the second version of the bills API. */
  BILL2,
  /** A single card payment. */
  CARD,
  /** A single cash payment. */
  CASH,
  /** A single payment some other way. */
  OTHER
}
