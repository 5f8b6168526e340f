/*
 * Builds a StoredPaymentsEntry from a cursor row by column position: 0 is the id, 1 the entry id,
 * 2 the timestamp and 3 the data. The id may be null, but a null in any other column throws
 * IllegalArgumentException.
 */
package com.squareup.queue.sqlite

import com.squareup.sqldelight.db.SqlCursor

internal object StoredPaymentsEntryMapper : (SqlCursor) -> StoredPaymentsEntry {
  override fun invoke(it: SqlCursor): StoredPaymentsEntry {
    return StoredPaymentsEntry(
        _id = it.getLong(0),
        entryId = it.getString(1) ?: throw IllegalArgumentException("Expected non-null entryId."),
        timestampMs = it.getLong(2)
            ?: throw IllegalArgumentException("Expected non-null timestampMs."),
        data = it.getBytes(3) ?: throw IllegalArgumentException("Expected non-null data.")
    )
  }
}
