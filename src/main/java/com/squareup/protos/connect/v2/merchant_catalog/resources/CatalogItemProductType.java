/*
 * Maps the single product kind, REGULAR with wire value 0, to and from its protobuf number, and
 * supplies the adapter Wire uses to read and write it.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * What kind of product a catalog item sells.
 */
public enum CatalogItemProductType implements WireEnum {
  REGULAR(0);

  public static final ProtoAdapter<CatalogItemProductType> ADAPTER = new ProtoAdapter_CatalogItemProductType();

  private final int value;

  CatalogItemProductType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CatalogItemProductType fromValue(int value) {
    switch (value) {
      case 0: return REGULAR;
      // Any other number, for example 1, yields null, and the Wire enum adapter then fails
      // decoding for that value.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class ProtoAdapter_CatalogItemProductType extends EnumAdapter<CatalogItemProductType> {
    ProtoAdapter_CatalogItemProductType() {
      super(CatalogItemProductType.class);
    }

    @Override
    protected CatalogItemProductType fromValue(int value) {
      return CatalogItemProductType.fromValue(value);
    }
  }
}
