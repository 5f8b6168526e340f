package com.squareup.ui.orderhub.monitor

import com.squareup.ordermanagerdata.modelextensions.shouldFulfillBy
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

class OrderMaxAgeVerifier @Inject constructor(
  private val dateAndTimeFormatter: DateAndTimeFormatter,
  private val accountStatusSettings: AccountStatusSettings,
  private val currentTime: CurrentTime
) {
  /**
   * Keeps the input order, and an empty list gives an empty list.
   */
  fun fetchValidOrders(orders: List<Order>): List<Order> =
    orders.filter { isOrderMaxAgeValid(it) }

  /**
   * An order is valid while its fulfill-by time is strictly after now minus the max age. For
   * example, with a max age of 3600 s and now at 12:00, the cutoff is 11:00: 11:30 passes and
   * 10:59 fails. Exactly 11:00 also fails because isAfter is strict.
   */
  fun isOrderMaxAgeValid(order: Order): Boolean {
    val maxAgeSecondsLong = accountStatusSettings.orderHubSettings?.automaticActionMaxAgeSeconds
    val shouldFulfillBy = order.shouldFulfillBy
    val localTimeWithTimeZone = currentTime.zonedDateTime()

    return when {
      maxAgeSecondsLong == null -> true // if the setting doesn't exist, allow regardless
      maxAgeSecondsLong <= 0 -> true // if the setting is not valid, allow regardless
      shouldFulfillBy == null -> true // if there is no fulfill-by time, allow regardless
      else -> {
        val shouldFulfillByLocalTime =
          dateAndTimeFormatter.convertToLocalTimeZone(shouldFulfillBy)
        val minusSeconds: ZonedDateTime = localTimeWithTimeZone.minusSeconds(maxAgeSecondsLong)
        // if the order's should fulfill by time is after the computed local time
        // minus the time elapsed in the Hub setting, then return true
        shouldFulfillByLocalTime.isAfter(minusSeconds)
      }
    }
  }
}
