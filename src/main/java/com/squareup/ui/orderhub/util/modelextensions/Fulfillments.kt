/*
 * Extension functions on order fulfillments that read per-type details (recipient, note, times,
 * tracking, curbside arrival, table number) from whichever details object matches the
 * fulfillment's type. They also turn types and states into display text or string resources, and
 * collapse lists of fulfillments into groups. Most getters switch on type and return null for
 * types that have no matching field. `merged` groups fulfillments by a key built from their
 * grouping factors, maps each group by uid and pairs it with its line items regrouped by line item
 * uid.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.CANCELED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.COMPLETED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.FAILED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.FULFILLMENT_STATE_DO_NOT_USE
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.PREPARED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.PROPOSED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentState.RESERVED
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.CUSTOM
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.DELIVERY
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.DIGITAL
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.FULFILLMENT_TYPE_DO_NOT_USE
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.MANAGED_DELIVERY
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.PICKUP
import com.squareup.sdk.orders.api.models.Fulfillment.FulfillmentType.SHIPMENT
import com.squareup.sdk.orders.api.models.Fulfillment.LineItemApplication.ENTRY_LIST
import com.squareup.sdk.orders.api.models.Fulfillment.LineItemApplication.UNKNOWN_APPLICATION
import com.squareup.sdk.orders.api.models.FulfillmentAPIAction
import com.squareup.sdk.orders.api.models.FulfillmentRecipient
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetails
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.shipping.labels.ShippingAddress
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.ui.orderhub.order.lineitem.OrderManagerQuantity
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime

/**
 * For ENTRY_LIST, only line items named by an entry are returned, each carrying the entry's
 * quantity. Entries whose lineItemUid matches no given line item are dropped silently. Any other
 * application, including null but not UNKNOWN_APPLICATION, returns every given line item with its
 * own quantity. A null fulfillment uid becomes an empty fulfillmentId.
 */
internal fun Fulfillment.getOrderManagerLineItems(
  lineItems: List<LineItem>
): List<OrderManagerLineItemQuantity> {
  return when (lineItemApplication) {
    ENTRY_LIST -> entries.mapNotNull { entry ->
      lineItems.find { it.uid == entry.lineItemUid }?.let { lineItem ->
        OrderManagerLineItemQuantity(
            fulfillmentId = uid ?: "",
            lineItem = lineItem,
            orderManagerQuantity = OrderManagerQuantity.create(
                quantity = entry.quantity,
                lineItem = lineItem
            )
        )
      }
    }
    // UNKNOWN_APPLICATION is rejected outright rather than treated as "all line items", so callers
    // see an IllegalStateException.
    UNKNOWN_APPLICATION -> throw IllegalStateException(
        "Should not receive UNKNOWN_APPLICATION enum value for fulfillment line_item_application")
    else -> lineItems.map { lineItem ->
      OrderManagerLineItemQuantity(
          fulfillmentId = uid ?: "",
          lineItem = lineItem,
          orderManagerQuantity = OrderManagerQuantity.create(
              quantity = lineItem.quantity,
              lineItem = lineItem
          )
      )
    }
  }
}

/**
 * MANAGED_DELIVERY, CUSTOM and a null type have no recipient here and yield null.
 */
internal fun Fulfillment.getRecipient(): FulfillmentRecipient? {
  return when (type) {
    DIGITAL -> digitalDetails?.recipient
    PICKUP -> pickupDetails?.recipient
    SHIPMENT -> shipmentDetails?.recipient
    DELIVERY -> deliveryDetails?.recipient
    else -> null
  }
}

/**
 * The table number is used only when it is non-null and the fulfillment is dine-in. Otherwise this
 * falls through to the recipient name or a default string.
 */
internal fun Fulfillment.recipientNameOrTableNumberOrDefault(res: Res) =
  getTableNumber()?.takeIf {
    isDineIn
  } ?: recipientNameOrDefault(res)

/**
 * Resolves the fallback text immediately through res, while the overload below returns a TextModel
 * for later resolution. Both pick the same strings in the same cases, so a change to one should be
 * mirrored in the other.
 */
