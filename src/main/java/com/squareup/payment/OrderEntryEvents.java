/*
 * Defines immutable bus event payloads for cart and tax-relationship changes, plus the enums that
 * classify them. CartChanged instances come only from its static factories. Each factory sets
 * flags on a private Builder, may attach an ItemStatus naming the one thing added, edited, removed
 * or voided, and records a ChangeSource. When a factory takes no source, it uses MANUAL, except
 * onCoalesce, which uses COALESCE. Receivers read the public flags directly or through the
 * only...(), everythingChanged() and anythingChanged() queries, and dropBreadcrumb() logs an
 * event. TaxItemRelationshipsChanged carries either a global add or a map of edits for one fee.
 */
package com.squareup.payment;

import com.squareup.checkout.CartItem;
import com.squareup.crash.Breadcrumb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bus events needed to coordinate ordering items.
 */
public class OrderEntryEvents {

  /**
   * All "things" related to part or all of the cart changed. See additional documentation
   * on the factory methods.
   */
  public static class CartChanged {
    /**
     * Both constants are simply true, so callers can pass them by name to boolean parameters such
     * as viaTicket.
     */
    public static final boolean ADDITIVE = true;
    public static final boolean VIA_TICKET = true;
    public final boolean cardChanged;
    public final boolean diningOptionChanged;
    public final boolean discountsChanged;
    public final boolean itemsChanged;
    public final boolean keypadCommitted;
    public final boolean returnChanged;
    public final boolean orderDetailsChanged;
    public final boolean paymentChanged;
    public final boolean surchargeChanged;
    public final boolean customerChanged;
    public final boolean animate;
    public final boolean viaTicket;
    /**
     * Null unless the factory records a specific change. The item add, edit, remove and void
     * factories set it, as do the discount, tax and surcharge factories that take an
     * ItemChangeType.
     */
    public final ItemStatus status;
    /**
     * Set by each factory; those without a source parameter use MANUAL, or COALESCE for
     * onCoalesce.
     */
    public final ChangeSource source;
    /**
     * Only the three-argument surchargeChanged sets this; it is null otherwise.
     */
    public final String surchargeId;

    /**
     * Sets eight of the ten change flags; keypadCommitted and surchargeChanged stay false.
     */
    public static CartChanged everythingChanged(boolean viaTicket) {
      return everythingChanged(viaTicket, ChangeSource.MANUAL);
    }

    public static CartChanged everythingChanged(boolean viaTicket, ChangeSource source) {
      return new Builder().viaTicket(viaTicket).everythingChanged().source(source).build();
    }

    public static CartChanged cardChanged() {
      return cardChanged(ChangeSource.MANUAL);
    }

    public static CartChanged cardChanged(ChangeSource source) {
      return new Builder().cardChanged().source(source).build();
    }

    public static CartChanged diningOptionChanged() {
      return diningOptionChanged(ChangeSource.MANUAL);
    }

    public static CartChanged diningOptionChanged(ChangeSource source) {
      return new Builder().diningOptionChanged().source(source).build();
    }

    /** A discount has been applied or removed from one or more items. */
    public static CartChanged discountsChanged(boolean animate) {
      return discountsChanged(animate, ChangeSource.MANUAL);
    }

    /** A discount has been applied or removed from one or more items. */
    public static CartChanged discountsChanged(boolean animate, ChangeSource source) {
      return new Builder().animate(animate).discountsChanged().source(source).build();
    }

    /** Something was done to a discount e.g. added or removed from cart. */
    public static CartChanged discountsChanged(boolean animate, ItemChangeType changeType) {
      return discountsChanged(animate, changeType, ChangeSource.MANUAL);
    }

    /** Something was done to a discount e.g. added or removed from cart. */
    public static CartChanged discountsChanged(
        boolean animate,
        ItemChangeType changeType,
        ChangeSource source) {
      // Attaches a status of item type DISCOUNT with no item.
      return new Builder().animate(animate).discountsChanged().status(changeType, null, ItemType.DISCOUNT).source(source).build();
    }

