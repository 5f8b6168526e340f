// Stand-in for sqldelight's SqlCursor: the rows of a query, read by column index.
package com.squareup.sqldelight.db

import java.io.Closeable

interface SqlCursor : Closeable {
  /** Moves to the next row; false once there is none. */
  fun next(): Boolean
  fun getString(index: Int): String?
  fun getLong(index: Int): Long?
  fun getBytes(index: Int): ByteArray?
  fun getDouble(index: Int): Double?
}
