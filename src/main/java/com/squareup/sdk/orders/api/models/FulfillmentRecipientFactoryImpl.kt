/*
 * Makes FulfillmentRecipient models, either from a customer id alone or by wrapping an existing
 * recipient proto.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Builds [FulfillmentRecipient]s from their fields or from the raw proto. */
@ContributesBinding(LoggedInScope::class)
internal class FulfillmentRecipientFactoryImpl
@Inject constructor() : FulfillmentRecipientFactory {
  // Builds a proto with only customer_id set and every other field at its constructor default; a
  // null id gives an empty recipient.
  override fun createFulfillmentRecipient(customerId: String?): FulfillmentRecipient =
    FulfillmentRecipientAdapter(
      com.squareup.orders.model.Order.FulfillmentRecipient(customer_id = customerId)
    )

  override fun createFromProto(
    proto: com.squareup.orders.model.Order.FulfillmentRecipient
  ): FulfillmentRecipient = FulfillmentRecipientAdapter(proto)
}
