/*
 * Wraps an Action proto and reads each field from it on every access, so nothing is cached and
 * equality follows the proto.
 */
package com.squareup.sdk.orders.api.models

/** @suppress */
internal class ActionAdapter(
  private val backingProto: com.squareup.protos.client.orders.Action
) : Action {
  /**
   * Matched by enum name; valueOf throws if the proto carries a type this enum lacks.
   */
  override val type: Action.Type?
    get() = backingProto.type?.let { Action.Type.valueOf(it.name) }

  /**
   * An unset flag reads as false.
   */
  override val canApplyToLineItems: Boolean
    get() = backingProto.can_apply_to_line_items == true

  override fun toProto(): com.squareup.protos.client.orders.Action = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is ActionAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
