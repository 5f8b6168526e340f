/*
 * Stores items service objects in one SQL table, one row per object keyed by id. Each row holds
 * the type as its proto enum number and a reference id that referenceIdOf takes from the object.
 * Writes go through insertOrReplace and delete. Reads either return whole objects, decoding each
 * stored blob with CatalogObjectType.Adapter, or count rows, filtering by id, by type, or by type
 * plus reference. One shared instance is created on the first instance() call.
 */
package com.squareup.shared.catalog;

import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog's objects of the items service, one row each: the id, the type, the id of the
 * object it belongs to (a variation's item, a membership's item, an option's modifier list, a
 * template's ticket group, an item's category) and the encoded synced wrapper.
 */
public class ObjectsTable {
  private static ObjectsTable INSTANCE;

  public static final String NAME = "catalog_objects";

  public static final String COLUMN_ID = "object_id";
  public static final String COLUMN_TYPE = "object_type";
  public static final String COLUMN_REFERENCE_ID = "reference_id";
  public static final String COLUMN_OBJECT = "object_blob";

  /**
   * Created on the first call. The table object keeps no state of its own; it only runs SQL
   * against the database passed to each method.
   */
  public static ObjectsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ObjectsTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_ID + " TEXT PRIMARY KEY, "
        + COLUMN_TYPE + " INTEGER NOT NULL, "
        + COLUMN_REFERENCE_ID + " TEXT, "
        + COLUMN_OBJECT + " BLOB NOT NULL)");
    // The index on type then reference serves the type-and-reference lookups and counts. Its
    // leading type column also serves lookups by type alone.
    db.execSQL("CREATE INDEX " + NAME + "_type_reference ON " + NAME
        + " (" + COLUMN_TYPE + ", " + COLUMN_REFERENCE_ID + ")");
  }

  /** Stores {@code object}, replacing a stored object with its id. */
  public void insertOrReplace(SQLDatabase db, CatalogObject<?> object) {
    // The id is the primary key, so saving an object whose id is already stored replaces its whole
    // row, including a changed reference id. The reference id is recomputed on every write.
    SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " ("
        + COLUMN_ID + ", " + COLUMN_TYPE + ", " + COLUMN_REFERENCE_ID + ", " + COLUMN_OBJECT
        + ") VALUES (?, ?, ?, ?)")
        .bindString(object.getId())
        .bindLong(object.getType().getProtoType().getValue())
        .bindString(referenceIdOf(object))
        .bindBlob(object.toByteArray())
        .execute();
  }

  public void delete(SQLDatabase db, String id) {
    SQLStatementBuilder.forStatement(db, "DELETE FROM " + NAME + " WHERE " + COLUMN_ID + " = ?")
        .bindString(id)
        .execute();
  }

  /** The object with {@code id}, or null. */
  public CatalogObject<?> select(SQLDatabase db, String id) {
    // Because id is the primary key, at most one row matches; an empty list means no such object.
    List<CatalogObject<?>> objects = read(db.rawQuery(
        "SELECT " + COLUMN_OBJECT + " FROM " + NAME + " WHERE " + COLUMN_ID + " = ?",
        new String[] {id}));
    return objects.isEmpty() ? null : objects.get(0);
  }

  public List<CatalogObject<?>> selectByType(SQLDatabase db, CatalogObjectType type) {
    // The type is bound as the decimal text of its proto enum number, the same number
    // insertOrReplace stores.
    return read(db.rawQuery(
        "SELECT " + COLUMN_OBJECT + " FROM " + NAME + " WHERE " + COLUMN_TYPE + " = ?",
        new String[] {String.valueOf(type.getProtoType().getValue())}));
  }

  /** The objects of {@code type} that belong to the object {@code referenceId}. */
  public List<CatalogObject<?>> selectByTypeAndReference(SQLDatabase db, CatalogObjectType type,
      String referenceId) {
    return read(db.rawQuery("SELECT " + COLUMN_OBJECT + " FROM " + NAME + " WHERE "
            + COLUMN_TYPE + " = ? AND " + COLUMN_REFERENCE_ID + " = ?",
        new String[] {String.valueOf(type.getProtoType().getValue()), referenceId}));
  }

  public int countByType(SQLDatabase db, CatalogObjectType type) {
    SQLCursor cursor = db.rawQuery(
        "SELECT COUNT(*) FROM " + NAME + " WHERE " + COLUMN_TYPE + " = ?",
        new String[] {String.valueOf(type.getProtoType().getValue())});
    try {
      // COUNT(*) yields one row; the fallback of 0 covers a cursor with no row.
      return cursor.moveToFirst() ? (int) cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }

  /** The number of objects of {@code type} that belong to the object {@code referenceId}. */
  public int countByTypeAndReference(SQLDatabase db, CatalogObjectType type, String referenceId) {
    SQLCursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + NAME + " WHERE " + COLUMN_TYPE
            + " = ? AND " + COLUMN_REFERENCE_ID + " = ?",
        new String[] {String.valueOf(type.getProtoType().getValue()), referenceId});
    try {
      return cursor.moveToFirst() ? (int) cursor.getLong(0) : 0;
    } finally {
      cursor.close();
    }
  }

  /**
   * Decodes column 0 of every row as a stored object. The cursor is closed even when decoding
   * throws, and an empty cursor gives an empty list.
   */
  private static List<CatalogObject<?>> read(SQLCursor cursor) {
    List<CatalogObject<?>> objects = new ArrayList<>();
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        objects.add(CatalogObjectType.Adapter.objectFromByteArray(cursor.getBlob(0)));
      }
    } finally {
      cursor.close();
    }
    return objects;
  }

  /** The id of the object that {@code object} belongs to, or null. */
  static String referenceIdOf(CatalogObject<?> object) {
    // Picks the parent field for each type. For example, an item variation row gets its item's id,
    // so selectByTypeAndReference(db, ITEM_VARIATION, itemId) finds that item's variations.
    // Pricing rules point to their discount, and every other type gets null.
    switch (object.getType()) {
      case ITEM:
        return ((CatalogItem) object).getMenuCategoryId();
      case ITEM_VARIATION:
        return ((CatalogItemVariation) object).getItemId();
      case ITEM_FEE_MEMBERSHIP:
        return ((CatalogItemFeeMembership) object).getItemId();
      case ITEM_MODIFIER_LIST_MEMBERSHIP:
        return ((CatalogItemItemModifierListMembership) object).getItemId();
      case ITEM_MODIFIER_OPTION:
        return ((CatalogItemModifierOption) object).getModifierListId();
      case TICKET_TEMPLATE:
        return ((CatalogTicketTemplate) object).getTicketGroupId();
      case PRICING_RULE:
        return ((CatalogPricingRule) object).getDiscountId();
      default:
        return null;
    }
  }

  /** For callers that hold a decoded wrapper. */
  public static CatalogObject<?> fromWrapper(ObjectWrapper wrapper) {
    // Decodes the wrapper with the same adapter used for stored blobs, without touching the table.
    return CatalogObjectType.Adapter.objectFromWrapper(wrapper);
  }
}
