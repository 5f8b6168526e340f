/*
 * Gathers everything the library list needs about one catalog item from a local catalog and packs
 * it into a CogsSelectedEntryData. getEntryDataForItem looks up the item, then its image,
 * category, taxes, variations, enabled modifiers, measurement units and item options. It also
 * builds an Itemization.BackingDetails proto from the item, image, category, variation protos and
 * modifier lists. getModifierOverride is its last lookup and can also be called alone to read the
 * per-list overrides. Every read goes through the passed Catalog.Local, and nothing is kept
 * between calls.
 */
package com.squareup.librarylist;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemVariation;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CogsSelectedEntryDataLocator {

  /**
   * Loads all the different bits of library data for the given item id.
   */
  public static LegacyLibraryListEntryHandler.CogsSelectedEntryData getEntryDataForItem(
      String itemId,
      Catalog.Local library) {
    // The item is used right after this with no null check, so itemId must name an item that
    // exists in this catalog.
    final CatalogItem item = library.findById(CatalogItem.class, itemId);

    // The image is looked up only when the item says it has one; otherwise it stays null, and the
    // backing details below then get a null item_image.
    final CatalogItemImage catalogItemImage = item.hasImage()
        ? library.findById(CatalogItemImage.class, item.getImageId())
        : null;

    final CogsMigrationFlags cogsMigrationFlags = library.getCogsMigrationFlags();
    // Both the presence check and the category id depend on the catalog's migration flags. The
    // OrNull lookup lets a missing category come back as null, which is handled when the backing
    // details are built.
    final CatalogModelCategory catalogModelCategory = item.hasMenuCategory(cogsMigrationFlags)
        ? library.findByTypeAndIdOrNull(CatalogModelCategory.class, item.getMenuCategoryId(
        cogsMigrationFlags))
        : null;

    final List<CatalogTax> taxes = library.findItemTaxes(itemId);

    final List<CatalogItemVariation> itemVariations = library.findItemVariations(itemId);
    final List<CatalogItemVariation> variations;

    // An item without variations gets a single default variation built here.
    if (itemVariations.size() == 0) {
      final CatalogItemVariation.Builder variation = new CatalogItemVariation.Builder(itemId);
      // The default variation carries only the item id and sits in an immutable one-element list,
      // which is what callers then receive as variations.
      variations = Collections.singletonList(variation.build());
    } else {
      variations = itemVariations;
    }

    final Map<CatalogItemModifierList, List<CatalogItemModifierOption>> enabledModifiers =
        library.findEnabledItemModifiers(itemId);

    List<Itemization.BackingDetails.AvailableOptions.ModifierList> modifierLists =
        new ArrayList<Itemization.BackingDetails.AvailableOptions.ModifierList>();
    // Each enabled modifier list becomes one ModifierList proto that holds the list's proto and
    // its options' protos, in the iteration order of the returned map.
    for (Map.Entry<CatalogItemModifierList, List<CatalogItemModifierOption>> itemModifierListListEntry : enabledModifiers
        .entrySet()) {
      List<ItemModifierOption> modifierOptions = new ArrayList<ItemModifierOption>();
      for (CatalogItemModifierOption catalogItemModifierOption : itemModifierListListEntry
          .getValue()) {
        modifierOptions.add(catalogItemModifierOption.object());
      }
      modifierLists.add(new Itemization.BackingDetails.AvailableOptions.ModifierList.Builder()
          .modifier_list(itemModifierListListEntry.getKey().object())
          .modifier_option(modifierOptions)
          .build());
    }

    final List<ItemVariation> variationObjects = new ArrayList<>();
    final Map<String, CatalogMeasurementUnit> measurementUnitsMap = new HashMap<>();

    // Every variation's proto goes into the backing details, and each distinct non-blank
    // measurement unit token is looked up once. For tokens "kg", "kg" and a blank one, there is a
    // single lookup for "kg" and none for the blank token.
    for (CatalogItemVariation variation : variations) {
      final ItemVariation variationObject = variation.object();
      variationObjects.add(variationObject);
      final String measurementUnitToken = variationObject.measurement_unit_token;

      if (!Strings.isBlank(measurementUnitToken) && !measurementUnitsMap
          .containsKey(measurementUnitToken)) {
        CatalogMeasurementUnit unit =
            library.findCatalogConnectV2Object(CatalogMeasurementUnit.class,
                measurementUnitToken);
        // The result is stored even if it is null, so containsKey still prevents a repeat lookup
        // for that token.
        measurementUnitsMap.put(measurementUnitToken, unit);
      }
    }

    Map<String, CatalogItemOption> catalogItemOptionsMap = new HashMap<>();
    List<CatalogItemOption> catalogItemOptions = new ArrayList<>();

    // Options come back from one batch call whose result order is not relied on; the map lets the
    // loop below restore the item's own order.
    for (CatalogItemOption catalogItemOption : library
        .findCatalogConnectV2Objects(CatalogItemOption.class, item.getAllItemOptionIds())) {
      catalogItemOptionsMap.put(catalogItemOption.getId(), catalogItemOption);
    }

    // Keep the options in the item's own order, skipping ids that were not found.
    for (String itemOptionId : item.getAllItemOptionIds()) {
      CatalogItemOption itemOption = catalogItemOptionsMap.get(itemOptionId);
      if (itemOption != null) {
        catalogItemOptions.add(itemOption);
      }
    }

    // A null image or category becomes a null proto field rather than a method call on null.
    final Itemization.BackingDetails backingDetails = new Itemization.BackingDetails.Builder()
        .item(item.object())
        .item_image(catalogItemImage == null ? null : catalogItemImage.object())
        .category(catalogModelCategory == null ? null : catalogModelCategory.getMenuCategory())
        .available_options(new Itemization.BackingDetails.AvailableOptions.Builder()
            .item_variation(variationObjects)
            .modifier_list(modifierLists)
            .build())
        .build();

    final Map<String, ItemModifierOverride> modifierOverrideList =
        getModifierOverride(itemId, library);

    // Here variations is the list after the default was added, so it always has at least one
    // entry, while measurementUnitsMap and catalogItemOptions may be empty.
    return new LegacyLibraryListEntryHandler.CogsSelectedEntryData(item,
        catalogItemImage,
        backingDetails,
        catalogModelCategory,
        measurementUnitsMap,
        taxes,
        variations,
        enabledModifiers,
        modifierOverrideList,
        catalogItemOptions);
  }

  /**
   * Returns an empty map when no membership qualifies. The LinkedHashMap keeps membership order.
   * If two qualifying memberships share a modifier list id, the later override replaces the
   * earlier value, but the key keeps its first position.
   */
  public static Map<String, ItemModifierOverride> getModifierOverride(String itemId,
                                                                      Catalog.Local library) {
    // Collect the ItemModifierOverride of every enabled membership with advanced modifiers.
    final Map<String, ItemModifierOverride> modifier_overrides = new LinkedHashMap<>();
    final List<CatalogItemItemModifierListMembership> catalogItems =
        library.findItemModifierMemberships(itemId);
    for (CatalogItemItemModifierListMembership membership : catalogItems) {
      if (membership.isEnabled() && membership.isAdvancedModifierEnabled()) {
        modifier_overrides
            .put(membership.getModifierListId(), membership.getItemModifierOverride());
      }
    }
    return modifier_overrides;
  }
}
