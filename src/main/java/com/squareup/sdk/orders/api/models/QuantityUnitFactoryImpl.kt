package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Wraps [QuantityUnit] protos as the Orders SDK model. */
@ContributesBinding(LoggedInScope::class)
class QuantityUnitFactoryImpl
@Inject constructor() : QuantityUnitFactory {
  // The proto is wrapped as it is, without copying or validation.
  override fun createFromProto(proto: com.squareup.orders.model.Order.QuantityUnit): QuantityUnit = QuantityUnitAdapter(proto)
}
