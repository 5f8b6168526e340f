package com.squareup.ordermanagerdata

import com.squareup.sdk.orders.api.models.LineItemQuantity

/**
 * Actions that can be performed on an order fulfillment.
 *
 * Every action names the [fulfillmentId] it applies to and may carry
 * [lineItemQuantities], which default to an empty list.
 */
sealed class OrderFulfillmentAction {

  /**
   * Abstract, so each subclass has to declare it itself. Every subclass does so as a data-class
   * constructor property, which makes it part of equals, hashCode and copy.
   */
  abstract val fulfillmentId: String

  /**
   * Every current subclass overrides this in its constructor, so this default only applies to a
   * future subclass that doesn't. Because the overrides are data-class properties, two actions on
   * the same fulfillment with different quantities are not equal.
   */
  open val lineItemQuantities: List<LineItemQuantity> = emptyList()

  /**
   * The fulfillment has been marked as ready
   */
  data class MarkReady(
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been shipped
   *
   * @property tracking The tracking information, if any
   */
  data class Ship(
    val tracking: TrackingInfo?,
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been completed
   */
  data class Complete(
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been marked as in progress
   *
   * @property pickupTimeOverride Optional override of the pickup time
   */
  data class MarkInProgress(
    val pickupTimeOverride: String?,
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been cancelled
   *
   * @property cancelReason The reason for the cancellation
   */
  data class Cancel(
    val cancelReason: CancellationReason,
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been marked as delivered
   */
  data class MarkDelivered(
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * The fulfillment has been marked as picked up
   */
  data class MarkPickedUp(
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()

  /**
   * Accept the fulfillment
   */
  data class Accept(
    override val fulfillmentId: String,
    override val lineItemQuantities: List<LineItemQuantity> = emptyList()
  ) : OrderFulfillmentAction()
}
