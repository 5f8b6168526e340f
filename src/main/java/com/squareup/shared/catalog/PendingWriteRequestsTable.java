/*
 * Keeps encoded sync requests, one per row, in an SQL table whose autoincrement ids record the
 * order of insertion. selectAll decodes every row back into a PendingCogsWriteRequest, oldest
 * first, and delete removes one row by the id that request carries.
 */
package com.squareup.shared.catalog;

import com.squareup.api.rpc.Request;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

  /**
   * AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row, so ordering by id
   * gives insertion order.
   */
  public void create(SQLDatabase db) {
    db.execSQL("CREATE TABLE " + NAME + " ("
        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
        + COLUMN_REQUEST + " BLOB NOT NULL)");
  }

  /** The pending requests, oldest first. */
  public List<PendingRequest> selectAll(SQLDatabase db) {
    List<PendingRequest> requests = new ArrayList<>();
    SQLCursor cursor = db.rawQuery("SELECT " + COLUMN_ID + ", " + COLUMN_REQUEST + " FROM " + NAME
        + " ORDER BY " + COLUMN_ID, new String[0]);
    try {
      for (boolean row = cursor.moveToFirst(); row; row = cursor.moveToNext()) {
        // Every row becomes a PendingCogsWriteRequest whose id is its row id. A blob that fails to
        // decode aborts the whole read with a CatalogException, after the cursor is closed.
        requests.add(new PendingCogsWriteRequest(cursor.getLong(0),
            Request.ADAPTER.decode(cursor.getBlob(1))));
      }
    } catch (IOException e) {
      throw new CatalogException(e);
    } finally {
      cursor.close();
    }
    return requests;
  }

  /** Keeps {@code request} as the newest pending write. */
  public void insert(SQLDatabase db, Request request) {
    SQLStatementBuilder.forStatement(db,
            "INSERT INTO " + NAME + " (" + COLUMN_REQUEST + ") VALUES (?)")
        .bindBlob(request.encode())
        .execute();
  }

  public void delete(SQLDatabase db, long id) {
    SQLStatementBuilder.forStatement(db, "DELETE FROM " + NAME + " WHERE " + COLUMN_ID + " = ?")
        .bindLong(id)
        .execute();
  }
}
