/*
 * Says whether Order Hub shows a back button and which glyph it draws.
 */
package com.squareup.ui.orderhub.util.config

import com.squareup.glyph.GlyphTypeface

interface OrderHubBackButtonConfig {
  val showBackButton: Boolean
  val glyph: GlyphTypeface.Glyph
}
