/*
 * Carries the server's answer to a card issue: an optional status, an issue token, the outcome of
 * the address check as an enum, the normalized address and a repeated list of corrected field
 * names. ADAPTER writes tags 1 to 5 in order, repeating tag 5 once per list entry, then appends
 * the unknown bytes. Decoding collects tag 5 into a list, and an enum number it does not recognise
 * is stored among the unknown bytes rather than failing the whole message. Builder, copy, equality
 * and hashing carry all five fields plus the unknown bytes.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.protos.common.location.GlobalAddress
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The card issue started by [StartIssueCardRequest]: its token and the server's check of the shipping address.
 */
public class StartIssueCardResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  public val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val card_issue_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.StartIssueCardResponse${'$'}AddressNormalizationResult#ADAPTER"
  )
  @JvmField
  public val address_normalization_result: AddressNormalizationResult? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val normalized_address: GlobalAddress? = null,
  corrected_field: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StartIssueCardResponse, StartIssueCardResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than as a constructor property because the list passed in is
   * run through immutableCopyOf before it is stored here.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val corrected_field: List<String> = immutableCopyOf("corrected_field", corrected_field)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.card_issue_token = card_issue_token
    builder.address_normalization_result = address_normalization_result
    builder.normalized_address = normalized_address
    // The builder's list is a read-only List, so changes are made by assigning a new list rather
    // than adding to this one.
    builder.corrected_field = corrected_field
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartIssueCardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (card_issue_token != other.card_issue_token) return false
    if (address_normalization_result != other.address_normalization_result) return false
    if (normalized_address != other.normalized_address) return false
    // Lists compare element by element in order, so the same names in a different order make two
    // responses unequal.
    if (corrected_field != other.corrected_field) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Folds the fields in order as ((((u * 37 + s) * 37 + t) * 37 + r) * 37 + n) * 37 + c, where
      // a null field counts as 0. The list is never null, so it needs no fallback. A zero total is
      // not cached.
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (card_issue_token?.hashCode() ?: 0)
      result = result * 37 + (address_normalization_result?.hashCode() ?: 0)
      result = result * 37 + (normalized_address?.hashCode() ?: 0)
      result = result * 37 + corrected_field.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present values appear. The token goes through sanitize, while the nested messages, the
    // enum and the list print through their own toString. An empty list is left out.
    if (status != null) result += """status=${status}"""
    if (card_issue_token != null) result += """card_issue_token=${sanitize(card_issue_token)}"""
    if (address_normalization_result != null) result += """address_normalization_result=${address_normalization_result}"""
    if (normalized_address != null) result += """normalized_address=${normalized_address}"""
    if (corrected_field.isNotEmpty()) result += """corrected_field=${corrected_field}"""
    return result.joinToString(prefix = "StartIssueCardResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. A list passed in goes through immutableCopyOf
   * again in the constructor.
   */
  public fun copy(
    status: Status? = this.status,
    card_issue_token: String? = this.card_issue_token,
    address_normalization_result: AddressNormalizationResult? = this.address_normalization_result,
    normalized_address: GlobalAddress? = this.normalized_address,
    corrected_field: List<String> = this.corrected_field,
    unknownFields: ByteString = this.unknownFields
  ): StartIssueCardResponse = StartIssueCardResponse(status, card_issue_token, address_normalization_result, normalized_address, corrected_field, unknownFields)

  /** How the check of the shipping address went. */
  public enum class AddressNormalizationResult(
    override val value: Int
  ) : WireEnum {
    // The numbers in parentheses are the values sent on the wire, and no constant uses 0.
    SUCCESS(1),
    VERIFICATION_NOT_AVAILABLE(2),
    VERIFICATION_FAILED(3),
    UNKNOWN_ERROR(4);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AddressNormalizationResult> = object : EnumAdapter<AddressNormalizationResult>(
        AddressNormalizationResult::class,
        Syntax.PROTO_2
      ) {
        // Delegates to fromValue. A null result there is what makes EnumAdapter raise
        // EnumConstantNotFoundException while decoding.
        override fun fromValue(value: Int): AddressNormalizationResult? = AddressNormalizationResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): AddressNormalizationResult? = when (value) {
        1 -> SUCCESS
        2 -> VERIFICATION_NOT_AVAILABLE
        3 -> VERIFICATION_FAILED
        4 -> UNKNOWN_ERROR
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<StartIssueCardResponse, Builder>() {
    @JvmField
    public var status: Status? = null

    @JvmField
    public var card_issue_token: String? = null

    @JvmField
    public var address_normalization_result: AddressNormalizationResult? = null

    @JvmField
    public var normalized_address: GlobalAddress? = null

    @JvmField
    public var corrected_field: List<String> = emptyList()

    public fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    public fun card_issue_token(card_issue_token: String?): Builder {
      this.card_issue_token = card_issue_token
      return this
    }

    public fun address_normalization_result(address_normalization_result: AddressNormalizationResult?): Builder {
      this.address_normalization_result = address_normalization_result
      return this
    }

    public fun normalized_address(normalized_address: GlobalAddress?): Builder {
      this.normalized_address = normalized_address
      return this
    }

    public fun corrected_field(corrected_field: List<String>): Builder {
      // Rejects a list that contains null entries before storing it. Assigning the public field
      // directly does not run this check.
      checkElementsNotNull(corrected_field)
      this.corrected_field = corrected_field
      return this
    }

    /**
     * The list handed over here is passed through immutableCopyOf by the constructor.
     */
    override fun build(): StartIssueCardResponse = StartIssueCardResponse(status, card_issue_token, address_normalization_result, normalized_address, corrected_field, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StartIssueCardResponse> = object : ProtoAdapter<StartIssueCardResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      StartIssueCardResponse::class,
      "type.googleapis.com/squareup.client.bizbank.StartIssueCardResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: StartIssueCardResponse): Int {
        var size = value.unknownFields.size
        // The sizes must match what encode writes. asRepeated adds one tag and length per entry,
        // so a list of two names adds two tagged strings, and an empty list adds nothing.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.card_issue_token)
        size += AddressNormalizationResult.ADAPTER.encodedSizeWithTag(3, value.address_normalization_result)
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(4, value.normalized_address)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.corrected_field)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StartIssueCardResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.card_issue_token)
        AddressNormalizationResult.ADAPTER.encodeWithTag(writer, 3, value.address_normalization_result)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 4, value.normalized_address)
        // Each list entry is written as its own tag-5 string, in list order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.corrected_field)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StartIssueCardResponse {
        var status: Status? = null
        var card_issue_token: String? = null
        var address_normalization_result: AddressNormalizationResult? = null
        var normalized_address: GlobalAddress? = null
        // A mutable list gathers every tag-5 occurrence in arrival order before the constructor
        // stores it through immutableCopyOf.
        val corrected_field = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> card_issue_token = ProtoAdapter.STRING.decode(reader)
            // An unlisted number, for example 7, makes the enum adapter throw. The catch then
            // records 7 as a varint unknown field on tag 3, so address_normalization_result stays
            // null, yet encode later writes the 7 back among the unknown bytes.
            3 -> try {
              address_normalization_result = AddressNormalizationResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> normalized_address = GlobalAddress.ADAPTER.decode(reader)
            // Repeated tag-5 entries accumulate here, whereas for tags 1 to 4 a later occurrence
            // overwrites the earlier value.
            5 -> corrected_field.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return StartIssueCardResponse(status, card_issue_token, address_normalization_result, normalized_address, corrected_field, unknownFields)
      }

      // The status and normalized address are replaced by their redacted forms and the unknown
      // bytes are dropped. The token, the enum outcome and the corrected field names are kept
      // unchanged.
      override fun redact(value: StartIssueCardResponse): StartIssueCardResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        normalized_address = value.normalized_address?.let(GlobalAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Follows ADAPTER in declaration order because the Parcel creator encodes and decodes through
     * it.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<StartIssueCardResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
