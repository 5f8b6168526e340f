package com.squareup.invoices

import com.squareup.glyph.GlyphTypeface

/**
 * One payment or refund made on an invoice, as its row shows it: the amount, its status, an
 * optional note, the tender icon and a badge.
 */
data class PartialTransactionData(
  val formattedValue: CharSequence,
  val statusText: CharSequence?,
  val note: String?,
  val icon: Icon,
  val badgeRes: Int
) {

  /**
   * A tender is shown either by a glyph or by a vector drawable.
   */
  sealed class Icon {
    data class GlyphWrapper(val glyph: GlyphTypeface.Glyph) : Icon()
    data class DrawableResourceWrapper(val id: Int) : Icon()
  }
}
