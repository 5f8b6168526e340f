/*
 * Reads rows of the library table into lists of LibraryEntry wrapped in a LibraryCursor. Each
 * query method builds its conditions with the private Where builder, runs them through read, and
 * read turns each row into an entry with entryOf, which looks up images, counts, prices and
 * measurement units in the objects tables. onRegistered must run first: read and
 * countCatalogItemsForAllNonEmptyCategory throw IllegalStateException while the helper is null.
 * Service charges are filtered by type after the SQL query, by loading each charge object. Single
 * queries keep the SQL order (ordinal, then search name); methods that combine queries either
 * append the lists or sort them again by name.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.TicketGroup;
import com.squareup.shared.catalog.ObjectsTable;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.squareup.shared.catalog.synthetictables.LibraryTable.ALL_COLUMNS;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.COLUMN_CATEGORY_ID;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.COLUMN_ITEM_TYPE;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.COLUMN_ORDINAL;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.COLUMN_SEARCH_NAME;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.COLUMN_TYPE;
import static com.squareup.shared.catalog.synthetictables.LibraryTable.NAME;

/**
 * Queries of the library list's table. Names match a search text when one of their words starts
 * with it, ignoring case; results are sorted by name.
 */
public class LibraryTableReader implements SyntheticTableReader {
  /**
   * Set by onRegistered and null until then.
   */
  private DatabaseHelper helper;

  /**
   * Returning the library table makes the store create it along with this reader.
   */
  @Override public List<? extends SyntheticTable> sourceTables() {
    return Collections.singletonList(LibraryTable.instance());
  }

  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  /** The items of {@code types}. */
  public LibraryCursor readItemsWithTypes(List<Item.Type> types) {
    // A null types list adds no item-type condition, so every item matches.
    return query(new Where().type(CatalogModelObjectType.ITEM).itemTypes(types), null);
  }

  public LibraryCursor readAllServices() {
    return readItemsWithTypes(Collections.singletonList(Item.Type.APPOINTMENTS_SERVICE));
  }

  public LibraryCursor readAllGiftCards() {
    return readItemsWithTypes(Collections.singletonList(Item.Type.GIFT_CARD));
  }

  public LibraryCursor readAllDiscounts() {
    return query(new Where().type(CatalogModelObjectType.DISCOUNT), null);
  }

  /** The ticket groups, by ordinal. */
  public LibraryCursor readAllTicketGroups() {
    // The ordinal order comes from read's ORDER BY ordinal, then search name.
    return query(new Where().type(CatalogModelObjectType.TICKET_GROUP), null);
  }

  /** The items of {@code types} in the category {@code categoryId}. */
  public LibraryCursor findCatalogItemsForCategoryId(String categoryId, List<Item.Type> types) {
    return query(new Where().type(CatalogModelObjectType.ITEM).itemTypes(types)
        .equal(COLUMN_CATEGORY_ID, categoryId), null);
  }

  /** The entries of {@code type}; for items, only those of {@code itemTypes}. */
  public LibraryCursor readAllObjectsOfTypeFromLibraryTable(CatalogModelObjectType type,
      List<Item.Type> itemTypes) {
    Where where = new Where().type(type);
    // itemTypes is ignored for any type other than ITEM.
    if (type == CatalogModelObjectType.ITEM) where.itemTypes(itemTypes);
    return query(where, null);
  }

  /** The categories holding at least one item of {@code types}. */
  public LibraryCursor readAllNonEmptyCategories(List<Item.Type> types) {
    // The item conditions are built separately so that their clause can be nested as a subquery
    // and their arguments appended after the outer ones, in placeholder order. For example, the
    // arguments become CATEGORY, then ITEM, then the item type values.
    Where items = new Where().type(CatalogModelObjectType.ITEM).itemTypes(types);
    Where where = new Where().type(CatalogModelObjectType.CATEGORY);
    where.clause.append(" AND " + LibraryTable.COLUMN_ID + " IN (SELECT " + COLUMN_CATEGORY_ID
        + " FROM " + NAME + " WHERE " + items.clause + ")");
    where.args.addAll(items.args);
    return query(where, null);
  }

