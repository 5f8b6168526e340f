/*
 * Provides a data-free loading layer: a single object whose view factory inflates a fixed layout
 * and binds a runner that has nothing to update.
 */
package com.squareup.renderings.common

import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.LayoutRunnerViewFactory
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

object LoadingLayerRendering : LayerViewRendering<LoadingLayerRendering> {
  override val viewFactory: ViewFactory<LoadingLayerRendering> =
    LayoutRunnerViewFactory(LoadingLayerRendering::class, R.layout.renderings_loading) {
      // The inflated view is ignored, since the runner never touches it.
      _ ->
      object : LayoutRunner<LoadingLayerRendering> {
        override fun showRendering(
          rendering: LoadingLayerRendering,
          viewEnvironment: ViewEnvironment
        ) {
          // The loading layout is static; there is nothing to update.
        }
      }
    }
}
