/*
 * Defines a request message holding a card token, a device kind and Google Pay wallet details,
 * along with the Wire protocol-buffer adapter that turns it into bytes and back. You can create an
 * instance through the constructor, through copy, or through Builder, whose build call packs any
 * collected unknown fields into the message. ADAPTER's encode writes tags 1 to 3 in order and then
 * the unknown bytes. Its decode accepts tags in any order and keeps unrecognised ones so they can
 * be written again. The nested DeviceType and GooglePayRequest each supply their own adapter,
 * which the outer adapter calls for tags 2 and 3. CREATOR gives Android Parcelable support built
 * on the same adapter.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for a token that puts a card into a digital wallet on a device.
 */
public class ProvisionDigitalWalletTokenRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val card_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest${'$'}DeviceType#ADAPTER"
  )
  @JvmField
  public val device_type: DeviceType? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.ProvisionDigitalWalletTokenRequest${'$'}GooglePayRequest#ADAPTER"
  )
  @JvmField
  public val google_pay_request: GooglePayRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ProvisionDigitalWalletTokenRequest, ProvisionDigitalWalletTokenRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all three fields and the unknown bytes into a fresh Builder, so building it without
   * changes gives a message with the same values.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_token = card_token
    builder.device_type = device_type
    builder.google_pay_request = google_pay_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality. Two requests with the same three values still differ if
   * only one of them was decoded with extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProvisionDigitalWalletTokenRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (card_token != other.card_token) return false
    if (device_type != other.device_type) return false
    if (google_pay_request != other.google_pay_request) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field. It starts from the unknown fields and folds
   * in each field as result * 37 + fieldHash, with null counting as 0. For example, a running 2
   * and a field hash of 5 give 79. A total that happens to be 0 looks like "not yet computed", so
   * it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_token?.hashCode() ?: 0)
      result = result * 37 + (device_type?.hashCode() ?: 0)
      result = result * 37 + (google_pay_request?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so a request with nothing set prints as
   * ProvisionDigitalWalletTokenRequest{}. card_token goes through Wire's sanitize helper, while
   * the other two print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (card_token != null) result += """card_token=${sanitize(card_token)}"""
    if (device_type != null) result += """device_type=${device_type}"""
    if (google_pay_request != null) result += """google_pay_request=${google_pay_request}"""
    return result.joinToString(prefix = "ProvisionDigitalWalletTokenRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including unknownFields. Passing null
   * explicitly clears that field in the new message.
   */
  public fun copy(
    card_token: String? = this.card_token,
    device_type: DeviceType? = this.device_type,
    google_pay_request: GooglePayRequest? = this.google_pay_request,
    unknownFields: ByteString = this.unknownFields
  ): ProvisionDigitalWalletTokenRequest = ProvisionDigitalWalletTokenRequest(card_token, device_type, google_pay_request, unknownFields)

  /** The kind of device the wallet is on. */
  public enum class DeviceType(
    override val value: Int
  ) : WireEnum {
    // The number in parentheses is the value written on the wire for this constant and matched
    // again in fromValue.
    MOBILE_PHONE(1);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DeviceType> = object : EnumAdapter<DeviceType>(
        DeviceType::class,
        Syntax.PROTO_2
      ) {
        // Lets the enum adapter map a decoded number back to a constant. A null result makes the
        // adapter throw EnumConstantNotFoundException, which the outer decode catches for tag 2.
        override fun fromValue(value: Int): DeviceType? = DeviceType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(value: Int): DeviceType? = when (value) {
        1 -> MOBILE_PHONE
        else -> null
      }
    }
  }

  /**
   * The wallet and the device the token is for.
   */
  public class GooglePayRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val active_wallet_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val stable_hardware_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<GooglePayRequest, GooglePayRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries both strings and the unknown bytes over, so build on the returned builder gives back
     * the same values.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.active_wallet_id = active_wallet_id
      builder.stable_hardware_id = stable_hardware_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GooglePayRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (active_wallet_id != other.active_wallet_id) return false
      if (stable_hardware_id != other.stable_hardware_id) return false
      return true
    }

    /**
     * Uses the same caching and 37-multiplier scheme as the outer message, folding in
     * active_wallet_id and then stable_hardware_id after the unknown fields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (active_wallet_id?.hashCode() ?: 0)
        result = result * 37 + (stable_hardware_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both strings go through sanitize. With neither set, the text is GooglePayRequest{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (active_wallet_id != null) result += """active_wallet_id=${sanitize(active_wallet_id)}"""
      if (stable_hardware_id != null) result += """stable_hardware_id=${sanitize(stable_hardware_id)}"""
      return result.joinToString(prefix = "GooglePayRequest{", separator = ", ", postfix = "}")
    }

    public fun copy(
      active_wallet_id: String? = this.active_wallet_id,
      stable_hardware_id: String? = this.stable_hardware_id,
      unknownFields: ByteString = this.unknownFields
    ): GooglePayRequest = GooglePayRequest(active_wallet_id, stable_hardware_id, unknownFields)

    /**
     * Setters return the builder for chaining. build reads the current values, so later setter
     * calls do not affect messages already built.
     */
    public class Builder : Message.Builder<GooglePayRequest, Builder>() {
      @JvmField
      public var active_wallet_id: String? = null

      @JvmField
      public var stable_hardware_id: String? = null

      public fun active_wallet_id(active_wallet_id: String?): Builder {
        this.active_wallet_id = active_wallet_id
        return this
      }

      public fun stable_hardware_id(stable_hardware_id: String?): Builder {
        this.stable_hardware_id = stable_hardware_id
        return this
      }

      override fun build(): GooglePayRequest = GooglePayRequest(active_wallet_id, stable_hardware_id, buildUnknownFields())
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<GooglePayRequest> = object : ProtoAdapter<GooglePayRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        GooglePayRequest::class,
        "type.googleapis.com/squareup.client.bizbank.ProvisionDigitalWalletTokenRequest.GooglePayRequest",
        Syntax.PROTO_2,
        null
      ) {
        // Must match the byte count that encode writes. Each present string adds its tag, length
        // prefix and bytes, a null one adds nothing, and the unknown bytes add their raw size.
        override fun encodedSize(value: GooglePayRequest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.active_wallet_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.stable_hardware_id)
          return size
        }

        // Known fields are written first in tag order, then the unknown bytes exactly as they were
        // read.
        override fun encode(writer: ProtoWriter, value: GooglePayRequest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.active_wallet_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stable_hardware_id)
          writer.writeBytes(value.unknownFields)
        }

        // Tags may arrive in any order. A repeated tag 1 or 2 overwrites the earlier value, and
        // forEachTag returns whatever readUnknownField collected for all other tags.
        override fun decode(reader: ProtoReader): GooglePayRequest {
          var active_wallet_id: String? = null
          var stable_hardware_id: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> active_wallet_id = ProtoAdapter.STRING.decode(reader)
              2 -> stable_hardware_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GooglePayRequest(active_wallet_id, stable_hardware_id, unknownFields)
        }

        // Drops only the unknown fields. Both strings are kept, because neither field carries a
        // redaction mark.
        override fun redact(value: GooglePayRequest): GooglePayRequest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Builds Parcelable support on ADAPTER, so parcelling goes through the same encode and
       * decode as the wire form.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<GooglePayRequest> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each setter accepts null to clear its field. build takes the unknown fields gathered by
   * Message.Builder.
   */
  public class Builder : Message.Builder<ProvisionDigitalWalletTokenRequest, Builder>() {
    @JvmField
    public var card_token: String? = null

    @JvmField
    public var device_type: DeviceType? = null

    @JvmField
    public var google_pay_request: GooglePayRequest? = null

    public fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    public fun device_type(device_type: DeviceType?): Builder {
      this.device_type = device_type
      return this
    }

    public fun google_pay_request(google_pay_request: GooglePayRequest?): Builder {
      this.google_pay_request = google_pay_request
      return this
    }

    override fun build(): ProvisionDigitalWalletTokenRequest = ProvisionDigitalWalletTokenRequest(card_token, device_type, google_pay_request, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProvisionDigitalWalletTokenRequest> = object : ProtoAdapter<ProvisionDigitalWalletTokenRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ProvisionDigitalWalletTokenRequest::class,
      "type.googleapis.com/squareup.client.bizbank.ProvisionDigitalWalletTokenRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Each present field adds its tagged size. For tag 3 this includes the nested message's own
      // encodedSize, so the nested unknown fields are counted too.
      override fun encodedSize(value: ProvisionDigitalWalletTokenRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
        size += DeviceType.ADAPTER.encodedSizeWithTag(2, value.device_type)
        size += GooglePayRequest.ADAPTER.encodedSizeWithTag(3, value.google_pay_request)
        return size
      }

      // Writes tags in the order 1, 2, 3, with the unknown bytes last. Unknown fields kept from
      // decode therefore move after the known ones when re-encoded.
      override fun encode(writer: ProtoWriter, value: ProvisionDigitalWalletTokenRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
        DeviceType.ADAPTER.encodeWithTag(writer, 2, value.device_type)
        GooglePayRequest.ADAPTER.encodeWithTag(writer, 3, value.google_pay_request)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so a field whose tag never appears stays null in the result.
      override fun decode(reader: ProtoReader): ProvisionDigitalWalletTokenRequest {
        var card_token: String? = null
        var device_type: DeviceType? = null
        var google_pay_request: GooglePayRequest? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_token = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant, for example 7, leaves device_type null. The number
            // is stored as a varint unknown field under tag 2, so encode writes it back after the
            // known fields.
            2 -> try {
              device_type = DeviceType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag 3 replaces the earlier nested message instead of merging with it.
            3 -> google_pay_request = GooglePayRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProvisionDigitalWalletTokenRequest(card_token, device_type, google_pay_request, unknownFields)
      }

      // Recurses into the nested request to strip its unknown fields and clears this level's
      // unknown fields. card_token and device_type are kept unchanged.
      override fun redact(value: ProvisionDigitalWalletTokenRequest): ProvisionDigitalWalletTokenRequest = value.copy(
        google_pay_request = value.google_pay_request?.let(GooglePayRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<ProvisionDigitalWalletTokenRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
