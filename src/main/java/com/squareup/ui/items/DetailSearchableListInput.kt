package com.squareup.ui.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The props of the detail searchable list workflow: which list it shows, and whether the list
 * offers the button that sets up the item grid (only where there is a favorites editor).
 * Parcelable: the list's screens are persistent keys, which carry these props in the history.
 */
@Parcelize
data class DetailSearchableListInput(
  val configuration: DetailSearchableListConfiguration,
  val supportSetUpItemGridButton: Boolean
) : Parcelable
