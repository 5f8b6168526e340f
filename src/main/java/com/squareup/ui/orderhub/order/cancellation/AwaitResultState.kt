package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/** Awaits ResultState from Singles. */
internal suspend fun Single<ResultState<Order>>.awaitResultState() = await()
