/*
 * Builds the printer-selection screen for an order as a Mosaic view binding keyed to
 * OrderManagerSelectingPrintData. Each render reads the current rendering's display data and
 * callbacks, while the features come once from the input passed to the outer function. The layout
 * has a header, with the order name, a close icon and a print-all button, above a scrolling body.
 * The body holds two explanatory labels and one row per printer. The back gesture, the close icon,
 * print-all and each row's print label all call back into the rendering, so the screen keeps no
 * selection state of its own.
 */
package com.squareup.ui.orderhub.order.detail

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.R as NohoR
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.BlueprintStyle
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.environment.ViewportSize
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.ui.drawables.border
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketVerticalScroll
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.market.ui.mosaic.theme.withViewportSize
import com.squareup.ui.model.resources.FixedColorModel
import com.squareup.ui.model.resources.ResourceColor
import com.squareup.ui.model.resources.TRANSPARENT
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.drawables.rectangle
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.rectangleDrawableBlueprintStyle
import com.squareup.vectoricons.R as VectorR
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.mosaicBinding

/**
 * ## Order Manager Printer Selection Screen
 *
 * Lists the available printers for an order, each with a print action, plus a print-all action.
 */
fun orderManagerSelectingPrinterScreenRenderer(
  input: OrderHubSelectingPrinterInput
): BasePosViewBuilder.Binding {
  // The traits are created once per binding, outside the render lambda, so every render and
  // viewport change reuses the same instance.
  val traits = MarketTraits()
  // The binding is keyed by the rendering class, so any OrderManagerSelectingPrintData shown by
  // the workflow is drawn by this builder.
  return BasePosViewBuilder.bindViewBuilder(
      OrderManagerSelectingPrintData::class.asLegacyScreenKey(),
      ScreenHint(),
      mosaicBinding<OrderManagerSelectingPrintData>(NohoR.style.Theme_Noho) { rendering, _ ->
        backHandler = {
          rendering.onBack()
        }
        // The viewport size decides the phone layout: anything below MEDIUM counts as a phone and
        // gets the responsive inset, while larger screens get the fixed inset.
        withViewportSize { viewportSize ->
          val isPhone = viewportSize < ViewportSize.MEDIUM
          marketTheme(traits = traits) {
            // Looks up the Market stylesheet from the theme locals, and every style below is
            // derived from it, so this lookup must stay inside marketTheme.
            val theme = locals[marketContextKey].stylesheet(MarketStylesheet::class)
            val renderData = rendering
            // Features come from the outer input, not from the rendering, so they keep the value
            // given when the binding was built even as renderings change.
            val features = input.features
            // The style helper wraps the stylesheet and features, and the header, label, row text
            // and icon size all pass through it before use.
            val styleHelper = getStyleHelper(theme, features = features)
            // The chosen inset feeds both the header's left and right margins and the body inset,
            // which keeps the title and the rows aligned on the same edge.
            val spacingDimens = when {
              isPhone -> dimen(R.dimen.orderhub_detail_inset_size_responsive)
              else -> dimen(R.dimen.orderhub_detail_inset_size_fixed)
            }
            blueprint(
                blueprintStyle = rectangleDrawableBlueprintStyle(FixedColorModel(-1))
            ) {
              vertical {
                extend {
                  // <editor-fold desc="Header">
                  marketHeaderContainer {
                    header {
                      marketHeader {
                        text = renderData.displayData.orderName
                        titleLayoutMode = Header.TitleLayoutMode.LARGE
                        // The helper adjusts the default header style first, and the copy below
                        // then replaces only the content margins, so the helper's other changes
                        // are kept.
                        val headerStyle = styleHelper.modifyHeaderStyle(headerStyle = style)
                        style = headerStyle
                            .copy(
                                layout = headerStyle.layout
                                    .copy(
                                        contentLeftRightMargins = spacingDimens
                                    )
                            )
                        // The close icon calls the same onBack as the system back handler, so both
                        // paths leave the screen the same way.
                        navIconButton {
                          marketIconButton(
                              drawable = DrawableModels.drawable { simple(VectorR.drawable.icon_x) }
                          ) {
                            // Replaces the icon button's background with a rectangle filled with
                            // fill40 and rounded by the order-manager radius, and its size goes
                            // through the helper from a 12dp base.
                            style = style.copy(
                                background = RectangleStyle(
                                    fill = MarketStateColors(
                                        enabled = theme.colors.fill40
                                    ),
                                    cornerRadius = dimen(R.dimen.ordermanager_radius)
                                ),
                                size = styleHelper.modifyFixedDimension(12.dp)
                            )
                            onClick = renderData.onBack
                          }
                        }
                        // Print-all sits in the header's action group, so it stays visible while
                        // the printer list scrolls below it.
                        actionButtonGroup {
                          marketButton {
                            label = string(R.string.orderhub_printer_select_print_all)
                            onClick = renderData.printAll
                          }
                        }
                      }
                    }
                    // </editor-fold>
                    // <editor-fold desc="Scroll View">
                    scrollable {
                      marketVerticalScroll {
                        // Because extendVertically is false, this blueprint takes only its
                        // content's height inside the scroll view instead of stretching to fill
                        // it.
                        blueprint(
                            extendVertically = false,
                            blueprintStyle = BlueprintStyle(
                              topDecoration = DrawableModels.drawable {
                                // The top decoration is a border drawable whose thickness and
                                // color come from the order-manager line thickness and border
                                // color resources, drawn around a transparent rectangle.
                                border {
                                  edges = emptySet()
                                  thickness = dimen(R.dimen.ordermanager_line_thickness)
                                  color = ResourceColor(R.color.orderhub_border_color)
                                  rectangle {
                                    color = TRANSPARENT
                                  }
                                }
                              }
                            )
                        ) {
                          vertical {
                            // A single inset wraps all body content, so the labels and rows share
                            // one margin with the header.
                            inset(insets = spacingDimens) {
                              vertical {
                                // <editor-fold desc="Explanation">
                                marketLabel(
                                    string(R.string.orderhub_printer_select_print_description),
                                    style = styleHelper.modifyLabelStyle(
                                        labelStyle(
                                            type = MarketLabelType.PARAGRAPH_30
                                        )
                                    )
                                )
                                // Adds the large spacing between the description paragraph and the
                                // emphasized title label.
                                spacing(
                                    size = dimen(R.dimen.orderhub_detail_large_spacing_size)
                                )
                                // Rows are built in the order of displayData.printers, one per
                                // entry. An empty list leaves just the two labels, and duplicate
                                // entries would give duplicate rows.
                                marketLabel(
                                    string(R.string.orderhub_printer_select_print_title),
                                    style = styleHelper.modifyLabelStyle(
                                        marketLabelStyle = labelStyle(
                                            type = MarketLabelType.EMPHASIS_30
                                        )
                                    )
                                )
                                // </editor-fold>
                                // <editor-fold desc="Rows">
                                renderData.displayData.printers.forEach { printer ->
                                  marketRow(
                                      style = theme.rowStyle[RowStyleInputs(Row.Size.MEDIUM)]
                                          .run {
                                            // Starts from the theme's MEDIUM row style and changes
                                            // the title, secondary text, pressed color and top
                                            // border thickness, so each row is drawn with a line
                                            // above it at the shared line thickness.
                                            this.copy(
                                                elementsStyle = elementsStyle.copy(
                                                    titleStyle = styleHelper.emphasis30(),
                                                    secondaryTextStyle = styleHelper.modifyTextStyle(
                                                        marketTextStyle = elementsStyle.secondaryTextStyle
                                                    )
                                                ),
                                                rowBlockStyle = rowBlockStyle.copy(
                                                    pressedColor = MarketStateColors(
                                                        enabled = theme.colors.fill40
                                                    ),
                                                    topThickness = dimen(R.dimen.ordermanager_line_thickness)
                                                )
                                            )
                                          }
                                  ) {
                                    title = printer.name
                                    // The custom trailing accessory puts a blue emphasized print
                                    // label at the end of the row, in place of the default
                                    // accessory.
                                    trailingAccessory = MarketRow.TrailingAccessory.Custom {
                                      marketLabel(
                                          string(R.string.orderhub_printer_select_print),
                                          style = styleHelper.modifyLabelStyle(
                                              marketLabelStyle = labelStyle(
                                                  type = MarketLabelType.EMPHASIS_30
                                              )
                                                  .copy(
                                                      overrideLabelTextColors = MarketStateColors(
                                                          enabled = MarketColor.BLUE
                                                      )
                                                  )
                                          )
                                      ) {
                                        // The click listener is set on the label's TextView, not
                                        // on the row, so only a tap on the print label selects
                                        // that printer.
                                        custom<TextView> {
                                          setOnClickListener(object : DebouncedOnClickListener() {
                                            override fun doClick(view: View) {
                                              // The printer id is captured from this loop
                                              // iteration, so each label reports its own printer
                                              // even though every row shares the same callback.
                                              renderData.onPrinterSelected(printer.id)
                                            }
                                          })
                                        }
                                      }
                                    }
                                  }
                                }
                                // </editor-fold>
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
  )
}