    /**
     * An item is being added to the cart for the first time. Shouldn't be sent for edits.
     */
    public static CartChanged itemAdded(boolean animate,
        CartItem addedItem, CartItemAddType itemAddType) {
      return itemAdded(animate, addedItem, ChangeSource.MANUAL, itemAddType);
    }

    /**
     * Sets no change flag at all, so anythingChanged() is false and only the COALESCE source marks
     * it.
     */
    public static CartChanged onCoalesce() {
      return new Builder().source(ChangeSource.COALESCE).build();
    }

    /**
     * An item is being added to the cart for the first time. Shouldn't be sent for edits.
     */
    public static CartChanged itemAdded(boolean animate,
        CartItem addedItem, ChangeSource source, CartItemAddType itemAddType) {
      // Status is ADD with the cart item and add type, item type CART_ITEM, and no delete type.
      return new Builder().animate(animate).itemsChanged()
          .status(ItemChangeType.ADD, addedItem, itemAddType, null).source(source).build();
    }

    /**
     * An existing {@link CartItem} has been edited. Shouldn't be sent for new items.
     */
    public static CartChanged itemEdited(CartItem item) {
      return itemEdited(item, ChangeSource.MANUAL);
    }

    /**
     * An existing {@link CartItem} has been edited. Shouldn't be sent for new items.
     */
    public static CartChanged itemEdited(CartItem item, ChangeSource source) {
      // Status is EDIT with add type UPDATE; animate stays false.
      return new Builder().itemsChanged()
          .status(ItemChangeType.EDIT, item, CartItemAddType.UPDATE, null).source(source).build();
    }

    /**
     * An item has been removed from the cart, or its quantity decreased.
     * @param itemDeleteType The reason for the item removal.
     */
    public static CartChanged itemRemoved(CartItem item, CartItemDeleteType itemDeleteType) {
      return itemRemoved(item, ChangeSource.MANUAL, itemDeleteType);
    }

    /**
     * An item has been removed from the cart, or its quantity decreased.
     */
    public static CartChanged itemRemoved(CartItem item, ChangeSource source,
        CartItemDeleteType itemDeleteType) {
      // Always animates; the status is DELETE with the delete type and no add type.
      return new Builder().animate(true).itemsChanged().status(ItemChangeType.DELETE, item,
          null, itemDeleteType).source(source).build();
    }

    /**
     * An item has been voided.
     */
    public static CartChanged itemVoided(CartItem item) {
      return itemVoided(item, ChangeSource.MANUAL);
    }

    /**
     * An item has been voided.
     */
    public static CartChanged itemVoided(CartItem item, ChangeSource source) {
      // Always animates; the status is VOID with neither an add nor a delete type.
      return new Builder().animate(true).itemsChanged()
          .status(ItemChangeType.VOID, item, null, null).source(source).build();
    }

    public static CartChanged itemsChanged(boolean animate) {
      return itemsChanged(animate, ChangeSource.MANUAL);
    }

    public static CartChanged itemsChanged(boolean animate, ChangeSource source) {
      return new Builder().animate(animate).itemsChanged().source(source).build();
    }

    public static CartChanged keypadCommitted() {
      // The only factory that sets keypadCommitted. It always animates and uses the MANUAL source.
      return new Builder().animate(true).keypadCommitted().source(ChangeSource.MANUAL).build();
    }

    public static CartChanged paymentChanged() {
      return paymentChanged(ChangeSource.MANUAL);
    }

    public static CartChanged paymentChanged(ChangeSource source) {
      return new Builder().paymentChanged().source(source).build();
    }

    /**
     * Taxes have changed; reported as a change to everything in the cart.
     */
    public static CartChanged taxesChanged(ItemChangeType changeType) {
      return taxesChanged(changeType, ChangeSource.MANUAL);
    }

