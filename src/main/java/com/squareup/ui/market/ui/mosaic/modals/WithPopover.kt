package com.squareup.ui.market.ui.mosaic.modals

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds the model [block] adds as the anchor of a popover, which the block shows by calling
 * [WithDialogs.Model.popover]. [WithDialogs.Model.onDismiss] is called when the popover asks to
 * be closed.
 */
internal fun <P : Any> UiModelContext<P>.withPopover(block: WithDialogs.Model<P>.() -> Unit) {
  val model = WithDialogs.Model(params = createParams(), onDismiss = {})
  model.locals = locals
  add(model.apply(block))
}
