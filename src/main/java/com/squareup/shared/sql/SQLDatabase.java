package com.squareup.shared.sql;

/**
 * The database the catalog stores its tables in.
 */
public interface SQLDatabase {
  void execSQL(String sql);

  /** Runs a query; selectionArgs bind its ? placeholders in order and may be null. */
  SQLCursor rawQuery(String sql, String[] selectionArgs);

  SQLStatement compileStatement(String sql);

  /** Starts a transaction; it commits at endTransaction only if marked successful. */
  void beginTransaction();

  void setTransactionSuccessful();

  void endTransaction();
}
