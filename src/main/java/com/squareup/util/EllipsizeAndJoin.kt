package com.squareup.util

import android.text.TextPaint
import android.text.TextUtils
import com.squareup.ui.cart.NameValuePair

private const val NAME_SEPARATOR = ": "
private const val PAIR_SEPARATOR = ", "

/**
 * The pairs as "name: value, name: value", fitted to [availableWidth] pixels of [paint]: when the
 * whole text is too wide, the values (never the names) are shortened with an ellipsis, each to
 * an equal share of the width the names and separators leave.
 */
fun ellipsizeAndJoin(
  nameValuePairs: List<NameValuePair>,
  paint: TextPaint,
  availableWidth: Int
): CharSequence {
  val full = nameValuePairs.joinToString(PAIR_SEPARATOR) { "${it.name}$NAME_SEPARATOR${it.value}" }
  if (nameValuePairs.isEmpty() || paint.measureText(full) <= availableWidth) return full

  val fixedWidth = paint.measureText(
      nameValuePairs.joinToString(PAIR_SEPARATOR) { "${it.name}$NAME_SEPARATOR" }
  )
  val valueWidth = ((availableWidth - fixedWidth) / nameValuePairs.size).coerceAtLeast(0f)
  return nameValuePairs.joinToString(PAIR_SEPARATOR) {
    val value = TextUtils.ellipsize(it.value, paint, valueWidth, TextUtils.TruncateAt.END)
    "${it.name}$NAME_SEPARATOR$value"
  }
}
