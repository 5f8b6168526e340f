package com.squareup.invoices.estimates

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holds an estimate token to deep link to; the token is cleared once it has been emitted.
 */
@SingleIn(ActivityScope::class)
class EstimateToDeepLink @Inject constructor() {

  /**
   * Starts empty, so subscribers get nothing until setToken is called.
   */
  private val estimateToken: BehaviorRelay<Optional<String>> =
      BehaviorRelay.createDefault(Optional.empty())

  fun setToken(token: String) = estimateToken.accept(Optional.of(token))

  /**
   * Each token is emitted at most once. After emitting, the relay resets to empty, which the
   * filter then drops, so later subscribers see nothing until a new token is set.
   */
  fun token(): Observable<String> =
      estimateToken.filter { it.isPresent }
          .map { it.value }
          .doOnNext { estimateToken.accept(Optional.empty()) }
}