  /** For each category holding items of {@code types}, how many it holds; empty ones are left out. */
  public Map<String, Integer> countCatalogItemsForAllNonEmptyCategory(List<Item.Type> types) {
    // This method checks the helper itself because it queries the database directly instead of
    // going through read.
    if (helper == null) throw new IllegalStateException("The library table is not open");
    Where items = new Where().type(CatalogModelObjectType.ITEM).itemTypes(types);
    // IS NOT NULL drops items without a category, so items A and B in c1 plus an uncategorised C
    // give {c1: 2}.
    SQLCursor cursor = helper.getReadableDatabase().rawQuery("SELECT " + COLUMN_CATEGORY_ID
            + ", COUNT(*) FROM " + NAME + " WHERE " + items.clause + " AND " + COLUMN_CATEGORY_ID
            + " IS NOT NULL GROUP BY " + COLUMN_CATEGORY_ID,
        items.args.toArray(new String[0]));
    // A LinkedHashMap keeps the order in which the grouped rows came back.
    Map<String, Integer> counts = new LinkedHashMap<>();
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        counts.put(cursor.getString(0), (int) cursor.getLong(1));
      }
    } finally {
      // The cursor is closed in finally, so it is released even when reading a row throws.
      cursor.close();
    }
    return counts;
  }

  /** Categories, then discounts, then items of {@code types}; each by name. */
  public LibraryCursor readAllCategoryDiscountItemOrderByType(List<Item.Type> types) {
    // There are three separate reads, each sorted by ordinal and name in SQL. The lists are
    // appended without sorting them again, so the groups stay in this order.
    List<LibraryEntry> entries = new ArrayList<>();
    entries.addAll(read(new Where().type(CatalogModelObjectType.CATEGORY)));
    entries.addAll(read(new Where().type(CatalogModelObjectType.DISCOUNT)));
    entries.addAll(read(new Where().type(CatalogModelObjectType.ITEM).itemTypes(types)));
    return new LibraryCursor(entries, null);
  }

  /**
   * The entries of {@code type} (items only of {@code itemTypes}, service charges only of
   * {@code surchargeTypes} where given) whose name has a word starting with {@code searchText}.
   * The table indexes names alone, so {@code searchAllFields} searches the names too.
   */
  public LibraryCursor wordPrefixSearchByNameAndTypes(String searchText,
      CatalogModelObjectType type, List<Item.Type> itemTypes, boolean includeGiftCards,
      boolean searchAllFields, List<Surcharge.Type> surchargeTypes) {
    // A null or blank searchText adds no name condition, so all entries of the type match.
    Where where = new Where().type(type).wordPrefix(searchText);
    // When itemTypes is null, no item-type filter is added, and includeGiftCards then has no
    // effect either.
    if (type == CatalogModelObjectType.ITEM && itemTypes != null) {
      where.itemTypes(itemTypes(itemTypes, includeGiftCards));
    }
    List<LibraryEntry> entries = read(where);
    // The type filter runs in Java after the query. A null surchargeTypes keeps every service
    // charge.
    if (type == CatalogModelObjectType.SURCHARGE) entries = surchargesOf(entries, surchargeTypes);
    return new LibraryCursor(entries, searchText);
  }

  /** The items of {@code types} in the category whose name has a word starting with the text. */
  public LibraryCursor wordPrefixSearchForItemsInCategory(String categoryId, String searchText,
      List<Item.Type> types, boolean includeGiftCards) {
    // A null types list yields no item-type filter, even when includeGiftCards is true, because
    // itemTypes(...) returns null.
    return query(new Where().type(CatalogModelObjectType.ITEM)
        .itemTypes(itemTypes(types, includeGiftCards))
        .equal(COLUMN_CATEGORY_ID, categoryId)
        .wordPrefix(searchText), searchText);
  }

  /**
   * Items of {@code types}, discounts and the service charges of {@code surchargeTypes} (none when
   * null) matching the text, by name.
   */
  public LibraryCursor wordPrefixSearchForItemsDiscountsSurchargesByName(String searchText,
      List<Item.Type> types, boolean includeGiftCards, boolean searchAllFields,
      List<Surcharge.Type> surchargeTypes) {
    List<LibraryEntry> entries = new ArrayList<>();
    entries.addAll(read(new Where().type(CatalogModelObjectType.ITEM)
        .itemTypes(itemTypes(types, includeGiftCards)).wordPrefix(searchText)));
    entries.addAll(read(new Where().type(CatalogModelObjectType.DISCOUNT).wordPrefix(searchText)));
    // Service charges are left out entirely when surchargeTypes is null or empty. This differs
    // from surchargesOf, where null keeps them all.
    if (surchargeTypes != null && !surchargeTypes.isEmpty()) {
      entries.addAll(surchargesOf(read(new Where().type(CatalogModelObjectType.SURCHARGE)
          .wordPrefix(searchText)), surchargeTypes));
    }
    // The merged list is sorted by name ignoring case, and a null name sorts as the text "null".
    // The sort is stable, so on equal names items stay ahead of discounts and discounts ahead of
    // service charges. For example, the item "apple" sorts before the discount "Bagel".
    entries.sort((a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
    return new LibraryCursor(entries, searchText);
  }

  /** The service charges of {@code types}, by name. */
  public LibraryCursor readAllSurcharges(List<Surcharge.Type> types) {
    // A null types list keeps every service charge.
    return new LibraryCursor(
        surchargesOf(read(new Where().type(CatalogModelObjectType.SURCHARGE)), types), null);
  }

  /**
   * The categories holding at least one item of {@code types}, and whether the library has no
   * item of those types and no discount at all.
   */
  public CategoriesAndEmpty readAllUsedCategoriesAndEmpty(List<Item.Type> types) {
    LibraryCursor categories = readAllNonEmptyCategories(types);
    // empty is true only when both reads find nothing. Categories play no part in it.
    boolean empty = read(new Where().type(CatalogModelObjectType.ITEM).itemTypes(types)).isEmpty()
        && read(new Where().type(CatalogModelObjectType.DISCOUNT)).isEmpty();
    return new CategoriesAndEmpty(categories, empty);
  }

  /** The entries whose service charge is of one of {@code types}; all of them when null. */
  private List<LibraryEntry> surchargesOf(List<LibraryEntry> entries, List<Surcharge.Type> types) {
    // Null returns the given list itself, unfiltered.
    if (types == null) return entries;
    // The helper is not checked here; every caller passes a list that read has just produced, and
    // read has already checked it.
    SQLDatabase db = helper.getReadableDatabase();
    List<LibraryEntry> kept = new ArrayList<>();
    for (LibraryEntry entry : entries) {
      // Each entry costs one object lookup. Entries whose object is not a CatalogSurcharge,
      // including ones not found, are dropped.
      CatalogObject<?> object = ObjectsTable.instance().select(db, entry.getObjectId());
      if (object instanceof CatalogSurcharge
          && types.contains(((CatalogSurcharge) object).getSurchargeType())) {
        kept.add(entry);
      }
    }
    return kept;
  }

  /**
   * The list is copied, so the caller's list is never changed, and GIFT_CARD is added at most
   * once. For example, [APPOINTMENTS_SERVICE] with true gives [APPOINTMENTS_SERVICE, GIFT_CARD],
   * and [GIFT_CARD] with true stays as it is. Null stays null and means no filter.
   */
  private static List<Item.Type> itemTypes(List<Item.Type> types, boolean includeGiftCards) {
    if (types == null) return null;
    List<Item.Type> result = new ArrayList<>(types);
    if (includeGiftCards && !result.contains(Item.Type.GIFT_CARD)) result.add(Item.Type.GIFT_CARD);
    return result;
  }

  private LibraryCursor query(Where where, String searchFilter) {
    return new LibraryCursor(read(where), searchFilter);
  }

  private List<LibraryEntry> read(Where where) {
    if (helper == null) throw new IllegalStateException("The library table is not open");
    SQLDatabase db = helper.getReadableDatabase();
    List<LibraryEntry> entries = new ArrayList<>();
    // entryOf reads columns by position, so it depends on the order of ALL_COLUMNS.
    SQLCursor cursor = db.rawQuery("SELECT " + ALL_COLUMNS + " FROM " + NAME + " WHERE "
            + where.clause + " ORDER BY " + COLUMN_ORDINAL + ", " + COLUMN_SEARCH_NAME,
        where.args.toArray(new String[0]));
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        // entryOf runs further queries on the same database for each row while this cursor is
        // still open.
        entries.add(entryOf(db, cursor));
      }
    } finally {
      cursor.close();
    }
    return entries;
  }

  private static LibraryEntry entryOf(SQLDatabase db, SQLCursor cursor) {
    String id = cursor.getString(0);
    // The type column holds the enum constant's name, the same form Where.type binds. Any other
    // text makes valueOf throw IllegalArgumentException.
    CatalogModelObjectType type = CatalogModelObjectType.valueOf(cursor.getString(1));
    Item.Type itemType = cursor.isNull(2) ? null : Item.Type.fromValue((int) cursor.getLong(2));
    // An image URL is set only when the referenced object exists and is a CatalogItemImage.
    String imageId = cursor.getString(6);
    String imageUrl = null;
    if (imageId != null) {
      CatalogObject<?> image = ObjectsTable.instance().select(db, imageId);
      if (image instanceof CatalogItemImage) imageUrl = ((CatalogItemImage) image).getUrl();
    }
    // Each category row runs its own COUNT query.
    int itemCount = type == CatalogModelObjectType.CATEGORY ? countItemsIn(db, id) : 0;
    // This counts variations for items and options for modifier lists; every other type gets 0.
    int variationCount = type == CatalogModelObjectType.ITEM
        ? ObjectsTable.instance().countByTypeAndReference(db, CatalogObjectType.ITEM_VARIATION, id)
        : type == CatalogModelObjectType.ITEM_MODIFIER_LIST
            ? ObjectsTable.instance()
                .countByTypeAndReference(db, CatalogObjectType.ITEM_MODIFIER_OPTION, id)
            : 0;
    int templateCount = type == CatalogModelObjectType.TICKET_GROUP
        ? ObjectsTable.instance().countByTypeAndReference(db, CatalogObjectType.TICKET_TEMPLATE, id)
        : 0;
    Money minPrice = null;
    Money maxPrice = null;
    boolean hasVariablePricing = false;
    Money price = null;
    String percentage = null;
    Discount.DiscountType discountType = null;
    Long duration = null;
    CatalogMeasurementUnit measurementUnit = null;
    String defaultVariationId = null;
    int soldOutCount = 0;
    if (type == CatalogModelObjectType.ITEM) {
      // The copy into a list lets the loop tell the first variation apart with get(0).
      List<CatalogObject<?>> variations = new ArrayList<>(ObjectsTable.instance()
          .selectByTypeAndReference(db, CatalogObjectType.ITEM_VARIATION, id));
      String unitToken = null;
      boolean oneUnit = true;
      for (CatalogObject<?> object : variations) {
        CatalogItemVariation variation = (CatalogItemVariation) object;
        if (variation.isSoldOut()) soldOutCount++;
        String token = variation.getCatalogMeasurementUnitToken();
        // The first variation's unit token is the reference. Any later token that differs, with
        // null equal only to null, clears oneUnit.
        if (object == variations.get(0)) {
          unitToken = token;
        } else if (unitToken == null ? token != null : !unitToken.equals(token)) {
          oneUnit = false;
        }
        Money variationPrice = variation.getPrice();
        // A variation with no price, no amount or variable pricing marks the item as variable and
        // is left out of the range. For example, 300, 500 and one variable variation give min 300,
        // max 500 and hasVariablePricing true.
        if (variationPrice == null || variationPrice.amount == null
            || variation.isVariablePricing()) {
          hasVariablePricing = true;
          continue;
        }
        if (minPrice == null || variationPrice.amount < minPrice.amount) minPrice = variationPrice;
        if (maxPrice == null || variationPrice.amount > maxPrice.amount) maxPrice = variationPrice;
      }
      // A unit is looked up only when every variation has the same non-null token; an item with no
      // variations gets none.
      if (oneUnit && unitToken != null) {
        measurementUnit = ConnectV2ObjectsTable.instance()
            .select(db, CatalogMeasurementUnit.class, unitToken);
      }
      // Only an item with exactly one variation gets a default variation id, a price (only when
      // that price is fixed, e.g. 450 gives price 450) and, for appointment services, a duration.
      if (variations.size() == 1) {
        CatalogItemVariation variation = (CatalogItemVariation) variations.get(0);
        defaultVariationId = variation.getId();
        if (!hasVariablePricing) price = minPrice;
        if (itemType == Item.Type.APPOINTMENTS_SERVICE) duration = variation.getDuration();
      }
    } else if (type == CatalogModelObjectType.DISCOUNT) {
      CatalogObject<?> object = ObjectsTable.instance().select(db, id);
      // When the stored object is not a CatalogDiscount, price, percentage and discount type stay
      // null.
      if (object instanceof CatalogDiscount) {
        CatalogDiscount discount = (CatalogDiscount) object;
        price = discount.getAmount();
        percentage = discount.getPercentage();
        discountType = discount.getDiscountType();
      }
    } else if (type == CatalogModelObjectType.SURCHARGE) {
      CatalogObject<?> object = ObjectsTable.instance().select(db, id);
      if (object instanceof CatalogSurcharge) {
        CatalogSurcharge surcharge = (CatalogSurcharge) object;
        price = surcharge.getAmount();
        percentage = surcharge.getPercentage();
      }
    }
    // The nullable columns 9 and 10 map to null instead of to an enum value.
    return new LibraryEntry(id, type, cursor.getString(3), cursor.getString(4),
        cursor.getString(5), imageUrl, cursor.getString(7), itemType, (int) cursor.getLong(8),
        itemCount, variationCount, templateCount,
        cursor.isNull(9) ? null : TicketGroup.NamingMethod.fromValue((int) cursor.getLong(9)),
        cursor.isNull(10) ? null : Surcharge.CalculationType.fromValue((int) cursor.getLong(10)),
        minPrice, maxPrice, hasVariablePricing, price, percentage, discountType, duration,
        measurementUnit, defaultVariationId, soldOutCount);
  }

  private static int countItemsIn(SQLDatabase db, String categoryId) {
    SQLCursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + NAME + " WHERE " + COLUMN_TYPE
        + " = ? AND " + COLUMN_CATEGORY_ID + " = ?",
        new String[] {CatalogModelObjectType.ITEM.name(), categoryId});
    try {
      // This returns 0 when the query yields no row.
      return cursor.moveToFirst() ? (int) cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }

  /** A WHERE clause and the values bound to its placeholders. */
  private static final class Where {
    /**
     * Starting from "1 = 1" lets every condition be appended uniformly with " AND ". A Where with
     * no conditions added matches all rows.
     */
    final StringBuilder clause = new StringBuilder("1 = 1");
    /**
     * Values are appended in the same order as their placeholders in clause.
     */
    final List<String> args = new ArrayList<>();

    Where type(CatalogModelObjectType type) {
      return equal(COLUMN_TYPE, type.name());
    }

    Where equal(String column, String value) {
      clause.append(" AND ").append(column).append(" = ?");
      args.add(value);
      return this;
    }

    Where itemTypes(List<Item.Type> types) {
      // Null adds nothing, so item types stay unfiltered.
      if (types == null) return this;
      clause.append(" AND ").append(COLUMN_ITEM_TYPE).append(" IN (");
      for (int i = 0; i < types.size(); i++) {
        clause.append(i == 0 ? "?" : ", ?");
        // Each type is bound as the decimal text of its proto value.
        args.add(String.valueOf(types.get(i).getValue()));
      }
      clause.append(")");
      return this;
    }

    /** Names with a word that starts with {@code text}; LIKE's wildcards in it match themselves. */
    Where wordPrefix(String text) {
      if (text == null || text.trim().isEmpty()) return this;
      // Backslashes are escaped first, so the escapes added for % and _ are not doubled. For
      // example, "50%_off" becomes "50\%\_off".
      String escaped = text.trim().toLowerCase(Locale.ROOT)
          .replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
      clause.append(" AND (").append(COLUMN_SEARCH_NAME).append(" LIKE ? ESCAPE '\\' OR ")
          .append(COLUMN_SEARCH_NAME).append(" LIKE ? ESCAPE '\\')");
      // The first pattern matches a name that starts with the text, and the second matches the
      // text after a space. So "iced cappuccino" matches "cap", but "half-cap" does not, because
      // only a space separates words.
      args.addAll(Arrays.asList(escaped + "%", "% " + escaped + "%"));
      return this;
    }
  }
}
