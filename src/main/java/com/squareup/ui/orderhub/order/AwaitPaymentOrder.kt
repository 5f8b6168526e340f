/*
 * Suspends a coroutine until this Single emits its order ResultState, then returns that value.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

private suspend fun Single<ResultState<Order>>.awaitPaymentOrder(): ResultState<Order> = await()
