/*
 * Converts the action item status map to and from a preference string: each entry is the item
 * name, a colon and the status name, with entries joined by commas.
 */
package com.squareup.setupguide

import com.f2prateek.rx.preferences2.Preference
import com.squareup.protos.checklist.common.ActionItemName
import com.squareup.setupguide.SetupGuideCache.ActionItemStatus

class SetupGuideCacheConverter : Preference.Converter<Map<ActionItemName, ActionItemStatus>> {
  companion object {
    const val ENTRY_DELIMITER = ","
    const val KEY_VALUE_DELIMITER = ":"
  }
  override fun deserialize(serialized: String): Map<ActionItemName, ActionItemStatus> {
    val entries = serialized.split(ENTRY_DELIMITER)
    return entries.mapNotNull {
      val splitEntry = it.split(KEY_VALUE_DELIMITER)
      // Entries that don't split into exactly two parts are dropped; an unknown name or status
      // makes valueOf throw.
      if (splitEntry.size == 2)
        ActionItemName.valueOf(splitEntry[0]) to ActionItemStatus.valueOf(splitEntry[1])
      else null
    }.toMap()
  }

  override fun serialize(map: Map<ActionItemName, ActionItemStatus>): String {
    return map.map { "${it.key.name}$KEY_VALUE_DELIMITER${it.value.name}" }
        .joinToString(ENTRY_DELIMITER)
  }
}
