/*
 * Sends a unit token, one business, a repeated list of personas and an optional flag in one Wire
 * message. Each list entry is the nested PersonaInfo, which pairs a KybPersona with a string id.
 * The outer adapter finds PersonaInfo through the binary name UpdateKybRequest$PersonaInfo.
 * Neither class has a builder, so a request is assembled by constructors from the leaves up: name,
 * persona, info, then request.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Saves the unit's business and personas. The project's own message: its fields' tags are the project's.
 */
class UpdateKybRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unit_token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.KybBusiness#ADAPTER")
  @JvmField
  val business: KybBusiness? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbqualifier.UpdateKybRequest${'$'}PersonaInfo#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val personas: List<PersonaInfo> = emptyList(),
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val trigger_triage: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateKybRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Deep equality: the business and every persona are compared through their own equals methods,
   * in list order.
   */
  override fun equals(other: Any?): Boolean =
    other is UpdateKybRequest && unknownFields() == other.unknownFields() &&
      unit_token == other.unit_token &&
      business == other.business &&
      personas == other.personas &&
      trigger_triage == other.trigger_triage

  /**
   * Recomputed on each call, so the cost grows with the number of personas and the depth of each.
   */
  override fun hashCode(): Int = listOf(unknownFields(), unit_token, business, personas, trigger_triage).hashCode()

  /**
   * A persona with the client's id for it.
   */
  class PersonaInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.protos.bbqualifier.KybPersona#ADAPTER")
    @JvmField
    val persona: KybPersona? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val personId: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PersonaInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    // Two entries match only if the nested persona is equal and the id strings are identical.
    override fun equals(other: Any?): Boolean =
      other is PersonaInfo && unknownFields() == other.unknownFields() &&
        persona == other.persona &&
        personId == other.personId

    override fun hashCode(): Int = listOf(unknownFields(), persona, personId).hashCode()

    companion object {
      // Encodes the persona at tag 1 by handing it to KybPersona.ADAPTER, and the id string at tag
      // 2.
      @JvmField
      val ADAPTER: ProtoAdapter<PersonaInfo> = ProtoAdapter.newMessageAdapter(PersonaInfo::class.java)

      private const val serialVersionUID: Long = 0L

    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateKybRequest> = ProtoAdapter.newMessageAdapter(UpdateKybRequest::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
