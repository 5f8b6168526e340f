/*
 * Describes the courier-status row on the order details screen as a Mosaic rendering. When
 * shouldShow is true, it draws a labeled row with a view-status action link followed by a
 * hairline; otherwise it draws an empty vertical stack. Clicking the link calls onViewStatusClick,
 * which the owning workflow supplies.
 */
package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.row
import com.squareup.mosaic.components.verticalStack
import com.squareup.noho.NohoRow
import com.squareup.orderhub.applet.R
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.LayerViewRendering
import com.squareup.workflow.pos.mosaic.MosaicViewFactoryImpl
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.noho.R as NohoR
import com.squareup.workflow.pos.mosaic.R as MosaicR

data class OrderDetailsCourierStatusRowRendering(
  val shouldShow: Boolean,
  val onViewStatusClick: () -> Unit
) : LayerViewRendering<OrderDetailsCourierStatusRowRendering> {
  /**
   * The view factory is keyed by this rendering's class and builds its views under the Noho theme.
   */
  override val viewFactory: ViewFactory<OrderDetailsCourierStatusRowRendering> =
    MosaicViewFactoryImpl<OrderDetailsCourierStatusRowRendering>(
        OrderDetailsCourierStatusRowRendering::class,
        MosaicR.id.mosaic_binding_root,
        NohoR.style.Theme_Noho
    ) binding@{ _ ->
      verticalStack {
        if (shouldShow) {
          row {
            label = string(R.string.orderhub_detail_on_demand_delivery_courier_status_label)
            // The link text is read through the bound view's context, while the label uses a
            // Mosaic string reference.
            action =
              NohoRow.Action.ActionLink(
                  text = this@binding.context.getString(
                      R.string.orderhub_detail_on_demand_delivery_courier_status_view
                  ),
                  onClick = onViewStatusClick
              )
            // Gives the row's value the action-link text appearance.
            customOnce {
              valueAppearanceId = NohoR.style.TextAppearance_Widget_Noho_Row_ActionLink
            }
          }

          horizontalHairline()
        }
      }
    }
}
