/*
 * Describes the business under review as a Wire message that Android can also pass in a Parcel.
 * The address reuses the shared location message, and the business form and number kind are enums
 * from this package. Since the builder path is hidden, values come from the constructor or from
 * copy. ADAPTER encodes and decodes, and CREATOR rebuilds a parceled instance through that same
 * adapter. ADAPTER must therefore be set before CREATOR, which the companion's declaration order
 * ensures.
 */
package com.squareup.protos.bbqualifier

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.protos.common.location.GlobalAddress
import okio.ByteString

/**
 * The business being verified. The project's own message: its fields' tags are the project's.
 */
class KybBusiness(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val legal_entity_token: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val legal_name: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER")
  @JvmField
  val business_address: GlobalAddress? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.bbqualifier.KybBusinessType#ADAPTER")
  @JvmField
  val business_type: KybBusinessType? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val business_identification_number: String? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.bbqualifier.IdentificationNumberType#ADAPTER")
  @JvmField
  val identification_number_type: IdentificationNumberType? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val unit_business_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<KybBusiness, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin and throws if called, because the builder type is Nothing. Use copy to
   * change fields.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The identification number compares as a raw string. The same number written with and without
   * dashes therefore makes two businesses unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is KybBusiness && unknownFields() == other.unknownFields() &&
      legal_entity_token == other.legal_entity_token &&
      legal_name == other.legal_name &&
      business_address == other.business_address &&
      business_type == other.business_type &&
      business_identification_number == other.business_identification_number &&
      identification_number_type == other.identification_number_type &&
      unit_business_token == other.unit_business_token

  /**
   * Recomputed on each call as the list hash of all fields, with null slots adding 0. Both address
   * and enum fields contribute their own hash codes.
   */
  override fun hashCode(): Int = listOf(unknownFields(), legal_entity_token, legal_name, business_address, business_type, business_identification_number, identification_number_type, unit_business_token).hashCode()

  /**
   * Returns a new instance with the named arguments replaced and everything else carried over,
   * including unrecognized bytes. For example, copy(legal_name = "X") keeps the address, type,
   * number and tokens as they were.
   */
  fun copy(
    legal_entity_token: String? = this.legal_entity_token,
    legal_name: String? = this.legal_name,
    business_address: GlobalAddress? = this.business_address,
    business_type: KybBusinessType? = this.business_type,
    business_identification_number: String? = this.business_identification_number,
    identification_number_type: IdentificationNumberType? = this.identification_number_type,
    unit_business_token: String? = this.unit_business_token,
    unknownFields: ByteString = this.unknownFields()
  ): KybBusiness = KybBusiness(legal_entity_token, legal_name, business_address, business_type, business_identification_number, identification_number_type, unit_business_token, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybBusiness> = ProtoAdapter.newMessageAdapter(KybBusiness::class.java)

    private const val serialVersionUID: Long = 0L

    // Decodes parceled bytes with ADAPTER, so ADAPTER must already be set. Companion properties
    // initialize in declaration order, which puts ADAPTER first.
    @JvmField
    val CREATOR: Parcelable.Creator<KybBusiness> = AndroidMessage.newCreator<KybBusiness, Nothing>(ADAPTER)

  }
}
