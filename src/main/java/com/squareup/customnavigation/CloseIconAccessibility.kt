/*
 * Produces an ImageButton customizer that gives the close icon button a localized close content
 * description.
 */
package com.squareup.customnavigation

import android.widget.ImageButton
import com.squareup.ui.market.ui.mosaic.MarketIconButton
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.string

/**
 * The received ImageButton is unused; the lambda sets accessibility on the captured model whenever
 * it runs.
 */
internal fun closeIconAccessibility(
  marketIconButton: MarketIconButton.Model<Unit>
): ImageButton.() -> Unit = {
  marketIconButton.accessibility = Accessibility(
    marketIconButton.string(com.squareup.common.strings.R.string.close_content_description)
  )
}
