package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Wraps [Address] protos as the Orders SDK model. */
@ContributesBinding(LoggedInScope::class)
class AddressFactoryImpl
@Inject constructor() : AddressFactory {
  // The proto is wrapped as it is, without copying or validation.
  override fun createFromProto(proto: com.squareup.protos.connect.v2.resources.Address): Address = AddressAdapter(proto)
}
