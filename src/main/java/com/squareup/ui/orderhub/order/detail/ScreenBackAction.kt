/*
 * Back action that calls onBack on the rendering, which must be an OrderManagerDetailsScreen.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.legacy.LayerRendering

class ScreenBackAction(
  rendering: LayerRendering
) : () -> Unit {

  private val rendering = rendering

  /**
   * Any other rendering type makes this cast throw ClassCastException.
   */
  override fun invoke() {
    (rendering as OrderManagerDetailsScreen).onBack()
  }
}
