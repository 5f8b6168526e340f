/*
 * Provides a Mosaic extension that adds a square, animated spinner image to any UiModelContext.
 * Its size comes from the current Market stylesheet, so it must be called inside a Market theme,
 * as the loading modal does.
 */
package com.squareup.authenticator.locationswitching.ui

import com.squareup.common.authenticator.locationswitching.impl.R
import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.animated
import com.squareup.ui.mosaic.drawables.intrinsicSize

/**
 * Adds an animated loading spinner, sized by the stylesheet's spacing400.
 */
internal fun <P : Any> UiModelContext<P>.progressSpinner() {
  val stylesheet = marketStylesheet()
  add(ImageUiModel(createParams()).apply {
    // Width and height are both spacing400, which keeps the spinner square.
    intrinsicSize(stylesheet.spacings.spacing400, stylesheet.spacings.spacing400) {
      animated(R.drawable.spinner, true, true)
    }
  })
}
