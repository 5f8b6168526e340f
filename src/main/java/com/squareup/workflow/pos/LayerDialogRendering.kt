package com.squareup.workflow.pos

import android.app.Dialog
import android.content.Context
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * A rendering shown in the dialog layer, which makes its own [Dialog] for each rendering.
 */
interface LayerDialogRendering<RenderingT : LayerDialogRendering<RenderingT>> : LayerRendering {
  val dialogForScreen: (RenderingT, Context) -> Dialog
}
