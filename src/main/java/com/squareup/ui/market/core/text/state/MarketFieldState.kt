package com.squareup.ui.market.core.text.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a market text field holds: its [text] and the selection in it, [selectionStart] to
 * [selectionEnd]; by default a cursor after the last character.
 */
@Parcelize
data class MarketFieldState(
  val text: String = "",
  val selectionStart: Int = text.length,
  val selectionEnd: Int = selectionStart
) : Parcelable {
  /** A state holding [value], with the cursor after its last character. */
  constructor(value: String) : this(text = value)

  /** The start of the selection (the same as [selectionStart]). */
  val start: Int get() = selectionStart

  /** The end of the selection (the same as [selectionEnd]). */
  val end: Int get() = selectionEnd
}

