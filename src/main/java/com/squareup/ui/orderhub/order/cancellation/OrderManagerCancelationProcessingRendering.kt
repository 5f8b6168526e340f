/*
 * Turns a cancellation-processing screen into a Mosaic view with a white background and a
 * centered, inset column. `toDisplayData` maps the screen's data state (spinner, completed or
 * failed) to display data: either a spinner or a dialog with a title and one or two buttons whose
 * clicks send events back to the screen. The binding then lays out a heading and either the
 * buttons or a spinning glyph. The back handler follows the dialog states, and the spinner state
 * ignores back. Display data is computed inside the layout block from the rendering's current
 * screen.
 */
package com.squareup.ui.orderhub.order.cancellation

import android.graphics.Color
import com.squareup.mosaic.components.SpinnerGlyphState
import com.squareup.mosaic.components.SpinnerGlyphUiModel
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.order.cancellation.CancelationProcessingDisplayData.CancelationProcessingResultDialog
import com.squareup.ui.orderhub.order.cancellation.CancelationProcessingDisplayData.CancelationSpinner
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.CancellationCompleted
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.CancellationFailed
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.CancellationProcessingScreenData.ShowingCancellationSpinner
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderManagerCancellationProcessingScreen
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.orderManagerMosaicBinding
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.workflow.pos.BasePosViewBuilder

/**
 * Button fill colors come from the given stylesheet, so they follow the active Market theme. Every
 * click lambda captures this screen and calls its `onEvent`, so the display data holds no state of
 * its own beyond the screen it was built from.
 */
internal fun OrderHubCancellationProcessingScreen.toDisplayData(
  marketStylesheet: MarketStylesheet
): CancelationProcessingDisplayData {
  return when (data) {
    is ShowingCancellationSpinner ->
      CancelationSpinner
    is CancellationCompleted -> {
      CancelationProcessingResultDialog(
        title = ResourceString(R.string.orderhub_order_cancelation_refund_selection_item_cancelation_items_canceled),
        primaryButton = (if ((data as CancellationCompleted).refundAvailable) {
          continueToRefundButton(this@toDisplayData, marketStylesheet)
        } else {
          skipRefundButton(this@toDisplayData, marketStylesheet)
        }),
        secondaryButton = (if ((data as CancellationCompleted).refundAvailable) {
          skipRefundButton(this@toDisplayData, marketStylesheet)
        } else {
          null
        })
      )
    }
    is CancellationFailed -> {
      // A failed cancellation always shows two buttons: retry as primary with the critical fill,
      // sending `RetryCancellation`, and dismiss as secondary with `fill40`, sending
      // `CancelCancellation`.
      CancelationProcessingResultDialog(
        title = ResourceString(R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed_market),
        primaryButton = CancelationProcessingButton(
          ResourceString(
            R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed_retry_market
          ),
          MarketStateColors(marketStylesheet.colors.criticalFill),
          onClick = { onEvent(OrderHubCancellationProcessingScreen.Event.RetryCancellation) }
        ),
        secondaryButton = CancelationProcessingButton(
          ResourceString(
            R.string.orderhub_order_cancelation_refund_selection_item_cancelation_failed_dismiss
          ),
          MarketStateColors(marketStylesheet.colors.fill40),
          onClick = { onEvent(OrderHubCancellationProcessingScreen.Event.CancelCancellation) }
        )
      )
    }
  }
}

/**
 * Builds the button that sends `ContinueToRefund`; it is used only as the primary button of a
 * completed cancellation that has a refund available.
 */
private fun continueToRefundButton(
  screen: OrderHubCancellationProcessingScreen,
  marketStylesheet: MarketStylesheet
): CancelationProcessingButton =
  CancelationProcessingButton(
    ResourceString(R.string.orderhub_order_cancelation_refund_selection_continue_to_refund),
    MarketStateColors(marketStylesheet.colors.emphasisFill),
    onClick = { screen.onEvent(OrderHubCancellationProcessingScreen.Event.ContinueToRefund) }
  )

/**
 * Builds the button that sends `SkipRefund`, using the `fill40` color; the same button serves as
 * primary or secondary depending on whether a refund is available.
 */
private fun skipRefundButton(
  screen: OrderHubCancellationProcessingScreen,
  marketStylesheet: MarketStylesheet
): CancelationProcessingButton =
  CancelationProcessingButton(
    ResourceString(R.string.orderhub_order_cancelation_refund_selection_skip_refund),
    MarketStateColors(marketStylesheet.colors.fill40),
    onClick = { screen.onEvent(OrderHubCancellationProcessingScreen.Event.SkipRefund) }
  )

