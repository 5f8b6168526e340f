package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

// Worker body: awaits the single and requires a non-null result.
internal suspend fun Single<out ResultState<out Order>?>.awaitOverviewDetailOrderFetch(): ResultState<out Order> {
  // A null emission throws NullPointerException here, so callers never see null.
  return await()!!
}
