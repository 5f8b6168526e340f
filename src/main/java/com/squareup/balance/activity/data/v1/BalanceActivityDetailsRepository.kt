/*
 * Contract for loading one activity's details by token and for recategorising a loaded activity as
 * business or personal, returning the updated data.
 */
package com.squareup.balance.activity.data.v1

import com.squareup.balance.activity.data.v1.BalanceActivityDetails.ActivityDetailsData
import io.reactivex.Single

interface BalanceActivityDetailsRepository {
  fun balanceActivityDetails(activityToken: String): Single<BalanceActivityDetails>
  fun updateCategoryToBusiness(activity: ActivityDetailsData): Single<ActivityDetailsData>
  fun updateCategoryToPersonal(activity: ActivityDetailsData): Single<ActivityDetailsData>
  fun clear()
}