    /**
     * Taxes have changed; reported as a change to everything in the cart.
     */
    public static CartChanged taxesChanged(ItemChangeType changeType, ChangeSource source) {
      // Sets the same eight flags as everythingChanged plus a TAX status with no item, so
      // everythingChanged() answers true for tax changes.
      return new Builder().everythingChanged().status(changeType, null, ItemType.TAX).source(source).build();
    }

    public static CartChanged returnChanged() {
      return new Builder().returnChanged().source(ChangeSource.MANUAL).build();
    }

    /**
     * The order details have been changed.
     */
    public static CartChanged orderDetailsChanged() {
      return new Builder().orderDetailsChanged().source(ChangeSource.MANUAL).build();
    }

    public static CartChanged surchargeChanged(ItemChangeType changeType) {
      return surchargeChanged(changeType, ChangeSource.MANUAL, null);
    }

    public static CartChanged surchargeChanged(ItemChangeType changeType,
        ChangeSource source, String surchargeId) {
      // Among the flags, only surchargeChanged is set. The status has no item, and the id and
      // change type identify the surcharge change.
      return new Builder()
          .surchargeChanged()
          .surchargeId(surchargeId)
          .status(changeType, null, ItemType.SURCHARGE)
          .source(source)
          .build();
    }

    public static CartChanged customerChanged() {
      return new Builder().customerChanged().source(ChangeSource.MANUAL).build();
    }

    /**
     * True when discountsChanged is set and the card, dining option, items, payment, keypad, order
     * details and customer flags are clear. The return and surcharge flags are not consulted.
     */
    public boolean onlyDiscountChanged() {
      return !cardChanged && !diningOptionChanged && discountsChanged && !itemsChanged
          && !paymentChanged && !keypadCommitted
          && !orderDetailsChanged && !customerChanged;
    }

    /**
     * Same pattern for itemsChanged. E.g. itemAdded and itemEdited events answer true, while
     * taxesChanged does not, because it also sets the other flags.
     */
    public boolean onlyItemChanged() {
      return !cardChanged && !diningOptionChanged && !discountsChanged && itemsChanged
          && !paymentChanged && !orderDetailsChanged && !keypadCommitted
          && !customerChanged;
    }

    /**
     * Among the factories, only keypadCommitted() events answer true, since that factory sets no
     * other flag.
     */
    public boolean onlyKeypadCommitted() {
      return !cardChanged && !diningOptionChanged && !discountsChanged && !itemsChanged
          && !paymentChanged && !orderDetailsChanged && keypadCommitted && !customerChanged;
    }

    /**
     * orderDetailsChanged() events answer true; everythingChanged events do not, because they set
     * the other flags too.
     */
    public boolean onlyOrderDetailsChanged() {
      return orderDetailsChanged && !cardChanged && !diningOptionChanged && !discountsChanged
          && !itemsChanged && !paymentChanged && !keypadCommitted && !customerChanged;
    }

    /**
     * Checks seven flags but not returnChanged, surchargeChanged or keypadCommitted, so events
     * from everythingChanged and taxesChanged both answer true.
     */
    public boolean everythingChanged() {
      return cardChanged && diningOptionChanged && discountsChanged && itemsChanged
          && paymentChanged && orderDetailsChanged && customerChanged;
    }

    /**
     * True if any of these nine flags is set. keypadCommitted alone does not count, so
     * keypadCommitted() and onCoalesce() events answer false.
     */
    public boolean anythingChanged() {
      return cardChanged || diningOptionChanged || discountsChanged || itemsChanged
          || paymentChanged || orderDetailsChanged || customerChanged || surchargeChanged
          || returnChanged;
    }

    /** Determine whether this change came from a Pricing Engine calculation. */
    public boolean viaPricingEngine() {
      // Only the PRICING_RULE source counts; MANUAL and COALESCE do not.
      return source == ChangeSource.PRICING_RULE;
    }

