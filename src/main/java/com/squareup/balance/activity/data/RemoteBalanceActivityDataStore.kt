/*
 * Declares paged fetches of completed and pending activity, each returning one batch; batchToken
 * defaults to an empty string when a caller has no token yet.
 */
package com.squareup.balance.activity.data

import com.squareup.protos.common.time.DateTime
import io.reactivex.Single

interface RemoteBalanceActivityDataStore {

  fun fetchCompletedBalanceActivity(
    type: BalanceActivityType,
    maxLatestEventAt: DateTime,
    batchToken: String = ""
  ): Single<UnifiedActivityResult>

  fun fetchPendingBalanceActivity(
    type: BalanceActivityType,
    maxLatestEventAt: DateTime,
    batchToken: String = ""
  ): Single<UnifiedActivityResult>
}
