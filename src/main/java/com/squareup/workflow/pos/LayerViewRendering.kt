package com.squareup.workflow.pos

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.AndroidViewRendering

/**
 * A rendering shown in a layer of the container that names its own view factory.
 */
interface LayerViewRendering<RenderingT : LayerViewRendering<RenderingT>> :
  LayerRendering, AndroidViewRendering<RenderingT>
