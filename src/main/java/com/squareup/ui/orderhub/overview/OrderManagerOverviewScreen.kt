/*
 * Carries the overview state and an upsell rendering as one layer. A callback lets the view report
 * a chosen filter or a back press.
 */
package com.squareup.ui.orderhub.overview

import com.squareup.ui.orderhub.OverviewState
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.AndroidViewRendering

data class OrderManagerOverviewScreen(
  val data: OverviewState,
  val upsellRendering: AndroidViewRendering<*>,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    data class FilterSelected(val filter: Filter) : Event()
    object GoBack : Event()
  }

  companion object {
    /**
     * A legacy screen key derived from this class.
     */
    val KEY: Screen.Key<*, *> = OrderManagerOverviewScreen::class.asLegacyScreenKey()
  }
}
