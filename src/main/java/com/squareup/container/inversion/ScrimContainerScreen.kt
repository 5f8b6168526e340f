package com.squareup.container.inversion

import com.squareup.workflow1.ui.modal.HasModals

/**
 * Shows [wrapped] with, while [isScrimActive], a scrim over it (see [ScrimContainer]), dimming it
 * and taking its touches.
 */
data class ScrimContainerScreen<W : Any>(
  val wrapped: W,
  val isScrimActive: Boolean
) : HasModals<W, Unit> {
  override val beneathModals: W get() = wrapped

  /** The scrim is the one modal, there only while it is active. */
  override val modals: List<Unit> get() = if (isScrimActive) listOf(Unit) else emptyList()
}
