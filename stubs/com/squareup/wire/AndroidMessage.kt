// Stand-in for the wire runtime's AndroidMessage (the maker's wire library): a Message that is
// Parcelable, written to a parcel as its encoded bytes.
package com.squareup.wire

import android.os.Parcel
import android.os.Parcelable
import okio.ByteString

abstract class AndroidMessage<M : Message<M, B>, B : Message.Builder<M, B>> protected constructor(
  adapter: ProtoAdapter<M>,
  unknownFields: ByteString,
) : Message<M, B>(adapter, unknownFields), Parcelable {

  @Suppress("UNCHECKED_CAST")
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeByteArray(adapter().encode(this as M))
  }

  override fun describeContents(): Int = 0

  private class ProtoAdapterCreator<M>(private val adapter: ProtoAdapter<M>) : Parcelable.Creator<M> {
    override fun createFromParcel(input: Parcel): M = adapter.decode(input.createByteArray()!!)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<M?> =
      java.lang.reflect.Array.newInstance(adapter.type!!.java, size) as Array<M?>
  }

  companion object {
    /** A Parcelable.Creator that decodes what writeToParcel wrote, through [adapter]. */
    @JvmStatic
    fun <M : Message<M, B>, B : Message.Builder<M, B>> newCreator(adapter: ProtoAdapter<M>): Parcelable.Creator<M> =
      ProtoAdapterCreator(adapter)
  }
}
