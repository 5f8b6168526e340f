/*
 * Has a single state, and it is Parcelable so it can be saved to and restored from a workflow
 * snapshot.
 */
package com.squareup.items.editoption.reviewvariationstodelete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReviewVariationsToDeleteGloballyState : Parcelable {
  @Parcelize object DefaultState : ReviewVariationsToDeleteGloballyState()
}
