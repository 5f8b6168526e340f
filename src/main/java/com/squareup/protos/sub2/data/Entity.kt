package com.squareup.protos.sub2.data

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString

/** A party to a subscription: its subscriber or the owner of its product. No caller reads a field of it: what it carries is kept as unknown fields. */
class Entity(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Entity, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is Entity && unknownFields() == other.unknownFields()

  override fun hashCode(): Int = unknownFields().hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Entity> = ProtoAdapter.newMessageAdapter(Entity::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
