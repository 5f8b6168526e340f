/*
 * Models one reward offer as either a variant that carries a parsed RewardName or a variant that
 * keeps only the three display strings. Both variants are Parcelable, and each writes its fields
 * in a fixed order that its CREATOR reads back in the same order, so writeToParcel and
 * createFromParcel must change together.
 */
package com.squareup.referralsv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.rewards.RewardName

sealed class RewardOffer : Parcelable {
  abstract val rewardTitle: String
  abstract val rewardDescription: String
  abstract val rewardNameString: String

  data class SupportedRewardOffer(
    override val rewardTitle: String,
    override val rewardDescription: String,
    override val rewardNameString: String,
    val rewardName: RewardName
  ) : RewardOffer() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SupportedRewardOffer> {
        override fun createFromParcel(parcel: Parcel): SupportedRewardOffer {
          // Fields are read in the order writeToParcel wrote them: title, description, name
          // string, then the enum's name.
          return SupportedRewardOffer(
              rewardTitle = parcel.readString(),
              rewardDescription = parcel.readString(),
              rewardNameString = parcel.readString(),
              rewardName = RewardName.valueOf(parcel.readString())
          )
        }

        override fun newArray(size: Int): Array<SupportedRewardOffer?> {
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
      parcel.writeString(rewardTitle)
      parcel.writeString(rewardDescription)
      parcel.writeString(rewardNameString)
      // Only the constant's name is stored, not the enum object, so the CREATOR can rebuild it
      // with valueOf.
      parcel.writeString(rewardName.name)
    }
  }

  /**
   * Has no RewardName field, so its parcel holds only the three strings.
   */
  data class UnknownRewardOffer(
    override val rewardTitle: String,
    override val rewardDescription: String,
    override val rewardNameString: String
  ) : RewardOffer() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<UnknownRewardOffer> {
        override fun createFromParcel(parcel: Parcel): UnknownRewardOffer {
          return UnknownRewardOffer(
              rewardTitle = parcel.readString(),
              rewardDescription = parcel.readString(),
              rewardNameString = parcel.readString()
          )
        }

        override fun newArray(size: Int): Array<UnknownRewardOffer?> {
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
      // Same order as this variant's createFromParcel, with no trailing enum name.
      parcel.writeString(rewardTitle)
      parcel.writeString(rewardDescription)
      parcel.writeString(rewardNameString)
    }
  }
}
