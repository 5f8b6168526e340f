/*
 * Renders the screen for choosing which order line items, and how many of each, a cancel, shipping
 * or multi-fulfillment flow acts on. The binding builds a vertical blueprint that hands off to the
 * header block, which calls back into the title lookup, table header row and fulfillment sections
 * defined here. Each checkbox and quantity field sends UpdateGroupedLineItemSelection events to
 * the rendering, while the checked states and field values are read from the rendering's
 * quantitySelected rather than held here.
 */
package com.squareup.ui.orderhub.order.itemselection

import android.view.Gravity
import android.widget.EditText
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.extend
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.state.MarketFieldState
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.ui.mosaic.field.marketTextField
import com.squareup.ui.market.ui.mosaic.marketCheckbox
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceDimen
import com.squareup.ui.model.resources.dp
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.mosaicextensions.orderManagerMosaicBinding
import com.squareup.ui.orderhub.util.text.LineItemSubtitleFormatter
import com.squareup.workflow.pos.BasePosViewBuilder
import java.math.BigDecimal

/**
 * Back actions are forwarded to the rendering. The stylesheet and the rendering's features produce
 * the one style helper that every row below uses.
 */
fun orderItemSelectionMosaicScreenRenderer(
  input: OrderItemSelectionMosaicRenderingInput
): BasePosViewBuilder.Binding =
  orderManagerMosaicBinding<OrderItemSelectionMosaicScreen>(
    onBack = { rendering -> rendering.onBack() }
  ) { stylesheet, isPhone, rendering, _ ->
    val styleHelper = getStyleHelper(stylesheet, rendering.features)
    blueprint {
      vertical {
        extend(OrderItemSelectionHeaderBlock(rendering, styleHelper, isPhone, input))
      }
    }
  }

/**
 * The when has no else branch and all three flow types are covered, so adding a flow type will not
 * compile until that type is given a title.
 */
internal fun getTitleResource(selectionFlowType: OrderItemSelectionState.SelectionFlowType): Int =
  when (selectionFlowType) {
    OrderItemSelectionState.SelectionFlowType.Cancel ->
      R.string.orderhub_order_cancelation_select_items_to_cancel_sentence_case
    OrderItemSelectionState.SelectionFlowType.Shipping ->
      R.string.orderhub_order_cancelation_select_items_to_ship_sentence_case
    OrderItemSelectionState.SelectionFlowType.MultiFulfillment ->
      R.string.orderhub_order_cancelation_select_items_to_fulfill_sentence_case
  }

/**
 * Select-all row. Its checkbox is checked only when every item in every fulfillment is at its
 * maximum quantity, so items at 2 of 2 and 1 of 3 leave it unchecked. Toggling it sends one event
 * per item, setting each item to maxQuantity or to 0.
 */
internal fun <P> VerticalBlock<P>.createTableHeaderRow(
  rendering: OrderItemSelectionMosaicScreen,
  styleHelper: OrderManagerStyleHelper
) {
  val stylesheet = marketStylesheet()
  marketRow(
    title = string(R.string.orderhub_order_cancelation_items),
    leadingAccessory =
        MarketRow.LeadingAccessory.Custom {
          marketCheckbox {
            // With no fulfillments, or fulfillments with no items, all returns true, so the box
            // shows as checked.
            checked = rendering.sortedFulfillmentInfo.all { info ->
              info.items.all { it.quantitySelected == it.maxQuantity }
            }
            style = styleHelper.modifyCheckbox(stylesheet.checkboxStyle)
            onCheckedChange = { isChecked ->
              rendering.sortedFulfillmentInfo.forEach { info ->
                info.items.forEach { item ->
                  rendering.onEvent(
                      OrderItemSelectionEvent.UpdateGroupedLineItemSelection(
                          item.groupedLineItem,
                          if (isChecked) item.maxQuantity else 0
                      )
                  )
                }
              }
            }
          }
        },
    trailingAccessory =
        MarketRow.TrailingAccessory.Custom {
          marketLabel {
            text = string(R.string.orderhub_order_cancelation_quantity_selected)
            style = styleHelper.modifyLabelStyle(stylesheet.labelStyle)
          }
        },
    style =
        styleHelper.modifyRowStyle(stylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)]).let {
          it.copy(
              elementsStyle =
                  it.elementsStyle.copy(
                      titleStyle = styleHelper.emphasis30()
                  ),
              rowBlockStyle =
                  it.rowBlockStyle.copy(
                      bottomDividerStateColors =
                          MarketStateColors(
                              MarketColor(0xFFB3B3B3)
                          ),
                      bottomDividerThickness = 1.dp
                  )
          )
        }
  )
}

/**
 * Walks the fulfillments in sortedFulfillmentInfo order. For each one it emits a status-text title
 * row followed by one row per item, and the status row style is built once and shared by all of
 * them.
 */
