/*
 * Bridges an RxJava Single carrying an order update result into a coroutine.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order

import io.reactivex.Single

import kotlinx.coroutines.rx2.await

/**
 * Suspends until [single] emits its [ResultState].
 */
internal suspend fun awaitOrderResult(single: Single<ResultState<Order>>): ResultState<Order> {
  // If the Single errors instead of emitting, await rethrows that error rather than returning a
  // ResultState.
  return single.await()
}
