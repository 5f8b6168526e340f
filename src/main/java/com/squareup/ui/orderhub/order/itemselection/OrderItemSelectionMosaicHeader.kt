/*
 * Builds the Mosaic header for the item selection screen. It shows a large title picked from the
 * selection flow type, a close icon button that calls the screen's back callback, and a primary
 * Next button that submits the selection. Header, icon and button styles all pass through
 * OrderManagerStyleHelper. The header's edge inset depends on isPhone.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.components.properties.Header
import com.squareup.ui.market.ui.mosaic.buttonStyle
import com.squareup.ui.market.ui.mosaic.marketButton
import com.squareup.ui.market.ui.mosaic.marketHeader
import com.squareup.ui.market.ui.mosaic.marketIconButton
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

/** Renders [OrderItemSelectionMosaicScreen] header. */
internal class OrderItemSelectionMosaicHeader(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val isPhone: Boolean
) : Function1<OneUiModelContext<Unit>, Unit> {

  override fun invoke(
    header: OneUiModelContext<Unit>
  ) {
    with(header) {
      marketHeader {
        text = string(getTitleResource(rendering.selectionFlowType))
        titleLayoutMode = Header.TitleLayoutMode.LARGE
        // The helper adjusts the default header style first. The copy below then replaces only the
        // layout's edge inset, keeping every other change the helper made.
        val headerStyle = styleHelper.modifyHeaderStyle(style)
        style = headerStyle.copy(
            layout = headerStyle.layout.copy(
                edgeInsetSize = if (isPhone) {
                  dimen(R.dimen.orderhub_detail_inset_size_responsive)
                } else {
                  dimen(R.dimen.orderhub_detail_inset_size_fixed)
                }
            )
        )
        navIconButton {
          marketIconButton(
              DrawableModels.drawable { simple(com.squareup.vectoricons.R.drawable.ui_x_stroked_16) }
          ) {
            style = styleHelper.modifyIconButtonStyle(style)
            // Back is wired straight to the rendering's callback, while Next goes through onEvent.
            onClick = rendering.onBack
          }
        }
        actionButtonGroup {
          val nextText = string(com.squareup.common.strings.R.string.next)
          val nextStyle = styleHelper.modifyButtonStyle(buttonStyle(Button.Rank.PRIMARY))
          // Next is only enabled once at least one item is selected.
          val hasSelectedItems =
            rendering.sortedFulfillmentInfo.any { it.items.any { item -> item.isSelected } }
          marketButton(
              text = nextText,
              enabled = hasSelectedItems,
              style = nextStyle,
              onClick = { rendering.onEvent(OrderItemSelectionEvent.SubmitItemSelection) }
          )
        }
      }
    }
  }
}
