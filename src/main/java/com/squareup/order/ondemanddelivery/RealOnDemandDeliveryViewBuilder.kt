/*
 * Binds CourierStatusScreen to a status panel. The panel has the courier header as its title, no
 * primary action, and an OK button that calls onClose.
 */
package com.squareup.order.ondemanddelivery

import com.squareup.orderhub.applet.R
import com.squareup.ui.orderhub.order.bindStatusPanel
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/** Shows [CourierStatusScreen] as a plain panel. */
class RealOnDemandDeliveryViewBuilder @Inject constructor() : BasePosViewBuilder(
  bindStatusPanel(CourierStatusScreen::class.java) { panel, screen ->
    val res = panel.view.resources
    /**
     * Before the order loads, the message is empty. After that it is the courier name, or the "no
     * courier assigned" text, followed by the delivery state on its own line when there is one.
     */
    val message = if (!screen.loaded) {
      ""
    } else {
      listOfNotNull(
        screen.courierName ?: res.getString(R.string.orderhub_detail_order_no_courier_assigned),
        screen.deliveryState
      ).joinToString("\n")
    }
    panel.show(
      titleText = res.getString(R.string.orderhub_order_courier_header),
      messageText = message,
      primaryLabel = null,
      onPrimary = {},
      secondaryLabel = res.getString(android.R.string.ok),
      onSecondary = screen.onClose
    )
  },
), OnDemandDeliveryViewBuilder
