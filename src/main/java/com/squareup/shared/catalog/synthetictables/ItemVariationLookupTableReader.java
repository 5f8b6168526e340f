package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

  private final ItemVariationLookupTable table;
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
    if (identifier == null || itemTypes.isEmpty()) return result;
    for (IdentifierType identifierType : IdentifierType.values()) {
      if (identifierTypes.contains(identifierType)) {
        result.addAll(find(identifierType, identifier, itemTypes));
      }
    }
    return result;
  }

  private List<IdentifierLookupInfo> find(IdentifierType identifierType, String identifier,
      List<Item.Type> itemTypes) {
    if (helper == null) throw new IllegalStateException("The item variation lookup table is not open");
    List<String> args = new ArrayList<>();
    StringBuilder itemTypePlaceholders = new StringBuilder();
    for (Item.Type itemType : itemTypes) {
      if (itemTypePlaceholders.length() > 0) itemTypePlaceholders.append(", ");
      itemTypePlaceholders.append('?');
    }
    String v = ItemVariationLookupTable.NAME;
    String l = LibraryTable.NAME;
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
    args.add(ItemVariationLookupTable.normalize(identifier));
    args.add(CatalogModelObjectType.ITEM.name());
    for (Item.Type itemType : itemTypes) {
      args.add(String.valueOf(itemType.getValue()));
    }

    List<IdentifierLookupInfo> infos = new ArrayList<>();
    SQLCursor cursor = helper.getReadableDatabase().rawQuery(sql, args.toArray(new String[0]));
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        Money price = cursor.isNull(5) || cursor.isNull(6) ? null
            : new Money(cursor.getLong(5), CurrencyCode.fromValue((int) cursor.getLong(6)));
        Item.Type type = cursor.isNull(7) ? null : Item.Type.fromValue((int) cursor.getLong(7));
        infos.add(new IdentifierLookupInfo(identifierType, cursor.getString(0),
            cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
            price, type, (int) cursor.getLong(8), cursor.getLong(9) == 1));
      }
    } finally {
      cursor.close();
    }
    return infos;
  }
}
