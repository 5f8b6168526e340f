/*
 * Wire message that answers with an optional experiment-membership flag and an optional
 * BalanceAsDefaultAssignment value. Its companion ADAPTER writes the flag as tag 1 and the
 * assignment as tag 2 through the enum's own adapter, then appends any unknown bytes. Decode
 * collects the fields in local variables and then calls the constructor. An assignment number the
 * enum does not know is kept as an unknown field instead of failing the decode, so it survives
 * re-encoding. The two fields may be null independently, and nothing here requires a non-null
 * assignment when the flag is true.
 */
package com.squareup.protos.bizbank.service

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Whether the merchant is in the experiment, and on which side.
 */
class GetBalanceAsDefaultAssignmentResponse(
  is_merchant_in_experiment: Boolean? = null,
  assignment: BalanceAsDefaultAssignment? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBalanceAsDefaultAssignmentResponse, GetBalanceAsDefaultAssignmentResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1. Null means absent, which is different from false.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_merchant_in_experiment: Boolean? = is_merchant_in_experiment

  /**
   * Tag 2, written as the enum's wire number: CONTROL as 1 and TEST as 2.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment#ADAPTER"
  )
  @JvmField
  val assignment: BalanceAsDefaultAssignment? = assignment

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_merchant_in_experiment = is_merchant_in_experiment
    builder.assignment = assignment
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceAsDefaultAssignmentResponse) return false
    // Unknown bytes count toward equality, so two responses with the same flag and assignment but
    // different unrecognized fields are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (is_merchant_in_experiment != other.is_merchant_in_experiment) return false
    if (assignment != other.assignment) return false
    return true
  }

  /**
   * The superclass field caches the hash, with 0 meaning not yet computed.
   */
  override fun hashCode(): Int {
    var hash = super.hashCode
    if (hash == 0) {
      hash = unknownFields().hashCode()
      hash = hash * 37 + (is_merchant_in_experiment?.hashCode() ?: 0)
      hash = hash * 37 + (assignment?.hashCode() ?: 0)
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Example: with the flag true and the assignment TEST, the result is
    // "GetBalanceAsDefaultAssignmentResponse{is_merchant_in_experiment=true, assignment=TEST}".
    if (is_merchant_in_experiment != null) result += """is_merchant_in_experiment=$is_merchant_in_experiment"""
    if (assignment != null) result += """assignment=$assignment"""
    return result.joinToString(prefix = "GetBalanceAsDefaultAssignmentResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults keep the current values; redact overrides only unknownFields.
   */
  fun copy(
    is_merchant_in_experiment: Boolean? = this.is_merchant_in_experiment,
    assignment: BalanceAsDefaultAssignment? = this.assignment,
    unknownFields: ByteString = this.unknownFields()
  ): GetBalanceAsDefaultAssignmentResponse = GetBalanceAsDefaultAssignmentResponse(is_merchant_in_experiment, assignment, unknownFields)

  class Builder : Message.Builder<GetBalanceAsDefaultAssignmentResponse, Builder>() {
    @JvmField
    var is_merchant_in_experiment: Boolean? = null

    @JvmField
    var assignment: BalanceAsDefaultAssignment? = null

    fun is_merchant_in_experiment(is_merchant_in_experiment: Boolean?): Builder {
      this.is_merchant_in_experiment = is_merchant_in_experiment
      return this
    }

    fun assignment(assignment: BalanceAsDefaultAssignment?): Builder {
      this.assignment = assignment
      return this
    }

    override fun build(): GetBalanceAsDefaultAssignmentResponse = GetBalanceAsDefaultAssignmentResponse(
      is_merchant_in_experiment = is_merchant_in_experiment,
      assignment = assignment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceAsDefaultAssignmentResponse> = object : ProtoAdapter<GetBalanceAsDefaultAssignmentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceAsDefaultAssignmentResponse::class,
      "type.googleapis.com/squareup.bizbank.service.GetBalanceAsDefaultAssignmentResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceAsDefaultAssignmentResponse): Int {
        // Starts from the unknown-byte count, and null fields add 0. The total must match exactly
        // what encode writes.
        var size = value.unknownFields().size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_merchant_in_experiment)
        size += BalanceAsDefaultAssignment.ADAPTER.encodedSizeWithTag(2, value.assignment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceAsDefaultAssignmentResponse) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_merchant_in_experiment)
        BalanceAsDefaultAssignment.ADAPTER.encodeWithTag(writer, 2, value.assignment)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetBalanceAsDefaultAssignmentResponse {
        var is_merchant_in_experiment: Boolean? = null
        var assignment: BalanceAsDefaultAssignment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_merchant_in_experiment = ProtoAdapter.BOOL.decode(reader)
            // A number other than 1 or 2, such as 3, makes the enum adapter throw. The catch
            // records it as a varint unknown field under tag 2, so assignment is not set and the
            // number comes back from forEachTag among the unknown fields.
            2 -> try {
              assignment = BalanceAsDefaultAssignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceAsDefaultAssignmentResponse(
          is_merchant_in_experiment = is_merchant_in_experiment,
          assignment = assignment,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the flag and the assignment are kept.
      override fun redact(value: GetBalanceAsDefaultAssignmentResponse): GetBalanceAsDefaultAssignmentResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
