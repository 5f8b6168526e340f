/*
 * Maintains the library table that list screens query and sort by. Each batch of catalog changes
 * deletes rows by id and writes one row for each updated object whose type rowOf maps; other
 * objects are skipped. rowOf copies into a Row only the fields that matter for that object type,
 * leaving the rest null or zero. applyUpdates then binds the Row in the column order of
 * ALL_COLUMNS, followed by a lower-cased search name. The item variation lookup reader joins on
 * this table's id, type, item type, name and search name columns, so their stored forms must stay
 * as written here.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.TicketGroup;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.Locale;

/**
 * The library list's table: one row for each item, category, discount, service charge and ticket
 * group, with the columns the list sorts, filters and shows by.
 */
public final class LibraryTable implements SyntheticTable {
  /**
   * Created on the first call to instance() and shared by all later calls.
   */
  private static LibraryTable INSTANCE;

  public static final String NAME = "library";

  public static final String COLUMN_ID = "object_id";
  public static final String COLUMN_TYPE = "object_type";
  public static final String COLUMN_ITEM_TYPE = "item_type";
  public static final String COLUMN_NAME = "name";
  public static final String COLUMN_SEARCH_NAME = "search_name";
  public static final String COLUMN_ABBREVIATION = "abbreviation";
  public static final String COLUMN_COLOR = "color";
  public static final String COLUMN_IMAGE_ID = "image_id";
  public static final String COLUMN_CATEGORY_ID = "category_id";
  public static final String COLUMN_ORDINAL = "ordinal";
  public static final String COLUMN_NAMING_METHOD = "naming_method";
  public static final String COLUMN_SURCHARGE_CALCULATION_TYPE = "surcharge_calculation_type";

  /**
   * The search name is left out here and appended last in the insert, which is why that statement
   * has 12 placeholders: the 11 listed columns plus the search name.
   */
  static final String ALL_COLUMNS = COLUMN_ID + ", " + COLUMN_TYPE + ", " + COLUMN_ITEM_TYPE + ", "
      + COLUMN_NAME + ", " + COLUMN_ABBREVIATION + ", " + COLUMN_COLOR + ", " + COLUMN_IMAGE_ID
      + ", " + COLUMN_CATEGORY_ID + ", " + COLUMN_ORDINAL + ", " + COLUMN_NAMING_METHOD + ", "
      + COLUMN_SURCHARGE_CALCULATION_TYPE;

