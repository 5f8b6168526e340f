/*
 * Represents the available offers as referable rewards, as claimable rewards paired with a list of
 * Long values, or as no offers at all. Lists are parcelled as an Int count followed by each
 * element. Reward elements go through writeParcelable, so either concrete RewardOffer variant is
 * written and read back with a class loader. NoRewardOffers writes one placeholder Int, which its
 * CREATOR reads and discards before returning the singleton. hasNoRewards is true only for
 * NoRewardOffers, so a ReferableRewards or ClaimableRewards with an empty list still returns
 * false.
 */
package com.squareup.referralsv2

import android.os.Parcel
import android.os.Parcelable

sealed class RewardOffers : Parcelable {
  data class ReferableRewards(
    val listOfReward: List<RewardOffer>
  ) : RewardOffers() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ReferableRewards> {
        override fun createFromParcel(parcel: Parcel): ReferableRewards {
          // The count comes first; a count of 0 gives an empty list and reads nothing more.
          val size = parcel.readInt()
          val listOfReward = ArrayList<RewardOffer>(size).apply {
            repeat(size) {
              // The class loader lets readParcelable find the concrete RewardOffer class that
              // writeParcelable recorded for each element.
              add(parcel.readParcelable(ReferableRewards::class.java.classLoader))
            }
          }
          return ReferableRewards(listOfReward = listOfReward)
        }

        override fun newArray(size: Int): Array<ReferableRewards?> {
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
      parcel.apply {
        writeInt(listOfReward.size)
        listOfReward.forEach { writeParcelable(it, flags) }
      }
    }
  }

  data class ClaimableRewards(
    val listOfReward: List<RewardOffer>,
    val listOfAvailableRewards: List<Long>
  ) : RewardOffers() {
    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ClaimableRewards> {
        override fun createFromParcel(parcel: Parcel): ClaimableRewards {
          // Local helper that reads a count and then calls readFunction that many times. It is
          // used twice on the same parcel, so the order of its calls matters.
          fun <T> readList(
            readFunction: () -> T
          ): List<T> {
            val size = parcel.readInt()
            return ArrayList<T>(size).apply {
              repeat(size) {
                add(readFunction())
              }
            }
          }

          // The reward list is read before the Long list, which mirrors the order of the two
          // writeList calls in writeToParcel.
          return ClaimableRewards(
              listOfReward = readList(
                  { parcel.readParcelable(ClaimableRewards::class.java.classLoader) }
              ),
              listOfAvailableRewards = readList(parcel::readLong)
          )
        }

        override fun newArray(size: Int): Array<ClaimableRewards?> {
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
      parcel.apply {
        fun <T> writeList(
          list: List<T>,
          writeFunction: (T) -> Unit
        ) {
          // Same count-then-elements layout that readList in the CREATOR expects.
          writeInt(list.size)
          list.forEach { writeFunction(it) }
        }
        writeList(listOfReward) { writeParcelable(it, flags) }
        writeList(listOfAvailableRewards) { writeLong(it) }
      }
    }
  }

  object NoRewardOffers : RewardOffers() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<NoRewardOffers> {
      override fun createFromParcel(parcel: Parcel): NoRewardOffers {
        // Consumes the placeholder Int so the parcel position moves past this object.
        parcel.readInt()
        return NoRewardOffers
      }

      override fun newArray(size: Int): Array<NoRewardOffers?> {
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

  fun hasNoRewards() = this is NoRewardOffers
}
