/*
 * Holds the fields that a locally built payment message shares: adjustments, line items,
 * description, unique key, timestamp, currency code, no-sale flag and item models. Each
 * constructor argument is assigned to a public final field without any check or copy.
 */
package com.squareup.server.payment;

import java.util.List;

public class LocalPaymentMessageBase {

  public final List<AdjustmentMessage> adjustments;

  public final List<ItemizationMessage> line_items;

  public final String description;
  public final String unique_key;
  public final String timestamp;
  public final String currency_code;
  public final boolean no_sale;
  public final List<ItemModel> items_model;

  public LocalPaymentMessageBase(List<AdjustmentMessage> adjustments,
      List<ItemizationMessage> lineItems, String description, String uuid,
      String timestamp, String currencyCode, boolean noSale, List<ItemModel> itemsModel) {
    this.adjustments = adjustments;
    this.line_items = lineItems;
    this.description = description;
    // The uuid argument is stored under the name unique_key.
    this.unique_key = uuid;
    this.timestamp = timestamp;
    this.currency_code = currencyCode;
    this.no_sale = noSale;
    this.items_model = itemsModel;
  }
}
