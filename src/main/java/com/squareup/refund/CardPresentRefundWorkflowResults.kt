package com.squareup.refund

import io.reactivex.Observable

/** Hands the card-present refund workflow's result to whoever started it. */
interface CardPresentRefundWorkflowResults {
  fun handleCardPresentResult(result: CardPresentRefundResult)

  fun cardPresentRefundResult(): Observable<CardPresentRefundResult>
}
