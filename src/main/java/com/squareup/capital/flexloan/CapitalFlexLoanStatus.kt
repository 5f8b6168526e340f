/*
 * Holds one capital flex loan status as one of six Parcelable states. Four states wrap a Customer
 * and parcel it as a Serializable, NoOffer parcels a single int, and Failure passes the parcel to
 * FailureData. Each CREATOR rebuilds its own state by reading the same fields, in the same order,
 * that writeToParcel wrote.
 */
package com.squareup.capital.flexloan

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.capital.external.business.models.Customer

/**
 * Each concrete state has its own CREATOR, so the reader must use the CREATOR of the state that
 * was written for the bytes to line up.
 */
sealed class CapitalFlexLoanStatus : Parcelable {
  data class Offer(val customer: Customer) : CapitalFlexLoanStatus() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The Customer is written as one Serializable value, so it must be readable by
      // readSerializable on the other side.
      parcel.writeSerializable(customer)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Offer> = object : Parcelable.Creator<Offer> {
        // readSerializable returns Any?, so the cast fails if anything other than a Customer was
        // written at this position.
        override fun createFromParcel(parcel: Parcel) =
            Offer(parcel.readSerializable() as Customer)

        override fun newArray(size: Int) = arrayOfNulls<Offer>(size)
      }
    }
  }

  data class FinancingRequest(val customer: Customer) : CapitalFlexLoanStatus() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(customer)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<FinancingRequest> = object : Parcelable.Creator<FinancingRequest> {
        override fun createFromParcel(parcel: Parcel) =
            FinancingRequest(parcel.readSerializable() as Customer)

        override fun newArray(size: Int) = arrayOfNulls<FinancingRequest>(size)
      }
    }
  }

  data class CurrentPlan(val customer: Customer) : CapitalFlexLoanStatus() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeSerializable(customer)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CurrentPlan> = object : Parcelable.Creator<CurrentPlan> {
        override fun createFromParcel(parcel: Parcel) =
            CurrentPlan(parcel.readSerializable() as Customer)

        override fun newArray(size: Int) = arrayOfNulls<CurrentPlan>(size)
      }
    }
  }

  data class PreviousPlan(val customer: Customer) : CapitalFlexLoanStatus() {
    override fun describeContents(): Int = 0
    /**
     * The expression body returns writeSerializable's Unit, so it matches the block bodies of the
     * other states.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) = parcel.writeSerializable(customer)

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PreviousPlan> = object : Parcelable.Creator<PreviousPlan> {
        override fun createFromParcel(parcel: Parcel) =
            PreviousPlan(parcel.readSerializable() as Customer)

        override fun newArray(size: Int) = arrayOfNulls<PreviousPlan>(size)
      }
    }
  }

  object NoOffer : CapitalFlexLoanStatus() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Writes one int so that NoOffer still adds bytes to the parcel, and createFromParcel reads
      // it back.
      parcel.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<NoOffer> = object : Parcelable.Creator<NoOffer> {
      override fun createFromParcel(parcel: Parcel): NoOffer {
        // The value is read and discarded only to advance the parcel past the int written above.
        // The singleton is then returned, so no new instance is created.
        parcel.readInt()
        return NoOffer
      }

      override fun newArray(size: Int) = arrayOfNulls<NoOffer>(size)
    }
  }

  data class Failure(val failureData: FailureData) : CapitalFlexLoanStatus() {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Failure adds no bytes of its own, so FailureData's CREATOR must read exactly what this
      // call writes.
      failureData.writeToParcel(parcel, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
        override fun createFromParcel(parcel: Parcel) =
            Failure(FailureData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<Failure>(size)
      }
    }
  }
}
