package com.squareup.shared.catalog;

import com.squareup.shared.sql.SQLDatabase;

/**
 * Local writes that the server has not taken yet, in the order they were made: one encoded
 * request a row.
 */
public class PendingWriteRequestsTable {
  private static PendingWriteRequestsTable INSTANCE;

  public static final String NAME = "catalog_pending_write_requests";

  public static final String COLUMN_ID = "request_id";
  public static final String COLUMN_REQUEST = "request_blob";

  public static PendingWriteRequestsTable instance() {
    if (INSTANCE == null) {
      INSTANCE = new PendingWriteRequestsTable();
    }
    return INSTANCE;
  }

  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + COLUMN_REQUEST + " BLOB NOT NULL)");
  }
}
