/*
 * Helpers that read a button style from a styled attribute array and set a TextView's text color
 * from a color resource.
 */
@file:JvmName("CheckoutButtonKt")

package com.squareup.checkout.v2.common

import android.content.res.TypedArray
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import com.squareup.checkout.v2.common.CheckoutButton.ButtonStyle

private fun Int.toButtonStyle(): CheckoutButton.ButtonStyle {
  // first throws NoSuchElementException when no ButtonStyle carries this integer, so an unknown
  // attribute value fails instead of falling back.
  return ButtonStyle.values().first { it.value == this }
}

internal fun TextView.setTextColorRes(@ColorRes res: Int) {
  setTextColor(ContextCompat.getColorStateList(context, res))
}

/**
 * An absent attribute falls back to Primary.
 */
internal fun TypedArray.getButtonStyle(
  @StyleableRes index: Int
): CheckoutButton.ButtonStyle = getInteger(index, ButtonStyle.Primary.value).toButtonStyle()
