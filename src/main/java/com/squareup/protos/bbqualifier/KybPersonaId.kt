/*
 * Wraps a single token in its own message so that KybValidationError can point at a persona
 * through its tag 3. It is a builder-less Wire message built by constructor.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Names the persona an error is about. The project's own message: its fields' tags are the project's.
 */
class KybPersonaId(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val legal_entity_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KybPersonaId, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * An id with a null token equals another null-token id only if their unrecognized bytes also
   * match.
   */
  override fun equals(other: Any?): Boolean =
    other is KybPersonaId && unknownFields() == other.unknownFields() &&
      legal_entity_token == other.legal_entity_token

  override fun hashCode(): Int = listOf(unknownFields(), legal_entity_token).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybPersonaId> = ProtoAdapter.newMessageAdapter(KybPersonaId::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
