/*
 * Fixed row styles, each pairing a strikethrough flag with an optional glyph and the color state
 * list resource used to tint it. In every constant the glyph and its color are either both null or
 * both set, so a non-null glyph always comes with a color.
 */
package com.squareup.ui.cart

import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.R

/**
 * A set of pre-determined row appearances: strikethrough, and an optional glyph with its color.
 */
enum class Appearance(
    val strikethrough: Boolean,
    val glyph: GlyphTypeface.Glyph?,
    val glyphColorStateListId: Int?
) {
  DEFAULT(strikethrough = false, glyph = null, glyphColorStateListId = null),
  DISCOUNTED(
      strikethrough = false,
      glyph = GlyphTypeface.Glyph.TAG_TINY,
      glyphColorStateListId = R.color.marin_text_selector_medium_gray_disabled_light_gray
  ),
  REWARDED(
      strikethrough = false,
      glyph = GlyphTypeface.Glyph.TAG_TINY,
      glyphColorStateListId = com.squareup.widgets.pos.R.color.edit_item_yellow
  ),
  COMPED(
      strikethrough = false,
      glyph = GlyphTypeface.Glyph.TAG_TINY,
      glyphColorStateListId = R.color.marin_text_selector_medium_gray_disabled_light_gray
  ),
  /**
   * The only constant with strikethrough on, and it carries no glyph.
   */
  VOIDED(strikethrough = true, glyph = null, glyphColorStateListId = null),
  /**
   * Uses a different glyph from the tag glyph shared by the discount, reward and comp rows, and
   * tints it red.
   */
  WARNED(
      strikethrough = false,
      glyph = GlyphTypeface.Glyph.X2_INFO,
      glyphColorStateListId = R.color.marin_red
  )
}
