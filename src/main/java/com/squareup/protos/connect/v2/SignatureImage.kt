package com.squareup.protos.connect.v2

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** One image of a signature that a signature action collected. No caller reads a field of it: what it carries is kept as unknown fields. */
class SignatureImage(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SignatureImage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is SignatureImage && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SignatureImage> = ProtoAdapter.newMessageAdapter(SignatureImage::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
