/*
 * Wraps a Connect v2 catalog object of type ITEM_OPTION_VAL, exposing its id, the id of the option
 * it belongs to, its name and its ordinal, and builds new or changed values. Unset fields read as
 * defaults rather than null: empty strings, and 0 for the ordinal.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.wire.Wire;

/**
 * A value of an item option of the Connect v2 catalog, such as "Small" for a size option.
 */
public class CatalogItemOptionValue extends CatalogConnectV2Object {
  public CatalogItemOptionValue(CatalogObject backingObject) {
    super(backingObject);
  }

  /**
   * An object without item_option_value_data reads as an empty value, so every getter falls back
   * to its default.
   */
  private com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue data() {
    return backingObject.item_option_value_data != null
        ? backingObject.item_option_value_data
        : new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue
            .Builder().build();
  }

  /** The value's id, which identifies it among the values of every option. */
  public String getUid() {
    return getId();
  }

  public String getItemOptionID() {
    return Wire.get(data().item_option_id, "");
  }

  public String getName() {
    return Wire.get(data().name, "");
  }

  /**
   * Returns 0 when unset, which cannot be told apart from an ordinal set to 0.
   */
  public int getOrdinal() {
    return Wire.get(data().ordinal, 0);
  }

  public static class Builder {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue
        .Builder value;

    /**
     * A new value has no id and no option id until setId and setItemOptionID are called.
     */
    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM_OPTION_VAL);
      value = new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValue
          .Builder();
    }

    /**
     * Starts from the existing value's object and data, so fields not set again are kept, the id
     * included.
     */
    public Builder(CatalogItemOptionValue existingValue) {
      backingObject = existingValue.backingObject.newBuilder();
      value = existingValue.data().newBuilder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setItemOptionID(String itemOptionId) {
      value.item_option_id(itemOptionId);
      return this;
    }

    public Builder setName(String name) {
      value.name(name);
      return this;
    }

    public Builder setOrdinal(int ordinal) {
      value.ordinal(ordinal);
      return this;
    }

    public CatalogItemOptionValue build() {
      return new CatalogItemOptionValue(backingObject.item_option_value_data(value.build()).build());
    }
  }
}
