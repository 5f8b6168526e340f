/*
 * Outcome of running a Validator. It is either Valid or a list of CheckerError values. Both cases
 * are Parcelable so results can be saved and restored across Android state.
 */
package com.squareup.onboardingv2.internal

import android.os.Parcel
import android.os.Parcelable

sealed class ValidationResult : Parcelable {
  data class HasErrors(val errors: List<CheckerError>) : ValidationResult() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The count is written first so createFromParcel knows how many enum names to read back.
      dest.writeInt(errors.size)
      errors.forEach {
        dest.writeString(it.name)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<HasErrors> = object : Parcelable.Creator<HasErrors> {
        override fun createFromParcel(parcel: Parcel): HasErrors {
          return HasErrors(
              List(parcel.readInt()) {
                // valueOf throws if a parceled name no longer matches a CheckerError constant.
                CheckerError.valueOf(parcel.readString()!!)
              }
          )
        }

        override fun newArray(size: Int): Array<HasErrors?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  object Valid : ValidationResult() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // Valid carries no data, so it writes a placeholder int that its CREATOR reads and discards.
      dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Valid> = object : Parcelable.Creator<Valid> {
      override fun createFromParcel(parcel: Parcel): Valid {
        parcel.readInt()
        return Valid
      }

      override fun newArray(size: Int): Array<Valid?> {
        return arrayOfNulls(size)
      }
    }
  }
}
