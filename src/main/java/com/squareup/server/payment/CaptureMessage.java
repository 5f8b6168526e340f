package com.squareup.server.payment;

/** Captures an authorized single payment, with its final amounts and itemizations. */
@SuppressWarnings("UnusedDeclaration")
public class CaptureMessage {
  /** Total, in cents. */
  public final long amount_cents;
  public final String authorization_id;
  public final CaptureType capture_type;
  public final String currency_code;
  public final CustomerPresence customer_presence;
  public final ItemizationsMessage itemizations;
  /** When the payment was taken, in ISO 8601. */
  public final String created_at;
  /** Tax, in cents. */
  public final long tax_cents;
  /** Tip, in cents. */
  public final long tip_cents;

  public CaptureMessage(long amountCents, String authorizationId, CaptureType captureType,
      String currencyCode, CustomerPresence customerPresence, ItemizationsMessage itemizations,
      String createdAt, long taxCents, long tipCents) {
    this.amount_cents = amountCents;
    this.authorization_id = authorizationId;
    this.capture_type = captureType;
    this.currency_code = currencyCode;
    this.customer_presence = customerPresence;
    this.itemizations = itemizations;
    this.created_at = createdAt;
    this.tax_cents = taxCents;
    this.tip_cents = tipCents;
  }
}
