package com.squareup.util

import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A timer that is started again, or cancelled, from the main thread: once it runs out, [timeout]
 * emits the value of the latest [restart]. Restarting before that replaces the pending value.
 */
class RxWatchdog<T : Any> @Inject constructor(
  @Main private val scheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer
) {
  private val timeouts = PublishSubject.create<T>()
  private var pending: Disposable? = null

  fun restart(
    value: T,
    delay: Long,
    unit: TimeUnit
  ) {
    threadEnforcer.confine()
    pending?.dispose()
    pending = scheduler.scheduleDirect({ timeouts.onNext(value) }, delay, unit)
  }

  fun cancel() {
    threadEnforcer.confine()
    pending?.dispose()
    pending = null
  }

  fun timeout(): Observable<T> = timeouts
}
