package com.squareup.shared.catalog.connectv2.tables;

import com.squareup.shared.sql.SQLDatabase;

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
}
