/*
 * Decides whether an order's fulfillment time can be adjusted in the order hub, and supports the
 * adjust-time picker by formatting, comparing and converting times. getAdjustFulfillmentTimeState
 * combines the feature flag, the Caviar check and canAdjustOrderFulfillmentTime. That check ANDs
 * type, state, time-window and integrator allow-list tests on the order's primary fulfillment.
 * Most time methods pass offset times through getLocalizedFulfillmentTime so that labels and
 * comparisons use the local zone. They read "now" from the injected CurrentTime, so results depend
 * on the clock at call time.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.order.OrderDetailsScreenData
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.AdjustFulfillmentTimeState.CanAdjust
import com.squareup.ui.orderhub.order.OrderDetailsScreenData.AdjustFulfillmentTimeState.CantAdjust
import com.squareup.ui.orderhub.order.ondemanddelivery.isOnDemandDeliveryOrder
import com.squareup.ui.orderhub.util.modelextensions.KnownSource
import com.squareup.ui.orderhub.util.modelextensions.canAdjustCaviarFulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.getFulfillmentTime
import com.squareup.ui.orderhub.util.modelextensions.knownSource
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.OrderManagerDateTimePatterns
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Keeps no mutable state; every result is computed fresh from the order, the feature flags, the
 * account settings and the current time.
 */
