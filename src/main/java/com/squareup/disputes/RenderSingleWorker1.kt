package com.squareup.disputes

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Suspends until the Single succeeds; an error from the Single is thrown here.
 */
internal suspend fun renderSingleWorker1(single: Single<DisputesState>) = single.await()
