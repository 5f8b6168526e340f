/*
 * Represents the outcome of checking a file: either a Failure carrying an error title and body, or
 * the singleton Success. Both implement Parcelable by hand so they can be written to and restored
 * from a Parcel.
 */
package com.squareup.invoices.workflow.edit.fileattachments

import android.os.Parcel
import android.os.Parcelable

sealed class FileValidationResult : Parcelable {

  data class Failure(
    val errorTitle: String,
    val errorBody: String
  ) : FileValidationResult() {

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Failure> = object : Parcelable.Creator<Failure> {
        // Reads the fields in the same order that writeToParcel writes them, title then body; if
        // either side changed the order, the two texts would be swapped.
        override fun createFromParcel(parcel: Parcel): Failure = with(parcel) {
          return Failure(
              errorTitle = readString(),
              errorBody = readString()
          )
        }

        override fun newArray(size: Int): Array<Failure?> = arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeString(errorTitle)
      writeString(errorBody)
    }
  }

  object Success : FileValidationResult() {

    @JvmField
    val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
      // The int read here is the placeholder written by writeToParcel. Consuming it keeps the
      // parcel position in step for whatever is read next.
      override fun createFromParcel(parcel: Parcel): Success {
        parcel.readInt() // Success is a singleton so its state doesn't need to be reconstructed
        return Success
      }

      override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1) // Success is a singleton so its state doesn't need to be saved.
    }

    override fun describeContents(): Int = 0
  }
}
