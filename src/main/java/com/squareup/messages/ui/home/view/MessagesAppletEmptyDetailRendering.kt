/*
 * Describes the empty detail pane as a layer rendering whose view comes from a mosaic view
 * factory, which places the given toolbar rendering in a vertical blueprint.
 */
package com.squareup.messages.ui.home.view

import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.mosaicViewFactory
import com.squareup.workflow.pos.mosaic.workflow
import com.squareup.workflow1.ui.ViewFactory

/**
 * Rendering for the empty detail pane
 */
public data class MessagesAppletEmptyDetailRendering(
  val toolbarRendering: LayerRendering,
) : LayerViewRendering<MessagesAppletEmptyDetailRendering> {

  /**
   * Built per instance; the lambda reads the toolbar from the rendering it is handed, not from
   * this instance's field.
   */
  override val viewFactory: ViewFactory<MessagesAppletEmptyDetailRendering> =
    mosaicViewFactory<MessagesAppletEmptyDetailRendering> { rendering, viewEnvironment ->
      blueprint {
        vertical {
          // The toolbar is drawn as a nested workflow rendering and gets the same view environment
          // this pane received.
          workflow(rendering.toolbarRendering, viewEnvironment)
        }
      }
    }
}
