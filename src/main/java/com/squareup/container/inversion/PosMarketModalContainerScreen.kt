package com.squareup.container.inversion

import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows [beneathModals] with the Market-designed [modals] (popovers, modal sheets) over it, in the
 * navigation layer named [layerName].
 */
data class PosMarketModalContainerScreen<B : Any, T : Any>(
  override val beneathModals: B,
  override val modals: List<T> = emptyList(),
  override val layerName: String = DEFAULT_LAYER_NAME
) : HasModals<B, T>, DefinesNavigationLayer {

  companion object {
    /** Used when no layerName is given. */
    const val DEFAULT_LAYER_NAME = "MARKET_MODAL"
  }
}
