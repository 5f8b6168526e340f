package com.squareup.container.inversion

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * An [OverviewDetailScreen] shown as a whole layer of the legacy container (its body, say), under
 * the name [loggedName].
 */
class OverviewDetailLayerRendering(
  override val loggedName: String,
  val wrapped: OverviewDetailScreen
) : LayerRendering {
  override fun equals(other: Any?): Boolean = other is OverviewDetailLayerRendering &&
    other.loggedName == loggedName && other.wrapped == wrapped

  override fun hashCode(): Int = 31 * loggedName.hashCode() + wrapped.hashCode()

  override fun toString(): String = "OverviewDetailLayerRendering($loggedName, $wrapped)"
}
