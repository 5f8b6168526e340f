/*
 * Icon variants for a message bar text block row: a priority status with a count, an in-progress
 * marker, or a bare count.
 */
package com.squareup.messagebar.v2

import android.os.Parcelable
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import kotlinx.parcelize.Parcelize

sealed class TextBlockIcon : Parcelable {
  @Parcelize
  data class Status(
    val priority: EventPriority,
    val count: Int = 1
  ) : TextBlockIcon()

  @Parcelize
  object InProgress : TextBlockIcon()

  @Parcelize
  data class Count(val count: Int) : TextBlockIcon()
}
