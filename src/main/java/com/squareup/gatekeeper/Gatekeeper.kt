package com.squareup.gatekeeper

import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.ui.modal.AlertContainerScreen

/**
 * A [Workflow] that is given the rendering currently showing and may wrap it in its own
 * [AlertContainerScreen], showing alerts and modal renderings above it. Rendering `null` means
 * this gatekeeper has nothing to show.
 *
 * Multiple Gatekeepers can be chained; the first one that renders a screen is the one shown.
 */
interface Gatekeeper :
    Workflow<Any, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?> {
  companion object {
    /**
     * Builds the same nesting a gatekeeper renders, alert over card over modal over sheet, from
     * only the wrapped rendering. This keeps the root returning one rendering type whether or not
     * a gatekeeper shows.
     */
    fun noGate(wrapped: Any): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>> = AlertContainerScreen(
        PosCardContainerScreen(
            PosMarketModalContainerScreen(
                PosSheetContainerScreen(wrapped)
            )
        )
    )
  }
}
