package com.squareup.api.sync;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

/**
 * A catalog feature the client asks the sync server for. The numbers are this project's own: no
 * schema for them is at hand, so they follow the names' order.
 */
public enum CatalogFeature implements WireEnum {
  ADVANCED_MODIFIERS(1),
  ADVANCED_TAXES(2),
  APPOINTMENTS_SERVICE(3),
  COMP_DISCOUNTS(4),
  CONDITIONAL_TAXES(5),
  CUSTOM_SERVICE_CHARGE(6),
  DINING_OPTIONS(7),
  FAVORITES_LIST(8),
  FLEXIBLE_PAGE_LAYOUTS(9),
  FLOOR_PLANS(10),
  FRACTIONAL_QUANTITIES(11),
  FUNCTION_PLACEHOLDER_TYPES(12),
  GIFT_CARDS(13),
  INCLUDE_NONSELLABLE(14),
  INCLUDE_NONSTOCKABLE(15),
  ITEM_OPTIONS(16),
  ITEM_VARIATION_LIMIT(17),
  LESSER_EQUAL_VALUE(18),
  MENU_GROUPS(19),
  MENU_GROUP_MEMBERSHIPS(20),
  MENU_GROUP_PAGES(21),
  MENU_PRODUCT_NAMES(22),
  MOBILE_PAGE_LAYOUT(23),
  PLACEHOLDER_TYPE_CUSTOMERS_CARTS(24),
  PLACEHOLDER_TYPE_CUSTOM_AMOUNT(25),
  PREDEFINED_TICKETS(26),
  PRICING_RULES(27),
  PRODUCTSETS_ALL_PRODUCTS(28),
  PRODUCT_SET_CUSTOM_AMOUNTS(29),
  SURCHARGES(30),
  SURCHARGE_TAXABILITY(31),
  VOID_REASONS(32),
  WHOLE_PURCHASE(33);

  public static final ProtoAdapter<CatalogFeature> ADAPTER = new ProtoAdapter_CatalogFeature();

  private final int value;

  CatalogFeature(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }

  /** Returns null for a number no constant holds. */
  public static CatalogFeature fromValue(int value) {
    for (CatalogFeature feature : values()) {
      if (feature.value == value) return feature;
    }
    return null;
  }

  private static final class ProtoAdapter_CatalogFeature extends EnumAdapter<CatalogFeature> {
    ProtoAdapter_CatalogFeature() {
      super(CatalogFeature.class, Syntax.PROTO_2, null);
    }

    @Override protected CatalogFeature fromValue(int value) {
      return CatalogFeature.fromValue(value);
    }
  }
}
