package com.squareup.redeemrewards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class RedeemRewardProps(
  val contactTokenAddedToSaleBehavior: ContactTokenAddedToSaleBehavior,
  /**
   * Whether item images are included when adding items.
   */
  val includeItemImagesForAddItem: Boolean = true
) : Parcelable {

  /**
   * Null is possible only with StartWithContactMaybeAddedToSale.
   */
  val contactTokenAddedToSale: String?
    get() = contactTokenAddedToSaleBehavior.contactTokenAddedToSale

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Write order must match the read order in CREATOR: the behavior first, then the image flag.
    out.writeParcelable(contactTokenAddedToSaleBehavior, flags)
    // The flag is stored as 1 for true and 0 for false, and CREATOR reads any nonzero value as
    // true.
    out.writeInt(
        when (includeItemImagesForAddItem) {
          true -> 1
          false -> 0
        }
    )
  }

  /**
   * How the contact token that is added to the sale is handled.
   */
  sealed class ContactTokenAddedToSaleBehavior : Parcelable {
    abstract val contactTokenAddedToSale: String?

    /**
     * A contact token is required to be added to the sale.
     */
    @Parcelize
    data class RequireContactAddedToSale(
      override val contactTokenAddedToSale: String
    ) : ContactTokenAddedToSaleBehavior()

    /**
     * Starts with a contact token that may or may not be added to the sale.
     */
    @Parcelize
    data class StartWithContactMaybeAddedToSale(
      override val contactTokenAddedToSale: String?
    ) : ContactTokenAddedToSaleBehavior()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RedeemRewardProps> = object : Parcelable.Creator<RedeemRewardProps> {
      override fun createFromParcel(source: Parcel): RedeemRewardProps {
        // The class loader lets the nested behavior subclass be found. The !! holds because
        // writeToParcel always writes a non-null behavior.
        return RedeemRewardProps(
            source.readParcelable<ContactTokenAddedToSaleBehavior>(RedeemRewardProps::class.java.classLoader)!!,
            source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<RedeemRewardProps?> {
        return arrayOfNulls(size)
      }
   }
  }
}
