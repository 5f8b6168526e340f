/*
 * Suspends the calling coroutine until the Rx Single emits its guesser result and country pair,
 * then returns it.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.CountryCode
import com.squareup.location.CountryGuesser
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

private suspend fun awaitCountryGuess(
  single: Single<Pair<CountryGuesser.Result, CountryCode>>
): Pair<CountryGuesser.Result, CountryCode> {
  // If the Single fails, await rethrows that error here.
  return single.await()
}
