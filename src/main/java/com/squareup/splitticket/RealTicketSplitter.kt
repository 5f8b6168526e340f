package com.squareup.splitticket

import com.squareup.protos.client.IdPair

/**
 * Replaces the client ids of all items, including deleted ones, with their new ids from
 * [oldIdsToNewIds] in every split state except the one for [ticketIdToSkip].
 */
internal fun swizzleAllItemIds(
  oldIdsToNewIds: Map<String, String>,
  ticketIdToSkip: String,
  statesToIterate: Collection<RealSplitState>
) {
  (statesToIterate).forEach { split ->
    if (split.ticketId == ticketIdToSkip) {
      // Only skips this split; the loop continues with the remaining states.
      return@forEach
    }
    (0 until split.items.size).forEachIndexed { index, _ ->
      val item = split.items[index]
      // Items with no mapping for their client id are left as they are. The new IdPair holds only
      // the mapped client id.
      oldIdsToNewIds[item.idPair.client_id]?.let {
        split.order.replaceItem(index, item.buildUpon()
            .idPair(
                IdPair.Builder()
                    .client_id(it)
                    .build()
            )
            .build())
      }
    }
    // Deleted items get the same mapping as live items.
    split.order.replaceDeletedItems { oldItem ->
      val key: String = oldItem.idPair.client_id
      if (oldIdsToNewIds.containsKey(key)) {
        oldItem.buildUpon()
            .idPair(
                IdPair.Builder()
                    .client_id(oldIdsToNewIds[key])
                    .build()
            )
            .build()
      } else oldItem

    }
  }
}
