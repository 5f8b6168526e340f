/*
 * Adds the payment amount and tax, both in cents, to the fields kept by LocalPaymentMessageBase.
 * The constructor forwards adjustments, itemizations, description, client ids, currency, the
 * open-ticket flag and item models to that base class.
 */
package com.squareup.server.payment;

import java.util.List;

/** Shared fields for payment creation messages. */
@SuppressWarnings("UnusedDeclaration")
public class CreatePaymentMessage extends LocalPaymentMessageBase {
  /** Amount, in cents. */
  public final long amount_cents;

  /** Tax, in cents. */
  public final long tax_cents;

  public CreatePaymentMessage(long amountCents, long taxMoneyCents,
      List<AdjustmentMessage> appliedAdjustments,
      List<ItemizationMessage> itemizations, String description,
      String clientId, String clientCreatedAt, String currencyCode,
      boolean openTicket, List<ItemModel> itemModels) {
    super(appliedAdjustments, itemizations, description, clientId, clientCreatedAt,
        currencyCode, openTicket, itemModels);
    // Neither amount is checked for sign or range here; taxMoneyCents is stored under the name
    // tax_cents.
    this.amount_cents = amountCents;
    this.tax_cents = taxMoneyCents;
  }
}
