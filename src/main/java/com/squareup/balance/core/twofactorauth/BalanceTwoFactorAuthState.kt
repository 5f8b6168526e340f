/*
 * Models the two-factor-auth steps as a sealed Parcelable hierarchy, so a state can be written
 * into a Parcel and read back as the same subtype. Most subtypes are stateless singletons: each
 * writes one placeholder int and its CREATOR reads that int and returns the same object instance.
 * SubmittingConfirmationCode is the one subtype with data, and it writes only its code string.
 * Error outcomes sit under a nested sealed class, so code can match on any error or on a specific
 * one.
 */
package com.squareup.balance.core.twofactorauth

import android.os.Parcel
import android.os.Parcelable

sealed class BalanceTwoFactorAuthState : Parcelable {

  object IssuingSquareCardAuthToken : BalanceTwoFactorAuthState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes a placeholder int; createFromParcel reads back exactly one int, so both sides must
      // change together or the parcel position drifts.
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<IssuingSquareCardAuthToken?> =
      object : Parcelable.Creator<IssuingSquareCardAuthToken?> {
        override fun createFromParcel(parcel: Parcel): IssuingSquareCardAuthToken? {
          // The value is discarded; this read only consumes the placeholder written by
          // writeToParcel.
          parcel.readInt()
          // Returning the singleton keeps identity, so a restored state is the very same object
          // and is-checks and equality hold.
          return IssuingSquareCardAuthToken
        }

        override fun newArray(size: Int): Array<IssuingSquareCardAuthToken?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * Singleton parcelled with the same one-int placeholder scheme as IssuingSquareCardAuthToken.
   */
  object EnterConfirmationCode : BalanceTwoFactorAuthState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EnterConfirmationCode?> =
      object : Parcelable.Creator<EnterConfirmationCode?> {
        override fun createFromParcel(parcel: Parcel): EnterConfirmationCode? {
          parcel.readInt()
          return EnterConfirmationCode
        }

        override fun newArray(size: Int): Array<EnterConfirmationCode?> {
          return arrayOfNulls(size)
        }
      }
  }

  /**
   * The code is the only field written, and data-class equality compares only the code, so a
   * parcel round trip gives an equal instance.
   */
  data class SubmittingConfirmationCode(val code: String) : BalanceTwoFactorAuthState() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeString(code)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SubmittingConfirmationCode?> =
        object : Parcelable.Creator<SubmittingConfirmationCode?> {
          override fun createFromParcel(parcel: Parcel): SubmittingConfirmationCode? {
            // writeToParcel always writes the non-null code, so a parcel it produced reads back a
            // string here; a null string throws from !!.
            return SubmittingConfirmationCode(parcel.readString()!!)
          }

          override fun newArray(size: Int): Array<SubmittingConfirmationCode?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  /**
   * Has no CREATOR of its own; each concrete subclass parcels itself, and readParcelable resolves
   * the concrete class from the parcel.
   */
  sealed class ErrorVerifyingConfirmationCode : BalanceTwoFactorAuthState() {
    object GenericFailure : ErrorVerifyingConfirmationCode() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<GenericFailure?> =
        object : Parcelable.Creator<GenericFailure?> {
          override fun createFromParcel(parcel: Parcel): GenericFailure? {
            parcel.readInt()
            return GenericFailure
          }

          override fun newArray(size: Int): Array<GenericFailure?> {
            return arrayOfNulls(size)
          }
        }
    }

    object ExpiredToken : ErrorVerifyingConfirmationCode() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<ExpiredToken?> =
        object : Parcelable.Creator<ExpiredToken?> {
          override fun createFromParcel(parcel: Parcel): ExpiredToken? {
            parcel.readInt()
            return ExpiredToken
          }

          override fun newArray(size: Int): Array<ExpiredToken?> {
            return arrayOfNulls(size)
          }
        }
    }

    object InvalidToken : ErrorVerifyingConfirmationCode() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(
        out: Parcel,
        flags: Int
      ) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<InvalidToken?> =
        object : Parcelable.Creator<InvalidToken?> {
          override fun createFromParcel(parcel: Parcel): InvalidToken? {
            parcel.readInt()
            return InvalidToken
          }

          override fun newArray(size: Int): Array<InvalidToken?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
