/*
 * Builds the view binding for the order cancellation reason screen, drawn with Mosaic and Market
 * components. The layout has a header with a back icon and a critical-coloured cancel button, then
 * a scrollable list with one radio row per configured reason. Tapping a row or its radio sends
 * SelectReason. The cancel button sends CancelItemsWithReason carrying the stored reason, and both
 * the back icon and the system back handler send GoBackFromCancellationReason. All styling passes
 * through an OrderManagerStyleHelper built from the Market stylesheet and the rendering's
 * features.
 */
package com.squareup.ui.orderhub.order.cancellation

import android.graphics.Color
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.drawables.border
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketRadio
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.drawables.BorderDrawable
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.MarketOrderCancellationReasonScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonScreen
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow.pos.mosaic.mosaicBinding
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Emits one market row for each entry of cancelReasonConfig, in config order, so an empty config
 * shows only the heading label. The radio is checked on every row whose reason equals
 * rendering.screen.data.cancellationReason, and none is checked when the stored reason is not in
 * the config.
 */
private fun <P> UiModelContext<P>.cancelReasonOptionRows(
  rendering: MarketOrderCancellationReasonScreen,
  marketStylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  for (cancellationReason: CancellationReason in rendering.cancelReasonConfig) {
    // A single lambda is shared by the row and its radio so that tapping either one sends the same
    // SelectReason event; each iteration captures its own cancellationReason.
    val event = {
      rendering.screen.onEvent(OrderCancellationReasonScreen.Event.SelectReason(cancellationReason))
    }
    marketRow {
      title = cancellationReason.toTextModel()
      secondaryText = cancellationReason.toSecondaryText()
      // Starts from the Market MEDIUM row style and lets the helper adjust it. It then copies
      // elementsStyle with the helper's emphasis30() value passed as its first copy argument.
      style = styleHelper.modifyRowStyle(marketStylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)]).let { style ->
        style.copy(elementsStyle = style.elementsStyle.copy(styleHelper.emphasis30()))
      }
      onClick = event
      // A custom trailing accessory is used so that the radio can carry its own helper-adjusted
      // style and the shared click handler.
      trailingAccessory = MarketRow.TrailingAccessory.Custom {
        marketRadio {
          selected =
            cancellationReason == rendering.screen.data.cancellationReason
          // Inside the marketRadio builder, style resolves to the radio's own default style, which
          // the helper then adjusts.
          style = styleHelper.modifyRadioStyle(style)
          onClick = event
        }
      }
    }
  }
}

/**
 * The when has no else branch, so adding a CancellationReason value stops compilation until it is
 * mapped to a title string here.
 */
private fun CancellationReason.toTextModel(): TextModel<CharSequence> {
  return when (this@toTextModel) {
    CancellationReason.NOT_IN_STOCK ->
      ResourceString(R.string.orderhub_order_cancelation_cancel_reason_option_items_unavailable)

    CancellationReason.CUSTOMER_REQUEST ->
      ResourceString(R.string.orderhub_order_cancelation_cancel_reason_option_customer_request)

    CancellationReason.OTHER ->
      ResourceString(R.string.orderhub_order_cancelation_cancel_reason_option_other)
  }
}

/**
 * NOT_IN_STOCK is mapped to the inventory_lost string, while CUSTOMER_REQUEST and OTHER share the
 * inventory_restocked string.
 */
private fun CancellationReason.toSecondaryText(): TextModel<CharSequence> {
  return when (this@toSecondaryText) {
    CancellationReason.NOT_IN_STOCK ->
      ResourceString(R.string.orderhub_order_cancelation_inventory_lost)

    CancellationReason.CUSTOMER_REQUEST,
    CancellationReason.OTHER -> ResourceString(R.string.orderhub_order_cancelation_inventory_restocked)
  }
}

/**
 * This view shows a list of reasons why the seller canceled the order: sold out, customer request,
 * or other.
 */
