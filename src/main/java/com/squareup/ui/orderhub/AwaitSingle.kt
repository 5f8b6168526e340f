/*
 * Suspends the caller until this RxJava Single emits its String and ResultState<Order> pair and
 * returns it; an error from the Single is rethrown.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal suspend fun Single<Pair<String, ResultState<Order>>>.awaitSingle():
  Pair<String, ResultState<Order>> = this.await()
