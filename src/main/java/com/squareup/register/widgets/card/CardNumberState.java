package com.squareup.register.widgets.card;

/** How the card number typed so far checks out against its brand. */
public enum CardNumberState {
  /** Nothing typed. */
  EMPTY,
  /** Typed, but not long enough to judge. */
  PARTIAL,
  /** A complete number that passes the brand's checks. */
  VALID,
  /** A complete number that fails them. */
  INVALID
}
