/*
 * Declares two remote calls for one activity: fetching its details by activity token, and setting
 * whether a transaction is a personal expense, which completes without a value.
 */
package com.squareup.balance.activity.data

import com.squareup.balance.activity.data.v1.BalanceActivityDetails
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Fetches detailed activity data and updates categories.
 */
interface RemoteBalanceActivityDetailsDataStore {
  fun updateCategory(
    transactionToken: String,
    isPersonalExpense: Boolean
  ): Completable

  fun fetchDetails(
    activityToken: String
  ): Single<BalanceActivityDetails>
}
