/*
 * Records how an estimate edit session began: either with no estimate, or with an existing
 * estimate's display details. It derives session flags from that estimate's display state. Because
 * it is sealed and Parcelable, every `when` over it must handle both cases, and the context can be
 * placed in Android bundles or parcels. A null display state counts as non-draft in
 * isEditingNonDraft, but makes isEditingSentOrShared throw.
 */
package com.squareup.estimates.edit

import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.ACCEPTED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.CANCELED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.DELIVERED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.DRAFT
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.EXPIRED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.INVOICED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.SCHEDULED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.UNDELIVERED
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.UNKNOWN
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.UNPUBLISHED
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class EditEstimateContext : Parcelable {

  @Parcelize
  object NewEstimate : EditEstimateContext()

  @Parcelize
  data class EditEstimate(val estimateDisplayDetails: EstimateDisplayDetails) :
      EditEstimateContext()

  /** Whether or not the current edit session started with an existing non-draft estimate. */
  val isEditingNonDraft: Boolean
    get() = when (this) {
      NewEstimate -> false
      is EditEstimate -> estimateDisplayDetails.display_state != DRAFT
    }

  /** Whether or not the current edit session started with an existing draft estimate. */
  val isDraft: Boolean
    get() = when (this) {
      NewEstimate -> false
      is EditEstimate -> estimateDisplayDetails.display_state == DRAFT
    }

  /**
   * Returns true for editing an existing estimate that was delivered, expired, accepted,
   * invoiced or canceled.
   */
  val isEditingSentOrShared: Boolean
    get() {
      // A new estimate has never been sent, so it is false. An existing estimate with no display
      // state throws IllegalStateException instead of being classified.
      return when (this) {
        NewEstimate -> false
        is EditEstimate -> when (estimateDisplayDetails.display_state
            ?: throw IllegalStateException("No display state for this estimate.")) {
          DELIVERED, EXPIRED, ACCEPTED, INVOICED, CANCELED -> true
          // Every display state is listed in one of the two branches. Adding a state to the enum
          // therefore stops this expression compiling until the new state is placed in a branch.
          SCHEDULED, UNDELIVERED, DRAFT, UNKNOWN, UNPUBLISHED -> false
        }
      }
    }

  /**
   * This depends only on the subtype, not on the display state. For example, an EditEstimate in
   * DRAFT state is not new, but isDraft is true.
   */
  val isNew: Boolean
    get() = this is NewEstimate
}
