package com.squareup.ui.crm.eventnotifiers

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells the workflow that shows a customer's profile what happened on it: an action tapped, or the
 * profile closed.
 */
@SingleIn(ActivityScope::class)
class ViewCustomerWrapperWorkflowEventNotifier @Inject constructor() {
  private val events = PublishRelay.create<Event>()

  /** Each event from now on. */
  fun events(): Observable<Event> = events

  fun notifyExposedActionTapped(action: ViewCustomerFlowAction) {
    events.accept(Event.ExposedActionTapped(action))
  }

  fun notifyViewCustomerClosed() {
    events.accept(Event.ViewCustomerClosed)
  }

  /** What happened on the profile. */
  sealed class Event {
    data class ExposedActionTapped(val action: ViewCustomerFlowAction) : Event()

    object ViewCustomerClosed : Event()
  }
}
