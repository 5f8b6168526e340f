package com.squareup.sdk.reader2.payment.engine

import io.reactivex.Observable

/** Reports when the app goes to the background and comes back. */
interface ApplicationStateObserver {
  val backgroundedState: Observable<State>

  enum class State {
    RESUMED,
    PAUSED
  }
}
