package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows [base] inside a [ScrimContainerScreen], with [BackStackScreen] modals above it.
 * The scrim is active whenever there are modals.
 */
data class PosCardContainerScreen<B : Any, T : Any>(
  val base: B,
  override val modals: List<BackStackScreen<T>> = emptyList(),
  override val layerName: String = DEFAULT_LAYER_NAME
) : HasModals<ScrimContainerScreen<B>, BackStackScreen<T>>, DefinesNavigationLayer {
  /**
   * Rebuilt on each read, so the scrim flag always matches the current modals; an empty list
   * leaves it inactive.
   */
  override val beneathModals: ScrimContainerScreen<B>
    get() = ScrimContainerScreen(base, modals.isNotEmpty())

  companion object {
    /**
     * The default [layerName].
     */
    const val DEFAULT_LAYER_NAME = "CARD"
  }
}
