/*
 * Exposes one value behind a content URI as an Observable that re-reads it on each change
 * notification, and writes it back through ContentResolver.update. The strategy converts between
 * the value and a cursor column or a ContentValues entry.
 */
package com.squareup.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.squareup.util.rx2.listenForChanges
import io.reactivex.Observable

/**
 * Reads and writes a single value stored at [contentUri] through a [ContentResolver],
 * using [strategy] to convert between the value and the cursor or content values.
 */
class RxContentUriSingleItemAccessor<T>(
  context: Context,
  private val contentUri: Uri,
  private val strategy: AccessorStrategy<T>
) {

  private val contentResolver: ContentResolver = context.contentResolver

  /**
   * Each change signal triggers a fresh query; use closes the cursor even when reading throws.
   */
  fun get(): Observable<T> = contentResolver.listenForChanges(contentUri)
      .toObservable()
      .map {
        requireCursor().use {
          // A cursor with no rows is an error rather than an empty emission, and only the first
          // row's column 0 is read.
          if (!it.moveToNext()) {
            throw IllegalStateException(getErrorMsg("received cursor with 0 rows"))
          }
          strategy.getValueFromCursor(it, 0)
        }
      }

  fun set(value: T) {
    val values = ContentValues()
    // The value is always stored under the column name key, and update has no selection, so it
    // applies to every row the provider matches for contentUri.
    strategy.putValueInValues(values, "key", value)
    contentResolver.update(contentUri, values, null, null)
  }

  private fun requireCursor(): Cursor {
    return contentResolver.query(contentUri, null, null, null, null)
      ?: throw IllegalStateException(getErrorMsg("received null cursor"))
  }

  /**
   * Produces, for example, the text received null cursor when querying followed by the URI.
   */
  private fun getErrorMsg(start: String) = "$start when querying $contentUri"
}
