package com.squareup.shared.sql;

/**
 * A compiled statement whose ? placeholders are bound by index, counted from 1.
 */
public interface SQLStatement {
  void bindLong(int index, long value);

  void bindString(int index, String value);

  void bindNull(int index);

  void bindBlob(int index, byte[] value);

  void execute();
}
