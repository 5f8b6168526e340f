/*
 * Carries a transaction token (tag 1, string) and a personal-expense flag (tag 2, bool), both
 * nullable, so an unset flag stays distinct from false. ADAPTER encodes the two fields in tag
 * order followed by any unknown bytes, decode fills them back and keeps unrecognised tags, and
 * CREATOR parcels through the same ADAPTER. newBuilder and Builder.build copy the fields and the
 * unknown bytes both ways. The named arguments in build and decode tie each value to its
 * constructor parameter.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.protos.client.Status


/**
 * Marks a card transaction as a personal or a business expense.
 */
class SetTransactionCategoryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val transaction_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val is_personal_expense: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetTransactionCategoryRequest, SetTransactionCategoryRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both values and the unknown bytes into a new Builder; because the flag is a Boolean?,
   * an unset flag stays null after build() instead of becoming false.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transaction_token = transaction_token
    builder.is_personal_expense = is_personal_expense
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetTransactionCategoryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (transaction_token != other.transaction_token) return false
    // null and false differ here, so a request with no flag is not equal to one that says false.
    if (is_personal_expense != other.is_personal_expense) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field after first use, with 0 meaning not yet computed. A
   * null flag adds 0 to the fold, while false adds 1237 and true adds 1231 through Java's Boolean
   * hash, so the three states usually hash apart.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (transaction_token?.hashCode() ?: 0)
      result = result * 37 + (is_personal_expense?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transaction_token != null) result += """transaction_token=${sanitize(transaction_token)}"""
    // A null flag is left out rather than shown as false, so the text shows whether the flag was
    // set at all.
    if (is_personal_expense != null) result += """is_personal_expense=${is_personal_expense}"""
    return result.joinToString(prefix = "SetTransactionCategoryRequest{", separator = ", ", postfix = "}")
  }

  /**
   * copy(is_personal_expense = true) keeps the token and the unknown bytes and changes only the
   * flag.
   */
  fun copy(
    transaction_token: String? = this.transaction_token,
    is_personal_expense: Boolean? = this.is_personal_expense,
    unknownFields: ByteString = this.unknownFields,
  ): SetTransactionCategoryRequest = SetTransactionCategoryRequest(transaction_token, is_personal_expense, unknownFields)

  class Builder : Message.Builder<SetTransactionCategoryRequest, Builder>() {
    @JvmField
    var transaction_token: String? = null

    @JvmField
    var is_personal_expense: Boolean? = null

    fun transaction_token(transaction_token: String?): Builder {
      this.transaction_token = transaction_token
      return this
    }

    fun is_personal_expense(is_personal_expense: Boolean?): Builder {
      this.is_personal_expense = is_personal_expense
      return this
    }

    // Unset Builder fields stay null, so build() on a fresh Builder gives a request with neither
    // field.
    override fun build(): SetTransactionCategoryRequest = SetTransactionCategoryRequest(transaction_token = transaction_token, is_personal_expense = is_personal_expense, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetTransactionCategoryRequest> = object : ProtoAdapter<SetTransactionCategoryRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetTransactionCategoryRequest::class,
      "type.googleapis.com/squareup.client.bizbank.SetTransactionCategoryRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetTransactionCategoryRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.transaction_token)
        // A set flag, true or false, costs 2 bytes, 1 key byte and one varint byte; only null adds
        // 0, so false is still sent.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_personal_expense)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetTransactionCategoryRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.transaction_token)
        // Fields go out in tag order, then the unknown bytes.
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_personal_expense)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetTransactionCategoryRequest {
        var transaction_token: String? = null
        var is_personal_expense: Boolean? = null
        // A later tag 1 or tag 2 overwrites the earlier value, so the last one on the wire wins;
        // any other tag goes to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_token = ProtoAdapter.STRING.decode(reader)
            2 -> is_personal_expense = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetTransactionCategoryRequest(transaction_token = transaction_token, is_personal_expense = is_personal_expense, unknownFields = unknownFields)
      }

      // Both fields, the token included, are kept; only the unknown bytes are removed.
      override fun redact(value: SetTransactionCategoryRequest): SetTransactionCategoryRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The explicit type arguments name Builder as the builder type; the parcel content is the
     * ADAPTER encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SetTransactionCategoryRequest> = AndroidMessage.newCreator<SetTransactionCategoryRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
