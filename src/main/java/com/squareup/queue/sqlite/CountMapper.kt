/*
 * Reads column 0 of a cursor row as a Long count and throws IllegalArgumentException when that
 * value is null.
 */
package com.squareup.queue.sqlite

import com.squareup.sqldelight.db.SqlCursor

internal object CountMapper : (SqlCursor) -> Long {
  override fun invoke(it: SqlCursor): Long {
    return it.getLong(0) ?: throw IllegalArgumentException("Expected non-null count.")
  }
}
