package com.squareup.orderentry.pages

import javax.inject.Inject

/** Reads the order entry pages ahead of time on every device. */
class AlwaysPreLoadOrderEntryPages @Inject constructor() : ShouldPreLoadLegacyOrderEntryPages {
  override fun shouldPreloadPages(): Boolean = true
}
