/*
 * Lists the object kinds the items service keeps, each tied to a fixed protobuf enum number from 1
 * to 37. getValue() gives the number used when encoding, and fromValue(int) maps a decoded number
 * back through an explicit switch, which ADAPTER delegates to. The numbers, not the declaration
 * order or ordinal(), are what go on the wire, so each constant must keep its number.
 */
package com.squareup.api.items;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;


/** The kinds of objects the items service keeps. */
public enum Type implements WireEnum {
  ITEM(1),

  ITEM_IMAGE(2),

  PAGE(3),

  ITEM_PAGE_MEMBERSHIP(4),

  MENU_CATEGORY(5),

  ITEM_VARIATION(6),

  FEE(7),

  PLACEHOLDER(8),

  DISCOUNT(9),

  ITEM_FEE_MEMBERSHIP(10),

  ITEM_MODIFIER_LIST(11),

  ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP(12),

  ITEM_MODIFIER_OPTION(13),

  MARKET_ITEM_SETTINGS(14),

  ADDITIONAL_ITEM_IMAGE(15),

  PROMO(16),

  INVENTORY_INFO(17),

  OBSOLETE_TENDER_FEE(18),

  DINING_OPTION(19),

  TAX_RULE(20),

  CONFIGURATION(21),

  PRODUCT_SET(22),

  TIME_PERIOD(23),

  PRICING_RULE(24),

  TICKET_GROUP(25),

  TICKET_TEMPLATE(26),

  VOID_REASON(27),

  MENU(28),

  TAG(29),

  FLOOR_PLAN(30),

  FLOOR_PLAN_TILE(31),

  SURCHARGE(32),

  SURCHARGE_FEE_MEMBERSHIP(33),

  ITEM_OPTION(34),

  ITEM_OPTION_VALUE(35),

  MEASUREMENT_UNIT(36),

  RESOURCE(37);

  /**
   * Encodes a constant as its getValue() number and decodes through fromValue below.
   */
  public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

  private final int value;

  Type(int value) {
    this.value = value;
  }

  /** Return the constant for {@code value} or null. */
  public static Type fromValue(int value) {
    // A new constant needs its own case here; without one, fromValue returns null for its number.
    // For example, fromValue(26) gives TICKET_TEMPLATE, while fromValue(0) or fromValue(38) gives
    // null.
    switch (value) {
      case 1: return ITEM;
      case 2: return ITEM_IMAGE;
      case 3: return PAGE;
      case 4: return ITEM_PAGE_MEMBERSHIP;
      case 5: return MENU_CATEGORY;
      case 6: return ITEM_VARIATION;
      case 7: return FEE;
      case 8: return PLACEHOLDER;
      case 9: return DISCOUNT;
      case 10: return ITEM_FEE_MEMBERSHIP;
      case 11: return ITEM_MODIFIER_LIST;
      case 12: return ITEM_ITEM_MODIFIER_LIST_MEMBERSHIP;
      case 13: return ITEM_MODIFIER_OPTION;
      case 14: return MARKET_ITEM_SETTINGS;
      case 15: return ADDITIONAL_ITEM_IMAGE;
      case 16: return PROMO;
      case 17: return INVENTORY_INFO;
      case 18: return OBSOLETE_TENDER_FEE;
      case 19: return DINING_OPTION;
      case 20: return TAX_RULE;
      case 21: return CONFIGURATION;
      case 22: return PRODUCT_SET;
      case 23: return TIME_PERIOD;
      case 24: return PRICING_RULE;
      case 25: return TICKET_GROUP;
      case 26: return TICKET_TEMPLATE;
      case 27: return VOID_REASON;
      case 28: return MENU;
      case 29: return TAG;
      case 30: return FLOOR_PLAN;
      case 31: return FLOOR_PLAN_TILE;
      case 32: return SURCHARGE;
      case 33: return SURCHARGE_FEE_MEMBERSHIP;
      case 34: return ITEM_OPTION;
      case 35: return ITEM_OPTION_VALUE;
      case 36: return MEASUREMENT_UNIT;
      case 37: return RESOURCE;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
    ProtoAdapter_Type() {
      // Marks the enum as proto2 and passes no default constant.
      super(Type.class, Syntax.PROTO_2, null);
    }

    /**
     * EnumAdapter calls this while decoding; a null here means the wire number has no constant in
     * this enum.
     */
    @Override protected Type fromValue(int value) {
      return Type.fromValue(value);
    }
  }
}
