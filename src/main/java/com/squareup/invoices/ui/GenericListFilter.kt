package com.squareup.invoices.ui

import android.content.res.Resources
import android.os.Parcelable

/** A filter of the invoice list: its titles, search hint, and which kind of filter it is. */
interface GenericListFilter : Parcelable {
  val title: Int
  val label: Int
  val searchBarHint: Int
  val isRecurringListFilter: Boolean
  val isStateFilter: Boolean

  fun formatTitle(resources: Resources): String
}
