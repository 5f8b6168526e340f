/*
 * A request pairing an activation token with card details, given as track data, as the nested
 * ActivationCvvExpiration holding keyed values, or both, since nothing here requires exactly one.
 * All three fields are marked redacted, so toString masks them and redact clears them; the nested
 * message does the same for its own two strings. The companion ADAPTER writes tags 1 to 3 followed
 * by any unknown bytes and reads them back with unknown tags kept; tag 3 is delegated to the
 * nested message's own ADAPTER. CREATOR lets either message travel in an Android Parcel.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.bills.CardData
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
 * Finishes activating a card with its activation code and either the card's swiped
 * track data or its keyed CVV and expiration.
 */
public class FinishCardActivationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  public val activation_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bills.CardData#ADAPTER",
    redacted = true
  )
  @JvmField
  public val card_track_data: CardData? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.FinishCardActivationRequest${'$'}ActivationCvvExpiration#ADAPTER",
    redacted = true
  )
  @JvmField
  public val manual_entry_cvv_expiration: ActivationCvvExpiration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FinishCardActivationRequest, FinishCardActivationRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activation_token = activation_token
    builder.card_track_data = card_track_data
    builder.manual_entry_cvv_expiration = manual_entry_cvv_expiration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FinishCardActivationRequest) return false
    // Equality compares the raw field values, including the ones toString hides.
    if (unknownFields != other.unknownFields) return false
    if (activation_token != other.activation_token) return false
    if (card_track_data != other.card_track_data) return false
    if (manual_entry_cvv_expiration != other.manual_entry_cvv_expiration) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the message's hashCode field, with 0 meaning not computed; an unknown
    // hash of 1 and field hashes 0, 0 and 2 give ((1*37+0)*37+0)*37+2 = 50655.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activation_token?.hashCode() ?: 0)
      result = result * 37 + (card_track_data?.hashCode() ?: 0)
      result = result * 37 + (manual_entry_cvv_expiration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each set field prints its name and a fixed mask in place of the value, and null fields are
    // omitted.
    if (activation_token != null) result += """activation_token=██"""
    if (card_track_data != null) result += """card_track_data=██"""
    if (manual_entry_cvv_expiration != null) result += """manual_entry_cvv_expiration=██"""
    return result.joinToString(prefix = "FinishCardActivationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * copy keeps every field that is not named in the call, and redact uses it with all three fields
   * set to null.
   */
  public fun copy(
    activation_token: String? = this.activation_token,
    card_track_data: CardData? = this.card_track_data,
    manual_entry_cvv_expiration: ActivationCvvExpiration? = this.manual_entry_cvv_expiration,
    unknownFields: ByteString = this.unknownFields
  ): FinishCardActivationRequest = FinishCardActivationRequest(activation_token, card_track_data, manual_entry_cvv_expiration, unknownFields)

  /**
   * The card's CVV and its expiration as MMYY, as the seller keyed them.
   */
  public class ActivationCvvExpiration(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    public val cvv: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    @JvmField
    public val expiration_mmyy: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<ActivationCvvExpiration, ActivationCvvExpiration.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.cvv = cvv
      builder.expiration_mmyy = expiration_mmyy
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ActivationCvvExpiration) return false
      // Equality checks the unknown bytes and both strings.
      if (unknownFields != other.unknownFields) return false
      if (cvv != other.cvv) return false
      if (expiration_mmyy != other.expiration_mmyy) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      // The hash is cached the same way as in the outer message; with an unknown hash of 1 and
      // string hashes 2 and 3 the result is (1*37+2)*37+3 = 1446.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (cvv?.hashCode() ?: 0)
        result = result * 37 + (expiration_mmyy?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Values are masked, so a fully set instance prints ActivationCvvExpiration{cvv=██,
      // expiration_mmyy=██}.
      if (cvv != null) result += """cvv=██"""
      if (expiration_mmyy != null) result += """expiration_mmyy=██"""
      return result.joinToString(prefix = "ActivationCvvExpiration{", separator = ", ", postfix = "}")
    }

    public fun copy(
      cvv: String? = this.cvv,
      expiration_mmyy: String? = this.expiration_mmyy,
      unknownFields: ByteString = this.unknownFields
    ): ActivationCvvExpiration = ActivationCvvExpiration(cvv, expiration_mmyy, unknownFields)

    public class Builder : Message.Builder<ActivationCvvExpiration, Builder>() {
      @JvmField
      public var cvv: String? = null

      @JvmField
      public var expiration_mmyy: String? = null

      public fun cvv(cvv: String?): Builder {
        this.cvv = cvv
        return this
      }

      public fun expiration_mmyy(expiration_mmyy: String?): Builder {
        this.expiration_mmyy = expiration_mmyy
        return this
      }

      // Arguments are positional in the order cvv, expiration_mmyy, unknownFields, and the two
      // strings share a type, so swapping them would still compile.
      override fun build(): ActivationCvvExpiration = ActivationCvvExpiration(cvv, expiration_mmyy, buildUnknownFields())
    }

    public companion object {
      /**
       * Tag 3 of the outer message is sized, encoded and decoded through this adapter as a
       * length-delimited nested message.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ActivationCvvExpiration> = object : ProtoAdapter<ActivationCvvExpiration>(
        FieldEncoding.LENGTH_DELIMITED,
        ActivationCvvExpiration::class,
        "type.googleapis.com/squareup.client.bizbank.FinishCardActivationRequest.ActivationCvvExpiration",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: ActivationCvvExpiration): Int {
          var size = value.unknownFields.size
          // A null string adds 0. The sum must equal what encode writes, because the outer message
          // uses it as the length prefix for tag 3.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.cvv)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expiration_mmyy)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ActivationCvvExpiration) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cvv)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiration_mmyy)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ActivationCvvExpiration {
          var cvv: String? = null
          var expiration_mmyy: String? = null
          // forEachTag returns the unknown tags it collected, and a repeated tag keeps its last
          // value.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> cvv = ProtoAdapter.STRING.decode(reader)
              2 -> expiration_mmyy = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ActivationCvvExpiration(cvv, expiration_mmyy, unknownFields)
        }

        // Both strings are marked redacted, so both become null along with the unknown bytes, and
        // redacting a fully set value leaves an empty message.
        override fun redact(value: ActivationCvvExpiration): ActivationCvvExpiration = value.copy(
          cvv = null,
          expiration_mmyy = null,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Declared after ADAPTER, which newCreator needs to be initialised already.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<ActivationCvvExpiration> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Setters may be called in any order, and build() takes whatever is set, including neither card
   * source or both.
   */
  public class Builder : Message.Builder<FinishCardActivationRequest, Builder>() {
    @JvmField
    public var activation_token: String? = null

    @JvmField
    public var card_track_data: CardData? = null

    @JvmField
    public var manual_entry_cvv_expiration: ActivationCvvExpiration? = null

    public fun activation_token(activation_token: String?): Builder {
      this.activation_token = activation_token
      return this
    }

    public fun card_track_data(card_track_data: CardData?): Builder {
      this.card_track_data = card_track_data
      return this
    }

    public fun manual_entry_cvv_expiration(manual_entry_cvv_expiration: ActivationCvvExpiration?): Builder {
      this.manual_entry_cvv_expiration = manual_entry_cvv_expiration
      return this
    }

    /**
     * The unknown bytes collected by the Builder base class become the message's unknown fields.
     */
    override fun build(): FinishCardActivationRequest = FinishCardActivationRequest(activation_token, card_track_data, manual_entry_cvv_expiration, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FinishCardActivationRequest> = object : ProtoAdapter<FinishCardActivationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FinishCardActivationRequest::class,
      "type.googleapis.com/squareup.client.bizbank.FinishCardActivationRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: FinishCardActivationRequest): Int {
        var size = value.unknownFields.size
        // Each absent field adds 0, and the size for tag 3 includes the tag and the nested
        // message's own length prefix as well as its body.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.activation_token)
        size += CardData.ADAPTER.encodedSizeWithTag(2, value.card_track_data)
        size += ActivationCvvExpiration.ADAPTER.encodedSizeWithTag(3, value.manual_entry_cvv_expiration)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FinishCardActivationRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activation_token)
        CardData.ADAPTER.encodeWithTag(writer, 2, value.card_track_data)
        ActivationCvvExpiration.ADAPTER.encodeWithTag(writer, 3, value.manual_entry_cvv_expiration)
        // Fields are written in tag order, then the kept unknown bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FinishCardActivationRequest {
        var activation_token: String? = null
        var card_track_data: CardData? = null
        var manual_entry_cvv_expiration: ActivationCvvExpiration? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> activation_token = ProtoAdapter.STRING.decode(reader)
            // Track data and keyed values are each read when present, and decoding accepts a
            // request that carries both.
            2 -> card_track_data = CardData.ADAPTER.decode(reader)
            3 -> manual_entry_cvv_expiration = ActivationCvvExpiration.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FinishCardActivationRequest(activation_token, card_track_data, manual_entry_cvv_expiration, unknownFields)
      }

      // All three fields are set to null rather than redacted one by one, so nested track data and
      // keyed values are removed whole.
      override fun redact(value: FinishCardActivationRequest): FinishCardActivationRequest = value.copy(
        activation_token = null,
        card_track_data = null,
        manual_entry_cvv_expiration = null,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<FinishCardActivationRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
