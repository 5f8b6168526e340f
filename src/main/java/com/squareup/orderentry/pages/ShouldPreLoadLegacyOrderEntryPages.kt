package com.squareup.orderentry.pages

/** Whether the order entry pages are read from the catalog before the screen first shows. */
interface ShouldPreLoadLegacyOrderEntryPages {
  fun shouldPreloadPages(): Boolean
}