class OrderHubAdjustFulfillmentTimeUtils @Inject constructor(
  private val features: Features,
  private val currentTime: CurrentTime,
  private val dateAndTimeFormatter: DateAndTimeFormatter,
  private val res: Res,
  private val relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  private val accountStatusSettings: AccountStatusSettings,
  private val orderManagerDatePatterns: OrderManagerDateTimePatterns
) {

  fun getAdjustFulfillmentTimeState(
    order: Order
  ): OrderDetailsScreenData.AdjustFulfillmentTimeState {
    // Branch order matters: editable Caviar orders return EditableCaviar before the feature flag
    // is read, so they stay editable even when the flag is off.
    return when {
      order.canAdjustCaviarFulfillmentTime -> {
        CanAdjust.EditableCaviar
      }
      isAdjustFulfillmentTimeEnabled() && !isCaviarOrder(order) -> {
        when {
          // A missing type stops here as CantAdjust, before the open-state test below could report
          // it as Unsupported.
          order.primaryFulfillment.type == null -> {
            CantAdjust
          }
          canAdjustOrderFulfillmentTime(order) -> {
            CanAdjust.EditableNonCaviar
          }
          // Open fulfillments that can't be edited here are reported as unsupported
          isFulfillmentStateOpen(order.primaryFulfillment) && !isAllowedEcomOrder(order) -> {
            // A PREPARED pickup from an allow-listed integrator fails
            // canAdjustOrderFulfillmentTime but is also an allowed ecom order, so it falls through
            // to CantAdjust rather than Unsupported.
            CanAdjust.Unsupported
          }
          else -> {
            CantAdjust
          }
        }
      }
      else -> {
        CantAdjust
      }
    }
  }

  fun getLocalizedFulfillmentTime(fulfillmentTime: OffsetDateTime): ZonedDateTime {
    return dateAndTimeFormatter.convertToLocalTimeZone(fulfillmentTime)
  }

  /**
   * Builds the label for one time option row; pickup and shipment labels get a today or tomorrow
   * prefix by comparing against the current local date.
   */
  fun getTimeRowOptionString(
    fulfillmentTime: OffsetDateTime,
    fulfillmentTimeInfo: FulfillmentTimeInfo
  ): String {
    val localizedFulfillmentTime = getLocalizedFulfillmentTime(fulfillmentTime)
    val currentDate = currentTime.localDate()

    return when (fulfillmentTimeInfo) {
      is FulfillmentTimeInfo.PickupTimeInfo -> {
        val time = localizedFulfillmentTime.format(DateTimeFormatter.ofPattern(
          orderManagerDatePatterns.hourMinuteTime
        ))
        // Uses the local date of the converted time, so a time near midnight may be labelled
        // tomorrow or today depending on the device zone.
        val dateString = localizedFulfillmentTime.toLocalDate()
        when {
          dateString == currentDate -> {
            res.getString(R.string.orderhub_adjust_fulfillment_time_row_label_today) + " " + time
          }
          dateString == currentDate.plusDays(1) -> {
            res.getString(R.string.orderhub_adjust_fulfillment_time_row_label_tomorrow) + " " + time
          }
          else -> {
            // Beyond tomorrow, the original offset time goes to the shared formatter rather than
            // to the hour-minute pattern.
            dateAndTimeFormatter.format(fulfillmentTime)
          }
        }
      }
      is FulfillmentTimeInfo.DeliveryTimeInfo -> {
        // The window end is localized too, so both ends of the delivery range are formatted in the
        // same zone.
        val deliveryWindowEndTime =
          getLocalizedFulfillmentTime(fulfillmentTimeInfo.deliveryWindowEndTime)
        relativeDateAndTimeFormatter.formatFulfillmentTime(
          localizedFulfillmentTime.toOffsetDateTime(),
          deliveryWindowEndTime.toOffsetDateTime()
        )
          .toString()
      }

      is FulfillmentTimeInfo.ShipmentTimeInfo -> {
        val time = localizedFulfillmentTime.format(DateTimeFormatter.ofPattern(
          orderManagerDatePatterns.monthDay
        ))
        val dateString = localizedFulfillmentTime.toLocalDate()
        when {
          dateString == currentDate -> {
            res.getString(R.string.orderhub_adjust_fulfillment_time_row_label_today) + " " + time
          }
          dateString == currentDate.plusDays(1) -> {
            res.getString(R.string.orderhub_adjust_fulfillment_time_row_label_tomorrow) + " " + time
          }
          else -> {
            // Shipments more than a day ahead show only the relative date pattern, with no prefix.
            localizedFulfillmentTime.format(
              DateTimeFormatter
                .ofPattern(orderManagerDatePatterns.relativeDateFormat)
            )
          }
        }
      }
    }
  }

  /**
   * A null time yields 0. toMinutes truncates toward zero and is negative for past times, so 10
   * minutes 59 seconds ahead gives 10.
   */
  fun getMinutesFromNowToFulfillmentTime(fulfillmentTime: OffsetDateTime?): Long {
    fulfillmentTime ?: return 0L
    return Duration.between(
        currentTime.zonedDateTime(),
        getLocalizedFulfillmentTime(fulfillmentTime)
    )
      .toMinutes()
  }

  fun isFulfillmentTimeEqualToPrimaryFulfillmentTime(
    order: Order,
    selectedFulfillmentTime: OffsetDateTime?
  ): Boolean {
    val fulfillmentTime = order.primaryFulfillment.getFulfillmentTime()
    // Without a primary fulfillment time there is nothing to compare, so the result is false
    // whatever was selected.
    val localizedFulfillmentTime = fulfillmentTime?.let {
      getLocalizedFulfillmentTime(it)
    } ?: return false

    // With no selection, the existing time is compared with itself, so the result is true.
    val timeNow = selectedFulfillmentTime?.let {
      getLocalizedFulfillmentTime(it)
    } ?: localizedFulfillmentTime

    // Duration compares instants, so the same moment written with different offsets counts as
    // equal.
    val timeBetween = Duration.between(localizedFulfillmentTime, timeNow)
    return timeBetween.isZero
  }

  /**
   * If selected date is today's date, set the start of available times to now
   * plus [minFromNow] minutes.
   * Otherwise, allow the picker to select any prior time,
   * by setting the start time to LocalTime.MIN
   *
   */
  fun getTimePickerStartTime(
    chosenDate: LocalDate,
    minFromNow: Long
  ): LocalTime {
    return if (chosenDate.isEqual(getCurrentLocalDate())) {
      val startTime = currentTime.zonedDateTime()
          .plusMinutes(minFromNow)
      // If now plus minFromNow crosses midnight, LocalTime.MAX leaves no time on today to pick.
      // For example, 23:55 plus 10 minutes gives 00:05 the next day, so the start becomes MAX.
      if (startTime.toLocalDate().isAfter(chosenDate)) LocalTime.MAX else startTime.toLocalTime()
    } else {
      LocalTime.MIN
    }
  }

  /**
   * Returns an OffsetDateTime matching the exact date and time that was
   * selected in calendar and timepicker dialogs.
   *
   * The selection is read in the current time zone and converted
   * to the zone of the order's fulfillment time.
   */
  fun getOffsetDateTime(
    selectedCustomDate: LocalDate,
    selectedCustomTime: LocalTime,
    orderFulfillmentTime: OffsetDateTime
  ): OffsetDateTime {
    // The picked date and time are read in the device's current zone.
    val fulfillmentTime = ZonedDateTime.of(
        selectedCustomDate,
        selectedCustomTime,
        currentTime.zonedDateTime()
            .zone
    )
    // The same instant is re-expressed in the order's zone. OffsetDateTime.toZonedDateTime gives a
    // fixed-offset zone, so 10:00 picked at UTC-5 for an order at +00:00 becomes 15:00+00:00.
    return ZonedDateTime.ofInstant(
        fulfillmentTime.toInstant(),
        orderFulfillmentTime.toZonedDateTime()
            .zone
    )
        .toOffsetDateTime()
  }

  fun isAdjustFulfillmentTimeEnabled(): Boolean {
    return features.isEnabled(Features.Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME)
  }

  /**
   * Only managed deliveries from the Caviar source count; a Caviar pickup is treated like any
   * other order here.
   */
  private fun isCaviarOrder(order: Order): Boolean {
    return order.source?.knownSource == KnownSource.CAVIAR &&
        order.primaryFulfillment.type == Fulfillment.FulfillmentType.MANAGED_DELIVERY
  }

  private fun getCurrentLocalDate(): LocalDate {
    return currentTime.localDate()
  }

  /**
   * Returns true if:
   * - adjust fulfillment time feature is enabled
   * - fulfillment type is pickup, shipment or delivery
   *   Does not include for example "Managed Delivery"
   * - fulfillment state is "proposed" or "reserved"
   * - fulfillment fulfillment time is either non-existent
   *   or more than 10 minutes from now
   * - the order is an ecom order that does not have an on-demand delivery
   */
  fun canAdjustOrderFulfillmentTime(order: Order): Boolean = isAdjustFulfillmentTimeEnabled() &&
    isAllowedFulfillmentType(order.primaryFulfillment) &&
    isAllowedFulfillmentState(order.primaryFulfillment) &&
    isAllowedFulfillmentTime(order.primaryFulfillment) &&
    isAllowedEcomOrder(order)

  /**
   * Allow-listed integrator orders are still excluded when they are on-demand deliveries.
   */
  private fun isAllowedEcomOrder(order: Order) =
    isEcomOrder(order) && !order.isOnDemandDeliveryOrder

  /**
   * Matches the order source's applicationId against the account's integrator allow list; an order
   * without a source compares null against each entry.
   */
  private fun isEcomOrder(order: Order) =
    accountStatusSettings.getCanAdjustFulfillmentTimeIntegratorAllowList()
        .firstOrNull { order.source?.applicationId == it } != null

  /**
   * The when is exhaustive over the enum, so a new fulfillment type must be classified here before
   * this compiles.
   */
  private fun isAllowedFulfillmentType(fulfillment: Fulfillment): Boolean {
    return when (fulfillment.type) {
      Fulfillment.FulfillmentType.PICKUP,
      Fulfillment.FulfillmentType.SHIPMENT,
      Fulfillment.FulfillmentType.DELIVERY -> true
      null,
      Fulfillment.FulfillmentType.DIGITAL,
      Fulfillment.FulfillmentType.MANAGED_DELIVERY,
      Fulfillment.FulfillmentType.CUSTOM,
      Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE -> false
    }
  }

  /**
   * Only PROPOSED and RESERVED allow an edit; PREPARED is already too late.
   */
  private fun isAllowedFulfillmentState(fulfillment: Fulfillment): Boolean {
    return when (fulfillment.state) {
      Fulfillment.FulfillmentState.PROPOSED -> true
      Fulfillment.FulfillmentState.RESERVED -> true
      null,
      Fulfillment.FulfillmentState.FAILED,
      Fulfillment.FulfillmentState.CANCELED,
      Fulfillment.FulfillmentState.COMPLETED,
      Fulfillment.FulfillmentState.PREPARED,
      Fulfillment.FulfillmentState.FULFILLMENT_STATE_DO_NOT_USE -> false
    }
  }

  /**
   * Wider than isAllowedFulfillmentState: null, PREPARED and FULFILLMENT_STATE_DO_NOT_USE also
   * count as open. The caller uses this to tell Unsupported apart from CantAdjust.
   */
  private fun isFulfillmentStateOpen(fulfillment: Fulfillment): Boolean {
    return when (fulfillment.state) {
      null -> true
      Fulfillment.FulfillmentState.PROPOSED -> true
      Fulfillment.FulfillmentState.RESERVED -> true
      Fulfillment.FulfillmentState.PREPARED -> true
      Fulfillment.FulfillmentState.FULFILLMENT_STATE_DO_NOT_USE -> true
      Fulfillment.FulfillmentState.FAILED,
      Fulfillment.FulfillmentState.CANCELED,
      Fulfillment.FulfillmentState.COMPLETED -> false
    }
  }

  private fun isAllowedFulfillmentTime(fulfillment: Fulfillment): Boolean {
    // Needs strictly more than 10 whole minutes of lead time, or no time at all for a type that
    // carries one. A missing time gives 0 minutes, so such an order depends on
    // hasNoFulfillmentTime; a shipment without a time therefore fails.
    return getMinutesFromNowToFulfillmentTime(fulfillment.getFulfillmentTime()) >
        MIN_TIME_FROM_CURRENT_FULFILLMENT || fulfillment.hasNoFulfillmentTime()
  }
}
