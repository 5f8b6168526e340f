/*
 * Writes an IsDefaultMessageEnabled to an okio stream as its length-prefixed class name, plus the
 * message only for Enabled, and reads it back in that order.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import okio.BufferedSink
import okio.BufferedSource

fun BufferedSink.writeDefaultMessageEnabled(data: IsDefaultMessageEnabled) {
  writeUtf8WithLength(data::class.java.name)
  if (data is IsDefaultMessageEnabled.Enabled) {
    writeUtf8WithLength(data.message)
  }
}

fun BufferedSource.readDefaultMessageEnabled(): IsDefaultMessageEnabled {
  // If the name matches neither variant, reading throws IllegalArgumentException and nothing more
  // is read.
  return when (val text = readUtf8WithLength()) {
    IsDefaultMessageEnabled.Disabled::class.java.name ->
      IsDefaultMessageEnabled.Disabled
    IsDefaultMessageEnabled.Enabled::class.java.name ->
      IsDefaultMessageEnabled.Enabled(readUtf8WithLength())
    else ->
      throw IllegalArgumentException("Unknown type $text")
  }
}
