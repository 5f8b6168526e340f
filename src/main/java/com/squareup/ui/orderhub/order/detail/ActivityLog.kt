/*
 * One entry in an order's history: what happened and when, where only a received tender also
 * carries its tender type.
 */
package com.squareup.ui.orderhub.order.detail

import org.threeten.bp.OffsetDateTime

data class ActivityLog(
  val type: ActivityType,
  val time: OffsetDateTime
) {
  sealed class ActivityType {
    object Created : ActivityType()
    object Canceled : ActivityType()
    object Completed : ActivityType()
    data class TenderReceived(val tenderType: TenderType) : ActivityType()
  }
}
