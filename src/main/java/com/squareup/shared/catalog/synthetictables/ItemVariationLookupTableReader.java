/*
 * Answers identifier lookups over the item variation table joined to the library table. It finds
 * the variations that carry a scanned or typed SKU or GTIN, and it finds which of an item's
 * identifiers clash with other variations. onRegistered must run before any query, because every
 * lookup goes through find, which reads through the registered DatabaseHelper. find runs one SQL
 * query for each identifier type and turns each row into an IdentifierLookupInfo.
 * getInfoForIdentifier joins those results, while the duplicate search merges the edited item's
 * variations, as given, with stored matches from other items and groups them by item id.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_GTIN;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_ITEM_ID;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_NORMALIZED_GTIN;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_NORMALIZED_SKU;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_ORDINAL;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_PRICE_AMOUNT;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_PRICE_CURRENCY;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_SKU;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_VARIATION_ID;
import static com.squareup.shared.catalog.synthetictables.ItemVariationLookupTable.COLUMN_VARIATION_NAME;

/**
 * Looks item variations up by an identifier (SKU or GTIN), ignoring case. The item's name and type
 * come from the library table, which the {@link LibraryTableReader} registered beside this one
 * keeps.
 */
public class ItemVariationLookupTableReader implements SyntheticTableReader {
  /** The identifiers a variation can be looked up by. */
  public enum IdentifierType {
    /**
     * Each constant pairs the column returned to callers with the normalized column that the query
     * filters on.
     */
    SKU(COLUMN_SKU, COLUMN_NORMALIZED_SKU),
    GTIN(COLUMN_GTIN, COLUMN_NORMALIZED_GTIN);

    final String column;
    final String normalizedColumn;

    IdentifierType(String column, String normalizedColumn) {
      this.column = column;
      this.normalizedColumn = normalizedColumn;
    }
  }

  /** A variation found by one of its identifiers, with its item. */
  public static final class IdentifierLookupInfo {
    public final IdentifierType identifierType;
    /** The identifier as the variation holds it. */
    public final String identifier;
    public final String itemId;
    public final String variationId;
    public final String itemName;
    public final String variationName;
    /** Null when the variation is variable priced. */
    public final Money variationPrice;
    public final Item.Type type;
    public final int variationOrdinal;
    /** True when the item has no other variation. */
    public final boolean isSingleVariation;

    public IdentifierLookupInfo(IdentifierType identifierType, String identifier, String itemId,
        String variationId, String itemName, String variationName, Money variationPrice,
        Item.Type type, int variationOrdinal, boolean isSingleVariation) {
      this.identifierType = identifierType;
      this.identifier = identifier;
      this.itemId = itemId;
      this.variationId = variationId;
      this.itemName = itemName;
      this.variationName = variationName;
      this.variationPrice = variationPrice;
      this.type = type;
      this.variationOrdinal = variationOrdinal;
      this.isSingleVariation = isSingleVariation;
    }

    @Override public String toString() {
      return "IdentifierLookupInfo{" + identifierType + " " + identifier + ", item " + itemId
          + ", variation " + variationId + "}";
    }
  }

  /**
   * The identifiers that more than one variation holds, and for each the variations holding it,
   * grouped by item id in the order found.
   */
  public static final class DuplicateIdentifierInfo {
    public final List<String> allDuplicateNormalizedIdentifiers;
    /**
     * Keyed by normalized identifier, then by item id. When built by
     * findDuplicateIdentifierInfoForNormalizedIdentifiers, only duplicate identifiers are keys,
     * and both map levels keep insertion order.
     */
    private final Map<String, Map<String, List<IdentifierLookupInfo>>> infosByItemIdsByIdentifier;

    public DuplicateIdentifierInfo(List<String> allDuplicateNormalizedIdentifiers,
        Map<String, Map<String, List<IdentifierLookupInfo>>> infosByItemIdsByIdentifier) {
      this.allDuplicateNormalizedIdentifiers = allDuplicateNormalizedIdentifiers;
      this.infosByItemIdsByIdentifier = infosByItemIdsByIdentifier;
    }

    /** The variations holding {@code normalizedIdentifier}, by item id; empty if it is no duplicate. */
    public Map<String, List<IdentifierLookupInfo>> getIdentifierLookupInfosByItemIdsForNormalizedIdentifier(
        String normalizedIdentifier) {
      Map<String, List<IdentifierLookupInfo>> infos =
          infosByItemIdsByIdentifier.get(normalizedIdentifier);
      // The empty map from Collections is immutable, so callers must not add to the result when
      // nothing was found.
      return infos == null ? Collections.<String, List<IdentifierLookupInfo>>emptyMap() : infos;
    }
  }

  private final ItemVariationLookupTable table;
  /**
   * Set by onRegistered and null until then, so any lookup made before registration throws.
   */
  private DatabaseHelper helper;

  public ItemVariationLookupTableReader(ItemVariationLookupTable table,
      LibraryTable libraryTable) {
    this.table = table;
  }

