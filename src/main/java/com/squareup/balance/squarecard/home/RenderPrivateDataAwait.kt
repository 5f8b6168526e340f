/*
 * Extension on a Single of private card data results that suspends until it emits, returning that
 * result or throwing its error.
 */
package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.carddetails.SquareCardPrivateCardDetailsDataStore
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

private suspend fun Single<SquareCardPrivateCardDetailsDataStore.SquareCardPrivateDataResult>.awaitPrivateData() = await()
