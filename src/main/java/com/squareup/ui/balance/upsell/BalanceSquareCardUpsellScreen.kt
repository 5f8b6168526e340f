/*
 * Carries what the upsell layout runner needs: a visibility flag, the card's three texts, and
 * callbacks for its action and close buttons.
 */
package com.squareup.ui.balance.upsell

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class BalanceSquareCardUpsellScreen(
  val showSquareCardUpsell: Boolean,
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val actionButtonText: TextModel<CharSequence>,
  val onSquareCardUpsellClicked: () -> Unit,
  val onSquareCardUpsellDismissed: () -> Unit
) : LayerRendering
