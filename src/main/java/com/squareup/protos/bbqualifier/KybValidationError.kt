/*
 * Reports one rejected piece of submitted data. It pairs a subject enum saying which field with an
 * error type enum saying what went wrong. It also carries an optional persona id and an optional
 * business token saying whose data it was. Both enums are nested, so the annotation strings name
 * their adapters by binary class name with a literal dollar sign. Update and submit responses
 * carry lists of these.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField

import okio.ByteString

/**
 * A field of the submitted data the server refused. The project's own message: its fields' tags are the project's.
 */
class KybValidationError(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.bbqualifier.KybValidationError${'$'}ErrorSubjectType#ADAPTER")
  @JvmField
  val subject_type: ErrorSubjectType? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.KybValidationError${'$'}ErrorType#ADAPTER")
  @JvmField
  val error_type: ErrorType? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.bbqualifier.KybPersonaId#ADAPTER")
  @JvmField
  val persona_id: KybPersonaId? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val business_legal_entity_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<KybValidationError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The persona id compares through KybPersonaId.equals, which checks its token and unrecognized
   * bytes.
   */
  override fun equals(other: Any?): Boolean =
    other is KybValidationError && unknownFields() == other.unknownFields() &&
      subject_type == other.subject_type &&
      error_type == other.error_type &&
      persona_id == other.persona_id &&
      business_legal_entity_token == other.business_legal_entity_token

  /**
   * Recomputed on each call, with the nested persona id contributing its own list-based hash.
   */
  override fun hashCode(): Int = listOf(unknownFields(), subject_type, error_type, persona_id, business_legal_entity_token).hashCode()

  /**
   * Numbers run contiguously from 0 to 9 in declaration order.
   */
  enum class ErrorSubjectType(override val value: Int) : WireEnum {
    UNKNOWN_ERROR_SUBJECT_TYPE(0),
    LEGAL_NAME(1),
    DATE_OF_BIRTH(2),
    ADDRESS(3),
    IDENTIFICATION_NUMBER(4),
    IDENTIFICATION_NUMBER_TYPE(5),
    IS_PUBLIC(6),
    PERSONA_ROLE(7),
    BUSINESS_TYPE(8),
    ATTESTATION(9);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ErrorSubjectType> = object : EnumAdapter<ErrorSubjectType>(ErrorSubjectType::class, Syntax.PROTO_2, UNKNOWN_ERROR_SUBJECT_TYPE) {
        override fun fromValue(value: Int): ErrorSubjectType? = ErrorSubjectType.fromValue(value)
      }

      /**
       * Linear scan over ten constants. For example, fromValue(9) gives ATTESTATION, while
       * fromValue(10) gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): ErrorSubjectType? = values().firstOrNull { it.value == value }
    }
  }

  enum class ErrorType(override val value: Int) : WireEnum {
    UNKNOWN_ERROR_TYPE(0),
    MISSING_REQUIRED_FIELD(1),
    INVALID_INPUT(2),
    PO_BOX_ADDRESS(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ErrorType> = object : EnumAdapter<ErrorType>(ErrorType::class, Syntax.PROTO_2, UNKNOWN_ERROR_TYPE) {
        override fun fromValue(value: Int): ErrorType? = ErrorType.fromValue(value)
      }

      /**
       * fromValue(3) finds PO_BOX_ADDRESS, while 4 and above, or any negative number, give null.
       */
      @JvmStatic
      fun fromValue(value: Int): ErrorType? = values().firstOrNull { it.value == value }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KybValidationError> = ProtoAdapter.newMessageAdapter(KybValidationError::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
