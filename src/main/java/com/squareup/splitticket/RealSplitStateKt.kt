@file:JvmName("RealSplitStateKt")

package com.squareup.splitticket

import com.squareup.prices.service.SplitStateData

/**
 * Adapter methods between a [RealSplitState] and [SplitStateData] with a copy
 * of the underlying [Order].
 */
internal fun SplitStateData.toSplitState(): RealSplitState {
  // This throws if the order carries no ticket id.
  return RealSplitState(order, ordinal, viewIndex)
}

internal fun SplitState.toSplitStateData(): SplitStateData {
  // This stores the snapshot from readOnlyOrder, not the live order.
  return SplitStateData(readOnlyOrder, ordinal, viewIndex)
}

internal fun Map<String, SplitState>.toSplitStateDataMap(): Map<String, SplitStateData> {
  // Keys are kept as they are, and each value is converted.
  return map { it.key to it.value.toSplitStateData() }.toMap()
}
