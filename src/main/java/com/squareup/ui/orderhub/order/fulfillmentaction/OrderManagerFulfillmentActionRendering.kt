/*
 * Builds Market-styled views for two sheets: the order fulfillment action sheet and the ship-items
 * sheet, each from its screen rendering. Each binding resolves a MarketStylesheet and an
 * OrderManagerStyleHelper, then lays out a vertical blueprint through contentLayout or
 * shipItemsLayout. Both layouts draw a heading and an optional item-selection row whose title
 * comes from itemQuantityText, followed by a column of secondary buttons. Fulfillment buttons come
 * from the rendering's action list, with labels from toTextModel and colors from toTextColor or
 * the disabled style. Ship-items buttons are fixed and forward taps to the rendering's callbacks.
 */
package com.squareup.ui.orderhub.order.fulfillmentaction

import android.widget.TextView
import androidx.annotation.ColorInt
import com.squareup.debounce.onClickDebounced
import com.squareup.orderhub.applet.R
import com.squareup.sdk.orders.api.models.Action.Type.ACCEPT
import com.squareup.sdk.orders.api.models.Action.Type.BUY_SHIPPING_LABEL
import com.squareup.sdk.orders.api.models.Action.Type.CANCEL
import com.squareup.sdk.orders.api.models.Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT
import com.squareup.sdk.orders.api.models.Action.Type.COMPLETE
import com.squareup.sdk.orders.api.models.Action.Type.MARK_DELIVERED
import com.squareup.sdk.orders.api.models.Action.Type.MARK_IN_PROGRESS
import com.squareup.sdk.orders.api.models.Action.Type.MARK_PICKED_UP
import com.squareup.sdk.orders.api.models.Action.Type.MARK_READY
import com.squareup.sdk.orders.api.models.Action.Type.MARK_SHIPPED
import com.squareup.sdk.orders.api.models.Action.Type.UNKNOWN
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.verticalBlock
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketStylesheet
import com.squareup.ui.market.ui.mosaic.row.MarketRow
import com.squareup.ui.market.ui.mosaic.row.marketRow
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.order.actions.ActionButton
import com.squareup.ui.orderhub.order.actions.ActionButton.ActionButtonType
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers
import com.squareup.ui.orderhub.order.itemselection.units
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.ui.orderhub.util.getStyleHelper
import com.squareup.ui.orderhub.util.modelextensions.actionType
import com.squareup.ui.orderhub.util.modelextensions.nameRes
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.mosaic.forceMarketDesign
import com.squareup.workflow.pos.mosaic.marketBinding

/**
 * This ship-items binding is a property, unlike orderManagerShipItemsActionRendering() below. It
 * reads the stylesheet from the theme locals, builds the style helper from the rendering's own
 * features, and wraps the content in an inset.
 */
val orderManagerShipItemsActionRendering =
  marketBinding<OrderManagerShipItemsActionScreen> { rendering, _ ->

    backHandler = { rendering.onClose() }

    marketTheme {
      // The stylesheet lookup sits inside marketTheme because it reads marketContextKey from the
      // locals that the theme block supplies.
      val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
      val styleHelper = getStyleHelper(stylesheet, rendering.features)

      blueprint(wrapVertically = false) {
        // The same inset dimension is passed for both arguments, so the content is padded evenly
        // by one resource value.
        inset(
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset),
          dimen(R.dimen.orderhub_detail_fulfillment_action_inset),
        ) {
          vertical {
            shipItemsLayout(rendering, stylesheet, styleHelper)
          }
        }
      }
    }
  }

/**
 * This builds the fulfillment sheet binding with Market design forced on. The style helper is
 * taken from the view environment, and the rendering's features field is not read here.
 */
fun orderManagerFulfillmentActionRendering(): BasePosViewBuilder.Binding {
  return marketBinding<OrderManagerFulfillmentActionScreen>(
    hint = forceMarketDesign(ScreenHint())
  ) { rendering, viewEnvironment ->
    val stylesheet = marketStylesheet()
    val styleHelper = viewEnvironment[OrderManagerStyleHelper]
    blueprint {
      verticalBlock {
        contentLayout(rendering, stylesheet, styleHelper)
      }
    }
  }
}

/**
 * This follows the same pattern as the fulfillment factory but lays out the ship-items content.
 * Unlike the property binding above, it sets no back handler and no inset.
 */
