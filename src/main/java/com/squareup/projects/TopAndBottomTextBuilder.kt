/*
 * Adds two Market labels to a vertical block, with the display state above the full project date.
 * Each label is set up by a new DisplayStateLabel or ProjectDateLabel applied to that label's
 * receiver, and both use the same stylesheet.
 */
package com.squareup.projects

import com.squareup.projects.server.DisplayState
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketLabel

internal class TopAndBottomTextBuilder(
  private val displayState: DisplayState,
  private val stylesheet: MarketStylesheet,
  private val fullProjectDate: String
) : (VerticalBlock<*>) -> Unit {
  override fun invoke(vertical: VerticalBlock<*>) {
    vertical.marketLabel {
      DisplayStateLabel(
          state = displayState,
          stylesheet = stylesheet
      ).invoke(this)
    }
    vertical.marketLabel {
      ProjectDateLabel(
          fullProjectDate = fullProjectDate,
          stylesheet = stylesheet
      ).invoke(this)
    }
  }
}