    /**
     * Logs the set flags in a fixed order and the source, plus the change and item types when a
     * status is attached.
     */
    public void dropBreadcrumb() {
      List<String> changedStrings = new ArrayList<>();
      if (cardChanged) {
        changedStrings.add("cardChanged");
      }
      if (diningOptionChanged){
        changedStrings.add("diningOptionChanged");
      }
      if (discountsChanged) {
        changedStrings.add("discountsChanged");
      }
      if (itemsChanged) {
        changedStrings.add("itemsChanged");
      }
      if (paymentChanged) {
        changedStrings.add("paymentChanged");
      }
      if (keypadCommitted) {
        changedStrings.add("keypadCommitted");
      }
      if (surchargeChanged) {
        changedStrings.add("surchargeChanged");
      }
      if (customerChanged) {
        changedStrings.add("customerChanged");
      }

      // LinkedHashMap keeps the logged keys in insertion order. source must be non-null here,
      // since toString is called on it.
      Map<String, String> data = new LinkedHashMap<>();
      data.put("changes", changedStrings.toString());
      data.put("changeSource", source.toString());

      if (status != null) {
        // status.changeType must be non-null; itemType always is, since every Builder status path
        // sets it.
        data.put("changeType", status.changeType.toString());
        data.put("itemType", status.itemType.toString());
      }

      Breadcrumb.drop("CartChanged", data);
    }

    /**
     * Copies every Builder field; the event cannot change after this.
     */
    private CartChanged(Builder builder) {
      cardChanged = builder.cardChanged;
      diningOptionChanged = builder.diningOptionChanged;
      discountsChanged = builder.discountsChanged;
      itemsChanged = builder.itemsChanged;
      keypadCommitted = builder.keypadCommitted;
      returnChanged = builder.returnChanged;
      orderDetailsChanged = builder.orderDetailsChanged;
      paymentChanged = builder.paymentChanged;
      surchargeChanged = builder.surchargeChanged;
      customerChanged = builder.customerChanged;
      animate = builder.animate;
      viaTicket = builder.viaTicket;
      status = builder.status;
      source = builder.source;
      surchargeId = builder.surchargeId;
    }

    /**
     * Flags start false and are only ever switched on, while status, source and surchargeId start
     * null. Each setter returns this for chaining, and build() also works when no flag was set.
     */
    private static class Builder {
      private boolean cardChanged;
      private boolean diningOptionChanged;
      private boolean discountsChanged;
      private boolean itemsChanged;
      private boolean keypadCommitted;
      private boolean returnChanged;
      private boolean orderDetailsChanged;
      private boolean paymentChanged;
      private boolean surchargeChanged;
      private boolean customerChanged;
      private boolean animate = false;
      private boolean viaTicket = false;
      private ItemStatus status;
      private ChangeSource source;
      private String surchargeId = null;

      Builder cardChanged() {
        cardChanged = true;
        return this;
      }

      Builder diningOptionChanged() {
        diningOptionChanged = true;
        return this;
      }

      Builder discountsChanged() {
        discountsChanged = true;
        return this;
      }

      Builder itemsChanged() {
        itemsChanged = true;
        return this;
      }

      Builder keypadCommitted() {
        keypadCommitted = true;
        return this;
      }

      Builder paymentChanged() {
        paymentChanged = true;
        return this;
      }

      Builder surchargeChanged() {
        surchargeChanged = true;
        return this;
      }

      Builder returnChanged() {
        returnChanged = true;
        return this;
      }

      Builder orderDetailsChanged() {
        orderDetailsChanged = true;
        return this;
      }

      Builder customerChanged() {
        customerChanged = true;
        return this;
      }

      Builder animate(boolean animate) {
        this.animate = animate;
        return this;
      }

      Builder viaTicket(boolean viaTicket) {
        this.viaTicket = viaTicket;
        return this;
      }

