package com.squareup.experiments

import io.reactivex.Observable

/** A condition under which experiments may be refreshed from the server. */
interface RefreshCondition {
  /** Emits whether a refresh may happen now, again each time that changes. */
  val shouldRefresh: Observable<Boolean>
}
