package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Wraps [FulfillmentPickupDetails] protos as the Orders SDK model. */
@ContributesBinding(LoggedInScope::class)
class FulfillmentPickupDetailsFactoryImpl
@Inject constructor() : FulfillmentPickupDetailsFactory {
  // The proto is wrapped as it is, without copying or validation.
  override fun createFromProto(proto: com.squareup.orders.model.Order.FulfillmentPickupDetails): FulfillmentPickupDetails = FulfillmentPickupDetailsAdapter(proto)
}
