package com.squareup.refund

import com.squareup.activity.refund.RefundData
import com.squareup.glyph.GlyphTypeface
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.util.Res

/**
 * What the legacy card-presence screen shows: a [glyph], [title] and [message], and the refund
 * [total] (null hides the amount). The screen stops listening at the first data flagged
 * [stopListeningToScreenDataNow]. [cardPresentRefundErrorState] tells which screen shows it: the
 * first card-presence screen ([CardPresentRefundErrorState.NONE]), the retry screen or the failure.
 */
data class CardPresentRefundScreenData(
  val glyph: GlyphTypeface.Glyph,
  val title: String,
  val message: String,
  val total: Money?,
  val stopListeningToScreenDataNow: Boolean = false,
  val cardPresentRefundErrorState: CardPresentRefundErrorState = CardPresentRefundErrorState.NONE
) {
  /** The same screen, now telling what to do after a retryable error. */
  fun copyForRetryableError(
    messageResources: CardPresentRefundMessageResources,
    res: Res
  ): CardPresentRefundScreenData = copy(
    title = titleOf(messageResources, res),
    message = messageOf(messageResources, res),
    stopListeningToScreenDataNow = false,
    cardPresentRefundErrorState = messageResources.errorState
  )

  /** The same screen, now showing an error that ends the attempt. */
  fun copyForFatalError(
    messageResources: CardPresentRefundMessageResources,
    res: Res
  ): CardPresentRefundScreenData = copy(
    glyph = GlyphTypeface.Glyph.CIRCLE_WARNING,
    title = titleOf(messageResources, res),
    message = messageOf(messageResources, res),
    stopListeningToScreenDataNow = false,
    cardPresentRefundErrorState = CardPresentRefundErrorState.FATAL
  )

  /** The failure this screen shows; only a retry state is retryable. */
  fun toFailureMessage(): FailureMessage = FailureMessage(
    title = title,
    body = message,
    retryable = cardPresentRefundErrorState == CardPresentRefundErrorState.RETRY
  )

  /** Marks the screen's data as finished: the screen draws nothing more from it. */
  fun copyForScreenComplete(): CardPresentRefundScreenData =
    copy(stopListeningToScreenDataNow = true)

  companion object {
    @JvmStatic
    fun fromRetryableError(
      messageResources: CardPresentRefundMessageResources,
      glyph: GlyphTypeface.Glyph,
      res: Res
    ): CardPresentRefundScreenData = CardPresentRefundScreenData(
      glyph = glyph,
      title = titleOf(messageResources, res),
      message = messageOf(messageResources, res),
      total = null,
      cardPresentRefundErrorState = messageResources.errorState
    )

    /**
     * The first tender whose card must be present: the buyer taps it, for that tender's part of
     * the refund.
     */
    @JvmStatic
    fun fromRefundData(
      refundData: RefundData,
      glyph: GlyphTypeface.Glyph,
      res: Res
    ): CardPresentRefundScreenData =
      fromRetryableError(CardPresentRefundMessageResources.ofPleaseTapCard(), glyph, res)
          .copy(
            total = refundData.firstTenderRequiringCardAuthorization.refundMoney,
            cardPresentRefundErrorState = CardPresentRefundErrorState.NONE
          )

    /** A card is still in a contactless reader: the seller removes it first. */
    @JvmStatic
    fun awaitingCardRemoval(res: Res): CardPresentRefundScreenData = fromRetryableError(
      CardPresentRefundMessageResources.ofRemoveCard(),
      GlyphTypeface.Glyph.CIRCLE_CONTACTLESS,
      res
    )

    private fun titleOf(messageResources: CardPresentRefundMessageResources, res: Res): String =
      if (messageResources.titleId == 0) "" else res.getString(messageResources.titleId)

    private fun messageOf(messageResources: CardPresentRefundMessageResources, res: Res): String =
      if (messageResources.messageId == 0) "" else res.getString(messageResources.messageId)
  }
}
