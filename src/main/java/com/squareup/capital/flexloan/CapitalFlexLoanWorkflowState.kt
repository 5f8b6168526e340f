/*
 * Models each step of the flex loan workflow as a parcelable sealed hierarchy, so the current
 * state can be written to and restored from a Parcel. The two steps without data are singletons
 * with hand-written parcel code. Steps that carry data are @Parcelize data classes that wrap
 * CapitalFlexLoanStatus values or plan details.
 */
package com.squareup.capital.flexloan

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CapitalFlexLoanWorkflowState : Parcelable {
  object FetchingFlexStatus : CapitalFlexLoanWorkflowState() {
    @JvmField
    val CREATOR: Parcelable.Creator<FetchingFlexStatus> = object : Parcelable.Creator<FetchingFlexStatus> {
      override fun createFromParcel(parcel: Parcel): FetchingFlexStatus {
        // The int that writeToParcel wrote is read back and ignored so the parcel position moves
        // past this entry. The shared singleton is returned, so identity checks still hold.
        parcel.readInt()
        return FetchingFlexStatus
      }

      override fun newArray(size: Int) = arrayOfNulls<FetchingFlexStatus?>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Must stay paired with the single readInt in createFromParcel, or later reads from the
      // parcel shift.
      parcel.writeInt(1)
    }
  }

  object NoOffer : CapitalFlexLoanWorkflowState() {
    @JvmField
    val CREATOR: Parcelable.Creator<NoOffer> = object : Parcelable.Creator<NoOffer> {
      override fun createFromParcel(parcel: Parcel): NoOffer {
        parcel.readInt()
        return NoOffer
      }

      override fun newArray(size: Int) = arrayOfNulls<NoOffer?>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  @Parcelize data class OfferAvailable(
    val offer: CapitalFlexLoanStatus.Offer
  ) : CapitalFlexLoanWorkflowState()

  @Parcelize data class FlexPlanExists(
    val id: String,
    val planType: CapitalFlexPlanType,
    val planUrl: String
  ) : CapitalFlexLoanWorkflowState()

  @Parcelize data class ApplicationPending(
    val financingRequest: CapitalFlexLoanStatus.FinancingRequest
  ) : CapitalFlexLoanWorkflowState()

  @Parcelize data class CapitalError(
    val failure: CapitalFlexLoanStatus.Failure
  ) : CapitalFlexLoanWorkflowState()
}
