/*
 * Builds "inventory_stock_action" analytics events that describe a stock change: the kind of
 * action, the quantity, an optional unit cost, the item, variation and unit tokens, flags for new
 * items, and the screen the change came from. The constructor is private, so each event comes from
 * one of three static factories that fix the screen and derive the rest from a batch request or
 * from one InventoryAdjustment. For batch requests the helpers treat exactly one count as a
 * recount and read from that count, and otherwise they read from the first adjustment.
 */
package com.squareup.log.inventory;

import com.squareup.eventstream.v2.AppEvent;
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest;
import com.squareup.protos.client.InventoryAdjustment;

public class InventoryStockActionEvent extends AppEvent {
  private static final String CATALOG_NAME = "inventory_stock_action";

  /**
   * Values for the screen field, and each factory passes exactly one of them.
   */
  private static final String SCREEN_EDIT_PRODUCT_FROM_ITEMS_APPLET = "EDIT_PRODUCT_FROM_ITEMS_APPLET";
  private static final String SCREEN_ADJUST_STOCK_ACTION = "ADJUST_STOCK_ACTION";
  private static final String SCREEN_RESTOCK_ON_ITEMIZED_REFUND = "RESTOCK_ON_ITEMIZED_REFUND";

  /**
   * Values for the stock action field: a RETURNED adjustment in a batch request maps to RESTOCK,
   * while RETURN is used only for itemized-refund restocks.
   */
  private static final String STOCK_ACTION_LOSS = "LOSS";
  private static final String STOCK_ACTION_THEFT = "THEFT";
  private static final String STOCK_ACTION_DAMAGED = "DAMAGED";
  private static final String STOCK_ACTION_RETURN = "RETURN";
  private static final String STOCK_ACTION_RECEIVED = "RECEIVED";
  private static final String STOCK_ACTION_RECOUNT = "RECOUNT";
  private static final String STOCK_ACTION_RESTOCK = "RESTOCK";

  // nullable String --- Recounted or added etc
  private final String inventory_stock_action_stock_action;

  // nullable Long --- Amount in minor units. Only included for a single adjustment
  private final Long inventory_stock_action_unit_cost;

  // String --- The quantity of the stock action, as a quantity string
  private final String inventory_stock_action_quantity;

  // nullable String --- The item's server token.
  private final String inventory_stock_action_item_token;

  // boolean  --- True if item was created in the transaction.
  private final boolean inventory_stock_action_new_item;

  // nullable String --- The variation's server token.
  private final String inventory_stock_action_item_variation_token;

  // boolean --- True if variation was created in the transaction
  private final boolean inventory_stock_action_new_variation;

  // nullable String --- The screen the action was made from
  private final String inventory_stock_action_screen;

  // nullable String --- The unit's server token
  private final String inventory_stock_action_unit_token;

  private InventoryStockActionEvent(
      String inventory_stock_action_stock_action,
      Long inventory_stock_action_unit_cost,
      String inventory_stock_action_quantity,
      String inventory_stock_action_item_token,
      boolean inventory_stock_action_new_item,
      String inventory_stock_action_item_variation_token,
      boolean inventory_stock_action_new_variation,
      String inventory_stock_action_screen,
      String inventory_stock_action_unit_token
  ) {
    super(CATALOG_NAME);

    this.inventory_stock_action_stock_action = inventory_stock_action_stock_action;
    this.inventory_stock_action_unit_cost = inventory_stock_action_unit_cost;
    this.inventory_stock_action_quantity = inventory_stock_action_quantity;
    this.inventory_stock_action_item_token = inventory_stock_action_item_token;
    this.inventory_stock_action_new_item = inventory_stock_action_new_item;
    this.inventory_stock_action_item_variation_token =
        inventory_stock_action_item_variation_token;
    this.inventory_stock_action_new_variation = inventory_stock_action_new_variation;
    this.inventory_stock_action_screen = inventory_stock_action_screen;
    this.inventory_stock_action_unit_token = inventory_stock_action_unit_token;
  }