internal fun <P> VerticalBlock<P>.createItemSelectionFulfillmentSections(
  input: OrderItemSelectionMosaicRenderingInput,
  rendering: OrderItemSelectionMosaicScreen,
  styleHelper: OrderManagerStyleHelper,
) {
  val rowStyle =
      styleHelper.modifyRowStyle(marketStylesheet().rowStyle[RowStyleInputs(Row.Size.MEDIUM)]).let {
        // Status rows draw no bottom divider, unlike the header row with its 1 dp divider.
        it.copy(
            elementsStyle =
                it.elementsStyle.copy(
                    titleStyle = styleHelper.emphasis30()
                ),
            rowBlockStyle = it.rowBlockStyle.copy(
                bottomDividerThickness = 0.dp
            )
        )
      }

  rendering.sortedFulfillmentInfo.forEach { info ->
    marketRow {
      title = info.fulfillmentStatusText
      style = rowStyle
    }

    info.items.forEach { item ->
      createTableItemRow(input, rendering, item, styleHelper)
    }
  }
}

/**
 * One line-item row. Its title joins the name with the item's maximum quantity, its subtext comes
 * from the subtitle formatter, its checkbox toggles between all and none, and its trailing field
 * edits the exact count.
 */
private fun <P> VerticalBlock<P>.createTableItemRow(
  input: OrderItemSelectionMosaicRenderingInput,
  rendering: OrderItemSelectionMosaicScreen,
  item: OrderItemSelectionMosaicLineItem,
  styleHelper: OrderManagerStyleHelper
) {
  val stylesheet = marketStylesheet()
  marketRow(
    title = PhraseModel(R.string.orderhub_order_cancelation_item_name_and_quantity)
        .with("name", item.lineItem.name!!)
        .with("quantity_formatted", getQuantityFormatted(item, input.lineItemSubtitleFormatter)),
    subtext =
        string(input.lineItemSubtitleFormatter.createOrderLineItemSubtitle(item.lineItem)),
    leadingAccessory = MarketRow.LeadingAccessory.Custom {
      marketCheckbox {
        // Any partial selection shows as checked. Unchecking sets the count to 0 and checking sets
        // it to maxQuantity, so a partial count is replaced either way.
        checked = item.quantitySelected > 0
        style = styleHelper.modifyCheckbox(stylesheet.checkboxStyle)
        onCheckedChange = { isChecked ->
          rendering.onEvent(
              OrderItemSelectionEvent.UpdateGroupedLineItemSelection(
                  item.groupedLineItem,
                  if (isChecked) item.maxQuantity else 0
              )
          )
        }
      }
    },
    trailingAccessory = MarketRow.TrailingAccessory.Custom {
      // Only whole-unit items get an editable quantity field.
      if (item.lineItem.quantityUnit == null) {
        // Items with a quantity unit get no trailing field and can only be toggled as a whole with
        // the checkbox.
        val textFieldStyle = stylesheet.fieldStyles.textFieldStyle
        val fieldStyle = textFieldStyle.fieldStyle
        // Every keystroke and the done action both go through handleQuantityUpdate, so a typed
        // value is applied as soon as it parses.
        marketTextField(
            state = MarketFieldState(
                value = item.quantitySelected.toString()
            ),
            style =
                textFieldStyle.copy(
                    fieldStyle = fieldStyle.copy(
                        textStyle = styleHelper.modifyTextStyle(fieldStyle.textStyle)
                    )
                ),
            onValueChange = { text -> handleQuantityUpdate(text, rendering, item) },
            onDonePressed = { text -> handleQuantityUpdate(text, rendering, item) }
        )
      }
    },
    style =
        styleHelper.modifyRowStyle(stylesheet.rowStyle[RowStyleInputs(Row.Size.MEDIUM)]).let {
          it.copy(
              elementsStyle = it.elementsStyle.copy(
                  titleStyle = styleHelper.emphasis30()
              )
          )
        }
  )
}

/**
 * Places the text at bottom-center and applies the minimum width from the dimension resource,
 * resolved against this view's context.
 */
internal fun EditText.modifyEditTextToMatchInputField() {
  gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
  minWidth = ResourceDimen(R.dimen.orderhub_detail_input_min_width).toSize(context)
}

/**
 * Emits an update only when the text parses and differs from the current selection. With a max of
 * 3 and a selection of 1, "5" is capped to 3 and sent, "1" sends nothing, and "" or "x" are
 * ignored.
 */
internal fun handleQuantityUpdate(
  text: String,
  rendering: OrderItemSelectionMosaicScreen,
  item: OrderItemSelectionMosaicLineItem
) {
  val maxQuantity = item.maxQuantity
  val quantity = text.toIntOrNull()
  if (quantity != null) {
    // Entered quantities are capped at the item's maximum.
    val newQuantity = minOf(quantity, maxQuantity)
    // Because equal values are skipped, re-entering the current count sends no event.
    if (newQuantity != item.quantitySelected) {
      rendering.onEvent(
          OrderItemSelectionEvent.UpdateGroupedLineItemSelection(item.groupedLineItem, newQuantity)
      )
    }
  }
}

/**
 * Formats the maximum quantity, not the selected one. Unit-based items go through
 * quantityWithPrecision with their unit, and all other items print the plain integer, such as 4.
 */
private fun getQuantityFormatted(
  item: OrderItemSelectionMosaicLineItem,
  lineItemSubtitleFormatter: LineItemSubtitleFormatter
): String {
  val maxQuantity = item.maxQuantity
  return if (item.lineItem.quantityUnit != null) {
    lineItemSubtitleFormatter.quantityWithPrecision(BigDecimal(maxQuantity), item.lineItem.quantityUnit)
  } else {
    maxQuantity.toString()
  }
}
