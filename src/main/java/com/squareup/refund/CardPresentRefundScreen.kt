package com.squareup.refund

import com.squareup.glyph.GlyphTypeface
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The card-present refund card: a [glyph], [title] and [message] telling the buyer what to do with
 * the card, the [refundAmount] line and the bare [total]. [onBackPressed] cancels the refund.
 */
data class CardPresentRefundScreen(
  val glyph: GlyphTypeface.Glyph,
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val refundAmount: TextModel<CharSequence>,
  val total: TextModel<CharSequence>,
  val onBackPressed: () -> Unit
) : LayerRendering
