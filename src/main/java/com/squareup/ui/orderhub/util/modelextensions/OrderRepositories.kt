/*
 * Turns a set of chosen line item quantities into one fulfillment action per fulfillment and
 * submits them together for the order. Each public function supplies only a lambda that builds its
 * action type from a fulfillment id and that fulfillment's quantities.
 * performActionOnEachFulfillment groups the quantities by fulfillment id, converts them with the
 * factory, maps each group through the lambda, and passes the order and the resulting list to
 * performFulfillmentActions. When no quantities are chosen, a single action targets the order's
 * primary fulfillment with an empty quantity list.
 */
package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.ordermanagerdata.OrderFulfillmentAction
import com.squareup.ordermanagerdata.OrderFulfillmentAction.Accept
import com.squareup.ordermanagerdata.OrderFulfillmentAction.Cancel
import com.squareup.ordermanagerdata.OrderFulfillmentAction.Complete
import com.squareup.ordermanagerdata.OrderFulfillmentAction.MarkDelivered
import com.squareup.ordermanagerdata.OrderFulfillmentAction.MarkInProgress
import com.squareup.ordermanagerdata.OrderFulfillmentAction.MarkPickedUp
import com.squareup.ordermanagerdata.OrderFulfillmentAction.MarkReady
import com.squareup.ordermanagerdata.OrderFulfillmentAction.Ship
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.sdk.orders.api.models.LineItemQuantity
import com.squareup.sdk.orders.api.models.LineItemQuantityFactory
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.lineitem.OrderManagerLineItemQuantity
import io.reactivex.Single

/**
 * The when is used as a value, so it must cover every SharedInputAction constant, and adding a
 * constant means adding a branch here.
 */
fun OrderRepository.performSharedInputAction(
  lineItemQuantityFactory: LineItemQuantityFactory,
  sharedInputAction: SharedInputAction,
  lineItemQuantities: List<OrderManagerLineItemQuantity>,
  order: Order
): Single<ResultState<Order>> =
  performActionOnEachFulfillment(lineItemQuantityFactory, lineItemQuantities, order) { inputs ->
    when (sharedInputAction) {
      // In every branch, first is the fulfillment id and second is the converted quantities for
      // that fulfillment.
      SharedInputAction.ACCEPT -> {
        Accept(inputs.first, inputs.second)
      }
      SharedInputAction.COMPLETE -> {
        Complete(inputs.first, inputs.second)
      }
      SharedInputAction.MARK_DELIVERED -> {
        MarkDelivered(inputs.first, inputs.second)
      }
      SharedInputAction.MARK_READY -> {
        MarkReady(inputs.first, inputs.second)
      }
      SharedInputAction.MARK_PICKED_UP -> {
        MarkPickedUp(inputs.first, inputs.second)
      }
    }
  }

/**
 * The same cancel reason goes into the Cancel action for every fulfillment.
 */
fun OrderRepository.performCancelAction(
  lineItemQuantityFactory: LineItemQuantityFactory,
  cancelReason: CancellationReason,
  lineItemQuantities: List<OrderManagerLineItemQuantity>,
  order: Order
): Single<ResultState<Order>> =
  performActionOnEachFulfillment(lineItemQuantityFactory, lineItemQuantities, order) { inputs ->
    Cancel(
        cancelReason,
        inputs.first, inputs.second
    )
  }

/**
 * The same override goes into every MarkInProgress action, and it may be null.
 */
fun OrderRepository.performMarkInProgressAction(
  lineItemQuantityFactory: LineItemQuantityFactory,
  pickupTimeOverride: String?,
  lineItemQuantities: List<OrderManagerLineItemQuantity>,
  order: Order
): Single<ResultState<Order>> =
  performActionOnEachFulfillment(lineItemQuantityFactory, lineItemQuantities, order) { inputs ->
    MarkInProgress(
        pickupTimeOverride,
        inputs.first, inputs.second
    )
  }

/**
 * When the quantities span several fulfillments, each Ship action gets the same tracking value.
 */
fun OrderRepository.performShipAction(
  lineItemQuantityFactory: LineItemQuantityFactory,
  tracking: TrackingInfo?,
  lineItemQuantities: List<OrderManagerLineItemQuantity>,
  order: Order
): Single<ResultState<Order>> =
  performActionOnEachFulfillment(lineItemQuantityFactory, lineItemQuantities, order) { inputs ->
    Ship(tracking, inputs.first, inputs.second)
  }

private fun OrderRepository.performActionOnEachFulfillment(
  lineItemQuantityFactory: LineItemQuantityFactory,
  lineItemQuantities: List<OrderManagerLineItemQuantity>,
  order: Order,
  inputToOrderFulfillmentAction: (Pair<String, List<LineItemQuantity>>) -> OrderFulfillmentAction
): Single<ResultState<Order>> {
  // For example, quantities on fulfillments A, A and B give (A, [q1, q2]) and (B, [q3]), which
  // becomes two actions.
  val fulfillmentIdWithLineItemQuantities =
    if (lineItemQuantities.isEmpty()) {
      // A primary fulfillment without a uid becomes an empty-string id.
      listOf(order.primaryFulfillment.uid.orEmpty() to emptyList())
    } else {
      lineItemQuantities.toFulfillmentIdWithLineItemQuantities(order, lineItemQuantityFactory)
    }
  // The actions keep the order of the groups, and groupBy orders keys by first appearance.
  val fulfillmentActions = fulfillmentIdWithLineItemQuantities.map(inputToOrderFulfillmentAction)

  return performFulfillmentActions(
      order,
      fulfillmentActions
  )
}

private fun List<OrderManagerLineItemQuantity>.toFulfillmentIdWithLineItemQuantities(
  order: Order,
  lineItemQuantityFactory: LineItemQuantityFactory
): List<Pair<String, List<LineItemQuantity>>> {
  return if (isEmpty()) listOf(
    order.primaryFulfillment.uid.orEmpty() to emptyList()
  ) else groupBy { it.fulfillmentId }.map { (id, lineItemQuantities) ->
    id to lineItemQuantities.map {
      // A line item without a uid becomes an empty-string uid, and the quantity is passed as its
      // string form.
      it.toLineItemQuantity(lineItemQuantityFactory)
    }
  }
}

private fun OrderManagerLineItemQuantity.toLineItemQuantity(
  lineItemQuantityFactory: LineItemQuantityFactory
) =
  lineItemQuantityFactory.createLineItemQuantity(
      lineItem.uid.orEmpty(),
      orderManagerQuantity.quantityString
  )
