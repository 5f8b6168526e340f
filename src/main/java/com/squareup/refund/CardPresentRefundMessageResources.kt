package com.squareup.refund

import androidx.annotation.StringRes
import com.squareup.receiving.FailureMessage
import com.squareup.util.Res

/**
 * The title and message that a card-present refund shows for a reader result, and the
 * [errorState] that result leaves the refund in. A [messageId] of 0 means there is no message text.
 */
data class CardPresentRefundMessageResources(
  @StringRes val titleId: Int,
  @StringRes val messageId: Int,
  val errorState: CardPresentRefundErrorState
) {
  companion object {
    /** The resources of a reader result that carries no error. */
    @JvmStatic
    fun noError(): CardPresentRefundMessageResources =
      CardPresentRefundMessageResources(0, 0, CardPresentRefundErrorState.NONE)

    /** The refund cannot go on with this card: the attempt ends. */
    @JvmStatic
    fun fatalError(): CardPresentRefundMessageResources =
      CardPresentRefundMessageResources(
        com.squareup.activity.R.string.refund_failed,
        com.squareup.cardreader.ui.R.string.please_try_again_or_contact_support,
        CardPresentRefundErrorState.FATAL
      )

    /** A card is still in the reader: the seller removes it and tries again. */
    @JvmStatic
    fun ofRemoveCard(): CardPresentRefundMessageResources =
      CardPresentRefundMessageResources(
        com.squareup.cardreader.R.string.please_remove_card_title,
        0,
        CardPresentRefundErrorState.RETRY
      )

    /** The reader waits for the card to be tapped or dipped again. */
    @JvmStatic
    fun ofPleaseTapCard(): CardPresentRefundMessageResources =
      CardPresentRefundMessageResources(
        com.squareup.cardreader.R.string.contactless_waiting_for_tap_title,
        R.string.refund_tap_dip_message,
        CardPresentRefundErrorState.RETRY
      )

    /** The phone needs an action from the customer before it can pay. */
    @JvmStatic
    fun ofActionRequired(): CardPresentRefundMessageResources = retry(
      com.squareup.cardreader.R.string.contactless_action_required_title,
      com.squareup.cardreader.R.string.contactless_action_required_message
    )

    /** The phone is locked: the customer unlocks it and taps again. */
    @JvmStatic
    fun ofUnlockDevice(): CardPresentRefundMessageResources = retry(
      com.squareup.cardreader.R.string.contactless_unlock_phone_to_pay_title,
      com.squareup.common.strings.R.string.contactless_unlock_phone_and_try_again_message
    )

    /** The tap was not read: the customer taps again. */
    @JvmStatic
    fun ofTapAgain(): CardPresentRefundMessageResources = retry(
      com.squareup.common.strings.R.string.contactless_tap_again_title,
      com.squareup.common.strings.R.string.contactless_tap_again_message
    )

    /** The card needs one more tap to finish. */
    @JvmStatic
    fun ofTapOneMoreTime(): CardPresentRefundMessageResources = retry(
      com.squareup.common.strings.R.string.contactless_tap_again_title,
      com.squareup.common.strings.R.string.contactless_tap_one_more_time_message
    )

    /** More than one card was near the reader. */
    @JvmStatic
    fun ofNfcCollision(): CardPresentRefundMessageResources = retry(
      com.squareup.common.strings.R.string.contactless_one_card_title,
      com.squareup.common.strings.R.string.contactless_one_card_message
    )

    /** The reader is ready and waits for the tap. */
    @JvmStatic
    fun ofTapNow(): CardPresentRefundMessageResources = retry(
      com.squareup.cardreader.R.string.contactless_waiting_for_tap_title,
      com.squareup.cardreader.R.string.contactless_waiting_for_tap_message
    )

    private fun retry(@StringRes titleId: Int, @StringRes messageId: Int) =
      CardPresentRefundMessageResources(titleId, messageId, CardPresentRefundErrorState.RETRY)

    /** The failure message to show for [messageResources]; only a retry state is retryable. */
    @JvmStatic
    fun toFailureMessage(
      messageResources: CardPresentRefundMessageResources,
      res: Res
    ): FailureMessage = FailureMessage(
      title = res.getString(messageResources.titleId),
      body = if (messageResources.messageId == 0) "" else res.getString(messageResources.messageId),
      retryable = messageResources.errorState == CardPresentRefundErrorState.RETRY
    )
  }
}
