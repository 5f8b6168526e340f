package com.squareup.consent.settings

import android.view.View
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.bindShowRendering

/**
 * Empty Screen that fills the body with a blank view.
 */
@ViewLayerHint(useMarketDesign = true)
object SettingsEmptyBodyScreen : MarketScreen, LayerViewRendering<SettingsEmptyBodyScreen> {
  /**
   * The factory ignores every rendering field because this object has no state, so a plain View is
   * built and never rebound.
   */
  override val viewFactory =
    BuilderViewFactory(SettingsEmptyBodyScreen::class) { initialRendering, initialHints, contextForNewView, _ ->
      View(contextForNewView).apply {
        // Nothing to update: the view stays blank for every rendering.
        bindShowRendering(initialRendering, initialHints) { _, _ -> }
      }
    }
}