fun orderManagerShipItemsActionRendering(): BasePosViewBuilder.Binding {
  return marketBinding<OrderManagerShipItemsActionScreen>(
    hint = forceMarketDesign(ScreenHint())
  ) { rendering, viewEnvironment ->
    val stylesheet = marketStylesheet()
    val styleHelper = viewEnvironment[OrderManagerStyleHelper]
    blueprint {
      verticalBlock {
        shipItemsLayout(rendering, stylesheet, styleHelper)
      }
    }
  }
}

/**
 * The layout is drawn in order: a heading from headerText, then a selection row chosen by the
 * ItemSelection variant, then the action buttons.
 */
internal fun <P> VerticalBlock<P>.contentLayout(
  rendering: OrderManagerFulfillmentActionScreen,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  marketLabel(
    text = rendering.headerText,
    resStyle = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_30))
  )

  when (val itemSelection = rendering.itemSelection) {
    is ItemSelection.CanSelectItems -> itemSelection.run {
      val isEnabled = itemSelection.isEnabled
      // The trailing "select items" label is colored blue20 when enabled and text30 when disabled.
      val trailing = MarketRow.TrailingAccessory.Custom { marketRowBlock ->
        marketRowBlock.marketLabel(
            text = string(R.string.orderhub_order_fulfillment_action_sheet_select_items),
            resStyle =
                styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.EMPHASIS_20)).copy(
                    textColors =
                        MarketStateColors(enabled = textColor(stylesheet, isEnabled))
                )
        ) {
          // The click handler is attached only when enabled, so a disabled label shows the gray
          // color and does nothing when tapped.
          if (isEnabled) onClick = itemSelection.onSelectItems
        }
    }
      // Inside run, selectedItems and numUnselectedItems are read from the CanSelectItems
      // receiver.
      selectItemsRow(
          title = itemQuantityText(
              selectedItems = selectedItems,
              numUnselectedItems = numUnselectedItems
          ),
          trailingAccessory = trailing,
          styleSheet = stylesheet,
          styleHelper = styleHelper
      )
    }
    is ItemSelection.NoItemSelection -> {
      val itemSelectionAllItems = itemSelection.allItems
      // Local actions show no selection row at all. Otherwise the row covers every item with
      // numUnselectedItems fixed at 0, so the title reads as a single item or all items, and it
      // has no trailing accessory.
      if (!itemSelection.isLocalAction) {
        selectItemsRow(
          title = itemQuantityText(
            selectedItems = itemSelectionAllItems,
            numUnselectedItems = 0
          ),
          trailingAccessory = MarketRow.TrailingAccessory.NONE,
          styleSheet = stylesheet,
          styleHelper = styleHelper
        )
      }
    }
  }
  createActionButtons(rendering, stylesheet, styleHelper)
}

/**
 * This mirrors contentLayout's selection logic, but it uses a fixed header and ends with three
 * fixed buttons instead of the rendering's actions.
 */
internal fun <P> VerticalBlock<P>.shipItemsLayout(
  rendering: OrderManagerShipItemsActionScreen,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {

  marketLabel(
    text = ResourceString(R.string.orderhub_ship_items_header),
    resStyle = styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.HEADING_30))
  )

  when (val itemSelection = rendering.itemSelection) {
    is ItemSelection.CanSelectItems -> itemSelection.run {
      val isEnabled = itemSelection.isEnabled
      val trailing = MarketRow.TrailingAccessory.Custom { marketRowBlock ->
        marketRowBlock.marketLabel(
            text = string(R.string.orderhub_order_fulfillment_action_sheet_select_items),
            resStyle =
                styleHelper.modifyLabelStyle(labelStyle(MarketLabelType.EMPHASIS_20)).copy(
                    textColors =
                        MarketStateColors(enabled = textColor(stylesheet, isEnabled))
                )
        ) {
          if (isEnabled) onClick = itemSelection.onSelectItems
        }
      }
      selectItemsRow(
          title = itemQuantityText(
              selectedItems = selectedItems,
              numUnselectedItems = numUnselectedItems
          ),
          trailingAccessory = trailing,
          styleSheet = stylesheet,
          styleHelper = styleHelper
      )
    }
    is ItemSelection.NoItemSelection -> {
      val itemSelectionAllItems = itemSelection.allItems
      if (!itemSelection.isLocalAction) {
        // The trailing accessory is left at its default of NONE here.
        selectItemsRow(
          title = itemQuantityText(
            selectedItems = itemSelectionAllItems,
            numUnselectedItems = 0
          ),
          styleSheet = stylesheet,
          styleHelper = styleHelper
        )
      }
    }
  }

  // Each of the three secondary buttons forwards its tap straight to a rendering callback. Small
  // spacing separates consecutive buttons.
  marketButton(
    text = ResourceString(R.string.orderhub_ship_items_create_shipping_label),
    style = styleHelper.modifyButtonStyle(
      buttonStyle(
        Button.Rank.SECONDARY
      )
    )
  ) {
    onClick = rendering.onCreateLabel
  }
  spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
  marketButton(
      text = ResourceString(R.string.orderhub_ship_items_print_packing_slip),
      style = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.SECONDARY))
  ) {
    onClick = rendering.onPrintPackingSlip
  }

  spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
  marketButton(
      text = ResourceString(R.string.orderhub_ship_items_add_tracking_info),
      style = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.SECONDARY))
  ) {
    onClick = rendering.onAddTrackingInfo
  }
}

