package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow

/**
 * Two different stableId strings can hash equal, giving both rows the same id.
 */
private object RecyclerStableId : (SelectOptionsRow) -> Long {
  // Stable ids are strings; their hash codes serve as the recycler's Long ids.
  override fun invoke(it: SelectOptionsRow) = it.stableId.hashCode().toLong()
}
