package com.squareup.ui.orderhub.detail

import com.squareup.cycler.DataSource
import com.squareup.cycler.toDataSource
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.OrderQuickActionStatus
import com.squareup.ui.orderhub.SortState
import com.squareup.ui.orderhub.overview.Filter
import com.squareup.ui.orderhub.util.modelextensions.getTypeNameShortRes
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import org.threeten.bp.ZonedDateTime

/**
 * Flattens each filter's orders into rows, in map iteration order. Each section opens with a
 * Spacer, then its SectionHeader when enabled, then one OrderRow per order.
 */
internal fun Map<Filter, List<Order>>.asOrderDetailRows(
  orderQuickActionStatusMap: Map<String, OrderQuickActionStatus>,
  filterHeader: Filter? = null,
  shouldDisplaySectionHeaders: Boolean,
  canShowFulfillmentCaret: Boolean,
  sortState: SortState,
  errorList: List<String>
): DataSource<OrderDetailRow> {
  return flatMap { (section, orders) ->
    mutableListOf<OrderDetailRow>(OrderDetailRow.Spacer).apply {
      if (shouldDisplaySectionHeaders) {
        add(OrderDetailRow.SectionHeader(section))
      }
      addAll(
        orders.map { order ->
          OrderDetailRow.OrderRow(
            order = order,
            quickAction = orderQuickActionStatusMap[order.id],
            isFulfillmentTime = sortState.isFulfillmentTime,
            canShowFulfillmentCaret = canShowFulfillmentCaret,
            errorList = errorList
          )
        }
      )
    }
  }.toMutableList().apply {
    // Headers go at index 1, just after the first Spacer. An empty map yields an empty list with
    // no index 1, so add throws.
    filterHeader?.let {
      add(1, OrderDetailRow.FilterHeader(it))
    }
    // This is inserted after the filter header, so the sort header lands at index 1 and pushes the
    // filter header to 2.
    if (sortState is SortState.Sorting) {
      add(1, OrderDetailRow.SortByHeader(sortState.sortName, sortState.inputSort))
    }
  }.toDataSource()
}

internal fun Fulfillment.getTitle(
  res: Res,
  relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
  now: ZonedDateTime
): String {
  val info = when (type) {
    FulfillmentType.PICKUP -> {
      val date = pickupDetails?.pickupAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    FulfillmentType.DELIVERY -> {
      val date = deliveryDetails?.deliverAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    FulfillmentType.SHIPMENT -> {
      shipmentDetails?.shippingType
    }
    FulfillmentType.MANAGED_DELIVERY -> {
      val date = managedDeliveryDetails?.pickupAt
      relativeDateAndTimeFormatter.formatTitle(date, now)
    }
    else -> null
  }
  // Falls back to the short type name alone, e.g. for a shipment with no shippingType or any
  // unhandled type.
  return if (info.isNullOrEmpty()) {
    res.getString(getTypeNameShortRes())
  } else {
    res.phrase(R.string.orderhub_detail_order_title_format)
        .put("fulfillment_type", res.getString(getTypeNameShortRes()))
        .put("info", info)
        .format().toString()
  }
}

internal fun Fulfillment.hasNoFulfillmentTime(): Boolean {
  return when (type) {
    FulfillmentType.PICKUP -> {
      pickupDetails?.pickupAt == null
    }
    FulfillmentType.DELIVERY -> {
      // Dine-in delivery fulfillments never count as missing a time
      !isDineIn() && deliveryDetails?.deliverAt == null
    }
    // Shipments carry no scheduled time here, so they never count as missing one.
    FulfillmentType.SHIPMENT -> false
    FulfillmentType.MANAGED_DELIVERY -> {
      managedDeliveryDetails?.pickupAt == null
    }
    else -> false
  }
}
