/*
 * Lists the nine catalog object kinds with wire values 1 to 9 and converts between those numbers
 * and constants. CatalogObject reads and writes its type field through this adapter, and no
 * constant uses value 0.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * The kinds of Connect v2 catalog objects.
 */
public enum CatalogObjectType implements WireEnum {
  ITEM(1),

  CATEGORY(2),

  ITEM_VARIATION(3),

  ITEM_OPTION(4),

  ITEM_OPTION_VAL(5),

  MEASUREMENT_UNIT(6),

  QUICK_AMOUNTS_SETTINGS(7),

  RESOURCE(8),

  SUBSCRIPTION_PLAN(9);

  public static final ProtoAdapter<CatalogObjectType> ADAPTER = new ProtoAdapter_CatalogObjectType();

  private final int value;

  CatalogObjectType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogObjectType fromValue(int value) {
    switch (value) {
      case 1: return ITEM;
      case 2: return CATEGORY;
      case 3: return ITEM_VARIATION;
      case 4: return ITEM_OPTION;
      case 5: return ITEM_OPTION_VAL;
      case 6: return MEASUREMENT_UNIT;
      case 7: return QUICK_AMOUNTS_SETTINGS;
      case 8: return RESOURCE;
      case 9: return SUBSCRIPTION_PLAN;
      // Numbers outside 1 to 9, including 0, give null; when CatalogObject decodes such a number
      // it catches the adapter's failure and keeps the raw value as an unknown field under tag 1.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogObjectType extends EnumAdapter<CatalogObjectType> {
    ProtoAdapter_CatalogObjectType() {
      super(CatalogObjectType.class);
    }

    @Override
    protected CatalogObjectType fromValue(int value) {
      return CatalogObjectType.fromValue(value);
    }
  }
}
