/*
 * A Kotlin Wire message with two optional strings and an optional assignment value under tags 1 to
 * 3, each null when absent. The companion ADAPTER sizes, writes and reads the fields in tag order
 * and keeps tags it does not read as unknown bytes. Builder and copy both end in the primary
 * constructor, and newBuilder fills a Builder from the current fields. Decoding tolerates
 * assignment numbers that have no constant on this side by storing them as unknown fields rather
 * than failing.
 */
package com.squareup.protos.bizbank.service

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Records the side of the experiment a merchant's user was shown.
 */
class RecordBalanceAsDefaultAssignmentRequest(
  merchant_token: String? = null,
  user_token: String? = null,
  assignment: BalanceAsDefaultAssignment? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecordBalanceAsDefaultAssignmentRequest, RecordBalanceAsDefaultAssignmentRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = merchant_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val user_token: String? = user_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment#ADAPTER"
  )
  @JvmField
  val assignment: BalanceAsDefaultAssignment? = assignment

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.user_token = user_token
    builder.assignment = assignment
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordBalanceAsDefaultAssignmentRequest) return false
    // Unknown bytes are part of equality, so two requests with the same three fields but different
    // extra tags are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (merchant_token != other.merchant_token) return false
    if (user_token != other.user_token) return false
    if (assignment != other.assignment) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: unknown bytes hashing to 1, merchant_token hashing to 2, user_token null and
    // assignment hashing to 3 give ((1 * 37 + 2) * 37 + 0) * 37 + 3 = 53394, which is then cached.
    var hash = super.hashCode
    if (hash == 0) {
      hash = unknownFields().hashCode()
      hash = hash * 37 + (merchant_token?.hashCode() ?: 0)
      hash = hash * 37 + (user_token?.hashCode() ?: 0)
      hash = hash * 37 + (assignment?.hashCode() ?: 0)
      super.hashCode = hash
    }
    return hash
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, with the strings passed through Wire's sanitize; with all three
    // null the result is just the prefix and the closing brace.
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (user_token != null) result += """user_token=${sanitize(user_token)}"""
    if (assignment != null) result += """assignment=$assignment"""
    return result.joinToString(prefix = "RecordBalanceAsDefaultAssignmentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(user_token = null) changes that one
   * field and keeps the unknown bytes; redact below relies on this.
   */
  fun copy(
    merchant_token: String? = this.merchant_token,
    user_token: String? = this.user_token,
    assignment: BalanceAsDefaultAssignment? = this.assignment,
    unknownFields: ByteString = this.unknownFields()
  ): RecordBalanceAsDefaultAssignmentRequest = RecordBalanceAsDefaultAssignmentRequest(merchant_token, user_token, assignment, unknownFields)

  class Builder : Message.Builder<RecordBalanceAsDefaultAssignmentRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    @JvmField
    var user_token: String? = null

    @JvmField
    var assignment: BalanceAsDefaultAssignment? = null

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun user_token(user_token: String?): Builder {
      this.user_token = user_token
      return this
    }

    fun assignment(assignment: BalanceAsDefaultAssignment?): Builder {
      this.assignment = assignment
      return this
    }

    override fun build(): RecordBalanceAsDefaultAssignmentRequest = RecordBalanceAsDefaultAssignmentRequest(
      merchant_token = merchant_token,
      user_token = user_token,
      assignment = assignment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RecordBalanceAsDefaultAssignmentRequest> = object : ProtoAdapter<RecordBalanceAsDefaultAssignmentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      RecordBalanceAsDefaultAssignmentRequest::class,
      "type.googleapis.com/squareup.bizbank.service.RecordBalanceAsDefaultAssignmentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: RecordBalanceAsDefaultAssignmentRequest): Int {
        // Starting from the unknown-byte count and adding each field's tagged size, with 0 for a
        // null field, must give the same total that encode writes.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_token)
        size += BalanceAsDefaultAssignment.ADAPTER.encodedSizeWithTag(3, value.assignment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordBalanceAsDefaultAssignmentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_token)
        BalanceAsDefaultAssignment.ADAPTER.encodeWithTag(writer, 3, value.assignment)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): RecordBalanceAsDefaultAssignmentRequest {
        var merchant_token: String? = null
        var user_token: String? = null
        var assignment: BalanceAsDefaultAssignment? = null
        // forEachTag runs the block once per tag until the message ends, then returns the bytes
        // collected through readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            2 -> user_token = ProtoAdapter.STRING.decode(reader)
            // For a number with no constant, the decode call throws EnumConstantNotFoundException;
            // that number is then kept as a varint unknown field under tag 3, so re-encoding
            // passes it on. Example: a number 9 with no constant leaves assignment unchanged and
            // adds tag 3 with value 9 to the unknown bytes.
            3 -> try {
              assignment = BalanceAsDefaultAssignment.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return RecordBalanceAsDefaultAssignmentRequest(
          merchant_token = merchant_token,
          user_token = user_token,
          assignment = assignment,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; none of the three fields is marked redacted, so all
      // are kept.
      override fun redact(value: RecordBalanceAsDefaultAssignmentRequest): RecordBalanceAsDefaultAssignmentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
