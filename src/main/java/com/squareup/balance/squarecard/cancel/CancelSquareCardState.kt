/*
 * Models the card-cancel flow as a closed set of Parcelable states, so any state can be written to
 * a Parcel. Every state except ShowingCancelReasons carries data forward: either the
 * DeactivationReason or a feedback source.
 */
package com.squareup.balance.squarecard.cancel

import android.os.Parcelable
import com.squareup.protos.client.bizbank.ProvideFeedbackRequest
import kotlinx.android.parcel.Parcelize

internal sealed class CancelSquareCardState : Parcelable {

  /**
   * Holds no data, so one object instance serves every use of this state.
   */
  @Parcelize object ShowingCancelReasons : CancelSquareCardState()

  @Parcelize data class ConfirmingCancelCard(
    val deactivationReason: DeactivationReason
  ) : CancelSquareCardState()

  /**
   * This is the only state that pairs the reason with a Boolean flag, maybeCancelBizBank.
   */
  @Parcelize data class CancelingCard(
    val cancelReason: DeactivationReason,
    val maybeCancelBizBank: Boolean
  ) : CancelSquareCardState()

  @Parcelize data class ShowingSuccess(
    val deactivationReason: DeactivationReason
  ) : CancelSquareCardState()

  @Parcelize data class ShowingSuccessMaybeDisableBizbank(
    val deactivationReason: DeactivationReason,
    val isBizBankActive: Boolean
  ) : CancelSquareCardState()

  @Parcelize data class ShowingFailure(
    val deactivationReason: DeactivationReason
  ) : CancelSquareCardState()

  @Parcelize data class ShowingFeedback(
    val feedbackSource: ProvideFeedbackRequest.FeedbackSource
  ) : CancelSquareCardState()
}
