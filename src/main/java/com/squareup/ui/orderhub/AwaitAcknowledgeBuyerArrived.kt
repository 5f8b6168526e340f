/*
 * Suspends until the given Single emits its ResultState and returns that value.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

suspend fun awaitAcknowledgeBuyerArrived(deferred: Single<ResultState<Unit>>): ResultState<Unit> =
    deferred.await()
