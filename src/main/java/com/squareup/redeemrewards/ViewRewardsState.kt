/*
 * Defines the states of the view-rewards workflow as parcelable values, so each state can be
 * written into a workflow snapshot and read back. ShowRewards is the resting state.
 * RedeemingLoyaltyTier and ReturningLoyaltyTier hold what a pending loyalty call needs.
 * ErrorRedeemingLoyaltyTier holds the message shown after a failed call. Each subtype's creator
 * reads its fields back in the same order that its writeToParcel wrote them.
 */
package com.squareup.redeemrewards

import android.os.Parcel
import android.os.Parcelable

sealed class ViewRewardsState : Parcelable {
  object ShowRewards : ViewRewardsState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShowRewards> {
      override fun createFromParcel(parcel: Parcel): ShowRewards {
        // Reads and discards the marker int that writeToParcel wrote, then returns the singleton,
        // so restored state compares equal to ShowRewards.
        parcel.readInt()
        return ShowRewards
      }

      override fun newArray(size: Int): Array<ShowRewards?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The object has no fields, so it writes one marker int for createFromParcel to consume.
      parcel.writeInt(1)
    }
  }

  data class RedeemingLoyaltyTier(
    val couponDefinitionToken: String,
    val phoneToken: String
  ) : ViewRewardsState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(couponDefinitionToken)
      parcel.writeString(phoneToken)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<RedeemingLoyaltyTier> {
        // Reads the coupon definition token first and the phone token second, matching the write
        // order.
        override fun createFromParcel(parcel: Parcel) = RedeemingLoyaltyTier(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RedeemingLoyaltyTier?> = arrayOfNulls(size)
      }
    }
  }

  data class ReturningLoyaltyTier(
    val expectedPointsAfterReturn: Int,
    val couponToken: String
  ) : ViewRewardsState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(expectedPointsAfterReturn)
      parcel.writeString(couponToken)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReturningLoyaltyTier> {
        // Reads the points int first and then the coupon token, matching writeToParcel.
        override fun createFromParcel(parcel: Parcel) =
          ReturningLoyaltyTier(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ReturningLoyaltyTier>(size)
      }
    }
  }

  /**
   * The workflow enters this state after a failed redeem and also after a failed return.
   */
  data class ErrorRedeemingLoyaltyTier(val errorMessage: String) : ViewRewardsState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(errorMessage)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ErrorRedeemingLoyaltyTier> {
        override fun createFromParcel(parcel: Parcel) = ErrorRedeemingLoyaltyTier(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ErrorRedeemingLoyaltyTier>(size)
      }
    }
  }
}
