/*
 * Wraps the receiver in bold-substring styling only when a substring is given; for null, the
 * receiver is returned unchanged.
 */
@file:JvmName("BoldSubstringTextModelKt")

package com.squareup.mosaic.text

import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel

fun TextModel<CharSequence>.withBoldedText(boldSubstring: String?): TextModel<CharSequence> {
  return if (boldSubstring != null) {
    BoldSubstringTextModel(this, FixedText(boldSubstring))
  } else {
    this
  }
}
