package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName

/** Progress starts at 20 and the remaining 80 is filled by the share of items that are not incomplete. */
fun Map<ActionItemName, SetupGuideCache.ActionItemStatus>.getProgress(): Int {
  // For example, 1 of 4 incomplete gives 20 + 60 = 80. An empty map gives NaN, read as 0, so 100.
  return 20 + (80 - (count {
    it.value == SetupGuideCache.ActionItemStatus.INCOMPLETE
  }.toDouble() / count() * 80.0).toInt())
}
