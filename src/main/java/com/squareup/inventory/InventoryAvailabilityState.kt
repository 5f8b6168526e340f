/*
 * Models whether a variation is available or sold out, with an optional instant when the sold-out
 * state ends, and converts to and from the server AvailabilityState enum. Each case implements
 * Parcelable by hand with its own CREATOR, so writeToParcel and createFromParcel must stay in
 * step.
 */
package com.squareup.inventory

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.AvailabilityState
import org.threeten.bp.Instant

sealed class InventoryAvailabilityState : Parcelable {
  object Available : InventoryAvailabilityState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Available> {
      override fun createFromParcel(parcel: Parcel): Available {
        return Available.apply {
          // Consumes the placeholder int written by writeToParcel so the parcel position stays
          // aligned; the singleton is returned unchanged.
          parcel.readInt()
        }
      }

      override fun newArray(size: Int) = arrayOfNulls<Available>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  data class SoldOut(val expirationTime: Instant? = null) : InventoryAvailabilityState() {

    companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<SoldOut> {
        override fun createFromParcel(parcel: Parcel): SoldOut {
          return SoldOut(
              expirationTime = parcel.readSerializable() as Instant?
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<SoldOut>(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // A null expirationTime is written as a null serializable and read back as SoldOut(null).
      out.writeSerializable(expirationTime)
    }
  }

  fun toAvailabilityStateEnum(): AvailabilityState = when (this) {
    is Available -> AvailabilityState.AVAILABLE
    is SoldOut -> AvailabilityState.SOLD_OUT
  }

  companion object {
    fun fromAvailableStateEnum(
      availabilityStateEnum: AvailabilityState,
      soldOutExpirationTime: Instant? = null
    ): InventoryAvailabilityState? = when (availabilityStateEnum) {
      AvailabilityState.AVAILABLE -> Available
      // Any enum value other than AVAILABLE or SOLD_OUT maps to null.
      AvailabilityState.SOLD_OUT -> SoldOut(soldOutExpirationTime)
      else -> null
    }

    /**
     * For example, from(true, t) gives SoldOut(t), while from(false, t) gives Available and drops
     * t.
     */
    fun from(
      isSoldOut: Boolean,
      soldOutExpirationTime: Instant? = null
    ): InventoryAvailabilityState = if (isSoldOut) SoldOut(soldOutExpirationTime) else Available
  }
}
