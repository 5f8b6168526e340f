package com.squareup.invoices.detail

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * Suspends the coroutine until the single is completed. Resumes normally with the success value
 * or resumes with [Throwable] exception if single emits an error.
 */
suspend fun <T : Any> Single<T>.awaitSingle(): T = await()
