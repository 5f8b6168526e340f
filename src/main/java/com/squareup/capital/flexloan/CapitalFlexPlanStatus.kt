/*
 * Holds either a loaded servicing plan or its failure data, both parcelable so either outcome can
 * be saved in a Parcel.
 */
package com.squareup.capital.flexloan

import android.os.Parcelable
import com.squareup.protos.capital.servicing.plan.models.Plan
import kotlinx.parcelize.Parcelize

sealed class CapitalFlexPlanStatus : Parcelable {
  // Plan is parcelled as a Serializable.
  @Parcelize data class PlanData(
    val plan: Plan
  ) : CapitalFlexPlanStatus()

  @Parcelize data class Failure(
    val failureData: FailureData
  ) : CapitalFlexPlanStatus()
}
