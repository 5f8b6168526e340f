package com.squareup.inapprating

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/** Factory to produce an in-app rating screen. */
interface InAppRatingScreenFactory {
  /**
   * Creates an in-app rating screen.
   *
   * @param renderProps renderProps to pass on to the created screen.
   */
  fun create(
    renderProps: Any
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>
}
