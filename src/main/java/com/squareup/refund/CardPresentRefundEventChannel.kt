/*
 * Activity-scoped in-memory bus for the refund flow: callers push reader results and PIN events
 * in, and subscribers observe them as two separate streams.
 */
package com.squareup.refund

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class CardPresentRefundEventChannel @Inject constructor() : CardPresentRefundEvents {
  /**
   * PublishRelay keeps no history and never terminates, so subscribers see only events accepted
   * after they subscribe.
   */
  private val readerEvents = PublishRelay.create<CardPresentRefundEvent>()
  private val pinEvents = PublishRelay.create<RefundPinEvent>()

  override fun readerEvents(): Observable<CardPresentRefundEvent> = readerEvents
  override fun pinEvents(): Observable<RefundPinEvent> = pinEvents

  override fun onReaderResult(refundResult: CardPresentRefundEvent) = readerEvents.accept(
    refundResult
  )

  override fun onPinEvent(pinEvent: RefundPinEvent) = pinEvents.accept(pinEvent)
}
