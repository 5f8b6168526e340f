/*
 * Broadcasts the start and finish of price entry through one activity-scoped relay: started() and
 * finished() push fixed singleton events, and observe() exposes them.
 */
package com.squareup.ui.library

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import javax.inject.Inject

/**
 * Notifies the user interacted with the price entry screen.
 */
@SingleIn(ActivityScope::class)
class PriceEntryScreenEventNotifier @Inject constructor() {
  private val eventRelay: PublishRelay<PriceEntryScreenEvent> =
    PublishRelay.create<PriceEntryScreenEvent>()

  /**
   * A PublishRelay keeps no past events, so a subscriber sees only events sent after it
   * subscribes; hide() stops callers from pushing events through the returned stream.
   */
  @CheckReturnValue
  fun observe(): Observable<PriceEntryScreenEvent> = eventRelay.hide()

  fun started() = eventRelay.accept(PriceEntryScreenEvent.Started)

  fun finished() = eventRelay.accept(PriceEntryScreenEvent.Finished)
}