/**
 * Binds `OrderManagerCancellationProcessingScreen` renderings to the Mosaic layout below; the
 * inner screen's data state decides both what is drawn and what back does.
 */
fun orderManagerCancelationProcessingRendering(): BasePosViewBuilder.Binding =
  orderManagerMosaicBinding<OrderManagerCancellationProcessingScreen>(
    // Add dialog-specific back button handling.
    onBack = { rendering ->
      val screen = rendering.screen
      if (screen.data is CancellationCompleted) {
        // Back after completion sends `ContinueToRefund` whatever the value of `refundAvailable`.
        // While the spinner is showing, neither branch matches, so back sends no event.
        screen.onEvent(OrderHubCancellationProcessingScreen.Event.ContinueToRefund)
      } else if (screen.data is CancellationFailed) {
        screen.onEvent(OrderHubCancellationProcessingScreen.Event.CancelCancellation)
      }
    }
  ) { _, isPhone, rendering, _ ->
    val marketStylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
    val styleHelper = getStyleHelper(marketStylesheet, rendering.features)
    // Phones use the responsive inset dimension and other devices use the fixed one; the same
    // value pads all four sides of the content below.
    val insetSize = if (isPhone) {
      dimen(R.dimen.orderhub_detail_inset_size_responsive)
    } else {
      dimen(R.dimen.orderhub_detail_inset_size_fixed)
    }

    blueprint(
      style = rectangleDrawableBlueprintStyle(FixedColorModel(Color.WHITE))
    ) {
      vertical {

        extend {
          // Computed inside `extend`, so each layout pass reads the current screen state and
          // stylesheet.
          val cancelationProcessingDisplayData = rendering.screen.toDisplayData(marketStylesheet)
          inset(insetSize) {
            center(
              type = CenterBlock.Type.VERTICALLY
            ) {
              vertical {
                // The heading is drawn in every state. The spinner state gets empty text, so the
                // label and the 32 spacing still take their place above the spinner.
                marketLabel(
                  text = if (cancelationProcessingDisplayData is CancelationProcessingResultDialog) {
                    cancelationProcessingDisplayData.title
                  } else {
                    TextModel.empty
                  },
                  style = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_30))
                )

                spacing(dimen(R.dimen.ordermanager_spacing_32))

                if (cancelationProcessingDisplayData is CancelationProcessingResultDialog) {
                  // Starts from the primary-rank style adjusted by the style helper. It then swaps
                  // only the background for a rectangle with the display data's fill color and the
                  // shared corner radius.
                  marketButton(
                    text = cancelationProcessingDisplayData.primaryButton.text,
                    onClick = cancelationProcessingDisplayData.primaryButton.onClick,
                    style = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.PRIMARY))
                      .copy(
                        background = RectangleStyle(
                          fillColors = cancelationProcessingDisplayData.primaryButton.buttonColor,
                          cornerRadius = dimen(R.dimen.ordermanager_radius)
                        )
                      )
                  )

                  val secondaryButton = cancelationProcessingDisplayData.secondaryButton

                  // The group spacing is added only with the second button, so a single-button
                  // dialog ends directly after the primary button.
                  if (secondaryButton != null) {
                    spacing(dimen(R.dimen.ordermanager_button_group_spacing))
                    // Besides the custom background, the secondary button's label colors are
                    // forced to `emphasisText`, overriding whatever the secondary rank would use.
                    marketButton(
                      text = secondaryButton.text,
                      onClick = secondaryButton.onClick,
                      style = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.SECONDARY))
                        .copy(
                          background = RectangleStyle(
                            fillColors = secondaryButton.buttonColor,
                            cornerRadius = dimen(R.dimen.ordermanager_radius)
                          ),
                          labelColors = MarketStateColors(marketStylesheet.colors.emphasisText)
                        )
                    )
                  }
                } else if (cancelationProcessingDisplayData is CancelationSpinner) {
                  // The glyph model is built with this block's params and set to `SPINNING` before
                  // `add`, so it is added to the column already spinning.
                  val spinner = SpinnerGlyphUiModel(createParams())
                  spinner.spinnerGlyphState = SpinnerGlyphState.SPINNING
                  add(spinner)
                }
              }
            }
          }
        }
      }
    }
  }
