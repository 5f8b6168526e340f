/*
 * Builds the error column: a spacing500 gap, the title label, then an optional description and an
 * optional retry button, each with its own gap before it. The description appears only when it is
 * non-null, and the button only when the error is retryable.
 */
package com.squareup.crm.customers.search.lite

import com.squareup.crm.customers.search.lite.LiteContactSearchScreen.Content
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel

internal class ErrorMessageVerticalLambda(
  private val stylesheet: MarketStylesheet,
  private val screen: LiteContactSearchScreen,
  private val inset: InsetBlock<LinearBlock.Params>
) : Function1<VerticalBlock<Unit>, Unit> {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    // This leading gap pushes the column down from the top of the inset, because the parent
    // centers it horizontally only.
    vertical.spacing(stylesheet.spacings.spacing500)
    vertical.marketLabel(
        init = ErrorMessageTitleLambda(inset, stylesheet, screen)
    )
    (screen.content as Content.ErrorMessage).description?.let { description ->
      vertical.spacing(stylesheet.spacings.spacing100)
      // The gap before the description is added inside the let, so a null description leaves no
      // extra spacing.
      vertical.marketLabel(
          init = ErrorDescriptionLabelLambda(inset, stylesheet, description)
      )
    }
    // Content is cast again here. Both casts rely on the error branch of ContactSearchInsetLambda
    // supplying ErrorMessage content.
    if ((screen.content as Content.ErrorMessage).retryable) {
      vertical.spacing(stylesheet.spacings.spacing200)
      vertical.marketButton(init = RetryButtonLambda(inset, screen))
    }
  }
}
