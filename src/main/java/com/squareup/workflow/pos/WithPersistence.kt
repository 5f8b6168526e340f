@file:JvmName("WithPersistence")

package com.squareup.workflow.pos

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * These screens, marked as to whether the container may save them with its history (and so must
 * be able to parcel their props). Unmarked layerings are saved.
 */
fun Map<PosLayering, Screen<*, *>>.withPersistence(
  persistent: Boolean
): Map<PosLayering, Screen<*, *>> = PersistenceMarkedLayering(unmarked(), persistent)

/** Whether the container may save these screens with its history; see [withPersistence]. */
val Map<PosLayering, Screen<*, *>>.isPersistent: Boolean
  get() = (this as? PersistenceMarkedLayering)?.persistent ?: true

private fun Map<PosLayering, Screen<*, *>>.unmarked(): Map<PosLayering, Screen<*, *>> =
  (this as? PersistenceMarkedLayering)?.layering ?: this

private class PersistenceMarkedLayering(
  val layering: Map<PosLayering, Screen<*, *>>,
  val persistent: Boolean
) : Map<PosLayering, Screen<*, *>> by layering {
  override fun equals(other: Any?): Boolean = layering == other

  override fun hashCode(): Int = layering.hashCode()

  override fun toString(): String = "$layering(persistent=$persistent)"
}
