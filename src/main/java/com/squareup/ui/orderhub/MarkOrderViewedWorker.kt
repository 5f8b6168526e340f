package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Awaits the result of marking an order as viewed.
 */
suspend fun markOrderViewedWorker(orderSingle: Single<ResultState<Order>>): ResultState<Order> =
    orderSingle.await()
