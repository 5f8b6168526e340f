/*
 * Shows the fixed loading layout as a layer. Because the singleton has no state, the layout is
 * bound with no runner to update it.
 */
package com.squareup.messages.ui.common.views

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewFactory

object MessagesLoadingRendering : LayerViewRendering<MessagesLoadingRendering> {
  override val viewFactory: ViewFactory<MessagesLoadingRendering> =
    LayoutRunner.bindNoRunner(R.layout.messages_loading)
}
