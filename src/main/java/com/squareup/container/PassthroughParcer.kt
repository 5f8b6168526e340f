package com.squareup.container

import android.os.Parcelable
import flow.KeyParceler

/** Parcels history keys that are [Parcelable] themselves, as they are. */
class PassthroughParcer : KeyParceler {
  override fun toParcelable(key: Any): Parcelable = key as Parcelable

  override fun toKey(parcelable: Parcelable): Any = parcelable
}
