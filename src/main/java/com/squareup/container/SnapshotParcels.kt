package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow.Snapshot
import kotlin.ReplaceWith
import okio.ByteString
import timber.log.Timber

/**
 * Write this parcelable
 * to a [Snapshot] for later restoring with [toParcelable].
 */
@Deprecated(
    "Use workflow1 Snapshot", ReplaceWith("toSnapshot()", imports = ["com.squareup.workflow1.ui.toSnapshot"])
)
fun Parcelable.toSnapshot(): Snapshot {
  return Snapshot.write {
    val parcel = Parcel.obtain()
    parcel.writeParcelable(this, 0)
    // The bytes are taken out before recycle returns the parcel to the pool.
    val bytes = parcel.marshall()
    it.write(bytes)
    parcel.recycle()
    Timber.tag("SnapshotParcels").v("wrote: %s", this)
  }
}

/**
 * Recreate a parcelable that was saved to a [Snapshot] with [toSnapshot].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Snapshot.toParcelable(): T? {
  // An empty snapshot yields null. Non-empty bytes must hold a parcelable, or the !! throws.
  return bytes().takeIf { it.size > 0 }?.let {
    val parcel = Parcel.obtain()
    val byteArray = it.toByteArray()
    parcel.unmarshall(byteArray, 0, byteArray.size)
    // Rewind after unmarshall so reading starts at the first written value.
    parcel.setDataPosition(0)
    parcel.readParcelable<T>(Snapshot::class.java.classLoader)!!.also {
      parcel.recycle()
    }
  }
}

/**
 * Recreate a parcelable from the bytes of this [ByteString].
 */
fun <T : Parcelable> ByteString.toParcelable(): T {
  // There is no empty check here, so bytes without a parcelable fail at the !! below.
  val parcel = Parcel.obtain()
  val byteArray = toByteArray()
  parcel.unmarshall(byteArray, 0, byteArray.size)
  parcel.setDataPosition(0)
  return parcel.readParcelable<T>(Snapshot::class.java.classLoader)!!.also {
    parcel.recycle()
  }

}
