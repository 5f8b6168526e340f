package com.squareup.checkoutflow.core.error

import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The buyer's error screen: the action bar, the error's [title] and [message], and the action
 * button when [actionLabel] is given.
 */
data class OrderErrorScreen(
  val actionBarRendering: BuyerNohoActionBarRendering,
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val actionLabel: TextModel<CharSequence>?,
  val onAction: () -> Unit,
  val onBack: () -> Unit
) : LayerRendering
