package com.squareup.salesreport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so every state can be written to a Parcel; being sealed, a when over these three
 * states must cover them all.
 */
sealed class SalesReportWithReviewPromptWorkflowState : Parcelable {
  /** Checks if sales report conditions for showing the review prompt are met */
  @Parcelize
  data class CheckingConditions(
    val isAppletDrawerClosed: Boolean,
    val isMasterDetail: Boolean,
    val isShowingMainScreen: Boolean
  ) : SalesReportWithReviewPromptWorkflowState()

  /** When the timer started and we're waiting for it to finish */
  @Parcelize
  object RunningTimer : SalesReportWithReviewPromptWorkflowState()

  /** After conditions were satisfied, show the review prompt */
  @Parcelize
  object ShowingPrompt : SalesReportWithReviewPromptWorkflowState()
}
