/*
 * Adapts an Itemization proto to ItemVariationFacade, reading the item variation, top-level item
 * and item ID once in the constructor. The constructor throws InvalidCartException when the
 * backing data is missing or when the two sources of the item ID disagree, so a built wrapper
 * returns already-checked values.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemVariation;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.cart.models.InvalidCartException;
import com.squareup.shared.cart.models.ItemVariationFacade;

import java.util.Objects;

public class ItemVariationWrapper implements ItemVariationFacade {

  private final Itemization itemization;
  private final ItemVariation itemVariation;
  private final Item topLevelItem;
  private final String itemId;

  public ItemVariationWrapper(Itemization itemization) {
    this.itemization = itemization;
    // The variation and top-level item must be read before validateAndGetItemId, which reconciles
    // the item ID from both.
    this.itemVariation = validateAndGetItemVariation(itemization);
    this.topLevelItem = validateAndGetTopLevelItem(itemization);
    this.itemId = validateAndGetItemId(itemVariation, topLevelItem);
  }

  @Override
  public String getItemId() {
    return itemId;
  }

  @Override
  public String getItemVariationId() {
    return itemVariation.id;
  }

  @Override
  public String getCategoryId() {
    // Returns null when the backing details carry no category.
    if (itemization.write_only_backing_details.category == null) {
      return null;
    }
    return itemization.write_only_backing_details.category.id;
  }

  private static ItemVariation validateAndGetItemVariation(Itemization itemization) {
    try {
      // A null anywhere along this chain, including the final variation through checkNotNull,
      // raises NullPointerException, which is rethrown as InvalidCartException.
      return checkNotNull(itemization.configuration.selected_options.item_variation_details.write_only_backing_details.item_variation);
    } catch (NullPointerException e) {
      throw new InvalidCartException("Itemization backed by an item variation must have "
          + "backing details supplied.");
    }
  }

  private static Item validateAndGetTopLevelItem(Itemization itemization) {
    try {
      // Only missing backing details throw here; a null item is returned as null and handled in
      // validateAndGetItemId.
      return itemization.write_only_backing_details.item;
    } catch (NullPointerException e) {
      throw new InvalidCartException("Itemization backed by an item variation must have "
          + "backing details supplied.");
    }
  }

  /**
   * Uses whichever item ID is present; throws when neither is set or when both are set but differ.
   */
  private static String validateAndGetItemId(ItemVariation itemVariation, Item topLevelItem) {
    final ObjectId variationItemId = itemVariation.item;
    if (variationItemId == null && topLevelItem == null) {
      throw new InvalidCartException("Itemization backed by an item variation must have an associated item.");
    }
    if (variationItemId == null) { // has only top-level item.
      return topLevelItem.id;
    }
    if (topLevelItem == null) { // has only variation-level item.
      return variationItemId.id;
    }
    // if both variation-level item and top-level item are set, they must equal.
    if (!variationItemId.id.equals(topLevelItem.id)) {
      throw new InvalidCartException(String.format(
          "Itemization top-level item ID (%s) does not match configuration-level item ID (%s).",
          topLevelItem.id,
          variationItemId.id
      ));
    }
    return variationItemId.id;
  }

  /**
   * Returns the reference unchanged, or throws NullPointerException when it is null.
   */
  public static <T> T checkNotNull(T reference) {
    return Objects.requireNonNull(reference);
  }

}
