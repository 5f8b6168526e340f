package com.squareup.sdk.orders.api.models

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/**
 * This factory is used to build instances of [Source] model object from its component
 * fields instead of the raw proto. See [Source] documentation for details.
 */
@ContributesBinding(LoggedInScope::class)
internal class SourceFactoryImpl
@Inject constructor() : SourceFactory {
  // A null name builds a Source with no name. Unlike the tax and service charge factories, no uid
  // is assigned here.
  override fun createSource(name: String?): Source {
    return SourceAdapter(
      com.squareup.orders.model.Order
        .Source
        .Builder()
        .name(name)
        .build()
    )
  }

  // The proto is wrapped unchanged, without copying or validation.
  override fun createFromProto(proto: com.squareup.orders.model.Order.Source): SourceAdapter =
    SourceAdapter(proto)
}