      Builder status(
          ItemChangeType changeType,
          CartItem item,
          CartItemAddType itemAddType,
          CartItemDeleteType itemDeleteType) {
        // Status for a cart item, with item type CART_ITEM and the given add or delete type.
        return status(new ItemStatus(changeType, item, ItemType.CART_ITEM, itemAddType,
            itemDeleteType));
      }

      Builder status(ItemChangeType changeType,
          CartItem item, ItemType itemType) {
        // Status for a discount, tax or surcharge, with no add or delete type.
        return status(new ItemStatus(changeType, item, itemType, null, null));
      }

      Builder status(ItemStatus status) {
        this.status = status;
        return this;
      }

      Builder source(ChangeSource source) {
        this.source = source;
        return this;
      }

      Builder surchargeId(String surchargeId) {
        this.surchargeId = surchargeId;
        return this;
      }

      /**
       * Leaves keypadCommitted and surchargeChanged unset.
       */
      Builder everythingChanged() {
        paymentChanged = true;
        cardChanged = true;
        diningOptionChanged = true;
        discountsChanged = true;
        itemsChanged = true;
        returnChanged = true;
        orderDetailsChanged = true;
        customerChanged = true;
        return this;
      }

      CartChanged build() {
        return new CartChanged(this);
      }
    }
  }

  /**
   * Describes the one thing a CartChanged is about. itemAddType is set only for ADD and EDIT,
   * itemDeleteType only for DELETE, and item is null for discount, tax and surcharge statuses.
   */
  public static class ItemStatus {
    public final ItemChangeType changeType;
    public final CartItem item;
    public final ItemType itemType;
    public final CartItemAddType itemAddType;
    public final CartItemDeleteType itemDeleteType;

    public ItemStatus(ItemChangeType changeType,
        CartItem item, ItemType itemType, CartItemAddType itemAddType,
        CartItemDeleteType itemDeleteType) {
      this.changeType = changeType;
      this.item = item;
      this.itemType = itemType;
      this.itemAddType = itemAddType;
      this.itemDeleteType = itemDeleteType;
    }
  }

  /**
   * viaPricingEngine() tests for PRICING_RULE, and onCoalesce() is the only factory using
   * COALESCE.
   */
  public enum ChangeSource {
    MANUAL,
    PRICING_RULE,
    COALESCE,
  }

  public enum ItemType {
    CART_ITEM,
    DISCOUNT,
    SURCHARGE,
    TAX,
  }

  public enum ItemChangeType {
    ADD, DELETE, EDIT, VOID
  }

  public enum CartItemDeleteType {
    REMOVE_FROM_CART,
    DECREASE_QUANTITY
  }

  public enum CartItemAddType {
    NEW,
    UPDATE
  }

  /**
   * Never instantiated; the class only groups the nested event types.
   */
  private OrderEntryEvents() {
  }

  /**
   * Both ticket events carry no data; the type alone is the signal.
   */
  public static class TicketRemoved {
  }

  public static class TicketSaved {
  }

  /**
   * A change has been made to the tax itemization relationships for items in the cart.
   */
  public static class TaxItemRelationshipsChanged {
    public final String feeId;
    public final TaxItemChangeType type;
    /**
     * Null for a global add. For edits, this is the caller's map itself, not a copy, so later
     * changes to it show through.
     */
    public final Map<String, Boolean> edits;

    public static TaxItemRelationshipsChanged globalAdd(String feeId) {
      return new TaxItemRelationshipsChanged(
          feeId,
          TaxItemChangeType.GLOBAL_ADD,
          null);
    }

    public static TaxItemRelationshipsChanged edits(String feeId, Map<String, Boolean> edits) {
      return new TaxItemRelationshipsChanged(
          feeId,
          TaxItemChangeType.EDITS,
          edits);
    }

    private TaxItemRelationshipsChanged(
        String feeId,
        TaxItemChangeType type,
        Map<String, Boolean> edits) {
      this.feeId = feeId;
      this.type = type;
      this.edits = edits;
    }
  }

  public enum TaxItemChangeType {
    GLOBAL_ADD,
    EDITS
  }
}
