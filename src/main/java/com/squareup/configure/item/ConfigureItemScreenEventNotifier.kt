package com.squareup.configure.item

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/** Tells whoever configures items what the configure-item screens did to the item. */
@SingleIn(ActivityScope::class)
class ConfigureItemScreenEventNotifier @Inject constructor() {
  private val events = PublishRelay.create<Event>()

  /** Each event from now on. */
  fun events(): Observable<Event> = events

  fun detailVoided() {
    events.accept(Event.DetailVoided)
  }

  fun detailComped() {
    events.accept(Event.DetailComped)
  }

  sealed class Event {
    object DetailVoided : Event()

    object DetailComped : Event()
  }
}
