/*
 * Builds a frequent item's subtitle by filling a phrase template with the item's category name,
 * its transaction count, and a singular or plural purchase word.
 */
package com.squareup.ui.crm.cards

import com.squareup.crmscreens.R
import com.squareup.protos.client.rolodex.FrequentItem
import com.squareup.util.Res

class FrequentItemSubtitleFormatter(private val res: Res) {
  fun getFrequentItemText(frequentItem: FrequentItem): String {
    val categoryName =
      if (frequentItem.category_name.isNullOrEmpty()) {
        res.getString(R.string.crm_frequent_items_uncategorized)
      } else frequentItem.category_name
    // The !! throws if the item has no transaction count.
    val transactionCount = frequentItem.transaction_count!!
    // Only counts above 1 use the plural word, so a count of 2 reads as plural while 1 and 0 use
    // the singular.
    val purchaseTerminology =
      if (transactionCount > 1) res.getString(
          R.string.crm_frequent_items_subtitle_purchase_plural
      ) else res.getString(R.string.crm_frequent_items_subtitle_purchase_singular)
    // The keys passed to put must match the placeholders in the format string.
    return res.phrase(R.string.crm_frequent_items_subtitle_format)
        .put("category_name", categoryName)
        .put("transaction_count", transactionCount)
        .put("purchase_terminology", purchaseTerminology)
        .format()
        .toString()
  }
}