internal fun Fulfillment.recipientNameOrDefault(res: Res): String = getRecipientName() ?: run {
  when (type) {
    MANAGED_DELIVERY -> res.getString(R.string.orderhub_detail_order_no_courier_assigned)
    else -> res.getString(R.string.orderhub_detail_order_missing_recipient)
  }
}

internal fun Fulfillment.recipientNameOrDefault(): TextModel<CharSequence> =
  when {
    // getRecipientName is called twice. The `!!` depends on the second call returning the same
    // non-null value as the first.
    getRecipientName() != null -> FixedText(getRecipientName()!!)
    type == MANAGED_DELIVERY -> ResourceString(R.string.orderhub_detail_order_no_courier_assigned)
    else -> ResourceString(R.string.orderhub_detail_order_missing_recipient)
  }

/**
 * Managed deliveries name the courier rather than a recipient, which is why their fallback text
 * reports no courier assigned.
 */
private fun Fulfillment.getRecipientName(): String? {
  return if (type == MANAGED_DELIVERY) courierDisplayName else getRecipient()?.displayName
}

internal fun Fulfillment.getTrackingInfo(): TrackingInfo? {
  // Only shipments carry tracking details; every other type, or a shipment without
  // shipmentDetails, yields null.
  return if (type == SHIPMENT) {
    shipmentDetails?.let { it.getTrackingInfo() }
  } else null
}

private fun FulfillmentShipmentDetails.getTrackingInfo(): TrackingInfo? {
  // A null or blank carrier or tracking number gives no tracking info at all. These checks are
  // what keep the `!!` below from failing.
  if (carrier.isNullOrBlank()) return null
  if (trackingNumber.isNullOrBlank()) return null
  return TrackingInfo(
      carrierName = carrier!!,
      serviceName = shippingType,
      trackingNumber = trackingNumber!!,
      trackingUrl = trackingUrl
  )
}

/**
 * DIGITAL and CUSTOM have no note. For shipments the shippingNote field is used.
 */
internal fun Fulfillment.getNote(): String? {
  return when (type) {
    PICKUP -> pickupDetails?.note
    SHIPMENT -> shipmentDetails?.shippingNote
    DELIVERY -> deliveryDetails?.note
    MANAGED_DELIVERY -> managedDeliveryDetails?.note
    else -> null
  }
}

/**
 * @return the time that this fulfillment is scheduled to be picked up
 */
internal fun Fulfillment.getPickupAt(): OffsetDateTime? {
  return when (type) {
    PICKUP -> pickupDetails?.pickupAt
    MANAGED_DELIVERY -> managedDeliveryDetails?.pickupAt
    else -> null
  }
}

/**
 * Pickup and managed delivery share getPickupAt, so both read the same field as that function.
 */
internal fun Fulfillment.getFulfillmentTime(): OffsetDateTime? {
  return when (type) {
    PICKUP, MANAGED_DELIVERY -> getPickupAt()
    SHIPMENT -> shipmentDetails?.expectedShippedAt
    DELIVERY -> deliveryDetails?.deliverAt
    else -> null // Digital and Custom fulfillments do not have a fulfillment time.
  }
}

/**
 * "Completed" maps to a different field per type: pickedUpAt for pickup and managed delivery,
 * shippedAt for shipment, and completedAt for digital and delivery.
 */
internal fun Fulfillment.getCompletedAt(): OffsetDateTime? {
  return when (type) {
    DIGITAL -> digitalDetails?.completedAt
    PICKUP -> pickupDetails?.pickedUpAt
    SHIPMENT -> shipmentDetails?.shippedAt
    DELIVERY -> deliveryDetails?.completedAt
    MANAGED_DELIVERY -> managedDeliveryDetails?.pickedUpAt
    else -> null // Custom fulfillments do not have a completed time.
  }
}

/**
 * MANAGED_DELIVERY is not covered here, so it has no canceled time.
 */
internal fun Fulfillment.getCanceledAt(): OffsetDateTime? {
  return when (type) {
    DIGITAL -> digitalDetails?.canceledAt
    PICKUP -> pickupDetails?.canceledAt
    SHIPMENT -> shipmentDetails?.canceledAt
    DELIVERY -> deliveryDetails?.canceledAt
    else -> null
  }
}

