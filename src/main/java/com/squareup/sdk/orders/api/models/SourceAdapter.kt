/*
 * Shows an order's source proto as the SDK's Source, reading name and application id from it on
 * each access.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class SourceAdapter(
  private val backingProto: com.squareup.orders.model.Order.Source
) : Source {
  override val name: String?
    get() = backingProto.name

  override val applicationId: String?
    get() = backingProto.application_id

  override fun toProto(): com.squareup.orders.model.Order.Source = backingProto

  override fun toString() = "Orders SDK $backingProto"

  /**
   * Equal only to another SourceAdapter over an equal proto.
   */
  override fun equals(other: Any?): Boolean =
    other is SourceAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
