/*
 * Holds the screen data for the checking home: the card name text, plus three callbacks that the
 * layout runner wires to its two rows and to back navigation.
 */
package com.squareup.balance.squarecard.home.checking

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

data class SquareCheckingHomeRendering(
  val cardName: TextModel<CharSequence>,
  val onOrderANewCard: () -> Unit,
  val onCloseCheckingAccount: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering
