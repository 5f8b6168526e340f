/*
 * Derives display, payment and shipping facts from an Order, and turns it into inputs for packing
 * slips and shipping labels. Most line-item views go through getFilteredOrderManagerLineItems. It
 * flattens every fulfillment's rows via getAllOrderManagerLineItems, then applies optional filters
 * through filterIf. Payment flags are layered: amountPaid feeds isPaid, which feeds
 * isPartiallyPaid and isUnpaid, and paymentStatus checks them in a fixed order. Several
 * conversions call requireNotNull on id, locationId and version, so they throw
 * IllegalArgumentException when any of these is missing.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.money.MoneyMath
import com.squareup.money.v2.toMoneyV1
import com.squareup.orderhub.applet.R
import com.squareup.ordermanagerdata.modelextensions.closedAtDate
import com.squareup.ordermanagerdata.modelextensions.isCanceled
import com.squareup.ordermanagerdata.modelextensions.isCurbsidePickup
import com.squareup.ordermanagerdata.modelextensions.isDineIn
import com.squareup.ordermanagerdata.modelextensions.isFinished
import com.squareup.ordermanagerdata.modelextensions.placedAtDate
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.packing.slips.PackingSlipsFulfillmentData
import com.squareup.packing.slips.PackingSlipsInput
import com.squareup.packing.slips.PackingSlipsLineItemData
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.sdk.orders.api.models.Money
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState
import com.squareup.sdk.orders.api.models.Tender
import com.squareup.settings.server.MerchantLocationSettings
import com.squareup.shipping.labels.ShippingLabelDetails
import com.squareup.shipping.labels.ShippingOrderDetails
import com.squareup.shipping.labels.ViewShippingLabelDetailsInput
import com.squareup.ui.orderhub.order.itemselection.lineItemRowIdentifiersForFulfillment
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import com.squareup.util.BigDecimals
import com.squareup.util.Res
import java.math.BigDecimal
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import telleno.AmountCurrency
import telleno.ShippingLabelAddress

/**
 * Extension functions on [com.squareup.sdk.orders.api.models.Order].
 */

val Order.displayId: String
  get() = name ?: shortReferenceId.orEmpty()

/**
 * States still in progress show the placed date, and terminal states show the closed date. The !!
 * throws NullPointerException if the chosen date is absent.
 */
val Order.displayDateTime: OffsetDateTime
  get() = when (orderDisplayStateData?.state) {
    OrderDisplayState.UPCOMING,
    OrderDisplayState.OPEN,
    OrderDisplayState.NEW,
    OrderDisplayState.STARTED,
    OrderDisplayState.IN_PROGRESS,
    OrderDisplayState.READY,
    OrderDisplayState.AWAITING_PAYMENT,
    -> placedAtDate!!
    OrderDisplayState.COMPLETED,
    OrderDisplayState.CANCELED,
    OrderDisplayState.REJECTED,
    OrderDisplayState.FAILED,
    OrderDisplayState.CLOSED,
    -> closedAtDate!!
    // A null orderDisplayStateData also lands here, because the safe call yields a null state, so
    // it throws the same exception.
    OrderDisplayState.DO_NOT_USE, null -> throw IllegalStateException("Did not expect DO_NOT_USE display state.")
  }

val Order.isStateCanceledOrCompleted: Boolean
  get() = isCanceled || isCompleted

val Order.isCanceled: Boolean
  get() = state == Order.State.CANCELED

val Order.isCompleted: Boolean
  get() = state == Order.State.COMPLETED

/**
 * `true` if an order has been completed and tenders have been finalized or it has been canceled.
 */
val Order.isFinished: Boolean
  get() = (isCompleted && tendersFinalized == true) || isCanceled

/**
 * Null when the primary fulfillment has no available actions; secondaryActions below takes the
 * rest, so the two split the list without overlap.
 */
val Order.primaryAction: Action?
  get() = primaryFulfillment.availableActions.firstOrNull()

val Order.secondaryActions: List<Action>
  get() = primaryFulfillment.availableActions.drop(1)

/** Server token for server bill. */
val Order.billServerToken: String?
  get() = id

/**
 * Passing false keeps rows whose fulfillment has a shipping label, while the defaults still drop
 * finished fulfillments and non-positive quantities.
 */
val Order.availableLineItemsByUid: Map<String, LineItem>
  get() = getFilteredOrderManagerLineItems(false).toMapOfLineItemIdLineItem()

/**
 * Unlike the properties around it, this keeps rows of finished fulfillments, and only rows whose
 * fulfillmentId equals the given id survive; zero-quantity rows are still dropped.
 */
fun Order.lineItemsForFulfillment(fulfillmentId: String): Map<String, LineItem> {
  return getFilteredOrderManagerLineItems(false, false, fulfillmentId).toMapOfLineItemIdLineItem()
}

/** Returns line items of fulfillments that are not finished. */
val Order.availableLineItems: List<LineItem>
  get() = getFilteredOrderManagerLineItems(excludeItemsWithShippingLabels = false).toLineItems()

/**
 * Passing true also drops rows whose fulfillment cannot be found among the order's fulfillments,
 * not only those with a shipping label.
 */
val Order.availableLineItemsByUidWithoutShippingLabel: Map<String, LineItem>
  get() = getFilteredOrderManagerLineItems(true).toMapOfLineItemIdLineItem()

val Order.availableLineItemsWithoutShippingLabel: List<LineItem>
  get() = availableLineItemsByUidWithoutShippingLabel.values.toList()

/**
 * A null totalMoney gives a null subtotal. Otherwise, for example, a total of 1500 minus tax 100,
 * tip 200 and service charge 0 gives 1200.
 */
val Order.subtotal: Money?
  get() = totalMoney
      ?.subtractNullSafe(totalTaxMoney)
      ?.subtractNullSafe(totalTipMoney)
      ?.subtractNullSafe(totalServiceChargeMoney)

/**
 * Caviar pickup or managed delivery orders waiting to be marked in progress can have the
 * fulfillment time updated.
 */
val Order.canAdjustCaviarFulfillmentTime: Boolean
  get() = (primaryFulfillment.type == Fulfillment.FulfillmentType.PICKUP ||
      primaryFulfillment.type == Fulfillment.FulfillmentType.MANAGED_DELIVERY) &&
      primaryAction?.type == Action.Type.MARK_IN_PROGRESS &&
      source?.knownSource == KnownSource.CAVIAR

/**
 * A curbside pickup whose customer has arrived overrides the state color until the fulfillment
 * finishes; every other case uses the display-state color for currentDate.
 */
fun Order.displayStateColor(currentDate: ZonedDateTime): Int {
  return if (primaryFulfillment.isCurbsidePickup &&
      primaryFulfillment.isArrivedCurbside() &&
      !primaryFulfillment.isFinished
  ) {
    R.color.orderhub_text_color_curbside_arrived
  } else {
    return orderDisplayStateData.getColor(currentDate)
  }
}

/**
 * The destination is null when the primary fulfillment has no shipping address, and a missing
 * country becomes an empty string. Each fulfillment that is not canceled yields one
 * PackingSlipsFulfillmentData.
 */
fun Order.toPackingSlipsInput(merchantInfo: MerchantLocationSettings?) =
  PackingSlipsInput(
      destination = primaryFulfillment.getShippingAddress()?.run {
        ShippingLabelAddress(
            addressLine1 = addressDetails.street,
            addressLine2 = addressDetails.apartment,
            administrativeDistrictLevel1 = addressDetails.state,
            country = addressDetails.country?.name ?: "",
            locality = addressDetails.city,
            postalCode = addressDetails.postalCode,
            name = name,
            phoneNumber = phone
        )
      },
      origin = merchantInfo?.run {
        ShippingLabelAddress(
            addressLine1 = requireNotNull(addressLine1),
            addressLine2 = addressLine2,
            administrativeDistrictLevel1 = requireNotNull(state),
            country = countryCode.name,
            locality = requireNotNull(city),
            postalCode = requireNotNull(postalCode),
            name = name,
            phoneNumber = phone
        )
      },
      locationId = requireNotNull(locationId),
      orderId = requireNotNull(id),
      orderVersion = requireNotNull(version),
      fulfillmentDataList = fulfillments
          .filter { !it.isCanceled }
          .map { fulfillment ->
            val lineItemsMap =
              lineItems.associateBy { it.uid }
            PackingSlipsFulfillmentData(
                shippingLabelId = fulfillment.shippingLabelId,
                shipmentDetails = fulfillment.shipmentDetails,
                fulfillment = fulfillment,
                fulfillmentTotalQuantity = if (fulfillment.lineItemApplication == Fulfillment.LineItemApplication.ENTRY_LIST) {
                  fulfillment.entries.mapNotNull { entry ->
                    lineItemsMap[entry.lineItemUid]?.adjustQuantity(entry.quantity)
                  }.sum()
                } else {
                  // Fulfillments that are not ENTRY_LIST count every line item of the order, not a
                  // per-fulfillment share.
                  lineItems.sumOf { it.adjustQuantity() }
                },
                lineItemsData = if (fulfillment.lineItemApplication == Fulfillment.LineItemApplication.ENTRY_LIST) {
                  fulfillment.entries.mapNotNull { entry ->
                    lineItemsMap[entry.lineItemUid]?.let {
                      PackingSlipsLineItemData(
                          fulfillmentQuantity = it.adjustQuantity(entry.quantity),
                          lineItem = it
                      )
                    }
                  }
                } else {
                  lineItems.map {
                    PackingSlipsLineItemData(
                        fulfillmentQuantity = it.adjustQuantity(),
                        lineItem = it
                    )
                  }
                }
            )
          }
  )

/** Unit-priced items count as a single unit. */
private fun LineItem.adjustQuantity(quantityString: String? = quantity): Int =
  if (isUnitPriced) 1 else quantityString?.toInt() ?: 0

/**
 * Returns null when the primary fulfillment has no shipping address. Both selectedItems and
 * totalAvailableItems come from the same list, so every label-less item starts selected.
 */
fun Order.toShippingLabelDetails(
  res: Res,
  availableLineItemsWithoutShippingLabel: List<LineItem>,
  canApplyToLineItems: Boolean
) =
  primaryFulfillment.getShippingAddress()?.let { shippingAddress ->
    val selectableShippingItemsWithoutLabel =
      availableLineItemsWithoutShippingLabel.map { it.toShippingLabelItem(res) }

    ShippingLabelDetails(
        shipToAddress = shippingAddress,
        selectedItems = selectableShippingItemsWithoutLabel,
        orderDetails = ShippingOrderDetails(
            orderId = requireNotNull(id),
            locationId = requireNotNull(locationId),
            orderVersion = requireNotNull(version),
            totalAvailableItems = availableLineItemsWithoutShippingLabel.map { it.toShippingLabelItem(res) },
            paidByCustomerAmount = shippingCharge?.let { AmountCurrency(it.amount, it.currency.name) }
        ),
        canApplyToLineItems = canApplyToLineItems
    )
  }

/**
 * The listed line items are those that lineItemRowIdentifiersForFulfillment reports for
 * fulfillmentId, each converted to a shipping-label line item.
 */
fun Order.toViewLabelDetailsInput(fulfillmentId: String) =
  ViewShippingLabelDetailsInput(
      orderId = requireNotNull(id),
      fulfillmentId = fulfillmentId,
      locationId = requireNotNull(locationId),
      orderVersion = requireNotNull(version),
      isOrderFinished = isFinished,
      lineItemsInShippingLabel = lineItemRowIdentifiersForFulfillment(fulfillmentId)
          .map { (_, lineItemRowIdentifer) -> lineItemRowIdentifer.lineItem.toShippingLabelLineItem() }
  )

/**
 * Takes the first service charge named exactly "Shipping"; it is null when none matches.
 */
private val Order.shippingCharge: Money?
  get() = serviceCharges.find { it.name == "Shipping" }?.totalMoney

/**
 * Both values go through the v1 money type so MoneyMath can subtract them. Only the resulting
 * amount is copied back, so the receiver's other fields are kept.
 */
private fun Money.subtractNullSafe(money: Money?): Money {
  return copy(
      amount = MoneyMath.subtractNullSafe(
          toProto().toMoneyV1(),
          money?.toProto()?.let {
            it.toMoneyV1()
          }).amount
  )
}

/**
 * Only unfinished SHIPMENT fulfillments count, so a finished shipment with a label leaves this
 * false.
 */
val Order.hasOpenShippingFulfillmentWithLabel: Boolean
  get() = fulfillments
      .any { fulfillment ->
        fulfillment.type == Fulfillment.FulfillmentType.SHIPMENT &&
            !fulfillment.isFinished &&
            fulfillment.shippingLabelId != null
      }

/**
 * Sums the [Tender.amountMoney] of captured tenders and tenders without card details.
 * Authorized card tenders are only counted when [includeAuthorized] is set.
 */
fun Order.amountPaid(includeAuthorized: Boolean = false): Long {
  return tenders
      .filter { tender ->
        val status = tender.cardDetails?.status
        // && binds tighter than ||, so this reads as (includeAuthorized and AUTHORIZED) or
        // CAPTURED or no card details. Non-card tenders therefore always count, and a tender with
        // null amountMoney adds 0.
        includeAuthorized && status == Tender.CardDetails.Status.AUTHORIZED ||
            status == Tender.CardDetails.Status.CAPTURED || tender.cardDetails == null
      }
      .map { it.amountMoney?.amount ?: 0L }
      .sum()
}

private val Order.totalCost: Long get() = totalMoney?.amount ?: 0
/**
 * A missing total and a zero total both make the order free.
 */
private val Order.isFree: Boolean get() = totalMoney == null || totalCost == 0L

val Order.isAuthorized: Boolean
  get() = tenders
      .any { it.cardDetails?.status == Tender.CardDetails.Status.AUTHORIZED }

/**
 * amountPaid here excludes authorized tenders. For example, a total of 1000 with 600 captured on
 * card and 400 in a tender without card details is paid.
 */
val Order.isPaid: Boolean
  get() = tendersFinalized == true || isFree || amountPaid() >= totalCost

/**
 * For example, a total of 1000 with 300 paid is partially paid; with 0 paid it is not.
 */
val Order.isPartiallyPaid: Boolean
  get() = !isPaid && amountPaid() > 0

/**
 * `true` if nothing has been paid yet towards an order that is not free.
 */
val Order.isUnpaid: Boolean
  get() = !isPaid && amountPaid() == 0L && !isFree

/**
 * Order matters. A child open-tab order reports UNKNOWN even if paid, and a partial payment wins
 * over an authorized card, so such an order shows PARTIALLY_PAID.
 */
val Order.paymentStatus: OrderPaymentStatus
  get() = when {
    isChildOpenTabOrder -> OrderPaymentStatus.UNKNOWN
    isPaid -> OrderPaymentStatus.PAID
    isPartiallyPaid -> OrderPaymentStatus.PARTIALLY_PAID
    isAuthorized -> OrderPaymentStatus.AUTHORIZED
    else -> OrderPaymentStatus.UNPAID
  }

/**
 * Only the key's presence matters; its value is never read.
 */
val Order.isMarkedRead: Boolean
  get() = metadata.containsKey(MERCHANT_VIEWED_METADATA_KEY)

private const val MERCHANT_VIEWED_METADATA_KEY = "square:merchant_viewed_at"

val Order.isChildOpenTabOrder: Boolean
  get() {
    // The emptiness check runs first, so an order with no fulfillments is never a child open-tab
    // order, whatever primaryFulfillment would return.
    return fulfillments.isNotEmpty() && primaryFulfillment.isDineIn && workflow != null
  }

/**
 * Each fulfillment receives the order's full line-item list and decides its own rows; the results
 * are concatenated in fulfillment order.
 */
fun Order.getAllOrderManagerLineItems(): List<OrderManagerLineItemQuantity> =
  fulfillments.flatMap { it.getOrderManagerLineItems(lineItems) }

fun Order.getFilteredOrderManagerLineItems(
  excludeItemsWithShippingLabels: Boolean,
  excludeFinishedFulfillments: Boolean = true,
  filterByFulfillmentId: String? = null
): List<OrderManagerLineItemQuantity> {
  // Filters run in a fixed order: fulfillment id, then finished fulfillments, then shipping
  // labels, then quantities not above zero. The lazy sequence is evaluated once by toList.
  return getAllOrderManagerLineItems().asSequence()
      .filterIf(filterByFulfillmentId != null) {
        filter { orderManagerLine -> orderManagerLine.fulfillmentId == filterByFulfillmentId }
      }
      .filterIf(excludeFinishedFulfillments) {
        // A finished fulfillment with a null uid contributes an empty string, which also removes
        // rows whose fulfillmentId is empty.
        val finishedFulfillmentsIds = fulfillments
            .filter { fulfillment -> fulfillment.isFinished }
            .map { finishedFulfillment -> finishedFulfillment.uid ?: "" }
        filterOutFinishedFulfillments(finishedFulfillmentsIds)
      }
      .filterIf(excludeItemsWithShippingLabels) {
        // A fulfillment with a null uid is keyed by null, so it cannot match any row's
        // fulfillmentId lookup.
        val fulfillmentIdToFulfillmentMap = fulfillments.map { it.uid to it }.toMap()
        filterOutFulfillmentsWithShipping { fulfillmentId ->
          fulfillmentIdToFulfillmentMap[fulfillmentId]
        }
      }
      .filter { orderManagerLineItemQuantity ->
        BigDecimals.greaterThan(orderManagerLineItemQuantity.orderManagerQuantity.asBigDecimal(), BigDecimal.ZERO)
      }
      .toList()
}

/**
 * Despite the name, the kept rows are those whose fulfillment exists and has no shippingLabelId;
 * rows with an unknown fulfillment are dropped as well.
 */
fun Sequence<OrderManagerLineItemQuantity>.filterOutFulfillmentsWithShipping(
  getFulfillment: (String) -> Fulfillment?
) = filter { orderManagerLineItem ->
  val fulfillment = getFulfillment(orderManagerLineItem.fulfillmentId)
  return@filter fulfillment != null && fulfillment.shippingLabelId == null
}

/**
 * The contains check scans the list for each row, so its cost grows with rows times finished
 * fulfillments.
 */
fun Sequence<OrderManagerLineItemQuantity>.filterOutFinishedFulfillments(
  finishedFulfillmentIds: List<String>
) = filter { !finishedFulfillmentIds.contains(it.fulfillmentId) }

/**
 * filterLogic runs as an extension on this sequence only when shouldApplyFilter is true; otherwise
 * the sequence passes through unchanged.
 */
fun Sequence<OrderManagerLineItemQuantity>.filterIf(
  shouldApplyFilter: Boolean,
  filterLogic: Sequence<OrderManagerLineItemQuantity>.() -> Sequence<OrderManagerLineItemQuantity>
): Sequence<OrderManagerLineItemQuantity> = if (shouldApplyFilter) this.filterLogic() else this
