package com.squareup.util

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Tells listeners that the configuration (screen size, orientation) may have changed. Activities
 * fire it from `onConfigurationChanged` and after requesting an orientation.
 */
@SingleIn(AppScope::class)
class AndroidConfigurationChangeMonitor @Inject constructor() {
  private val changes = PublishRelay.create<Unit>()

  /** Emits on every [fireOnConfigurationMaybeChanged]; no value on subscription. */
  val onConfigurationMaybeChanged: Observable<Unit> get() = changes

  fun fireOnConfigurationMaybeChanged() {
    changes.accept(Unit)
  }
}
