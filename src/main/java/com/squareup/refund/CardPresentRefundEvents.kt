package com.squareup.refund

import io.reactivex.Observable

/** The channel that carries reader and PIN events to the card-present refund workflow. */
interface CardPresentRefundEvents {
  fun readerEvents(): Observable<CardPresentRefundEvent>

  fun pinEvents(): Observable<RefundPinEvent>

  fun onReaderResult(refundResult: CardPresentRefundEvent)

  fun onPinEvent(pinEvent: RefundPinEvent)
}
