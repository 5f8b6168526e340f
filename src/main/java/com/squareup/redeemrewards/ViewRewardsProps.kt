/*
 * Carries the state of a rewards-viewing screen across Android Parcel boundaries: how a contact
 * may be added to the sale, a title, coupons each paired with a Boolean, and an optional loyalty
 * section. Every writeToParcel writes its fields in a fixed order, and the matching CREATOR reads
 * them back in that same order, so changing one side without the other misreads everything after
 * it. Nested LoyaltySectionInfo and RewardTierState values are written inline with no class name.
 * AddContactToSaleBehavior and RewardTier go through writeParcelable, which stores the class name
 * so the concrete type can be rebuilt. Booleans travel as 1 or 0 ints.
 */
package com.squareup.redeemrewards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.coupons.Coupon
import com.squareup.server.account.status.RewardTier

data class ViewRewardsProps(
  val addContactToSaleBehavior: AddContactToSaleBehavior,
  val title: String,
  val coupons: Map<Coupon, Boolean>,
  val loyaltySectionInfo: LoyaltySectionInfo?
) : Parcelable {

  /**
   * True only when a contact can be added but has not been yet; for example,
   * CanAddContactToSale(false) gives true, while CanAddContactToSale(true) and
   * CannotAddContactToSale give false.
   */
  val chooseContactOnBack: Boolean
    get() = when (addContactToSaleBehavior) {
      is AddContactToSaleBehavior.CanAddContactToSale -> !addContactToSaleBehavior.isContactAddedToSale
      AddContactToSaleBehavior.CannotAddContactToSale -> false
    }

  data class LoyaltySectionInfo(
    val currentPoints: Int,
    val totalUsablePoints: Int,
    val phoneToken: String,
    val rewardTierStates: List<RewardTierState>,
    val loyaltyAccountToken: String
  ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(currentPoints)
      parcel.writeInt(totalUsablePoints)
      parcel.writeString(phoneToken)
      // The count comes first so the reader knows how many tier states to read; each one is
      // written inline, so it is read back with RewardTierState.CREATOR rather than
      // readParcelable.
      parcel.writeInt(rewardTierStates.size)
      rewardTierStates.forEach { rewardTierState ->
        rewardTierState.writeToParcel(parcel, flags)
      }
      parcel.writeString(loyaltyAccountToken)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<LoyaltySectionInfo> =
        object : Parcelable.Creator<LoyaltySectionInfo> {
          override fun createFromParcel(parcel: Parcel) = LoyaltySectionInfo(
            currentPoints = parcel.readInt(),
            totalUsablePoints = parcel.readInt(),
            phoneToken = parcel.readString()!!,
            rewardTierStates = List(parcel.readInt()) { RewardTierState.CREATOR.createFromParcel(parcel) },
            loyaltyAccountToken = parcel.readString()!!
          )

          override fun newArray(size: Int) = arrayOfNulls<LoyaltySectionInfo>(size)
        }
    }
  }

  data class RewardTierState(
    val rewardTier: RewardTier,
    val appliedCouponTokens: List<String>,
    val enabled: Boolean
  ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeParcelable(rewardTier, flags)
      parcel.writeStringList(appliedCouponTokens)
      parcel.writeInt(
        if (enabled) {
          1
        } else {
          0
        }
      )
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<RewardTierState> =
        object : Parcelable.Creator<RewardTierState> {
          // The reader needs this class's loader because writeParcelable stored RewardTier's class
          // name, which must be resolved when reading.
          override fun createFromParcel(parcel: Parcel) = RewardTierState(
            rewardTier = parcel.readParcelable<RewardTier>(RewardTierState::class.java.classLoader)!!,
            appliedCouponTokens = parcel.createStringArrayList()!!,
            enabled = parcel.readInt() != 0
          )

          override fun newArray(size: Int) = arrayOfNulls<RewardTierState>(size)
        }
    }
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeParcelable(addContactToSaleBehavior, flags)
    parcel.writeString(title)
    // The map size is followed by one pair per entry: the Coupon as a Serializable, then its flag
    // as 1 or 0. The reader rebuilds the pairs with toMap, keeping the order in which they were
    // written.
    parcel.writeInt(coupons.size)
    coupons.entries.forEach { entry ->
      parcel.writeSerializable(entry.key)
      parcel.writeInt(
        if (entry.value) {
          1
        } else {
          0
        }
      )
    }
    // Presence flag: a 0 alone stands for null, while a 1 is followed by the section's inline
    // fields.
    if (loyaltySectionInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      loyaltySectionInfo.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Being sealed lets chooseContactOnBack use a when with no else branch. The parent writes this
   * value with writeParcelable, so each subtype carries its own CREATOR.
   */
  sealed class AddContactToSaleBehavior : Parcelable {
    override fun describeContents(): Int = 0

    data class CanAddContactToSale(val isContactAddedToSale: Boolean) :
      AddContactToSaleBehavior() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) {
        parcel.writeInt(
          if (isContactAddedToSale) {
            1
          } else {
            0
          }
        )
      }

      companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CanAddContactToSale> {
          override fun createFromParcel(parcel: Parcel) =
            CanAddContactToSale(parcel.readInt() != 0)

          override fun newArray(size: Int) = arrayOfNulls<CanAddContactToSale>(size)
        }
      }
    }

    /**
     * Holds no state, yet writeToParcel still writes one int, which its CREATOR reads and
     * discards.
     */
    object CannotAddContactToSale : AddContactToSaleBehavior() {
      override fun writeToParcel(
        parcel: Parcel,
        flags: Int
      ) = parcel.writeInt(1)

      @JvmField
      val CREATOR = object : Parcelable.Creator<CannotAddContactToSale> {
        override fun createFromParcel(parcel: Parcel): CannotAddContactToSale {
          // Consumes the placeholder int so the title and later fields are read from the right
          // position.
          parcel.readInt()
          return CannotAddContactToSale
        }

        override fun newArray(size: Int) = arrayOfNulls<CannotAddContactToSale>(size)
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ViewRewardsProps> =
      object : Parcelable.Creator<ViewRewardsProps> {
        override fun createFromParcel(parcel: Parcel): ViewRewardsProps {
          return ViewRewardsProps(
            addContactToSaleBehavior = parcel.readParcelable<AddContactToSaleBehavior>(
              ViewRewardsProps::class.java.classLoader
            )!!,
            title = parcel.readString()!!,
            coupons = List(parcel.readInt()) {
              // Reads the key and then its flag, matching the write order. The cast throws if the
              // stored object is not a Coupon.
              parcel.readSerializable() as Coupon to (parcel.readInt() != 0)
            }.toMap(),
            loyaltySectionInfo = if (parcel.readInt() == 0) {
              null
            } else {
              LoyaltySectionInfo.CREATOR.createFromParcel(parcel)
            }
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<ViewRewardsProps>(size)
      }
  }
}
