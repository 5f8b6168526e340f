/*
 * Reads column 0 of the distinct-count query's row as a Long and throws IllegalArgumentException
 * if that value is null.
 */
package com.squareup.queue.sqlite

import com.squareup.sqldelight.db.SqlCursor

internal object DistinctCountMapper : (SqlCursor) -> Long {
  override fun invoke(it: SqlCursor): Long {
    return it.getLong(0) ?: throw IllegalArgumentException("Expected non-null count.")
  }
}
