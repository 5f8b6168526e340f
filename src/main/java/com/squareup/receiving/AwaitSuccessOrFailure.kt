package com.squareup.receiving

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/** Suspends until the call's [SuccessOrFailure] arrives. */
suspend fun <T> Single<SuccessOrFailure<T>>.awaitSuccessOrFailure(): SuccessOrFailure<T> = await()
