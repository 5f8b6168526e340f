/*
 * Defines a single layer rendering that needs no data, so it is an object. Its view factory builds
 * a Mosaic page layout under the Noho theme with an empty title, no back control and no content,
 * leaving the layer blank.
 */
package com.squareup.ui.login.devicecode

import com.squareup.ui.login.common.pageLayout
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow.pos.mosaic.R
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

internal object ProvidedDeviceCodeScreen : LayerRendering, AndroidViewRendering<ProvidedDeviceCodeScreen> {
  override val viewFactory: ViewFactory<ProvidedDeviceCodeScreen> =
    MosaicViewFactoryImpl<ProvidedDeviceCodeScreen>(
        ProvidedDeviceCodeScreen::class,
        R.id.mosaic_binding_root,
        com.squareup.noho.R.style.Theme_Noho
    ) {
      // No back control and an empty content block; only the (empty) title is set.
      pageLayout(
          title = string(""),
          onBackPressed = null
      ) { }
    }
}
