package com.squareup.ui

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hears of each interaction of the user with the app (a touch, a key, a swipe of a card), as the
 * activities and the payment code report them with [onUserInteraction], and tells whoever counts
 * idle time through [userInteractions].
 */
@SingleIn(AppScope::class)
class UserInteraction @Inject constructor() {
  private val interactions = PublishRelay.create<Unit>()

  /** Emits once for each interaction reported from now on. */
  val userInteractions: Observable<Unit> get() = interactions

  fun onUserInteraction() {
    interactions.accept(Unit)
  }
}
