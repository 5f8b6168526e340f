package com.squareup.shared.catalog;

import com.squareup.shared.sql.SQLDatabase;

/**
 * Which catalog object refers to which: one row for each reference from an object (the referrer)
 * to another (the referent), with the referrer's type.
 */
public class ReferencesTable {
  private static ReferencesTable INSTANCE;

  public static final String NAME = "catalog_references";

  public static final String COLUMN_REFERRER_ID = "referrer_id";
  public static final String COLUMN_REFERRER_TYPE = "referrer_type";
  public static final String COLUMN_REFERENT_ID = "referent_id";

  public static ReferencesTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new ReferencesTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_REFERRER_ID + " TEXT NOT NULL, "
        + COLUMN_REFERRER_TYPE + " INTEGER NOT NULL, "
        + COLUMN_REFERENT_ID + " TEXT NOT NULL, "
        + "PRIMARY KEY (" + COLUMN_REFERRER_ID + ", " + COLUMN_REFERENT_ID + "))");
    db.execSQL("CREATE INDEX " + NAME + "_referent ON " + NAME
        + " (" + COLUMN_REFERENT_ID + ", " + COLUMN_REFERRER_TYPE + ")");
  }
}
