/*
 * Rendering that holds the dialog's texts and glyph, plus the callbacks for its request and close
 * buttons.
 */
package com.squareup.systempermissions.workflow

import com.squareup.glyph.GlyphTypeface
import com.squareup.workflow.pos.legacy.LayerRendering

data class SystemPermissionsDialogScreen(
  val title: CharSequence,
  val glyph: GlyphTypeface.Glyph,
  val message: CharSequence,
  val button: CharSequence,
  val onRequest: () -> Unit,
  val onClose: () -> Unit
) : LayerRendering
