/*
 * Both public methods run setGlobalAttributes and then set COGS_ENABLED on their own. Creation
 * builds a fresh ITEM object under the temporary token. Update writes into the server's object
 * held by the caller's builder, changing it in place before building. Neither method keeps state
 * between calls.
 */
package com.squareup.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemOptionForItem;
import com.squareup.protos.items.merchant.CatalogObject;
import com.squareup.protos.items.merchant.CatalogObjectType;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_0;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_1;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_2;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_3;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_4;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_OPTION_5;
import static com.squareup.catalog.CatalogAttributeDefinition.ITEM_TYPE;
import static com.squareup.catalog.CatalogAttributeDefinition.NAME;
import static com.squareup.util.Strings.isBlank;

/**
 * Maps an Item onto catalog attributes: its name, type and item options are written globally.
 * Its availability (COGS_ENABLED) is per unit: a new item is enabled only at the given units, and
 * an update outside global mode pins the item's current availability at the unit as its own
 * override.
 */
public class ItemConverter implements CatalogObjectConverter<Item> {

  @Override public CatalogObject createCatalogObject(Item item, String temporaryToken,
      List<String> enabledUnitTokens, String parentTemporaryId) {
    // Rejects a missing or non-temporary token before anything is built.
    if (temporaryToken == null || !temporaryToken.startsWith("#")) {
      throw new IllegalArgumentException("The temporaryToken has to be non-null and start"
          + " with '#'.");
    }
    CatalogObjectBuilder builder = new CatalogObjectBuilder(
        new CatalogObject.Builder().type(CatalogObjectType.ITEM).token(temporaryToken).build());
    setGlobalAttributes(item, builder);
    // The item is turned off globally, then on for each listed unit. With units A and B it is
    // enabled only at A and B, and an empty list leaves it enabled nowhere.
    builder.setGlobalValue(CatalogAttributeDefinition.COGS_ENABLED, false);
    for (String unitToken : enabledUnitTokens) {
      builder.setUnitOverride(CatalogAttributeDefinition.COGS_ENABLED, unitToken, true);
    }
    return builder.build();
  }

  @Override public CatalogObject updateCatalogObject(Item item, CatalogObjectBuilder builder,
      String unitToken) {
    setGlobalAttributes(item, builder);
    if (unitToken != null) {
      // Reads the unit's availability from the object as it is now, before the override, so the
      // unit keeps what it currently sees. With a null unitToken, availability is left as the
      // server had it.
      boolean enabled = CatalogUtils.isObjectEnabledAtLocation(builder.build(), unitToken);
      builder.setUnitOverride(CatalogAttributeDefinition.COGS_ENABLED, unitToken, enabled);
    }
    return builder.build();
  }

  private void setGlobalAttributes(Item item, CatalogObjectBuilder builder) {
    // A blank name is written as null rather than kept as spaces.
    builder
        .setGlobalValue(NAME, isBlank(item.name) ? null : item.name)
        .setGlobalValue(ITEM_TYPE, item.type);

    // Cleared first, so options removed from the item leave no attribute behind.
    List<CatalogAttributeDefinition<String>> slots =
        Arrays.asList(ITEM_OPTION_0, ITEM_OPTION_1, ITEM_OPTION_2, ITEM_OPTION_3, ITEM_OPTION_4,
            ITEM_OPTION_5);
    for (CatalogAttributeDefinition<String> slot : slots) {
      builder.setGlobalValue(slot, null);
    }
    // With no options list, all six slots stay cleared.
    if (item.item_options == null) {
      return;
    }
    Iterator<CatalogAttributeDefinition<String>> iterator = slots.iterator();
    // Options fill the slots in order: three options set slots 0 to 2 and leave 3 to 5 cleared. A
    // seventh option throws after the first six are already written to the builder.
    for (ItemOptionForItem option : item.item_options) {
      if (!iterator.hasNext()) {
        throw new IllegalArgumentException("Item has more options than it should be allowed to have");
      }
      builder.setGlobalValue(iterator.next(), option.item_option_id);
    }
  }
}
