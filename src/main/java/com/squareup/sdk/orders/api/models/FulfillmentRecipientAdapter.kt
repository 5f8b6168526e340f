/*
 * Presents an order proto's fulfillment recipient as the SDK's FulfillmentRecipient, reading every
 * field straight from the wrapped proto on each access; toProto hands back that same proto, and
 * equality and hashing follow it.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class FulfillmentRecipientAdapter(
  private val backingProto: com.squareup.orders.model.Order.FulfillmentRecipient
) : FulfillmentRecipient {
  override val customerId: String?
    get() = backingProto.customer_id

  override val displayName: String?
    get() = backingProto.display_name

  override val emailAddress: String?
    get() = backingProto.email_address

  override val phoneNumber: String?
    get() = backingProto.phone_number

  /**
   * Each read wraps the nested address proto in a new AddressAdapter; null stays null.
   */
  override val address: Address?
    get() = backingProto.address?.let(::AddressAdapter)

  override fun toProto(): com.squareup.orders.model.Order.FulfillmentRecipient = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is FulfillmentRecipientAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
