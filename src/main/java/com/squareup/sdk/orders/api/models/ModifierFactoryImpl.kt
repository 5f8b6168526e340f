package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/** Wraps [Modifier] protos as the Orders SDK model. */
@ContributesBinding(LoggedInScope::class)
class ModifierFactoryImpl
@Inject constructor() : ModifierFactory {
  // The proto is wrapped as it is, without copying or validation.
  override fun createFromProto(proto: com.squareup.orders.model.Order.LineItem.Modifier): Modifier = ModifierAdapter(proto)
}
