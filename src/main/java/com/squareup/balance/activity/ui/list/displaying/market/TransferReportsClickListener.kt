/*
 * Handles a click by opening transfer reports through the factory's latest screen, passing the
 * factory's recyclerSavedInstance. No call is made while lastScreen is null.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

internal class TransferReportsClickListener(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : DebouncedOnClickListener() {
  override fun doClick(v: View) {
    val view = v as TextView
    factory.lastScreen?.onOpenTransferReports?.invoke(factory.recyclerSavedInstance)
  }
}
