/*
 * Models the result of loading one activity's details: either the activity paired with its
 * details, or a data-less error marker.
 */
package com.squareup.balance.activity.data.v1

import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivityDetails

sealed class BalanceActivityDetails {
  data class ActivityDetailsData(
    val unifiedActivity: UnifiedActivity,
    val unifiedActivityDetails: UnifiedActivityDetails
  ) : BalanceActivityDetails() {
    /**
     * This is evaluated at construction, so building one from an activity without a transaction
     * token throws at once.
     */
    val transactionToken: String = unifiedActivity.transaction_token!!
  }
  object ErrorLoadingDetails: BalanceActivityDetails()
}
