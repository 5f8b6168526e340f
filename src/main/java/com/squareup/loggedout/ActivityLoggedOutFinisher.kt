package com.squareup.loggedout

import io.reactivex.Observable

/** Utility for logged out activities to inform others they should finish. */
interface ActivityLoggedOutFinisher {

  /** Observes when another logged out activity requested to finish all other activities. */
  val onFinishAllActivities: Observable<Unit>

  /** Requests that all other logged out activities should finish. */
  fun requestToFinishAllActivities()

  /** Marks your logged out activity as finished. */
  fun finishLoggedOutActivity()
}
