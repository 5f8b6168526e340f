// Stand-in for the workflow UI library (com.squareup.workflow1.ui): reading a Parcelable back from
// the bytes of a snapshot.
package com.squareup.workflow1.ui

import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import okio.ByteString

/** The value written to these snapshot bytes by [toSnapshot], or null when they are empty. */
inline fun <reified T : Parcelable> ByteString.toParcelable(): T? =
  Snapshot.of(this).readParcelable(T::class.java)
