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
  // Keys that say they are not persistent are left out of what is saved; with none left, the
  // snapshot is empty, which toHistory reads as no saved history.
  val kept = framesFromBottom<Any>().filter { it !is MaybePersistent || it.isPersistent() }
  if (kept.isEmpty()) return Snapshot.write { }
  val saved = History.emptyBuilder().addAll(kept).build()
  // Stores the snapshot bytes of the parcelable form, which toHistory unmarshalls directly.
  return Snapshot.write { sink ->
    sink.write(saved.getParcelable(PassthroughParcer()).toSnapshot().bytes())
  }
}
