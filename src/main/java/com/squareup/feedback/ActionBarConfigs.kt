package com.squareup.feedback

import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.MarinActionBar

/**
 * With [showBackArrow] (phones and small portrait tablets), a back arrow beside [text] that runs
 * [onUp]; otherwise [text] as the title, with no up button.
 */
internal fun MarinActionBar.Config.Builder.setUpButtonTextBackArrow(
  showBackArrow: Boolean,
  text: CharSequence,
  onUp: () -> Unit
): MarinActionBar.Config.Builder {
  return if (showBackArrow) {
    setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, text)
        .setUpButtonEnabled(true)
        .showUpButton { onUp() }
  } else {
    setTitleNoUpButton(text)
  }
}
