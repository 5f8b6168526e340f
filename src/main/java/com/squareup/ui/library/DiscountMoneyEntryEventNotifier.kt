package com.squareup.ui.library

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import javax.inject.Inject

/**
 * A simple event notifier for notifying that the user started or finished the discount money
 * editing workflow.
 */
@SingleIn(ActivityScope::class)
class DiscountMoneyEntryEventNotifier @Inject constructor() {
  /**
   * A PublishRelay keeps no past events and never completes or errors, so subscribers see only
   * events sent after they subscribe.
   */
  private val eventRelay: PublishRelay<DiscountMoneyEntryEvent> =
    PublishRelay.create<DiscountMoneyEntryEvent>()

  /**
   * hide() keeps callers from casting back to the relay and emitting.
   */
  @CheckReturnValue
  fun observe(): Observable<DiscountMoneyEntryEvent> = eventRelay.hide()

  fun started() = eventRelay.accept(DiscountMoneyEntryEvent.Started)

  fun finished() = eventRelay.accept(DiscountMoneyEntryEvent.Finished)
}
