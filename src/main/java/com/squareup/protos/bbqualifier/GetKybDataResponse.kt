/*
 * Holds an optional error message, an optional KybBusiness and a list of KybPersona as a protobuf
 * message. ADAPTER is built by ProtoAdapter.newMessageAdapter from the WireField annotations,
 * which give each tag and nested adapter. There is no builder, so responses are made with the
 * constructor.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * The unit's business and personas. The project's own message: its fields' tags are the project's.
 */
class GetKybDataResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val error_message: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.KybBusiness#ADAPTER")
  @JvmField
  val business: KybBusiness? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbqualifier.KybPersona#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val kyb_personas: List<KybPersona> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetKybDataResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError and is hidden from Kotlin, so callers construct a new response to
   * change one.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * kyb_personas compare as lists, so the same personas in another order make two responses
   * unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is GetKybDataResponse && unknownFields() == other.unknownFields() &&
      error_message == other.error_message &&
      business == other.business &&
      kyb_personas == other.kyb_personas

  /**
   * Recomputed on each call from a list of the unknown bytes and all three fields.
   */
  override fun hashCode(): Int = listOf(unknownFields(), error_message, business, kyb_personas).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetKybDataResponse> = ProtoAdapter.newMessageAdapter(GetKybDataResponse::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