/**
 * Covers the same four types as getCanceledAt; any other type has no cancel reason.
 */
internal fun Fulfillment.getCancelReason(): String? {
  return when (type) {
    DIGITAL -> digitalDetails?.cancelReason
    PICKUP -> pickupDetails?.cancelReason
    SHIPMENT -> shipmentDetails?.cancelReason
    DELIVERY -> deliveryDetails?.cancelReason
    else -> null
  }
}

internal fun Fulfillment.getRejectedAt(): OffsetDateTime? {
  return when (type) {
    PICKUP -> pickupDetails?.rejectedAt
    DELIVERY -> deliveryDetails?.rejectedAt
    // Shipment, Digital, Managed Delivery, and Custom Fulfillments do not have a rejected time.
    else -> null
  }
}

/**
 * Null for any fulfillment without pickup or curbside details.
 */
internal fun Fulfillment.getCurbsideNote() = pickupDetails?.curbsidePickupDetails?.curbsideDetails

/**
 * Arrival is recorded only by buyerArrivedAt being set; no other field is checked.
 */
internal fun Fulfillment.isArrivedCurbside() =
  pickupDetails?.curbsidePickupDetails?.buyerArrivedAt != null

/**
 * Formats the arrival time relative to the given now. Returns null when the buyer has not arrived.
 */
internal fun Fulfillment.curbsideArrivalTime(
  formatter: RelativeDateAndTimeFormatter,
  now: ZonedDateTime
): CharSequence? {
  return pickupDetails?.curbsidePickupDetails?.buyerArrivedAt?.let { buyerArrivedAt ->
    formatter.formatAtTimeWithDate(buyerArrivedAt, now)
  }
}

/**
 * Unlike curbsideArrivalTime, no current time is supplied. The formatter receives the arrival time
 * with null and true as its other arguments.
 */
internal fun Fulfillment.curbsideArrivalDateTime(
  formatter: RelativeDateAndTimeFormatter
): CharSequence? {
  return pickupDetails?.curbsidePickupDetails?.buyerArrivedAt?.let { buyerArrivedAt ->
    formatter.formatFulfillmentTime(buyerArrivedAt, null, true)
  }
}

/**
 * The table id is read through the proto form of the delivery details. It is null when there are
 * no delivery details or no dine-in details.
 */
internal fun Fulfillment.getTableNumber(): String? =
  deliveryDetails?.toProto()
      ?.dine_in_details
      ?.table_id

/**
 * An unset or DO_NOT_USE type throws instead of falling back. Pickup splits into curbside or plain
 * pickup, and delivery into dine-in or plain delivery.
 */
internal fun Fulfillment.getTypeNameShortRes() = when (type) {
  FULFILLMENT_TYPE_DO_NOT_USE, null -> throw IllegalStateException("Unsupported type: $this")
  DIGITAL -> R.string.orderhub_fulfillment_type_name_short_digital
  PICKUP -> {
    when {
      isCurbsidePickup -> R.string.orderhub_fulfillment_type_name_short_curbside
      else -> R.string.orderhub_fulfillment_type_name_short_pickup
    }
  }
  SHIPMENT -> R.string.orderhub_fulfillment_type_name_short_shipment
  DELIVERY -> {
    when {
      isDineIn -> R.string.orderhub_fulfillment_type_name_short_dinein
      else -> R.string.orderhub_fulfillment_type_name_short_delivery
    }
  }
  MANAGED_DELIVERY -> R.string.orderhub_fulfillment_type_name_short_managed_delivery
  CUSTOM -> R.string.orderhub_fulfillment_type_name_short_custom
}

/**
 * Null when there is no recipient or the recipient has no address. A missing name or phone becomes
 * an empty string. The address is converted through its proto form.
 */
