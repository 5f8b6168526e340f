/*
 * Either no curbside data, or an arrival holding a display name, an arrival time that may be null,
 * and a current time.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime

sealed class CurbsidePickupInformation {
  object NoCurbsidePickupInformation : CurbsidePickupInformation()
  data class CurbsidePickupArrived(
    val name: TextModel<CharSequence>,
    val arrivalTime: OffsetDateTime?,
    val now: ZonedDateTime
  ) : CurbsidePickupInformation()
}
