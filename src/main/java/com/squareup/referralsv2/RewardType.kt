/*
 * Describes the kind of a reward: free processing with a Money amount, or Unknown. FreeProcessing
 * parcels its Money through Java serialization, and reading it back casts the result to Money.
 * Unknown writes one placeholder Int, which its CREATOR consumes. The @JsonAdapter annotation
 * makes Gson handle this hierarchy through RewardTypeJsonAdapter.
 */
package com.squareup.referralsv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.squareup.SealedClassJsonAdapter
import com.squareup.protos.common.Money

@JsonAdapter(RewardType.RewardTypeJsonAdapter::class) sealed class RewardType : Parcelable {
  data class FreeProcessing(
    val freeProcessingAmount: Money
  ) : RewardType() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<FreeProcessing> {
        override fun createFromParcel(parcel: Parcel): FreeProcessing {
          // The `as` cast throws ClassCastException if the serialized object is not a Money.
          return FreeProcessing(parcel.readSerializable() as Money)
        }

        override fun newArray(size: Int): Array<FreeProcessing?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeSerializable(freeProcessingAmount)
    }
  }

  object Unknown : RewardType() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Unknown> {
      override fun createFromParcel(parcel: Parcel): Unknown {
        // Reads the placeholder written by writeToParcel, then returns the singleton.
        parcel.readInt()
        return Unknown
      }

      override fun newArray(size: Int): Array<Unknown?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }
  }

  class RewardTypeJsonAdapter : SealedClassJsonAdapter<RewardType>()
}
