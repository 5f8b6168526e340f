package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows [beneathModals] with any [modals] content over it, in the navigation
 * layer named [layerName].
 */
data class PosSheetContainerScreen<B : Any, T : Any>(
  override val beneathModals: B,
  override val modals: List<BackStackScreen<T>> = listOf(),
  override val layerName: String = DEFAULT_LAYER_NAME
) : HasModals<B, BackStackScreen<T>>, DefinesNavigationLayer {

  companion object {
    /**
     * Used when no layerName is given. A container showing this screen adds the name to its
     * modals' environment.
     */
    const val DEFAULT_LAYER_NAME = "SHEET"
  }
}
