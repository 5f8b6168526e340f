package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.billhistory.OrderHubBillHistoryLoadedState
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/** Awaits an OrderHubBillHistoryLoadedState from a Single. */
internal suspend fun Single<OrderHubBillHistoryLoadedState>.awaitBillHistoryLoaded() = await()