  @Override public List<? extends SyntheticTable> sourceTables() {
    return Collections.singletonList(table);
  }

  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  /**
   * The variations of items of {@code itemTypes} that have {@code identifier} as one of
   * {@code identifierTypes}, SKUs first, each by item name and variation ordinal. The list may be
   * added to.
   */
  public List<IdentifierLookupInfo> getInfoForIdentifier(String identifier,
      Set<IdentifierType> identifierTypes, List<Item.Type> itemTypes) {
    List<IdentifierLookupInfo> result = new ArrayList<>();
    // A null identifier or an empty list of item types returns an empty list without touching the
    // database.
    if (identifier == null || itemTypes.isEmpty()) return result;
    // Iterating the enum rather than the given set sets the order, so SKU matches always come
    // before GTIN matches. A variation whose SKU and GTIN both equal the identifier appears once
    // for each type when both types are asked for.
    for (IdentifierType identifierType : IdentifierType.values()) {
      if (identifierTypes.contains(identifierType)) {
        result.addAll(find(identifierType, identifier, itemTypes));
      }
    }
    return result;
  }

  /** The duplicates among the identifiers that the item's own variations hold. */
  public DuplicateIdentifierInfo findDuplicateIdentifierInfoForItem(String itemId,
      IdentifierType identifierType, String itemName, List<Item.Type> itemTypes,
      Map<String, String> variationNamesByIdsInItem,
      Map<String, String> normalizedIdentifiersByIdsInItem,
      Map<String, List<String>> sellByVariationIdListsByStockByVariationIds) {
    // Every identifier the item's variations hold is a candidate, repeats included; the callee
    // drops repeats and blanks.
    return findDuplicateIdentifierInfoForNormalizedIdentifiers(
        new ArrayList<>(normalizedIdentifiersByIdsInItem.values()), identifierType, itemId,
        itemName, itemTypes, variationNamesByIdsInItem, normalizedIdentifiersByIdsInItem,
        sellByVariationIdListsByStockByVariationIds);
  }

  /**
   * The duplicates among {@code normalizedIdentifiers}. The item being edited is taken as it is
   * in the given maps rather than as stored; the other items of {@code itemTypes} as stored. An
   * identifier is a duplicate when variations of more than one stock group hold it: a stock-by
   * variation and the sell-by variations listed under it make one group, any other variation its
   * own. Blank identifiers are never duplicates.
   */
  public DuplicateIdentifierInfo findDuplicateIdentifierInfoForNormalizedIdentifiers(
      List<String> normalizedIdentifiers, IdentifierType identifierType, String itemId,
      String itemName, List<Item.Type> itemTypes, Map<String, String> variationNamesByIdsInItem,
      Map<String, String> normalizedIdentifiersByIdsInItem,
      Map<String, List<String>> sellByVariationIdListsByStockByVariationIds) {
    // Maps each sell-by variation id to its stock-by variation id. The stock-by variation itself
    // has no entry and falls back to its own id below, so it and its sell-by variations share the
    // same group key.
    Map<String, String> groupsByVariationIds = new HashMap<>();
    for (Map.Entry<String, List<String>> group
        : sellByVariationIdListsByStockByVariationIds.entrySet()) {
      for (String sellByVariationId : group.getValue()) {
        groupsByVariationIds.put(sellByVariationId, group.getKey());
      }
    }
    List<String> duplicates = new ArrayList<>();
    Map<String, Map<String, List<IdentifierLookupInfo>>> infosByItemIdsByIdentifier =
        new LinkedHashMap<>();
    // The LinkedHashSet drops repeated identifiers but keeps their first-seen order, so each
    // identifier is searched once and the duplicate list follows the input order.
    for (String identifier : new LinkedHashSet<>(normalizedIdentifiers)) {
      if (identifier == null || identifier.trim().isEmpty()) continue;
      Map<String, List<IdentifierLookupInfo>> infosByItemIds = new LinkedHashMap<>();
      Set<String> groups = new HashSet<>();
      // Counts every entry of the item's map, matching or not, so a variation's ordinal is its
      // position in that map's iteration order.
      int ordinal = 0;
      for (Map.Entry<String, String> variation : normalizedIdentifiersByIdsInItem.entrySet()) {
        if (identifier.equals(variation.getValue())) {
          String variationId = variation.getKey();
          String group = groupsByVariationIds.get(variationId);
          groups.add(group == null ? variationId : group);
          // Infos for the edited item carry the normalized identifier, no price and no item type.
          // They count as single-variation only when the item's map has exactly one entry.
          add(infosByItemIds, new IdentifierLookupInfo(identifierType, identifier, itemId,
              variationId, itemName, variationNamesByIdsInItem.get(variationId), null, null,
              ordinal, normalizedIdentifiersByIdsInItem.size() == 1));
        }
        ordinal++;
      }
      // Stored rows of the edited item are skipped, because its variations come from the maps
      // above; when itemId is null, nothing is skipped. Each stored variation of another item
      // counts as its own group, with no stock grouping applied.
      for (IdentifierLookupInfo info : find(identifierType, identifier, itemTypes)) {
        if (itemId != null && itemId.equals(info.itemId)) continue;
        groups.add(info.variationId);
        add(infosByItemIds, info);
      }
      // Example: sell-by variation A under stock-by S, and S itself, both hold "ABC". That gives
      // groups {S}, so "ABC" is no duplicate. A stored variation X of another item that also holds
      // "ABC" makes the groups {S, X}, size 2, and "ABC" is reported.
      if (groups.size() > 1) {
        duplicates.add(identifier);
        infosByItemIdsByIdentifier.put(identifier, infosByItemIds);
      }
    }
    return new DuplicateIdentifierInfo(duplicates, infosByItemIdsByIdentifier);
  }

