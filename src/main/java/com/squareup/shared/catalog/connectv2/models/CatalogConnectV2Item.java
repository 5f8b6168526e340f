/*
 * Wraps a Connect v2 CatalogObject that must carry item data and reads its item fields, giving an
 * empty string or the default product type when a field is unset. The nested Builder keeps two
 * separate Wire builders, one for the outer object (type, id, image id) and one for its item data
 * (name, options, variations and so on). Setters change only those builders; build() then attaches
 * the built item data to the object and wraps the result again. Options are kept unique by message
 * equality, and variations are matched by id for replacement or removal.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionForItem;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemProductType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelItem;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CatalogConnectV2Item extends CatalogConnectV2Object implements CatalogModelItem<CatalogObject> {

  public CatalogConnectV2Item(CatalogObject backingObject) {
    super(backingObject);
    // Checked after super so that every getter below can read item_data fields without a null
    // guard of its own.
    PreconditionUtils.nonNull(backingObject.item_data, "Item data");
  }

  public String getName() {
    // Wire.get substitutes the default when the field is null, so an unset name and an empty name
    // both read as "".
    return Wire.get(backingObject.item_data.name, "");
  }

  public String getAbbreviation() {
    return Wire.get(backingObject.item_data.abbreviation, "");
  }

  public String getCategoryId() {
    return Wire.get(backingObject.item_data.category_id, "");
  }

  public String getLabelColor() {
    return Wire.get(backingObject.item_data.label_color, "");
  }

  public CatalogItemProductType getProductType() {
    return Wire.get(backingObject.item_data.product_type, CatalogItem.DEFAULT_PRODUCT_TYPE);
  }

  /**
   * Builds a fresh list in item_options order on each call, so adding to or removing from it does
   * not touch the backing object.
   */
  public List<String> getAllItemOptionIds() {
    List<String> itemOptionIds = new ArrayList<>();
    for (CatalogItemOptionForItem option : backingObject.item_data.item_options) {
      itemOptionIds.add(option.item_option_id);
    }
    return itemOptionIds;
  }

  /**
   * Each call wraps every variation object in a new CatalogConnectV2ItemVariation, so the wrappers
   * are not shared between calls.
   */
  public List<CatalogConnectV2ItemVariation> getAllVariations() {
    List<CatalogConnectV2ItemVariation> itemVariations = new ArrayList<>();
    for (CatalogObject variation : backingObject.item_data.variations) {
      itemVariations.add(new CatalogConnectV2ItemVariation(variation));
    }
    return itemVariations;
  }

  @Override
  public CatalogConnectV2Item.Builder newBuilder() {
    return new CatalogConnectV2Item.Builder(this);
  }

  public static class Builder implements CatalogModelItem.Builder<CatalogConnectV2Item> {

    private final CatalogObject.Builder backingObject;
    private final CatalogItem.Builder item;

    public Builder() {
      // New items get type ITEM at once; the id is set later and the item data is attached only in
      // build().
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM);
      item = new CatalogItem.Builder();
    }

    public Builder(CatalogConnectV2Item existingItem) {
      backingObject = existingItem.backingObject.newBuilder();
      // Item data is edited in its own builder and reattached in build(), replacing whatever
      // item_data the outer builder copied from the existing object.
      item = existingItem.backingObject.item_data.newBuilder();
    }

    public CatalogConnectV2Item.Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public String getName() {
      return Wire.get(item.name, "");
    }

    public CatalogConnectV2Item.Builder setName(String name) {
      item.name(name);
      return this;
    }

    public String getAbbreviation() {
      return Wire.get(item.abbreviation, "");
    }

    /**
     * Chainable method to set the abbreviation for the item.
     *
     * @param abbreviation may be null
     * @return this builder
     */
    public CatalogConnectV2Item.Builder setAbbreviation(String abbreviation) {
      item.abbreviation(abbreviation);
      return this;
    }

    public String getCategoryId() {
      return Wire.get(item.category_id, "");
    }

    /**
     * Chainable method to set the category ID for the item.
     *
     * @param categoryId may be null
     * @return this builder
     */
    public CatalogConnectV2Item.Builder setCategoryId(String categoryId) {
      item.category_id(categoryId);
      return this;
    }

    public String getLabelColor() {
      return Wire.get(item.label_color, "");
    }

    /**
     * Chainable method to set the label color for the item.
     *
     * @param labelColor may be null
     * @return this builder
     */
    public CatalogConnectV2Item.Builder setLabelColor(String labelColor) {
      item.label_color(labelColor);
      return this;
    }

    public String getImageId() {
      return Wire.get(backingObject.image_id, "");
    }

    /**
     * Chainable method to set the image id for the item.
     *
     * @param imageId may be null
     * @return this builder
     */
    public CatalogConnectV2Item.Builder setImageId(String imageId) {
      backingObject.image_id(imageId);
      return this;
    }

    public CatalogItemProductType getProductType() {
      return Wire.get(item.product_type, CatalogItem.DEFAULT_PRODUCT_TYPE);
    }

    /**
     * Chainable method to set the product type for the item.
     *
     * @param productType may be null
     * @return this builder
     */
    public CatalogConnectV2Item.Builder setProductType(CatalogItemProductType productType) {
      item.product_type(productType);
      return this;
    }

    /**
     * Add a {@link CatalogItemOption} to this item, unless it is already present.
     *
     * @param itemOption item option object.
     * @return this builder
     */
    public CatalogConnectV2Item.Builder addOption(CatalogItemOption itemOption) {
      String optionId = itemOption.getId();
      CatalogItemOptionForItem itemOptionToAdd = new CatalogItemOptionForItem.Builder()
          .item_option_id(optionId)
          .build();
      // The lookup uses whole-message equality, so it only matches an existing entry whose fields
      // equal this one, which has nothing but the option id set.
      if (!item.item_options.contains(itemOptionToAdd)) {
        item.item_options.add(itemOptionToAdd);
      }
      return this;
    }

    /**
     * Remove a {@link CatalogItemOption} for this item
     *
     * @return this builder
     */
    public CatalogConnectV2Item.Builder removeOption(CatalogItemOption itemOption) {
      String optionId = itemOption.getId();
      CatalogItemOptionForItem itemOptionToRemove = new CatalogItemOptionForItem.Builder()
          .item_option_id(optionId)
          .build();
      // Removes the first entry equal to the id-only message; if there is none the list is left
      // unchanged.
      item.item_options.remove(itemOptionToRemove);
      return this;
    }

    public CatalogConnectV2Item.Builder addOrReplaceVariation(CatalogConnectV2ItemVariation variation) {
      CatalogObject newVariation = variation.backingObject;
      // Example: with variations [A, B], a variation whose id is B replaces the entry at index 1
      // and keeps the order, while one with id C is appended to give [A, B, C].
      for (int i = 0; i < item.variations.size(); i++) {
        if (item.variations.get(i).id.equals(newVariation.id)) {
          item.variations.set(i, newVariation);
          return this;
        }
      }
      item.variations.add(newVariation);
      return this;
    }

    public CatalogConnectV2Item.Builder removeVariationWithId(String variationId) {
      Iterator<CatalogObject> iterator = item.variations.iterator();
      while (iterator.hasNext()) {
        // Stops at the first match, so only the earliest variation with this id is removed; an
        // unknown id leaves the list as it was.
        if (iterator.next().id.equals(variationId)) {
          iterator.remove();
          return this;
        }
      }
      return this;
    }

    /**
     * Removes all options added to this builder.
     * @return this builder
     */
    public CatalogConnectV2Item.Builder removeAllOptions() {
      item.item_options.clear();
      return this;
    }

    @Override
    public CatalogConnectV2Item build() {
      // The item data is built only here, so edits made through the item setters appear only in
      // objects made by build(), and each result goes through the constructor's item-data check
      // again.
      CatalogObject backingObject = this.backingObject.item_data(item.build()).build();
      return new CatalogConnectV2Item(backingObject);
    }
  }
}
