package com.squareup.invoices.branding

import com.squareup.workflow.pos.legacy.LayerRendering

/** Exposes a dialog to be shown. */
interface HasDialog {
  /** The dialog to show. */
  val dialog: LayerRendering?
}
