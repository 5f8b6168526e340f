package com.squareup.items.assignitemoptions

import com.squareup.analytics.Analytics
import com.squareup.catalog.event.CatalogFeature
import javax.inject.Inject

class AssignItemOptionEventLogger @Inject constructor(private val analytics: Analytics) {
  /**
   * Log an instance in which the order of item options is changed for a single item.
   *
   * @param itemClientId the item id of the item that now has item options in a different order than
   * it did before
   */
  fun logReorderOfItemOptionsInItem(itemClientId: String) {
    // The item client id is logged with the event, identifying the item whose options were
    // reordered.
    CatalogFeature.OPTION_SET_ORDER_CHANGED_ON_ITEM.log(analytics, itemClientId)
  }
}
