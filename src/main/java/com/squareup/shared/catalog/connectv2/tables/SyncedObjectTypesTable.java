/*
 * Records which Connect v2 object types the catalog has synced, one row per type, stored by its
 * enum name. create makes the table, and insert, delete and selectAll then work on it by that
 * name.
 */
package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.ArrayList;
import java.util.List;

/** The Connect v2 object types the catalog has synced, one row a type. */
public class SyncedObjectTypesTable {
  private static SyncedObjectTypesTable INSTANCE;

  public static final String NAME = "connect_v2_synced_object_types";

  public static final String COLUMN_OBJECT_TYPE = "object_type";

  public static SyncedObjectTypesTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new SyncedObjectTypesTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " (" + COLUMN_OBJECT_TYPE + " TEXT PRIMARY KEY)");
  }

  public List<CatalogObjectType> selectAll(SQLDatabase db) {
    List<CatalogObjectType> types = new ArrayList<>();
    // Rows come back ordered by the name text, so the list is alphabetical rather than in enum
    // order; valueOf throws IllegalArgumentException for a stored name that is no constant of
    // CatalogObjectType.
    SQLCursor cursor = db.rawQuery("SELECT " + COLUMN_OBJECT_TYPE + " FROM " + NAME
        + " ORDER BY " + COLUMN_OBJECT_TYPE, new String[0]);
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        types.add(CatalogObjectType.valueOf(cursor.getString(0)));
      }
    } finally {
      cursor.close();
    }
    return types;
  }

  public void insert(SQLDatabase db, CatalogObjectType type) {
    // The type is the primary key, so inserting a type that is already present still leaves a
    // single row.
    SQLStatementBuilder.forStatement(db,
        "INSERT OR REPLACE INTO " + NAME + " (" + COLUMN_OBJECT_TYPE + ") VALUES (?)")
        .bindString(type.name())
        .execute();
  }

  public void delete(SQLDatabase db, CatalogObjectType type) {
    SQLStatementBuilder.forStatement(db,
        "DELETE FROM " + NAME + " WHERE " + COLUMN_OBJECT_TYPE + " = ?")
        .bindString(type.name())
        .execute();
  }
}
