/*
 * Attaches a TransferReportsClickListener to a TextView, so tapping it opens transfer reports
 * through the factory's screen.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import android.widget.TextView

internal class CustomOnceClickBinder(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function1<TextView, Unit> {
  override fun invoke(view: TextView) = view.run {
    setOnClickListener(TransferReportsClickListener(factory))
  }
}
