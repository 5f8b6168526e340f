/*
 * Holds one person tied to the business as a plain Wire message. It has a token, a repeated role
 * list, a nested name, a birth date and an address from shared messages, and an ID number string.
 * There is no builder and no copy, so changing a persona means calling the constructor again with
 * every field. It travels inside UpdateKybRequest.PersonaInfo, whose adapter hands tag 1 to this
 * class's ADAPTER.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.protos.common.time.YearMonthDay
import okio.ByteString

/**
 * A person tied to the business: an owner, a manager or the account holder. The project's own message: its fields' tags are the project's.
 */
class KybPersona(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val legal_entity_token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.KybPersonRole#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val roles: List<KybPersonRole> = emptyList(),
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbqualifier.KybPersonaName#ADAPTER")
  @JvmField
  val name: KybPersonaName? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER")
  @JvmField
  val date_of_birth: YearMonthDay? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER")
  @JvmField
  val personal_address: GlobalAddress? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val national_id_number: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KybPersona, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * Roles compare as an ordered list in which duplicates count. So [BENEFICIAL_OWNER,
   * BUSINESS_MANAGER] and its reverse are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is KybPersona && unknownFields() == other.unknownFields() &&
      legal_entity_token == other.legal_entity_token &&
      roles == other.roles &&
      name == other.name &&
      date_of_birth == other.date_of_birth &&
      personal_address == other.personal_address &&
      national_id_number == other.national_id_number

  /**
   * Recomputed on every call from all six fields plus the unrecognized bytes, with null slots
   * adding 0.
   */
  override fun hashCode(): Int = listOf(unknownFields(), legal_entity_token, roles, name, date_of_birth, personal_address, national_id_number).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybPersona> = ProtoAdapter.newMessageAdapter(KybPersona::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
