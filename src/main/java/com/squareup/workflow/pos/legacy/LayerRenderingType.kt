package com.squareup.workflow.pos.legacy

/**
 * A rendering that is shown in one of the container's layers (body, card, sheet, dialog). The
 * names go into its legacy screen key and into logs.
 */
interface LayerRendering {
  /** The name logged for this rendering; empty for none. */
  val loggedName: String get() = ""

  /** Added to the value of the rendering's screen key, so that renderings of one class can differ. */
  val renderingName: String get() = ""
}