internal fun Fulfillment.getShippingAddress(): ShippingAddress? {
  return getRecipient()?.let { fulfillmentRecipient ->
    fulfillmentRecipient.address?.let { recipientAddress ->
      ShippingAddress(
          name = fulfillmentRecipient.displayName ?: "",
          phone = fulfillmentRecipient.phoneNumber ?: "",
          addressDetails = com.squareup.address.Address.fromConnectV2Address(recipientAddress.toProto())
      )
    }
  }
}

/**
 * The label id is stored in the fulfillment's proto metadata under a fixed key; hasShippingLabel
 * only checks that key is present.
 */
internal val Fulfillment.shippingLabelId: String?
  get() = toProto().metadata["square:shipping_label_id"]

internal val Fulfillment.hasShippingLabel: Boolean
  get() = shippingLabelId != null

/**
 * PREPARED reads as "label purchased" for shipments and "ready" otherwise. An unset or DO_NOT_USE
 * state shows an unknown label instead of throwing.
 */
internal fun Fulfillment.statusText(): TextModel<CharSequence> = when (state) {
  PROPOSED -> ResourceString(R.string.orderhub_order_display_state_new)
  RESERVED -> ResourceString(R.string.orderhub_order_display_state_in_progress)
  PREPARED -> if (type == SHIPMENT) {
    ResourceString(R.string.orderhub_order_display_state_label_purchased)
  } else {
    ResourceString(R.string.orderhub_order_display_state_ready)
  }
  COMPLETED -> ResourceString(R.string.orderhub_order_display_state_completed)
  CANCELED -> ResourceString(R.string.orderhub_order_display_state_canceled)
  FAILED -> ResourceString(R.string.orderhub_order_display_state_failed)
  FULFILLMENT_STATE_DO_NOT_USE, null ->
    ResourceString(R.string.orderhub_order_display_state_unknown)
}

/**
 * Each fulfillment's actions are filtered, then the lists are intersected, so only actions
 * available on every fulfillment remain. For example, [A, B] and [B, C] give [B]. An empty set
 * gives an empty list, because the takeIf keeps reduce from running on an empty list, where it
 * would throw. The result keeps the order of the first fulfillment's filtered list.
 */
internal fun Set<Fulfillment>.toAvailableSharedActions(validPredicate: (Action) -> Boolean) =
  map { it.availableActions.filter(validPredicate) }
      .takeIf {
        it.isNotEmpty()
      }
      ?.reduce { acc, list -> acc.intersect(list).toList() }
    ?: emptyList()

/**
 * Same filter-and-intersect rule as toAvailableSharedActions, applied to FulfillmentAPIAction
 * values.
 */
internal fun Set<Fulfillment>.toAvailableSharedFulfillmentAPIActions(
  validPredicate: (FulfillmentAPIAction) -> Boolean
) =
  map { it.availableFulfillmentAPIActions.filter(validPredicate) }
      .takeIf {
        it.isNotEmpty()
      }
      ?.reduce { acc, list -> acc.intersect(list).toList() }
    ?: emptyList()

/**
 * Returns a list of [GroupedFulfillments] which represents all fulfillments in a collapsed format.
 * The grouping is based on common attributes shared between fulfillments.
 */
internal fun List<Fulfillment>.merged(
  availableLineItems: List<LineItem>
): List<GroupedFulfillments> {
  // Fulfillments land in one group only when their grouping factors compare equal. Groups keep the
  // order in which their first member appears. Each group's line items are gathered from all its
  // fulfillments and then merged by line item uid.
  return groupBy { it.getGroupingFactors() }
      .map { (_, groupedFulfillments) ->
        GroupedFulfillments(
            groupedFulfillments.toMapWithUidKeys(),
            groupedFulfillments.flatMap { fulfillment ->
              fulfillment.getOrderManagerLineItems(availableLineItems) }.toGroupedLineItems()
        )
      }
}

/**
 * Fulfillments with a null or blank uid are left out of the map, so the throw below cannot fire.
 * If two fulfillments share a uid, the later one replaces the earlier.
 */
private fun List<Fulfillment>.toMapWithUidKeys(): Map<String, Fulfillment> {
  return asSequence()
      .filter { !it.uid.isNullOrBlank() }
      .associateBy {
        it.uid ?: throw IllegalArgumentException(
            "Fulfillment UID should not be null. $it"
        )
      }
}

