/*
 * Creates the table that records the version each synthetic table was built at, and seeds one row
 * per table at version 0 under the table's class name; callers share the one object that
 * instance() hands out.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Set;

/**
 * The version each synthetic table was built at, one row a table, keyed by the table's class
 * name. A table starts at version 0.
 */
public class SyntheticVersionsTable {
  private static SyntheticVersionsTable INSTANCE;

  public static final String NAME = "catalog_synthetic_versions";

  public static final String COLUMN_TABLE = "table_name";
  public static final String COLUMN_VERSION = "version";

  public static SyntheticVersionsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new SyntheticVersionsTable();
    }
    return INSTANCE;
  }

  /**
   * The table must not exist yet, since a plain CREATE TABLE fails in SQLite when it does. Tables
   * of the same class share one name, so INSERT OR REPLACE leaves a single row for them.
   */
  public void create(SQLDatabase db, Set<SyntheticTable> syntheticTables) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_TABLE + " TEXT PRIMARY KEY, "
        + COLUMN_VERSION + " INTEGER NOT NULL)");
    for (SyntheticTable table : syntheticTables) {
      SQLStatementBuilder.forStatement(db, "INSERT OR REPLACE INTO " + NAME + " ("
          + COLUMN_TABLE + ", " + COLUMN_VERSION + ") VALUES (?, ?)")
          .bindString(table.getClass().getName())
          .bindLong(0)
          .execute();
    }
  }
}