  public static LibraryTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new LibraryTable();
    }
    return INSTANCE;
  }

  @Override public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_ID + " TEXT PRIMARY KEY, "
        + COLUMN_TYPE + " TEXT NOT NULL, "
        + COLUMN_ITEM_TYPE + " INTEGER, "
        + COLUMN_NAME + " TEXT, "
        + COLUMN_SEARCH_NAME + " TEXT, "
        + COLUMN_ABBREVIATION + " TEXT, "
        + COLUMN_COLOR + " TEXT, "
        + COLUMN_IMAGE_ID + " TEXT, "
        + COLUMN_CATEGORY_ID + " TEXT, "
        + COLUMN_ORDINAL + " INTEGER, "
        + COLUMN_NAMING_METHOD + " INTEGER, "
        + COLUMN_SURCHARGE_CALCULATION_TYPE + " INTEGER)");
    // Serves queries that filter by object type and sort by search name, such as the item lookups
    // the variation reader runs.
    db.execSQL("CREATE INDEX " + NAME + "_type_name ON " + NAME
        + " (" + COLUMN_TYPE + ", " + COLUMN_SEARCH_NAME + ")");
  }

  @Override public void applyUpdates(SQLDatabase db, Collection<? extends CatalogObject<?>> updated,
      Collection<? extends CatalogObject<?>> deleted) {
    // Deletes are not filtered by type: any deleted object's id is removed, and an id with no row
    // deletes nothing.
    for (CatalogObject<?> object : deleted) {
      SQLStatementBuilder.forStatement(db, "DELETE FROM " + NAME + " WHERE " + COLUMN_ID + " = ?")
          .bindString(object.getId())
          .execute();
    }
    for (CatalogObject<?> object : updated) {
      Row row = rowOf(object);
      // Object types that rowOf does not handle return null and get no row.
      if (row == null) continue;
      // Enum values are bound as the text of their numeric values into INTEGER columns, which
      // SQLite stores as numbers, so the lookup query can compare item types by value. The search
      // name is the name lower-cased with Locale.ROOT, or an empty string when the name is null.
      // Sorting by it therefore ignores case, and nameless rows come first.
      SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " (" + ALL_COLUMNS
          + ", " + COLUMN_SEARCH_NAME + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
          .bindString(object.getId())
          .bindString(row.type.name())
          .bindString(row.itemType == null ? null : String.valueOf(row.itemType.getValue()))
          .bindString(row.name)
          .bindString(row.abbreviation)
          .bindString(row.color)
          .bindString(row.imageId)
          .bindString(row.categoryId)
          .bindLong(row.ordinal)
          .bindString(row.namingMethod == null ? null : String.valueOf(row.namingMethod.getValue()))
          .bindString(row.surchargeCalculationType == null
              ? null : String.valueOf(row.surchargeCalculationType.getValue()))
          .bindString(row.name == null ? "" : row.name.toLowerCase(Locale.ROOT))
          .execute();
    }
  }

  private static Row rowOf(CatalogObject<?> object) {
    // Fields a case does not set keep their defaults: null, and 0 for the ordinal. So items,
    // discounts and service charges all store ordinal 0.
    Row row = new Row();
    switch (object.getType()) {
      case ITEM: {
        CatalogItem item = (CatalogItem) object;
        row.type = CatalogModelObjectType.ITEM;
        row.itemType = item.getItemType();
        row.name = item.getName();
        row.abbreviation = item.getAbbreviationOrAbbreviatedName();
        row.color = item.getColor();
        row.imageId = item.getImageId();
        row.categoryId = item.getMenuCategoryId();
        return row;
      }
      case CATEGORY: {
        CatalogItemCategory category = (CatalogItemCategory) object;
        row.type = CatalogModelObjectType.CATEGORY;
        row.name = category.getName();
        row.abbreviation = category.getAbbreviation();
        row.color = category.getColor();
        row.ordinal = category.getOrdinal();
        return row;
      }
      case DISCOUNT: {
        CatalogDiscount discount = (CatalogDiscount) object;
        row.type = CatalogModelObjectType.DISCOUNT;
        row.name = discount.getName();
        row.color = discount.getColor();
        return row;
      }
      // Modifier lists get rows too, with only a name and an ordinal.
      case ITEM_MODIFIER_LIST: {
        CatalogItemModifierList modifierList = (CatalogItemModifierList) object;
        row.type = CatalogModelObjectType.ITEM_MODIFIER_LIST;
        row.name = modifierList.getName();
        row.ordinal = modifierList.getOrdinal();
        return row;
      }
      case SURCHARGE: {
        CatalogSurcharge surcharge = (CatalogSurcharge) object;
        row.type = CatalogModelObjectType.SURCHARGE;
        row.name = surcharge.getName();
        row.surchargeCalculationType = surcharge.getCalculationType();
        return row;
      }
      case TICKET_GROUP: {
        CatalogTicketGroup group = (CatalogTicketGroup) object;
        row.type = CatalogModelObjectType.TICKET_GROUP;
        row.name = group.getName();
        row.ordinal = group.getOrdinal();
        row.namingMethod = group.getNamingMethod();
        return row;
      }
      // Any other object type gets no library row.
      default:
        return null;
    }
  }

  /**
   * Carries the values of one library row from rowOf to applyUpdates; a fresh Row is made for each
   * object.
   */
  private static final class Row {
    CatalogModelObjectType type;
    Item.Type itemType;
    String name;
    String abbreviation;
    String color;
    String imageId;
    String categoryId;
    int ordinal;
    TicketGroup.NamingMethod namingMethod;
    Surcharge.CalculationType surchargeCalculationType;
  }
}
