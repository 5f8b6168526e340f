/*
 * Holds the reply to a status query: optional error text, an overall status, three optional flags
 * and a repeated list of per-persona results. Each result is a nested message with its own token
 * and status. Neither class has a builder, so both are built by constructor. The outer adapter
 * hands each tag 6 entry to the nested ADAPTER, which the annotation string names by its binary
 * class name with a literal dollar sign. Equality and hashing cover every declared field plus the
 * unrecognized bytes.
 */
package com.squareup.protos.bbqualifier

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Where the unit's verification stands, and what it still requires. The project's own message: its fields' tags are the project's.
 */
class GetKybVerificationDataResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val error_message: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.VerificationStatus#ADAPTER")
  @JvmField
  val kyb_status: VerificationStatus? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val retryable: Boolean? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val account_owner_required: Boolean? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val account_owner_ssn_required: Boolean? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.protos.bbqualifier.GetKybVerificationDataResponse${'$'}PersonaVerificationResult#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  val persona_verification_results: List<PersonaVerificationResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetKybVerificationDataResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * The flags are boxed and nullable, so an unset flag (null) differs from an explicit false. The
   * persona list compares in order, so the same results in another order are unequal.
   */
  override fun equals(other: Any?): Boolean =
    other is GetKybVerificationDataResponse && unknownFields() == other.unknownFields() &&
      error_message == other.error_message &&
      kyb_status == other.kyb_status &&
      retryable == other.retryable &&
      account_owner_required == other.account_owner_required &&
      account_owner_ssn_required == other.account_owner_ssn_required &&
      persona_verification_results == other.persona_verification_results

  /**
   * Nothing is cached, so each call rebuilds the list and walks the persona results. List.hashCode
   * folds the entries as 31 * h + element hash, with null counting as 0.
   */
  override fun hashCode(): Int = listOf(unknownFields(), error_message, kyb_status, retryable, account_owner_required, account_owner_ssn_required, persona_verification_results).hashCode()

  /**
   * One persona's verification outcome.
   */
  class PersonaVerificationResult(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val legal_entity_token: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.protos.bbqualifier.VerificationStatus#ADAPTER")
    @JvmField
    val verification_status: VerificationStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PersonaVerificationResult, Nothing>(ADAPTER, unknownFields) {
    // The nested result follows the same rule as the outer message: it has no builder and is built
    // directly.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    // Compares the token and the status constant, plus any unrecognized bytes decoded with this
    // entry.
    override fun equals(other: Any?): Boolean =
      other is PersonaVerificationResult && unknownFields() == other.unknownFields() &&
        legal_entity_token == other.legal_entity_token &&
        verification_status == other.verification_status

    override fun hashCode(): Int = listOf(unknownFields(), legal_entity_token, verification_status).hashCode()

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PersonaVerificationResult> = ProtoAdapter.newMessageAdapter(PersonaVerificationResult::class.java)

      private const val serialVersionUID: Long = 0L

    }
  }

  companion object {
    /**
     * Built by reflection over the annotated constructor properties. Encoding this message calls
     * PersonaVerificationResult.ADAPTER once per list entry, in list order.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetKybVerificationDataResponse> = ProtoAdapter.newMessageAdapter(GetKybVerificationDataResponse::class.java)

    private const val serialVersionUID: Long = 0L

  }
}
