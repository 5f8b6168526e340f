package com.squareup.util

import android.content.ContentValues
import android.database.Cursor

/**
 * How a value of type [T] is read from a cursor column and written into content values, for
 * [RxContentUriSingleItemAccessor].
 */
interface AccessorStrategy<T> {
  /** The value in column [columnIndex] of the cursor's current row. */
  fun getValueFromCursor(cursor: Cursor, columnIndex: Int): T

  /** Puts [value] into [values] under [key]. */
  fun putValueInValues(values: ContentValues, key: String, value: T)
}
