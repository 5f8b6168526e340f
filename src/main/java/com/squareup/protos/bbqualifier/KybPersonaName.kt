package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField

import okio.ByteString

/**
 * A person's legal name. The project's own message: its fields' tags are the project's.
 */
class KybPersonaName(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val first_name: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val middle_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val last_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KybPersonaName, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is KybPersonaName && unknownFields() == other.unknownFields() &&
      first_name == other.first_name &&
      middle_name == other.middle_name &&
      last_name == other.last_name

  override fun hashCode(): Int = listOf(unknownFields(), first_name, middle_name, last_name).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybPersonaName> = ProtoAdapter.newMessageAdapter(KybPersonaName::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
