/*
 * Warning rendering: props pick the text; onLinkAccount serves the primary button, and onCancel
 * serves back and close.
 */
package com.squareup.banklinking.showwarning

import com.squareup.banklinking.ChangeInstrumentWarningProps
import com.squareup.workflow.pos.legacy.LayerRendering

data class ChangeInstrumentWarningScreen(
  val props: ChangeInstrumentWarningProps,
  val onLinkAccount: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering
