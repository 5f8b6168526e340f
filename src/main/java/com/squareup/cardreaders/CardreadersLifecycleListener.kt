package com.squareup.cardreaders

import io.reactivex.Observable

/** Whether the app is in the foreground (an activity resumed), for the readers to pause with. */
interface CardreadersLifecycleListener {
  val isResumed: Observable<Boolean>
}
