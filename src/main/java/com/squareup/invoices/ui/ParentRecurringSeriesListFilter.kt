/*
 * Provides a list filter that narrows the invoice list to one recurring series, identified by
 * token and shown by series number. It can be saved to a Parcel and restored, writing its two
 * strings and reading them back in the same order.
 */
package com.squareup.invoices.ui

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.common.invoices.R
import com.squareup.phrase.Phrase

class ParentRecurringSeriesListFilter(
  val token: String,
  private val seriesNumber: String
) : GenericListFilter {
  override val title = R.string.series_list_title
  override val label = R.string.series_list_title
  override val searchBarHint = com.squareup.invoices.applet.impl.R.string.invoice_search_in_series

  /**
   * Fills the "number" placeholder with the series number prefixed by "#", so a seriesNumber of
   * "12" shows as "#12".
   */
  override fun formatTitle(resources: Resources): String {
    return Phrase.from(resources, title)
        .put("number", "#$seriesNumber")
        .format()
        .toString()
  }

  override fun describeContents(): Int = 0

  /**
   * This filter is marked as neither a recurring-list filter nor a state filter, unlike
   * SeriesStateFilter.
   */
  override val isRecurringListFilter: Boolean = false
  override val isStateFilter: Boolean = false

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The write order, token and then seriesNumber, must match the read order in createFromParcel.
    parcel.writeString(token)
    parcel.writeString(seriesNumber)
  }

  companion object CREATOR : Parcelable.Creator<ParentRecurringSeriesListFilter> {
    override fun createFromParcel(parcel: Parcel): ParentRecurringSeriesListFilter {
      // The !! operator throws if either string reads back as null.
      return ParentRecurringSeriesListFilter(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ParentRecurringSeriesListFilter?> {
      return arrayOfNulls(size)
    }
  }
}
