package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Awaits the result of an order transition.
 */
internal suspend fun Single<ResultState<Order>>.awaitOrderTransition() = await()
