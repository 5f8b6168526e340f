/*
 * Describes a setup guide's setup: its content list, intro flag, variant and optional glyph and
 * linked content.
 */
package com.squareup.setupguide

import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.checklist.service.Variant

interface SetupGuideConfiguration {
  val showBusinessIntro: Boolean
  val content: List<SetupGuideContent>
  val actionBarGlyph: GlyphTypeface.Glyph?
  val variant: Variant
  val linkedContent: SetupGuideContent?
}
