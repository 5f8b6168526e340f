/*
 * Suspends until the Single emits its DisputesState, rethrowing any error.
 */
package com.squareup.disputes

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal suspend fun awaitChallengeFormLoad(single: Single<DisputesState>) = single.await()
