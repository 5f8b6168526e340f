/*
 * Carries four optional values, a card-issue token, a normalized shipping address, a second token
 * and a Boolean flag, as an immutable Wire protocol-buffer message. Changed instances come from a
 * Builder or from copy, and the companion ADAPTER converts instances to and from bytes under tags
 * 1 to 4, handing the address to GlobalAddress.ADAPTER and keeping unrecognised tags in
 * unknownFields. toString escapes both tokens through sanitize, while redact rewrites only the
 * address and the unknown bytes, leaving the tokens and the flag intact.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.wire.AndroidMessage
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
 * Confirms the card issue that [StartIssueCardRequest] started, placing the card order.
 */
public class ConfirmIssueCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val card_issue_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val normalized_shipping_address: GlobalAddress? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val additional_data_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val user_confirmed_card_image: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ConfirmIssueCardRequest, ConfirmIssueCardRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four fields and the unknown bytes so an unmodified rebuild equals this request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_issue_token = card_issue_token
    builder.normalized_shipping_address = normalized_shipping_address
    builder.additional_data_token = additional_data_token
    builder.user_confirmed_card_image = user_confirmed_card_image
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the unknown bytes first, then each field; the address uses GlobalAddress's equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmIssueCardRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (card_issue_token != other.card_issue_token) return false
    if (normalized_shipping_address != other.normalized_shipping_address) return false
    if (additional_data_token != other.additional_data_token) return false
    if (user_confirmed_card_image != other.user_confirmed_card_image) return false
    return true
  }

  /**
   * With unknown-bytes hash u and only card_issue_token set with hash t, the result is (((u*37 +
   * t)*37 + 0)*37 + 0)*37 + 0; it is cached in hashCode, with 0 meaning not yet computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_issue_token?.hashCode() ?: 0)
      result = result * 37 + (normalized_shipping_address?.hashCode() ?: 0)
      result = result * 37 + (additional_data_token?.hashCode() ?: 0)
      result = result * 37 + (user_confirmed_card_image?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both tokens go through sanitize so commas or braces inside them cannot blur the field
    // separators; the address prints with its own toString.
    if (card_issue_token != null) result += """card_issue_token=${sanitize(card_issue_token)}"""
    if (normalized_shipping_address != null) result += """normalized_shipping_address=${normalized_shipping_address}"""
    if (additional_data_token != null) result += """additional_data_token=${sanitize(additional_data_token)}"""
    if (user_confirmed_card_image != null) result += """user_confirmed_card_image=${user_confirmed_card_image}"""
    return result.joinToString(prefix = "ConfirmIssueCardRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments not given keep their current values, so copy(user_confirmed_card_image = true)
   * returns the same request with only the flag set and the same unknown bytes.
   */
  public fun copy(
    card_issue_token: String? = this.card_issue_token,
    normalized_shipping_address: GlobalAddress? = this.normalized_shipping_address,
    additional_data_token: String? = this.additional_data_token,
    user_confirmed_card_image: Boolean? = this.user_confirmed_card_image,
    unknownFields: ByteString = this.unknownFields
  ): ConfirmIssueCardRequest = ConfirmIssueCardRequest(card_issue_token, normalized_shipping_address, additional_data_token, user_confirmed_card_image, unknownFields)

  /**
   * Public fields allow direct assignment from Java; the setters return this for chaining.
   */
  public class Builder : Message.Builder<ConfirmIssueCardRequest, Builder>() {
    @JvmField
    public var card_issue_token: String? = null

    @JvmField
    public var normalized_shipping_address: GlobalAddress? = null

    @JvmField
    public var additional_data_token: String? = null

    @JvmField
    public var user_confirmed_card_image: Boolean? = null

    public fun card_issue_token(card_issue_token: String?): Builder {
      this.card_issue_token = card_issue_token
      return this
    }

    public fun normalized_shipping_address(normalized_shipping_address: GlobalAddress?): Builder {
      this.normalized_shipping_address = normalized_shipping_address
      return this
    }

    public fun additional_data_token(additional_data_token: String?): Builder {
      this.additional_data_token = additional_data_token
      return this
    }

    public fun user_confirmed_card_image(user_confirmed_card_image: Boolean?): Builder {
      this.user_confirmed_card_image = user_confirmed_card_image
      return this
    }

    // Unset builder fields become null fields of the request.
    override fun build(): ConfirmIssueCardRequest = ConfirmIssueCardRequest(card_issue_token, normalized_shipping_address, additional_data_token, user_confirmed_card_image, buildUnknownFields())
  }

  public companion object {
    /**
     * LENGTH_DELIMITED framing and the type URL let this request be nested or packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmIssueCardRequest> = object : ProtoAdapter<ConfirmIssueCardRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ConfirmIssueCardRequest::class,
      "type.googleapis.com/squareup.client.bizbank.ConfirmIssueCardRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Null fields contribute 0; the total must match what encode writes because it is used as
      // the length prefix when nested.
      override fun encodedSize(value: ConfirmIssueCardRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_issue_token)
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(2, value.normalized_shipping_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.additional_data_token)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.user_confirmed_card_image)
        return size
      }

      // Writes tags 1 to 4 in order, the address as a nested length-delimited message, then
      // appends the unknown bytes.
      override fun encode(writer: ProtoWriter, value: ConfirmIssueCardRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_issue_token)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 2, value.normalized_shipping_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.additional_data_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.user_confirmed_card_image)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConfirmIssueCardRequest {
        var card_issue_token: String? = null
        var normalized_shipping_address: GlobalAddress? = null
        var additional_data_token: String? = null
        var user_confirmed_card_image: Boolean? = null
        // Each known tag replaces any earlier value for it; every other tag is kept byte for byte
        // in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_issue_token = ProtoAdapter.STRING.decode(reader)
            2 -> normalized_shipping_address = GlobalAddress.ADAPTER.decode(reader)
            3 -> additional_data_token = ProtoAdapter.STRING.decode(reader)
            4 -> user_confirmed_card_image = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmIssueCardRequest(card_issue_token, normalized_shipping_address, additional_data_token, user_confirmed_card_image, unknownFields)
      }

      // Only the address is redacted, through GlobalAddress.ADAPTER; both tokens and the flag pass
      // through unchanged and the unknown bytes are dropped.
      override fun redact(value: ConfirmIssueCardRequest): ConfirmIssueCardRequest = value.copy(
        normalized_shipping_address = value.normalized_shipping_address?.let(GlobalAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER because companion properties initialise in order and the creator
     * needs a non-null adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ConfirmIssueCardRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