  /**
   * Event for the adjust-stock screen, with both new-item flags false. The request must hold
   * exactly one count or at least one adjustment, because otherwise the helpers index into the
   * adjustments list.
   */
  public static InventoryStockActionEvent adjustInventoryStockCount(
      BatchAdjustVariationInventoryRequest request,
      String itemToken) {
    return new InventoryStockActionEvent(
        stockAction(request),
        unitCost(request),
        quantity(request),
        itemToken,
        false,
        variationToken(request),
        false,
        SCREEN_ADJUST_STOCK_ACTION,
        unitToken(request));
  }

  /**
   * Event for the edit-product screen in which the action is always RECEIVED and the unit cost is
   * the amount of the adjustment's cost money, or null when no cost money is set.
   */
  public static InventoryStockActionEvent assignInventoryStockCount(
      InventoryAdjustment adjustment,
      String itemToken,
      boolean newItem,
      boolean newVariation) {
    return new InventoryStockActionEvent(
        STOCK_ACTION_RECEIVED,
        adjustment.cost_money == null ? null : adjustment.cost_money.amount,
        adjustment.adjust_quantity_decimal,
        itemToken,
        newItem,
        adjustment.variation_token,
        newVariation,
        SCREEN_EDIT_PRODUCT_FROM_ITEMS_APPLET,
        adjustment.unit_token);
  }

  /**
   * Event for restocking during an itemized refund, with the action RETURN and no unit cost.
   */
  public static InventoryStockActionEvent restockOnItemizedRefund(
      InventoryAdjustment adjustment,
      String itemToken) {
    return new InventoryStockActionEvent(
        STOCK_ACTION_RETURN,
        null,
        adjustment.adjust_quantity_decimal,
        itemToken,
        false,
        adjustment.variation_token,
        false,
        SCREEN_RESTOCK_ON_ITEMIZED_REFUND,
        adjustment.unit_token);
  }

  /**
   * Exactly one count means a recount, whatever the adjustments hold. Otherwise only the first
   * adjustment's reason is mapped, so two adjustments whose first is LOST yield LOSS. Any other
   * reason throws IllegalArgumentException, and the factory fails instead of returning an event.
   */
  private static String stockAction(BatchAdjustVariationInventoryRequest request) {
    if (request.counts != null && request.counts.size() == 1) {
      return STOCK_ACTION_RECOUNT;
    }

    InventoryAdjustment adjustment = request.adjustments.get(0);
    switch (adjustment.reason) {
      case RETURNED:
        return STOCK_ACTION_RESTOCK;
      case LOST:
        return STOCK_ACTION_LOSS;
      case THEFT:
        return STOCK_ACTION_THEFT;
      case DAMAGED:
        return STOCK_ACTION_DAMAGED;
      case RECEIVED:
        return STOCK_ACTION_RECEIVED;
      default:
        throw new IllegalArgumentException("Do not expect inventory adjustment reason " + adjustment.reason);
    }
  }

  /**
   * A cost is reported only when there is exactly one adjustment. With zero or several
   * adjustments, or a null adjustment or cost money, the result is null, and counts are never
   * consulted here.
   */
  private static Long unitCost(BatchAdjustVariationInventoryRequest request) {
    if (request.adjustments == null || request.adjustments.size() != 1) {
      return null;
    }

    InventoryAdjustment adjustment = request.adjustments.get(0);
    return adjustment == null || adjustment.cost_money == null ? null : adjustment.cost_money.amount;
  }

  /**
   * For a recount this is the counted current quantity, and otherwise it is the first adjustment's
   * adjust quantity.
   */
  private static String quantity(BatchAdjustVariationInventoryRequest request) {
    if (request.counts != null && request.counts.size() == 1) {
      return request.counts.get(0).current_quantity_decimal;
    }

    return request.adjustments.get(0).adjust_quantity_decimal;
  }

  /**
   * Uses the same choice of count first, then first adjustment, as quantity, so the token comes
   * from the same record as the logged quantity.
   */
  private static String variationToken(BatchAdjustVariationInventoryRequest request) {
    if (request.counts != null && request.counts.size() == 1) {
      return request.counts.get(0).variation_token;
    }
    return request.adjustments.get(0).variation_token;
  }

  /**
   * Follows the same count-or-first-adjustment rule as quantity and variationToken.
   */
  private static String unitToken(BatchAdjustVariationInventoryRequest request) {
    if (request.counts != null && request.counts.size() == 1) {
      return request.counts.get(0).unit_token;
    }
    return request.adjustments.get(0).unit_token;
  }
}
