package com.squareup.cashmanagement

import android.database.Cursor
import com.squareup.util.AbstractReadOnlyCursorList
import java.util.Date

/**
 * The shifts a [CashDrawerShiftStore] query found, read row by row: the columns are the shift id,
 * the description and the start time in milliseconds.
 */
class CashDrawerShiftCursor(cursor: Cursor) : AbstractReadOnlyCursorList<CashDrawerShiftRow>(cursor) {
  override fun getCurrent(): CashDrawerShiftRow =
    CashDrawerShiftRow(getString(0), getString(1), Date(getLong(2)))
}
