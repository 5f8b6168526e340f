package com.squareup.noho

import android.text.TextUtils
import android.widget.TextView

/** The row's value takes at most [fraction] of the row's width; a longer value is cut. */
fun NohoRow.constrainValueSize(fraction: Float) {
  val value = requireViewById<TextView>(R.id.value)
  val subValue = requireViewById<TextView>(R.id.subValue)
  fun apply(width: Int) {
    val max = (width * fraction).toInt()
    if (max > 0 && value.maxWidth != max) {
      value.maxWidth = max
      subValue.maxWidth = max
    }
  }
  apply(width)
  addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ -> apply(right - left) }
}

/** Places the row's value (and sub-value) text by [gravity] within the room it has. */
fun NohoRow.setHorizontalGravityForValue(gravity: Int) {
  requireViewById<TextView>(R.id.value).gravity = gravity
  requireViewById<TextView>(R.id.subValue).gravity = gravity
}

/** Keeps the row's label to one line, cut where [truncateAt] says. */
fun NohoRow.singleLineLabel(truncateAt: TextUtils.TruncateAt) =
  requireViewById<TextView>(R.id.label).singleLine(truncateAt)

/** Keeps the row's value to one line, cut where [truncateAt] says. */
fun NohoRow.singleLineValue(truncateAt: TextUtils.TruncateAt) =
  requireViewById<TextView>(R.id.value).singleLine(truncateAt)

/** Keeps the row's description to one line, cut where [truncateAt] says. */
fun NohoRow.singleLineDescription(truncateAt: TextUtils.TruncateAt) =
  requireViewById<TextView>(R.id.description).singleLine(truncateAt)

private fun TextView.singleLine(truncateAt: TextUtils.TruncateAt) {
  maxLines = 1
  isSingleLine = true
  ellipsize = truncateAt
}
