package com.squareup.address.diff

import android.os.Parcel
import android.os.Parcelable
import com.squareup.address.Address

/**
 * An original address and the one recommended for it, compared line by line: street, apartment,
 * city, state, postal code.
 */
class AddressDiffResult(val lines: List<LineDiff>) : Parcelable {
  /** One line of both addresses; [isDifferent] when the recommendation changed it. */
  data class LineDiff(
    val original: String,
    val recommended: String
  ) {
    val isDifferent: Boolean get() = original != recommended
  }

  /** True when the recommendation changes any line. */
  val hasDifferences: Boolean get() = lines.any { it.isDifferent }

  override fun equals(other: Any?): Boolean = other is AddressDiffResult && lines == other.lines

  override fun hashCode(): Int = lines.hashCode()

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(lines.size)
    lines.forEach {
      out.writeString(it.original)
      out.writeString(it.recommended)
    }
  }

  companion object {
    /** Compares [original] with [recommended] line by line. */
    fun diff(
      original: Address,
      recommended: Address
    ): AddressDiffResult = AddressDiffResult(
        listOf(
            LineDiff(original.street, recommended.street),
            LineDiff(original.apartment, recommended.apartment),
            LineDiff(original.city, recommended.city),
            LineDiff(original.state, recommended.state),
            LineDiff(original.postalCode, recommended.postalCode)
        )
    )

    @JvmField val CREATOR = object : Parcelable.Creator<AddressDiffResult> {
      override fun createFromParcel(parcel: Parcel): AddressDiffResult =
        AddressDiffResult(List(parcel.readInt()) {
          LineDiff(parcel.readString()!!, parcel.readString()!!)
        })

      override fun newArray(size: Int): Array<AddressDiffResult?> = arrayOfNulls(size)
    }
  }
}
