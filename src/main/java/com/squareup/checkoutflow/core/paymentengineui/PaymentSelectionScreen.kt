package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import java.util.Locale

/**
 * A choice the reader asks the buyer for (such as which card application to use): [title] over
 * one button per option; the chosen option's index goes to [onSelected].
 */
data class PaymentSelectionScreen(
  val actionBarContentRendering: BuyerNohoActionBarRendering,
  val title: TextModel<CharSequence>,
  val options: List<TextModel<CharSequence>>,
  val buyerLocale: Locale,
  val onBuyerLanguageClicked: () -> Unit,
  val onSelected: (Int) -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
