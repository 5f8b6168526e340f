/*
 * Parcelable flags for which sales report UI parts show, plus an optional earliest selectable date
 * that is null by default.
 */
package com.squareup.salesreport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class UiDisplayState(
  val showCompareTo: Boolean,
  val showQuickDateSelections: Boolean,
  val showSalesOverview: Boolean,
  val earliestSelectableDate: LocalDate? = null
) : Parcelable
