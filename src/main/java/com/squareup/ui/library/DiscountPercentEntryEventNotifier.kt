package com.squareup.ui.library

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import javax.inject.Inject

/**
 * A simple event notifier for notifying that the user started or finished the discount percent
 * editing workflow.
 */
@SingleIn(ActivityScope::class)
class DiscountPercentEntryEventNotifier @Inject constructor() {
  /**
   * A PublishRelay keeps no past events and never completes or errors, so subscribers see only
   * events sent after they subscribe.
   */
  private val eventRelay: PublishRelay<DiscountPercentEntryEvent> =
    PublishRelay.create<DiscountPercentEntryEvent>()

  /**
   * hide() keeps callers from casting back to the relay and emitting.
   */
  @CheckReturnValue
  fun observe(): Observable<DiscountPercentEntryEvent> = eventRelay.hide()

  fun started() = eventRelay.accept(DiscountPercentEntryEvent.Started)

  fun finished() = eventRelay.accept(DiscountPercentEntryEvent.Finished)
}
