/*
 * Turns each line of a balance report response into either a single activity row or a bundle
 * holding its child rows. Each single row gets a sub-label phrase built from its latest event
 * date, formatted without the year, and its description.
 */
package com.squareup.balance.activity.data.v2

import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.data.UnifiedActivityV2
import com.squareup.balance.activity.impl.R
import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class UnifiedActivityV2Mapper @Inject constructor(
  @MediumFormNoYear private val dateFormatter: DateFormat,
  private val locale: Provider<Locale>,
) {
  /**
   * A line counts as single when balance_report_item is set; otherwise the bundle is assumed
   * present, and the non-null assertion throws NullPointerException if both fields are null.
   * Children of a bundle are flagged with isBundleItem set to true.
   */
  fun toUnifiedActivityData(item: GetBalanceReportResponse.BalanceReportLineItem): UnifiedActivityData = when {
    item.balance_report_item != null -> item.balance_report_item!!.mapSingleItem()
    else -> item.balance_report_item_bundle!!.let { bundle ->
      UnifiedActivityV2.Bundle(
        bundle = bundle,
        activities = item.balance_report_item_bundle!!.balance_report_items.map { it.mapSingleItem(isBundleItem = true) }
      )
    }
  }

  /**
   * The locale is read from the provider on each call, and the date is formatted with the injected
   * medium-form, no-year formatter before it is inserted into the phrase.
   */
  private fun BalanceReportItem.mapSingleItem(isBundleItem: Boolean = false) =
    UnifiedActivityV2.SingleItem(
      item = this,
      isBundleItem = isBundleItem,
      subLabel = PhraseModel(R.string.unified_activity_row_date_description_sub_label)
        .with("activity_date", dateFormatter.format(ProtoTimes.asDate(latest_event_at, locale.get())))
        .with("activity_description", description)
    )
}
