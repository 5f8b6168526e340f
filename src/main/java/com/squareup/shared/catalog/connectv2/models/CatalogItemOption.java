/*
 * Wraps a Connect v2 catalog object of type ITEM_OPTION, reading its name, display name and list
 * of value objects, and builds new or changed options. The builder keeps two proto builders, one
 * for the outer catalog object and one for its item_option_data, and joins them only in build(),
 * so the setters may be called in any order.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * An item option (such as size or colour) of the Connect v2 catalog.
 */
public class CatalogItemOption extends CatalogConnectV2Object {
  public CatalogItemOption(CatalogObject backingObject) {
    super(backingObject);
  }

  /**
   * An object without item_option_data reads as an empty option, so the getters here never hit
   * null: names come back empty and the value list comes back empty.
   */
  private com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption data() {
    return backingObject.item_option_data != null
        ? backingObject.item_option_data
        : new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.Builder()
            .build();
  }

  public String getName() {
    return Wire.get(data().name, "");
  }

  /** The name shown to buyers; unset reads as an empty string. */
  public String getDisplayName() {
    return Wire.get(data().display_name, "");
  }

  /** The option's values in their stored order, each wrapped anew on every call. */
  public List<CatalogItemOptionValue> getAllValues() {
    List<CatalogItemOptionValue> values = new ArrayList<>();
    for (CatalogObject value : data().values) {
      values.add(new CatalogItemOptionValue(value));
    }
    return values;
  }

  public static class Builder {
    private final CatalogObject.Builder backingObject;
    private final com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption.Builder
        option;

    /**
     * A new option has no id until setId is called.
     */
    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM_OPTION);
      option = new com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOption
          .Builder();
    }

    public Builder(CatalogItemOption existingOption) {
      backingObject = existingOption.backingObject.newBuilder();
      option = existingOption.data().newBuilder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public Builder setName(String name) {
      option.name(name);
      return this;
    }

    public Builder setDisplayName(String displayName) {
      option.display_name(displayName);
      return this;
    }

    /** Adds the value at the end, replacing a value with the same id in place. */
    public Builder addValue(CatalogItemOptionValue value) {
      CatalogObject valueObject = value.getBackingObject();
      // Matching is by id only. A null id, whether in the list or on the new value, never matches,
      // so such a value is appended. For example, with values [x, y], adding a changed y gives [x,
      // y'], and then adding z gives [x, y', z].
      for (int i = 0; i < option.values.size(); i++) {
        if (option.values.get(i).id != null && option.values.get(i).id.equals(valueObject.id)) {
          option.values.set(i, valueObject);
          return this;
        }
      }
      option.values.add(valueObject);
      return this;
    }

    public Builder removeAllValues() {
      option.values.clear();
      return this;
    }

    /**
     * Each call builds from the builders' current state, so setters called later change only later
     * builds.
     */
    public CatalogItemOption build() {
      return new CatalogItemOption(backingObject.item_option_data(option.build()).build());
    }
  }
}
