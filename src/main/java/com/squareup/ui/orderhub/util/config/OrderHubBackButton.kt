/*
 * Back button settings that keep the button hidden while still naming the back-arrow glyph.
 */
package com.squareup.ui.orderhub.util.config

import com.squareup.glyph.GlyphTypeface

object OrderHubBackButton: OrderHubBackButtonConfig {
  override val showBackButton: Boolean = false
  override val glyph: GlyphTypeface.Glyph = GlyphTypeface.Glyph.BACK_ARROW
}