/**
 * These are the properties used when grouping fulfillments.
 */
private fun Fulfillment.getGroupingFactors(): FulfillmentGroupingFactors {
  // Pickup recipients are compared field by field, while shipment, delivery and digital recipients
  // are compared as whole objects. Tracking info here is built only when carrier, shippingType and
  // trackingNumber are all non-null. getTrackingInfo differs: it accepts a null shipping type but
  // rejects blank values.
  return FulfillmentGroupingFactors(lineItemApplication = lineItemApplication,
      type = type,
      state = state,
      locationId = locationId,
      customerId = pickupDetails?.recipient?.customerId,
      displayName = pickupDetails?.recipient?.displayName,
      emailAddress = pickupDetails?.recipient?.emailAddress,
      phoneNumber = pickupDetails?.recipient?.phoneNumber,
      address = pickupDetails?.recipient?.address,
      pickupDetailsPickupAt = pickupDetails?.pickupAt,
      pickupAt = getPickupAt(),
      canceledAt = getCanceledAt(),
      cancelReason = getCancelReason(),
      isCurbsidePickup = pickupDetails?.isCurbsidePickup,
      curbsideDetails = pickupDetails?.curbsidePickupDetails?.curbsideDetails,
      shipmentRecipient = shipmentDetails?.recipient,
      trackingInfo = shipmentDetails?.carrier?.let { carrier ->
        shipmentDetails?.shippingType?.let { shippingType ->
          shipmentDetails?.trackingNumber?.let { trackingNumber ->
            TrackingInfo(carrier, trackingNumber, shipmentDetails?.trackingUrl, shippingType)
          }
        }
      },
      expectedShippedAt = shipmentDetails?.expectedShippedAt,
      shippedAt = shipmentDetails?.shippedAt,
      deliveryRecipient = deliveryDetails?.recipient,
      deliverAt = deliveryDetails?.deliverAt,
      isDineIn = isDineIn,
      tableNumber = getTableNumber(),
      digitalDetailsRecipient = digitalDetails?.recipient,
      digitalDetailsCompletedAt = digitalDetails?.completedAt,
      managedDeliveryPickupAt = managedDeliveryDetails?.pickupAt,
      managedDeliveryPickedUpAt = managedDeliveryDetails?.pickedUpAt
  )
}

private fun List<OrderManagerLineItemQuantity>.toGroupedLineItems(): List<GroupedLineItem> {
  // The same line item appearing in several fulfillments of a group becomes one GroupedLineItem
  // holding all of those quantities.
  return groupBy { it.lineItem.uid }
      .values.toList()
      .map { GroupedLineItem(it) }
}

// The same values as the `get` functions above, read as properties (the JVM names differ from the
// functions' so that both forms exist).

internal val Fulfillment.recipient: FulfillmentRecipient?
  @JvmName("recipientOf") get() = getRecipient()

internal val Fulfillment.trackingInfo: TrackingInfo?
  @JvmName("trackingInfoOf") get() = getTrackingInfo()

internal val Fulfillment.note: String?
  @JvmName("noteOf") get() = getNote()

internal val Fulfillment.pickupAt: OffsetDateTime?
  @JvmName("pickupAtOf") get() = getPickupAt()

internal val Fulfillment.fulfillmentTime: OffsetDateTime?
  @JvmName("fulfillmentTimeOf") get() = getFulfillmentTime()

internal val Fulfillment.completedAt: OffsetDateTime?
  @JvmName("completedAtOf") get() = getCompletedAt()

internal val Fulfillment.canceledAt: OffsetDateTime?
  @JvmName("canceledAtOf") get() = getCanceledAt()

internal val Fulfillment.cancelReason: String?
  @JvmName("cancelReasonOf") get() = getCancelReason()

/**
 * This property's type is inferred from getCurbsideNote rather than declared like the others.
 */
internal val Fulfillment.curbsideNote
  @JvmName("curbsideNoteOf") get() = getCurbsideNote()

internal val Fulfillment.tableNumber: String?
  @JvmName("tableNumberOf") get() = getTableNumber()
