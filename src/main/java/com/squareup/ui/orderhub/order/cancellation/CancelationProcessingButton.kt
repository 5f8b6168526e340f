package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.TextModel

/**
 * A dialog button for cancelation processing, made up of its label, its state colors, and the
 * action to run on click.
 */
internal data class CancelationProcessingButton(
  val text: TextModel<CharSequence>,
  val buttonColor: MarketStateColors,
  val onClick: () -> Unit
)
