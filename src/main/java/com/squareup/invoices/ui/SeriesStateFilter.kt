/*
 * Defines the three recurring-series filters, active, ended and draft. Each one pairs a full and a
 * short label with the server-side StateFilter it requests. A filter is parceled by its constant
 * name and restored with valueOf, and visibleFilters lists all of them for display.
 */
package com.squareup.invoices.ui

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.applet.impl.R
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest.StateFilter

/**
 * stateFilter is the value sent in a recurring-series list request; INACTIVE_SERIES maps to
 * StateFilter.ENDED.
 */
enum class SeriesStateFilter(
  override val title: Int,
  override val label: Int,
  val stateFilter: StateFilter
) : GenericListFilter {

  ACTIVE_SERIES(
    R.string.recurring_state_filter_active,
    R.string.recurring_state_filter_active_short,
    StateFilter.ACTIVE
  ),
  INACTIVE_SERIES(
    R.string.recurring_state_filter_inactive,
    R.string.recurring_state_filter_inactive_short,
    StateFilter.ENDED
  ),
  DRAFT_SERIES(
    R.string.recurring_state_filter_draft,
    R.string.recurring_state_filter_draft_short,
    StateFilter.DRAFT
  );

  /**
   * The when expression is exhaustive over the constants, so adding a filter without a hint here
   * fails to compile.
   */
  override val searchBarHint: Int
    get() = when (this) {
      ACTIVE_SERIES -> R.string.invoice_search_active_series
      INACTIVE_SERIES -> R.string.invoice_search_inactive_series
      DRAFT_SERIES -> R.string.invoice_search_draft_series
    }

  /**
   * Unlike the parent-series filter, the title has no placeholders and is shown as is.
   */
  override fun formatTitle(resources: Resources): String {
    return resources.getString(title)
  }

  override fun describeContents(): Int = 0

  /**
   * Both flags are true for every constant, which sets these apart from
   * ParentRecurringSeriesListFilter.
   */
  override val isRecurringListFilter: Boolean = true
  override val isStateFilter: Boolean = true

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the constant's name is stored. Renaming a constant makes valueOf throw
    // IllegalArgumentException for parcels written under the old name.
    parcel.writeString(name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SeriesStateFilter> =
      object : Parcelable.Creator<SeriesStateFilter> {
        override fun createFromParcel(parcel: Parcel): SeriesStateFilter {
          return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SeriesStateFilter?> {
          return arrayOfNulls(size)
        }
      }

    /**
     * Returns all constants in declaration order (active, inactive, draft) as a new list on each
     * access.
     */
    @JvmStatic val visibleFilters: List<GenericListFilter> get() {
      return listOf(*values())
    }
  }
}
