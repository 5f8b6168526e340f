/*
 * Wraps a FulfillmentAPIAction proto and converts its type on each access; toProto, equality and
 * hashing all use the wrapped proto.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class FulfillmentAPIActionAdapter(
  private val backingProto: com.squareup.protos.client.orders.FulfillmentAPIAction
) : FulfillmentAPIAction {
  /**
   * Matched by enum name: UPDATE_ORDER_RECIPIENT maps across, and valueOf throws for a proto type
   * this enum lacks.
   */
  override val type: FulfillmentAPIAction.Type?
    get() = backingProto.type?.let { FulfillmentAPIAction.Type.valueOf(it.name) }

  override fun toProto(): com.squareup.protos.client.orders.FulfillmentAPIAction = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentAPIActionAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
