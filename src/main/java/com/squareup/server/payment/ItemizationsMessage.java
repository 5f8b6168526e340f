package com.squareup.server.payment;

import java.util.List;

/**
 * The itemizations and adjustments of a payment, sent to the server for a single payment (by its
 * payment or authorization id) or for a bill (by its bill id).
 */
@SuppressWarnings("UnusedDeclaration")
public class ItemizationsMessage {
  public final String payment_id;
  public final String bill_id;
  public final List<AdjustmentMessage> adjustments;
  public final List<ItemizationMessage> itemizations;
  public final String description;
  public final List<ItemModel> item_models;

  private ItemizationsMessage(String paymentId, String billId,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations,
      String description, List<ItemModel> itemModels) {
    this.payment_id = paymentId;
    this.bill_id = billId;
    this.adjustments = adjustments;
    this.itemizations = itemizations;
    this.description = description;
    this.item_models = itemModels;
  }

  public static ItemizationsMessage forCapture(String paymentId,
      List<AdjustmentMessage> adjustments, List<ItemizationMessage> itemizations,
      String description, List<ItemModel> itemModels) {
    return new ItemizationsMessage(paymentId, null, adjustments, itemizations, description,
        itemModels);
  }

  public static ItemizationsMessage forBill(String billId, List<AdjustmentMessage> adjustments,
      List<ItemizationMessage> itemizations, String description) {
    return new ItemizationsMessage(null, billId, adjustments, itemizations, description, null);
  }
}
