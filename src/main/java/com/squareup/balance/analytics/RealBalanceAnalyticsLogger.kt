/*
 * Sends balance analytics events to Eventstream v2, converting each Event with ES2EventTransformer
 * before logging it.
 */
package com.squareup.balance.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.analytics.es2.ES2EventTransformer
import com.squareup.dagger.AppScope
import com.squareup.eventstream.v2.EventstreamV2
import javax.inject.Inject

/**
 * Anvil binds this class as the BalanceAnalyticsLogger for AppScope.
 */
@ContributesBinding(AppScope::class)
class RealBalanceAnalyticsLogger @Inject constructor(
  private val es2Logger: EventstreamV2
) : BalanceAnalyticsLogger {

  override fun logEvent(event: Event) {
    // Conversion and logging happen in this one call, with nothing buffered here.
    es2Logger.log(ES2EventTransformer.transform(event))
  }
}
