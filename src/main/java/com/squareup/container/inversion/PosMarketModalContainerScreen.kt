package com.squareup.container.inversion

import com.squareup.ui.market.workflow.modals.MarketModalScreen
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows [beneathModals] with the Market-designed [modals] (popovers, modal sheets) over it, in the
 * navigation layer named [layerName].
 */
data class PosMarketModalContainerScreen<B : Any, T : Any>(
  override val beneathModals: B,
  override val modals: List<MarketModalScreen<T>> = emptyList(),
  override val layerName: String = DEFAULT_LAYER_NAME
) : HasModals<B, MarketModalScreen<T>>, DefinesNavigationLayer {

  companion object {
    /** Used when no layerName is given. */
    const val DEFAULT_LAYER_NAME = "MARKET_MODAL"
  }
}
