/*
 * Shows an error as a Market-styled modal with a heading title, a paragraph message and a row of
 * buttons. The secondary constructor takes the title and message from a displayable failure. The
 * view factory builds the layout in Mosaic, makes back press run the cancel action, and picks
 * button ranks by whether a primary action is present.
 */
package com.squareup.authenticator.locationswitching.ui

import com.squareup.authenticator.locationswitching.ui.component.LabeledAction
import com.squareup.authenticator.locationswitching.ui.component.marketButton
import com.squareup.authenticator.locationswitching.workers.Failable
import com.squareup.mosaic.components.verticalStack
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupDistribution
import com.squareup.ui.market.ui.mosaic.buttongroup.MarketButtonGroupOverflowBehavior
import com.squareup.ui.market.ui.mosaic.buttongroup.marketButtonGroup
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.ViewLayerHint
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory

@ViewLayerHint(
  useMarketDesign = true
)
/**
 * Leaving primaryAction null gives a modal with only the cancel button.
 */
data class ErrorModalScreen(
  val title: TextModel<CharSequence>,
  val message: TextModel<CharSequence>,
  val cancelAction: LabeledAction,
  val primaryAction: LabeledAction? = null,
) : MarketScreen, AndroidViewRendering<ErrorModalScreen> {

  /**
   * Copies only the title and message from the failure; the actions must still be supplied by the
   * caller.
   */
  constructor(
    error: Failable.Failure.DisplayableError,
    cancelAction: LabeledAction,
    primaryAction: LabeledAction? = null,
  ) : this(
    error.title,
    error.message,
    cancelAction,
    primaryAction
  )

  override val viewFactory: ViewFactory<ErrorModalScreen> = MosaicViewFactoryImpl(
    ErrorModalScreen::class,
    com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root,
    com.squareup.noho.R.style.Theme_Noho
  ) { _: ViewEnvironment ->
    // Back press behaves like the cancel button.
    setBackHandler(cancelAction.onClick)
    marketTheme(MarketTraits()) {
      marketModalInset {
        // The stylesheet comes from the context that marketTheme installs, so this lookup must
        // stay inside the marketTheme block.
        val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
        blueprint(wrapVertically = false) {
          verticalStack {
            marketLabel(
              text = title,
              style = labelStyle(
                type = MarketLabelType.HEADING_30
              )
            )
            // The spacing100 token separates the title from the message, while spacing200 is used
            // before the buttons.
            spacing(stylesheet.spacings.spacing100)
            marketLabel(
              text = message,
              style = labelStyle(
                type = MarketLabelType.PARAGRAPH_30
              )
            )
            spacing(stylesheet.spacings.spacing200)
            // Fill distribution with Stack overflow lets the buttons share the row and stack
            // vertically when they do not fit side by side.
            marketButtonGroup(
              MarketButtonGroupDistribution.Fill,
              MarketButtonGroupOverflowBehavior.Stack
            ) {
              // With two actions, cancel comes first as the secondary button and the primary
              // action follows.
              if (primaryAction != null) {
                marketButton(
                  labeledAction = cancelAction,
                  rank = Button.Rank.SECONDARY
                )
                marketButton(
                  labeledAction = primaryAction,
                  rank = Button.Rank.PRIMARY
                )
              } else {
                // When cancel is the only button it takes the primary rank, so the modal still has
                // a primary button.
                marketButton(
                  labeledAction = cancelAction,
                  rank = Button.Rank.PRIMARY
                )
              }
            }
          }
        }
      }
    }
  }
}
