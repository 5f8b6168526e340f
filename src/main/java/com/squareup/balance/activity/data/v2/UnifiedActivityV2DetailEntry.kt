/*
 * Parcelable sealed hierarchy of labeled detail rows: plain text line items, timestamps paired
 * with a format, and expense-type markers.
 */
package com.squareup.balance.activity.data.v2

import android.os.Parcelable
import com.squareup.protos.common.time.DateTime
import kotlinx.parcelize.Parcelize

sealed class UnifiedActivityV2DetailEntry : Parcelable {
  /**
   * Every subtype must supply a label, so callers can read it without matching on the subtype.
   */
  abstract val label: String

  @Parcelize
  data class LineItem(
    override val label: String,
    val value: String
  ) : UnifiedActivityV2DetailEntry()

  @Parcelize
  data class Timestamp(
    override val label: String,
    val format: TimestampFormat,
    val eventDate: DateTime
  ) : UnifiedActivityV2DetailEntry()

  @Parcelize
  data class Expense(
    override val label: String,
    val type: ExpenseType
  ) : UnifiedActivityV2DetailEntry()
}
