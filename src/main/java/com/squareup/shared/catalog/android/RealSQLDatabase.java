/*
 * Adapts an Android SQLiteDatabase to the shared SQLDatabase interface by plain delegation,
 * wrapping each query result in a RealSQLCursor and each compiled statement in a RealSQLStatement.
 * Transactions follow Android's order: beginTransaction, then the work, then
 * setTransactionSuccessful, and endTransaction in every case. endTransaction commits only when the
 * success mark was set and otherwise rolls back.
 */
package com.squareup.shared.catalog.android;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatement;

/**
 * The catalog's database on Android's SQLite.
 */
public final class RealSQLDatabase implements SQLDatabase {
  private final SQLiteDatabase db;

  public RealSQLDatabase(SQLiteDatabase db) {
    this.db = db;
  }

  @Override public void execSQL(String sql) {
    db.execSQL(sql);
  }

  /**
   * The returned cursor holds the Android cursor, and the caller must close it. Like any Android
   * cursor it starts before the first row, so moveToFirst or moveToNext must come before any
   * getter.
   */
  @Override public SQLCursor rawQuery(String sql, String[] selectionArgs) {
    return new RealSQLCursor(db.rawQuery(sql, selectionArgs));
  }

  @Override public SQLStatement compileStatement(String sql) {
    return new RealSQLStatement(db.compileStatement(sql));
  }

  @Override public void beginTransaction() {
    db.beginTransaction();
  }

  @Override public void setTransactionSuccessful() {
    db.setTransactionSuccessful();
  }

  @Override public void endTransaction() {
    db.endTransaction();
  }

  private static final class RealSQLCursor implements SQLCursor {
    private final Cursor cursor;

    RealSQLCursor(Cursor cursor) {
      this.cursor = cursor;
    }

    @Override public boolean moveToFirst() {
      return cursor.moveToFirst();
    }

    @Override public boolean moveToNext() {
      return cursor.moveToNext();
    }

    @Override public int getCount() {
      return cursor.getCount();
    }

    @Override public byte[] getBlob(int columnIndex) {
      return cursor.getBlob(columnIndex);
    }

    @Override public boolean isNull(int columnIndex) {
      return cursor.isNull(columnIndex);
    }

    @Override public long getLong(int columnIndex) {
      return cursor.getLong(columnIndex);
    }

    @Override public String getString(int columnIndex) {
      return cursor.getString(columnIndex);
    }

    @Override public void close() {
      cursor.close();
    }
  }

  private static final class RealSQLStatement implements SQLStatement {
    private final SQLiteStatement statement;

    RealSQLStatement(SQLiteStatement statement) {
      this.statement = statement;
    }

    @Override public void bindLong(int index, long value) {
      statement.bindLong(index, value);
    }

    @Override public void bindString(int index, String value) {
      statement.bindString(index, value);
    }

    @Override public void bindNull(int index) {
      statement.bindNull(index);
    }

    @Override public void bindBlob(int index, byte[] value) {
      statement.bindBlob(index, value);
    }

    /**
     * The statement is closed in the finally block even when execute throws, so each compiled
     * statement runs only once. Binding or running it again needs a new compileStatement call.
     * Bind indices start at 1, as in SQLite.
     */
    @Override public void execute() {
      try {
        statement.execute();
      } finally {
        statement.close();
      }
    }
  }
}
