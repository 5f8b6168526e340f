/*
 * Models the plan workflow as fetching details, showing them, or showing a failure; every state is
 * Parcelable, so it can be saved and restored. The details state can also hold an optional
 * authAndRedirectKey, which is null by default.
 */
package com.squareup.capital.flexloan.plan

import android.os.Parcelable
import com.squareup.capital.flexloan.CapitalFlexPlanStatus
import kotlinx.parcelize.Parcelize

sealed class CapitalPlanWorkflowState : Parcelable {

  @Parcelize object FetchingPlanDetails : CapitalPlanWorkflowState()

  @Parcelize
  data class DisplayingPlanDetails(
    val planDetails: CapitalFlexPlanStatus.PlanData,
    val authAndRedirectKey: String? = null
  ) : CapitalPlanWorkflowState()

  @Parcelize
  data class DisplayingCapitalError(
    val failure: CapitalFlexPlanStatus.Failure
  ) : CapitalPlanWorkflowState()
}
