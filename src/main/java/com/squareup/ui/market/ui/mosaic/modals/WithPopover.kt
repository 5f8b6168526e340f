package com.squareup.ui.market.ui.mosaic.modals

import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Adds the model [block] adds as the anchor of a popover, which the block shows by calling
 * [WithDialogs.Model.popover]. [WithDialogs.Model.onDismiss] is called when the popover asks to
 * be closed.
 */
internal fun <P : Any> UiModelContext<P>.withPopover(block: WithDialogs.Model<P>.() -> Unit) =
  withPopover(onDismiss = {}, block = block)

/**
 * As [withPopover], calling [onDismiss] when the popover asks to be closed. The context's params
 * may be of any type, as in a composition's generate; a context's params are never null.
 */
internal fun <P> UiModelContext<P>.withPopover(
  onDismiss: () -> Unit,
  block: WithDialogs.Model<P & Any>.() -> Unit
) {
  val model = WithDialogs.Model(params = requireNotNull(createParams()), onDismiss = onDismiss)
  model.locals = locals
  @Suppress("UNCHECKED_CAST")
  add(model.apply(block) as UiModel<P>)
}