@Suppress("ktlint:standard:function-naming")
public fun orderManagerCancelReasonRendering(): BasePosViewBuilder.Binding {
  // The traits and screen hint are created once per binding and reused by every render pass.
  val traits = MarketTraits()
  val screenHint = ScreenHint()
  // Runs on each rendering update and ignores the ViewEnvironment. Both the back handler and the
  // body cast the LayerRendering to MarketOrderCancellationReasonScreen, so binding any other
  // rendering type throws a ClassCastException.
  val mosaicBinding: MosaicBindingContext.(rendering: LayerRendering, hints: ViewEnvironment) -> Unit =
    { rendering, _ ->
      backHandler = {
        (rendering as MarketOrderCancellationReasonScreen).screen.onEvent(
          OrderCancellationReasonScreen.Event.GoBackFromCancellationReason
        )
      }

      withViewportSize { viewportSize ->
        val isPhone = viewportSize < ViewportSize.MEDIUM
        marketTheme(traits) {
          // The stylesheet is read from the theme locals, so this lookup only works inside the
          // marketTheme block.
          val marketStylesheet = locals[marketContextKey]
            .stylesheet(MarketStylesheet::class)
          val rendering = rendering as MarketOrderCancellationReasonScreen
          val styleHelper = getStyleHelper(marketStylesheet, rendering.features)
          // Viewports below MEDIUM are treated as phones and get the responsive inset, while
          // larger ones get the fixed inset. Only the header uses this value; the list body at the
          // inset further down always uses the fixed size.
          val insetSize = if (isPhone) {
            dimen(R.dimen.orderhub_detail_inset_size_responsive)
          } else {
            dimen(R.dimen.orderhub_detail_inset_size_fixed)
          }
          // Paints the whole screen on a white rectangle, whatever colours the theme provides.
          blueprint(
            style = rectangleDrawableBlueprintStyle(
              FixedColorModel(Color.WHITE)
            )
          ) {
            vertical {
              extend {
                marketHeaderContainer {
                  header {
                    marketHeader {
                      text = string(R.string.orderhub_order_cancelation_cancel_items_header)
                      titleLayoutMode = Header.TitleLayoutMode.LARGE
                      // Keeps the helper-adjusted header style and replaces only the layout inset,
                      // so the header edges follow the viewport-dependent inset.
                      style = styleHelper.modifyHeaderStyle(style).let { headerStyle ->
                        headerStyle.copy(
                          layout = headerStyle.layout.copy(insetSize = insetSize)
                        )
                      }
                      navIconButton {
                        marketIconButton(
                          DrawableModels.drawable {
                            simple(com.squareup.vectoricons.R.drawable.icon_arrow_left)
                          }
                        ) {
                          // Gives the back icon a fill40 background with the shared order manager
                          // corner radius on top of the helper-adjusted icon style.
                          style = styleHelper.modifyIconButtonStyle(style).let { style ->
                            style.copy(
                              rectangle = RectangleStyle(
                                colors = MarketStateColors(
                                  default = marketStylesheet.colors.fill40
                                ),
                                radius = dimen(R.dimen.ordermanager_radius)
                              )
                            )
                          }
                          // Sends the same event as the back handler, so the on-screen arrow and
                          // system back behave identically.
                          onClick = {
                            rendering.screen.onEvent(
                              OrderCancellationReasonScreen.Event.GoBackFromCancellationReason
                            )
                          }
                        }
                      }

                      actionButtonGroup {
                        // The button label uses the same string resource as the header title.
                        val buttonText =
                          string(R.string.orderhub_order_cancelation_cancel_items_header)
                        // The helper-adjusted button style is overridden with white text on the
                        // critical fill, using the shared corner radius.
                        val buttonStyle = styleHelper.modifyButtonStyle(buttonStyle())
                          .let {
                            it.copy(
                              textColor = MarketStateColors(
                                default = marketStylesheet.colors.textWhite
                              ),
                              rectangle = RectangleStyle(
                                colors = MarketStateColors(
                                  default = marketStylesheet.colors.criticalFill
                                ),
                                radius = dimen(R.dimen.ordermanager_radius)
                              )
                            )
                          }
                        // The click reads rendering.screen.data.cancellationReason at tap time
                        // from the rendering this pass was built with. The event therefore carries
                        // whichever reason that screen currently stores.
                        marketButton(
                          text = buttonText,
                          style = buttonStyle,
                          onClick = {
                            rendering.screen.onEvent(
                              OrderCancellationReasonScreen.Event.CancelItemsWithReason(
                                rendering.screen.data.cancellationReason
                              )
                            )
                          }
                        )
                      }
                    }
                  }
                  // Only the reason list scrolls, while the header container stays in place above
                  // it.
                  scrollable {
                    marketVerticalScroll {
                      blueprint(
                        style = BlueprintStyle(
                          drawable =
                            DrawableModels.drawable {
                              // Draws a border only on the top edge over a transparent rectangle,
                              // which separates the list from the header without filling the
                              // background.
                              border {
                                edges = setOf(BorderDrawable.Edge.TOP)
                                thickness =
                                  dimen(R.dimen.ordermanager_line_thickness)
                                color =
                                  ResourceColor(R.color.orderhub_border_color)
                                rectangle {
                                  color = TRANSPARENT
                                }
                              }
                            }
                        )
                      ) {
                        vertical {
                          inset(dimen(R.dimen.orderhub_detail_inset_size_fixed)) {
                            vertical {
                              // Applies 32-unit spacing between the heading label and each reason
                              // row that follows it in this vertical.
                              spacing(dimen(R.dimen.ordermanager_spacing_32))
                              marketLabel(
                                text = ResourceString(
                                  R.string.orderhub_order_cancelation_select_a_reason
                                ),
                                style = styleHelper.modifyLabelStyle(
                                  labelStyle(MarketLabelType.HEADING_20)
                                )
                              )
                              // Appends the reason rows into this same vertical, so the spacing
                              // set above also applies between the rows.
                              cancelReasonOptionRows(rendering, marketStylesheet, styleHelper)
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

  // Registers the binding under the legacy screen key for MarketOrderCancellationReasonScreen and
  // renders it under the Noho theme with the mosaic lambda above.
  return BasePosViewBuilder.bindViewBuilder(
    MarketOrderCancellationReasonScreen::class.asLegacyScreenKey(),
    screenHint,
    mosaicBinding(com.squareup.noho.R.style.Theme_Noho, mosaicBinding)
  )
}
