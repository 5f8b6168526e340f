/*
 * Parcelable fetch phases, in progress or failed, so the current phase survives Android state
 * saving.
 */
package com.squareup.items.assignitemoptions.fetchallvariations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FetchAllVariationsState : Parcelable {
  @Parcelize object FetchInProgress : FetchAllVariationsState()

  @Parcelize object FetchFailed : FetchAllVariationsState()
}
