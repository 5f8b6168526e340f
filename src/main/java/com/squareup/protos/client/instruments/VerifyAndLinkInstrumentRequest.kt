/*
 * Carries the fields needed to link a card to a contact under tags 1 to 6: the contact's token,
 * the name on the card, the card data, how the card was entered, a postal code and an idempotence
 * token. The companion ADAPTER writes them in tag order before the unknown bytes. It reads them
 * back with forEachTag and treats an unrecognised entry-method number as an unknown field rather
 * than an error. Redaction passes card_data through CardData.ADAPTER and drops the unknown bytes,
 * leaving the other five fields as they are.
 */
package com.squareup.protos.client.instruments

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
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import okio.ByteString

/**
 * Asks the server to check a card with its issuer and keep it on a contact.
 */
class VerifyAndLinkInstrumentRequest(
  contact_token: String? = null,
  cardholder_name: String? = null,
  card_data: CardData? = null,
  entry_method: CardTender.Card.EntryMethod? = null,
  postal_code: String? = null,
  idempotence_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<VerifyAndLinkInstrumentRequest, VerifyAndLinkInstrumentRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cardholder_name: String? = cardholder_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  @JvmField
  val card_data: CardData? = card_data

  /**
   * The only enum field. A number with no EntryMethod constant cannot be held here, so decode
   * moves it to the unknown bytes.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.bills.CardTender\$Card\$EntryMethod#ADAPTER"
  )
  @JvmField
  val entry_method: CardTender.Card.EntryMethod? = entry_method

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val postal_code: String? = postal_code

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Sent like the other strings; equals, hashCode, toString and redact treat it no differently.
   */
  @JvmField
  val idempotence_token: String? = idempotence_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.cardholder_name = cardholder_name
    builder.card_data = card_data
    builder.entry_method = entry_method
    builder.postal_code = postal_code
    builder.idempotence_token = idempotence_token
    // Copies all six fields and the unknown bytes, so newBuilder().build() equals the original.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAndLinkInstrumentRequest) return false
    // Unknown bytes are compared first, then the fields in tag order, and the first difference
    // returns false.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (cardholder_name != other.cardholder_name) return false
    if (card_data != other.card_data) return false
    if (entry_method != other.entry_method) return false
    if (postal_code != other.postal_code) return false
    if (idempotence_token != other.idempotence_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (cardholder_name?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      result = result * 37 + (entry_method?.hashCode() ?: 0)
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      // The unknown bytes' hash ends up multiplied by 37 six times, and each field sits at a
      // different power of 37. Swapping two equal-length string values between fields therefore
      // usually changes the result.
      result = result * 37 + (idempotence_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize, while card_data and entry_method print through their own
    // toString; fields left null are omitted entirely.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (cardholder_name != null) result += """cardholder_name=${sanitize(cardholder_name)}"""
    if (card_data != null) result += """card_data=$card_data"""
    if (entry_method != null) result += """entry_method=$entry_method"""
    if (postal_code != null) result += """postal_code=${sanitize(postal_code)}"""
    if (idempotence_token != null) result += """idempotence_token=${sanitize(idempotence_token)}"""
    return result.joinToString(prefix = "VerifyAndLinkInstrumentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments default to the current values, so copy(idempotence_token = other) keeps the
   * other five fields and the unknown bytes.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    cardholder_name: String? = this.cardholder_name,
    card_data: CardData? = this.card_data,
    entry_method: CardTender.Card.EntryMethod? = this.entry_method,
    postal_code: String? = this.postal_code,
    idempotence_token: String? = this.idempotence_token,
    unknownFields: ByteString = this.unknownFields()
  ): VerifyAndLinkInstrumentRequest = VerifyAndLinkInstrumentRequest(contact_token, cardholder_name, card_data, entry_method, postal_code, idempotence_token, unknownFields)

  /**
   * Java-style builder; every setter accepts null, and any field left unset stays null in the
   * built request.
   */
  class Builder : Message.Builder<VerifyAndLinkInstrumentRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var cardholder_name: String? = null

    @JvmField
    var card_data: CardData? = null

    @JvmField
    var entry_method: CardTender.Card.EntryMethod? = null

    @JvmField
    var postal_code: String? = null

    @JvmField
    var idempotence_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun cardholder_name(cardholder_name: String?): Builder {
      this.cardholder_name = cardholder_name
      return this
    }

    fun card_data(card_data: CardData?): Builder {
      this.card_data = card_data
      return this
    }

    fun entry_method(entry_method: CardTender.Card.EntryMethod?): Builder {
      this.entry_method = entry_method
      return this
    }

    fun postal_code(postal_code: String?): Builder {
      this.postal_code = postal_code
      return this
    }

    fun idempotence_token(idempotence_token: String?): Builder {
      this.idempotence_token = idempotence_token
      return this
    }

    // Hands the builder's fields to the primary constructor along with any unknown bytes the
    // builder collected.
    override fun build(): VerifyAndLinkInstrumentRequest = VerifyAndLinkInstrumentRequest(
      contact_token = contact_token,
      cardholder_name = cardholder_name,
      card_data = card_data,
      entry_method = entry_method,
      postal_code = postal_code,
      idempotence_token = idempotence_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyAndLinkInstrumentRequest> = object : ProtoAdapter<VerifyAndLinkInstrumentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyAndLinkInstrumentRequest::class,
      "type.googleapis.com/squareup.client.instruments.VerifyAndLinkInstrumentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: VerifyAndLinkInstrumentRequest): Int {
        // Starts from the unknown bytes and adds each non-null field's tagged size; the enum is
        // sized as a varint of its number.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardholder_name)
        size += CardData.ADAPTER.encodedSizeWithTag(3, value.card_data)
        size += CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(4, value.entry_method)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.postal_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.idempotence_token)
        return size
      }

      // Fields are written in tag order, 1 to 6, and then the unknown bytes; this list must stay
      // in step with encodedSize.
      override fun encode(writer: ProtoWriter, value: VerifyAndLinkInstrumentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardholder_name)
        CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
        CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 4, value.entry_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.postal_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.idempotence_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): VerifyAndLinkInstrumentRequest {
        var contact_token: String? = null
        var cardholder_name: String? = null
        var card_data: CardData? = null
        var entry_method: CardTender.Card.EntryMethod? = null
        var postal_code: String? = null
        var idempotence_token: String? = null
        // forEachTag calls the lambda per tag and returns the unknown bytes recorded on the
        // reader, including any added for an unknown entry method.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> cardholder_name = ProtoAdapter.STRING.decode(reader)
            3 -> card_data = CardData.ADAPTER.decode(reader)
            // A number with no EntryMethod constant, such as 99, throws
            // EnumConstantNotFoundException. The catch records (4, VARINT, 99) on the reader so
            // that re-encoding writes it back, and entry_method stays null.
            4 -> try { entry_method = CardTender.Card.EntryMethod.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            5 -> postal_code = ProtoAdapter.STRING.decode(reader)
            6 -> idempotence_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields absent from the input stay null, and a tag seen more than once keeps the value
        // decoded last.
        return VerifyAndLinkInstrumentRequest(
          contact_token = contact_token,
          cardholder_name = cardholder_name,
          card_data = card_data,
          entry_method = entry_method,
          postal_code = postal_code,
          idempotence_token = idempotence_token,
          unknownFields = unknownFields
        )
      }

      // Only card_data is redacted, through its own adapter. The four strings and entry_method are
      // copied unchanged, and the unknown bytes are cleared.
      override fun redact(value: VerifyAndLinkInstrumentRequest): VerifyAndLinkInstrumentRequest = value.copy(
        card_data = value.card_data?.let(CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Follows ADAPTER in the companion so that newCreator receives an initialised adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<VerifyAndLinkInstrumentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
