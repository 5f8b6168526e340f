package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.OffsetDateTime

/**
 * Data for the AdjustPickupTime screen.
 */
data class AdjustPickupTimeScreenData(
  val initialPickupTime: OffsetDateTime,
  val selectedPickupTime: OffsetDateTime?
)
