/*
 * Holds one claimed reward and writes it to a Parcel by hand, so writeToParcel and CREATOR must
 * keep the same field order: title, description, a 0/1 flag, the enum name only when the flag is
 * 1, then both dates as serializables.
 */
package com.squareup.referralsv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.rewards.RewardName
import org.threeten.bp.ZonedDateTime

data class ClaimedReward(
  val rewardTitle: String,
  val rewardDescription: String,
  val rewardType: RewardName?,
  val claimedDate: ZonedDateTime?,
  val expiryDate: ZonedDateTime?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(rewardTitle)
      writeString(rewardDescription)
      // A null reward type cannot be written by name, so the flag 0 alone stands for null.
      if (rewardType == null)
        writeInt(0)
      else {
        writeInt(1)
        writeString(rewardType.name)
      }
      writeSerializable(claimedDate)
      writeSerializable(expiryDate)
    }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ClaimedReward> {
      override fun createFromParcel(parcel: Parcel): ClaimedReward = with(parcel) {
        ClaimedReward(
            readString()!!,
            readString()!!,
            if (readInt() == 0) null else RewardName.valueOf(readString()!!),
            readSerializable() as ZonedDateTime?,
            readSerializable() as ZonedDateTime?
        )
      }

      override fun newArray(size: Int): Array<ClaimedReward?> = arrayOfNulls(size)
    }
  }
}
