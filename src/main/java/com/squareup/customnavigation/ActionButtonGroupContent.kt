/*
 * Builds the button group content by adding one Market button labelled with the shared save string
 * and configured by saveButtonContent.
 */
package com.squareup.customnavigation

import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroup
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.mosaic.core.string

internal fun actionButtonGroupContent(
  rendering: CustomNavigationScreen
): MarketButtonGroup.Model<Unit>.() -> Unit =
  {
    // Add in save button.
    marketButton(
      text = string(com.squareup.common.strings.R.string.save),
      content = saveButtonContent(rendering)
    )
  }
