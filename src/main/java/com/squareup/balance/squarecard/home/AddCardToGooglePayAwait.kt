/*
 * Suspends until the given Single succeeds and returns its value, or throws its error.
 */
package com.squareup.balance.squarecard.home

import io.reactivex.Single
import kotlinx.coroutines.rx2.await

private suspend fun awaitAddCardToGooglePay(add: Single<SquareCardAddToGooglePayResult>) = add.await()
