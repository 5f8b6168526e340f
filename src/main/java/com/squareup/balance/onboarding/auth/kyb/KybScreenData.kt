package com.squareup.balance.onboarding.auth.kyb

import android.os.Parcel
import android.os.Parcelable

/**
 * Model to store booleans and nullable values for answers from user during the KYB flow.
 */
data class KybScreenData(
  val isPersonalBusinessAddressSame: Boolean = false,
  val significantRole: Boolean = true,
  val ownershipAmount: Int? = null,
  val otherOwners: Boolean = false
) : Parcelable {
  /**
   * Reads fields in the exact order writeToParcel writes them; reordering either side misreads
   * every later field.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    parcel.readInt() != 0
  )

  /**
   * Booleans are written as 1 or 0, and any nonzero int reads back as true.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (isPersonalBusinessAddressSame) 1 else 0)
    parcel.writeInt(if (significantRole) 1 else 0)
    // A single 0 marks a missing amount; otherwise a 1 followed by the value.
    ownershipAmount.let {
      if (it == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(it)
      }
    }
    parcel.writeInt(if (otherOwners) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds this creator through the static CREATOR field.
   */
  companion object CREATOR : Parcelable.Creator<KybScreenData> {
    override fun createFromParcel(parcel: Parcel): KybScreenData {
      return KybScreenData(parcel)
    }

    override fun newArray(size: Int): Array<KybScreenData?> {
      return arrayOfNulls(size)
    }
  }
}
