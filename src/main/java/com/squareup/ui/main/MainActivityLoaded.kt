/*
 * Tracks whether the main activity has reached a loaded history. The flag stays true once any
 * traversal's destination passes the checker, until reset is called. Subscribers see only changes,
 * starting from false.
 */
package com.squareup.ui.main

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import flow.History
import flow.Traversal
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class MainActivityLoaded @Inject constructor() {

  /**
   * Until setChecker is called, no destination counts as loaded.
   */
  private var checker: (History) -> Boolean = { false }

  private val loaded: BehaviorRelay<Boolean> = BehaviorRelay.createDefault<Boolean>(false)
  fun loaded(): Observable<Boolean> = loaded.distinctUntilChanged();

  fun reset() {
    loaded.accept(false)
  }

  fun update(traversal: Traversal) {
    loaded.accept(loaded.value == true || checker(traversal.destination))
  }

  fun setChecker(checker: (History) -> Boolean) {
    this.checker = checker
  }
}
