package com.squareup.container

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.ui.toSnapshot
import flow.History
import okio.Buffer

/** Restores a [History] from this [Snapshot], or returns null if the snapshot is empty. */
fun Snapshot.toHistory(): History? {
  // An empty snapshot means no saved history, so this returns null instead of failing to parse.
  val string = this.bytes().takeIf { it.size > 0 } ?: return null
  val byteString = Buffer().write(string).readByteString()
  val parcel = Parcel.obtain()
  val byteArray = byteString.toByteArray()
  parcel.unmarshall(byteArray, 0, byteArray.size)
  // unmarshall leaves the position at the end of the data, so rewind before reading.
  parcel.setDataPosition(0)
  val parcelable = parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
  parcel.recycle()
  return History.from(parcelable, PassthroughParcer())
}

/** Return the given [History] as a [Snapshot]. */
fun History.toSnapshot(): Snapshot {
  // Stores the snapshot bytes of the parcelable form, which toHistory unmarshalls directly.
  return Snapshot.write { sink ->
    sink.write(getParcelable(PassthroughParcer()).toSnapshot().bytes())
  }
}