/**
 * This draws a medium-size Market row. The helper-adjusted PARAGRAPH_20 text style and a text20
 * enabled color are passed as the first two positional arguments when copying the medium row's
 * elements style.
 */
private fun <P> VerticalBlock<P>.selectItemsRow(
  title: TextModel<CharSequence>,
  trailingAccessory: MarketRow.TrailingAccessory = MarketRow.TrailingAccessory.NONE,
  styleSheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  marketRow(
    title = title,
    trailingAccessory = trailingAccessory,
    style = styleSheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM)).copy(
      elementsStyle = styleSheet.rowStyle.get(RowStyleInputs(Row.Size.MEDIUM)).elementsStyle.copy(
        styleHelper.modifyTextStyle(
          styleSheet.textStyles.get(MarketLabelType.PARAGRAPH_20).textStyle
        ),
        MarketStateColors(enabled = styleSheet.colors.text20)
      )
    )
  )
}

/**
 * This picks the row title by checking the cases in order. With one map entry, the item's name and
 * total units are used, for example "Latte" with 3 units, even if other items are unselected. With
 * several entries and no unselected items, the all-items phrase is used. Otherwise the generic
 * quantity phrase is used. An empty map skips the first case and falls through to the later
 * checks.
 */
private fun itemQuantityText(
  selectedItems: Map<String, LineItemWithRowIdentifiers>,
  numUnselectedItems: Int
): TextModel<CharSequence> {
  val items = selectedItems.values
  // The quantity is the total from units() over the whole map, not the count of entries.
  val quantity = selectedItems.units()
  return when {
    selectedItems.size == 1 ->
      PhraseModel(R.string.orderhub_order_fulfillment_action_sheet_item_quantity)
        .with("item", items.first().lineItem.name ?: "")
        .with("quantity", quantity.toString())

    numUnselectedItems == 0 ->
      PhraseModel(R.string.orderhub_order_fulfillment_action_sheet_all_items)
        .with("quantity", quantity.toString())

    else ->
      PhraseModel(R.string.orderhub_order_fulfillment_action_sheet_quantity_items)
        .with("quantity", quantity.toString())
  }
}

private fun <P> VerticalBlock<P>.createActionButtons(
  rendering: OrderManagerFulfillmentActionScreen,
  stylesheet: MarketStylesheet,
  styleHelper: OrderManagerStyleHelper
) {
  // A null action list is treated as empty, so no buttons and no spacing are drawn.
  val actions = rendering.actions ?: emptyList()
  for ((i, action) in actions.withIndex()) {
    // The label is resolved before branching, so an UNKNOWN order action throws in toTextModel
    // whether its button is enabled or disabled.
    val textModel = action.actionButtonType.toTextModel()
    when (action) {
      is ActionButton.DisabledButton -> {
        // Disabled buttons get no click handler, and their text color is forced to text30.
        marketButton(
          text = textModel,
          style = styleHelper.modifyButtonStyle(
            buttonStyle(Button.Rank.SECONDARY)
          ).styleAsDisabledButton(stylesheet)
        )
      }
      is ActionButton.EnabledButton -> {
        marketButton(
          text = textModel,
          style = styleHelper.modifyButtonStyle(
            buttonStyle(Button.Rank.SECONDARY)
          ),
          onClick = { action.onClickButton(action.actionButtonType) }
        ) {
          // The text color is set on the underlying view after it is built. The safe cast leaves
          // views that are not a TextView unchanged.
          customOnce {
            val view = this
            (view as? TextView)?.setTextColor(action.actionButtonType.toTextColor(stylesheet))
          }
        }
      }
    }
    // Spacing goes only between buttons. For example, three actions produce two spacers and none
    // after the last button.
    if (i != actions.lastIndex) {
      spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))
    }
  }
}

