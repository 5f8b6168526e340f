// Stand-in for the workflow UI library (com.squareup.workflow1.ui): snapshots of Parcelable state,
// written and read with android.os.Parcel.
package com.squareup.workflow1.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import okio.ByteString.Companion.toByteString

/** A snapshot of this value: the bytes of a Parcel it was written to with writeParcelable. */
fun Parcelable.toSnapshot(): Snapshot = Snapshot.of {
  val parcel = Parcel.obtain()
  try {
    parcel.writeParcelable(this, 0)
    parcel.marshall().toByteString()
  } finally {
    parcel.recycle()
  }
}

/** The value that [toSnapshot] wrote, or null for an empty snapshot. */
inline fun <reified T : Parcelable> Snapshot.toParcelable(): T? = readParcelable(T::class.java)

/** The same as [toParcelable]. */
inline fun <reified T : Parcelable> Snapshot.parcelable(): T? = readParcelable(T::class.java)

@PublishedApi
internal fun <T : Parcelable> Snapshot.readParcelable(type: Class<T>): T? {
  val bytes = bytes.toByteArray()
  if (bytes.isEmpty()) return null
  val parcel = Parcel.obtain()
  try {
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    @Suppress("DEPRECATION")
    return parcel.readParcelable<T>(type.classLoader)
  } finally {
    parcel.recycle()
  }
}
