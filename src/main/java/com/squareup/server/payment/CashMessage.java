/*
 * Cash payment creation message. It adds the tendered amount and the change returned, both in
 * cents, to the shared creation fields, and passes every other argument unchanged to
 * CreatePaymentMessage.
 */
package com.squareup.server.payment;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class CashMessage extends CreatePaymentMessage {

  /** The amount tendered, in cents. */
  public final long tendered_cents;

  /** The amount of change returned, in cents. */
  public final long change_cents;

  public CashMessage(long amountCents, long tenderedCents,
      long changeCents, long taxMoneyCents,
      List<AdjustmentMessage> appliedAdjustments,
      List<ItemizationMessage> itemizations,
      String description, String clientId, String clientCreatedAt,
      String currencyCode, boolean openTicket, List<ItemModel> itemModels) {
    super(amountCents, taxMoneyCents, appliedAdjustments, itemizations,
        description, clientId, clientCreatedAt, currencyCode, openTicket, itemModels);
    // Tendered and change are stored as given, without any check against amountCents or against
    // each other.
    this.tendered_cents = tenderedCents;
    this.change_cents = changeCents;
  }
}