/**
 * Only the text colors are replaced, with text30 as the enabled-state color. All other fields of
 * the button style are kept.
 */
private fun MarketButtonStyle.styleAsDisabledButton(
  stylesheet: MarketStylesheet
): MarketButtonStyle {
  return copy(
    textColors = MarketStateColors(enabled = disabledTextColor(stylesheet))
  )
}

private fun disabledTextColor(
  stylesheet: MarketStylesheet
): MarketColor = stylesheet.colors.text30

private fun enabledTextColor(stylesheet: MarketStylesheet): MarketColor {
  return stylesheet.colors.extended.blue20
}

/**
 * This returns blue20 when the label is enabled and text30 otherwise. The trailing select-items
 * labels in both layouts share this choice.
 */
private fun textColor(
  stylesheet: MarketStylesheet,
  isEnabled: Boolean
): MarketColor {
  return if (isEnabled) {
    enabledTextColor(stylesheet)
  } else {
    disabledTextColor(stylesheet)
  }
}

/**
 * The when covers every action type. UNKNOWN throws an IllegalStateException instead of showing a
 * label. Fulfillment-API actions take their string from nameRes, and external links fill in
 * order_source with the source name.
 */
private fun ActionButtonType.toTextModel(): TextModel<CharSequence> = when (this) {
  is ActionButtonType.OrderActionBacked -> ResourceString(
    when (action.actionType) {
      ACCEPT -> R.string.orderhub_order_fulfillment_action_accept
      COMPLETE -> R.string.orderhub_order_fulfillment_action_complete
      MARK_READY -> R.string.orderhub_redesign_order_fulfillment_action_mark_ready
      MARK_PICKED_UP -> R.string.orderhub_redesign_order_fulfillment_action_mark_picked_up
      MARK_DELIVERED -> R.string.orderhub_redesign_order_fulfillment_action_mark_as_delivered
      CANCEL -> R.string.orderhub_order_fulfillment_action_cancel_items
      CANCEL_WITH_AUTHORIZED_PAYMENT ->
        R.string.orderhub_order_fulfillment_action_cancel_auth_order
      MARK_IN_PROGRESS -> R.string.orderhub_redesign_order_fulfillment_action_mark_in_progress
      MARK_SHIPPED -> R.string.orderhub_redesign_order_fulfillment_action_mark_shipped
      BUY_SHIPPING_LABEL -> R.string.orderhub_order_fulfillment_action_create_label
      UNKNOWN -> throw IllegalStateException("Unsupported Action type: $this")
    }
  )
  is ActionButtonType.FulfillmentApiActionBacked -> ResourceString(action.actionType.nameRes)
  ActionButtonType.LaunchCartForConversion -> ResourceString(
    R.string.orderhub_order_launch_cart_editor
  )
  is ActionButtonType.ExternalLink -> PhraseModel(
    R.string.orderhub_order_external_source_view
  ).with("order_source", orderSourceName)
  ActionButtonType.Print -> ResourceString(
    R.string.orderhub_order_print
  )
  ActionButtonType.ViewTransactionDetail -> ResourceString(
    R.string.orderhub_order_view_transaction_detail
  )
  ActionButtonType.PrintPackingSlip ->
    ResourceString(com.squareup.packing.slips.R.string.packing_slip_print_header)
}

/**
 * The CANCEL types map to critical text, while every other type, including UNKNOWN, maps to
 * emphasis text. Here UNKNOWN does not throw. The chosen MarketColor's hex is converted to an Int
 * so it can be passed to TextView.setTextColor.
 */
@ColorInt
internal fun ActionButtonType.toTextColor(stylesheet: MarketStylesheet) = when (this) {
  is ActionButtonType.OrderActionBacked -> when (action.actionType) {
    CANCEL, CANCEL_WITH_AUTHORIZED_PAYMENT -> stylesheet.colors.criticalText
    ACCEPT, COMPLETE, MARK_DELIVERED, MARK_PICKED_UP, MARK_READY, MARK_IN_PROGRESS,
    MARK_SHIPPED, BUY_SHIPPING_LABEL, UNKNOWN -> stylesheet.colors.emphasisText
  }
  is ActionButtonType.FulfillmentApiActionBacked,
  is ActionButtonType.ExternalLink,
  ActionButtonType.LaunchCartForConversion,
  ActionButtonType.Print,
  ActionButtonType.PrintPackingSlip,
  ActionButtonType.ViewTransactionDetail -> stylesheet.colors.emphasisText
}.hex.toInt()