  /**
   * Appends info to its item's list, creating the list when the item first appears. Because the
   * outer map is a LinkedHashMap, the edited item's key comes first when any of its variations
   * matched, followed by other items in query order.
   */
  private static void add(Map<String, List<IdentifierLookupInfo>> infosByItemIds,
      IdentifierLookupInfo info) {
    List<IdentifierLookupInfo> infos = infosByItemIds.get(info.itemId);
    if (infos == null) {
      infos = new ArrayList<>();
      infosByItemIds.put(info.itemId, infos);
    }
    infos.add(info);
  }

  private List<IdentifierLookupInfo> find(IdentifierType identifierType, String identifier,
      List<Item.Type> itemTypes) {
    // There is no database to read until onRegistered has run.
    if (helper == null) throw new IllegalStateException("The item variation lookup table is not open");
    List<String> args = new ArrayList<>();
    // Adds one placeholder for each item type, for example "?, ?, ?" for three types; the values
    // are bound later in the same order.
    StringBuilder itemTypePlaceholders = new StringBuilder();
    for (Item.Type itemType : itemTypes) {
      if (itemTypePlaceholders.length() > 0) itemTypePlaceholders.append(", ");
      itemTypePlaceholders.append('?');
    }
    String v = ItemVariationLookupTable.NAME;
    String l = LibraryTable.NAME;
    // Column positions matter, because the loop below reads columns by index 0 to 9; adding or
    // reordering selected columns needs matching changes there. The correlated subquery counts all
    // rows of the variation's item, and a count of 1 sets the single-variation flag. Results sort
    // by the item's lower-cased search name, then by variation ordinal.
    String sql = "SELECT v." + identifierType.column
        + ", v." + COLUMN_ITEM_ID
        + ", v." + COLUMN_VARIATION_ID
        + ", l." + LibraryTable.COLUMN_NAME
        + ", v." + COLUMN_VARIATION_NAME
        + ", v." + COLUMN_PRICE_AMOUNT
        + ", v." + COLUMN_PRICE_CURRENCY
        + ", l." + LibraryTable.COLUMN_ITEM_TYPE
        + ", v." + COLUMN_ORDINAL
        + ", (SELECT COUNT(*) FROM " + v + " w WHERE w." + COLUMN_ITEM_ID + " = v." + COLUMN_ITEM_ID
        + ")"
        + " FROM " + v + " v JOIN " + l + " l ON l." + LibraryTable.COLUMN_ID + " = v."
        + COLUMN_ITEM_ID
        + " WHERE v." + identifierType.normalizedColumn + " = ?"
        + " AND l." + LibraryTable.COLUMN_TYPE + " = ?"
        + " AND l." + LibraryTable.COLUMN_ITEM_TYPE + " IN (" + itemTypePlaceholders + ")"
        + " ORDER BY l." + LibraryTable.COLUMN_SEARCH_NAME + ", v." + COLUMN_ORDINAL;
    // The arguments follow the placeholders in order: the normalized identifier, then the library
    // row type as LibraryTable writes it (the enum name), then each item type's numeric value as
    // text.
    args.add(ItemVariationLookupTable.normalize(identifier));
    args.add(CatalogModelObjectType.ITEM.name());
    for (Item.Type itemType : itemTypes) {
      args.add(String.valueOf(itemType.getValue()));
    }

    List<IdentifierLookupInfo> infos = new ArrayList<>();
    SQLCursor cursor = helper.getReadableDatabase().rawQuery(sql, args.toArray(new String[0]));
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        // A price is built only when amount and currency are both present; otherwise it is null.
        Money price = cursor.isNull(5) || cursor.isNull(6) ? null
            : new Money(cursor.getLong(5), CurrencyCode.fromValue((int) cursor.getLong(6)));
        Item.Type type = cursor.isNull(7) ? null : Item.Type.fromValue((int) cursor.getLong(7));
        infos.add(new IdentifierLookupInfo(identifierType, cursor.getString(0),
            cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
            price, type, (int) cursor.getLong(8), cursor.getLong(9) == 1));
      }
    } finally {
      // Closed in finally, so the database cursor is released even when reading a row throws.
      cursor.close();
    }
    return infos;
  }
}
