/*
 * Holds one immutable instant-deposit record of eight optional fields and converts it to and from
 * protobuf bytes through the companion ADAPTER, which also backs Parcelable support through
 * CREATOR. Changes go through newBuilder() or copy(); both carry the unknown fields along and
 * yield a new instance. decode() gathers fields from the reader and keeps any tag it does not
 * know, and any enum number it cannot map, as unknown fields, which encode() writes back after the
 * known fields. redact() recurses into the nested messages and drops the unknown fields.
 */
package com.squareup.protos.client.deposits

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.instantdeposits.EligibilityBlocker
import com.squareup.protos.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Whether the balance can be deposited at once ([eligibility_status], and what blocks it), to which instrument, how much at most, the linked card and bank account, whether the instrument changed since the last deposit, and the fee of depositing [max_deposit_amount] at once.
 */
class InstantDepositDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val eligibility_status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.instantdeposits.EligibilityBlocker#ADAPTER"
  )
  @JvmField
  val eligibility_blocker: EligibilityBlocker? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.deposits.InstrumentType#ADAPTER"
  )
  @JvmField
  val primary_instrument: InstrumentType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val max_deposit_amount: Money? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.deposits.CardInfo#ADAPTER"
  )
  @JvmField
  val linked_card: CardInfo? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.bankaccount.BankAccount#ADAPTER"
  )
  @JvmField
  val linked_bank_account: BankAccount? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val instrument_changed: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val fee_amount: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InstantDepositDetails, InstantDepositDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields into a fresh Builder, so build() on an untouched
   * builder yields a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eligibility_status = eligibility_status
    builder.eligibility_blocker = eligibility_blocker
    builder.primary_instrument = primary_instrument
    builder.max_deposit_amount = max_deposit_amount
    builder.linked_card = linked_card
    builder.linked_bank_account = linked_bank_account
    builder.instrument_changed = instrument_changed
    builder.fee_amount = fee_amount
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality: two records with the same eight fields but different
   * unknown bytes are not equal. Nullable fields compare with !=, so null matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstantDepositDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (eligibility_status != other.eligibility_status) return false
    if (eligibility_blocker != other.eligibility_blocker) return false
    if (primary_instrument != other.primary_instrument) return false
    if (max_deposit_amount != other.max_deposit_amount) return false
    if (linked_card != other.linked_card) return false
    if (linked_bank_account != other.linked_bank_account) return false
    if (instrument_changed != other.instrument_changed) return false
    if (fee_amount != other.fee_amount) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache held by the Message base class, where 0 means not yet computed; a record
    // whose combined hash happens to be 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, 0 for null,
      // so field order matters; Int overflow simply wraps.
      result = result * 37 + (eligibility_status?.hashCode() ?: 0)
      result = result * 37 + (eligibility_blocker?.hashCode() ?: 0)
      result = result * 37 + (primary_instrument?.hashCode() ?: 0)
      result = result * 37 + (max_deposit_amount?.hashCode() ?: 0)
      result = result * 37 + (linked_card?.hashCode() ?: 0)
      result = result * 37 + (linked_bank_account?.hashCode() ?: 0)
      result = result * 37 + (instrument_changed?.hashCode() ?: 0)
      result = result * 37 + (fee_amount?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields and never the unknown ones, so an empty record prints
   * InstantDepositDetails{} and one with only instrument_changed = false prints
   * InstantDepositDetails{instrument_changed=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (eligibility_status != null) result += """eligibility_status=$eligibility_status"""
    if (eligibility_blocker != null) result += """eligibility_blocker=$eligibility_blocker"""
    if (primary_instrument != null) result += """primary_instrument=$primary_instrument"""
    if (max_deposit_amount != null) result += """max_deposit_amount=$max_deposit_amount"""
    if (linked_card != null) result += """linked_card=$linked_card"""
    if (linked_bank_account != null) result += """linked_bank_account=$linked_bank_account"""
    if (instrument_changed != null) result += """instrument_changed=$instrument_changed"""
    if (fee_amount != null) result += """fee_amount=$fee_amount"""
    return result.joinToString(prefix = "InstantDepositDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(fee_amount = null) clears just that
   * field and keeps the unknown fields.
   */
  fun copy(
    eligibility_status: Status? = this.eligibility_status,
    eligibility_blocker: EligibilityBlocker? = this.eligibility_blocker,
    primary_instrument: InstrumentType? = this.primary_instrument,
    max_deposit_amount: Money? = this.max_deposit_amount,
    linked_card: CardInfo? = this.linked_card,
    linked_bank_account: BankAccount? = this.linked_bank_account,
    instrument_changed: Boolean? = this.instrument_changed,
    fee_amount: Money? = this.fee_amount,
    unknownFields: ByteString = this.unknownFields
  ): InstantDepositDetails = InstantDepositDetails(eligibility_status, eligibility_blocker, primary_instrument, max_deposit_amount, linked_card, linked_bank_account, instrument_changed, fee_amount, unknownFields)

  /**
   * Mutable counterpart of the record. Every setter returns the builder for chaining, and no field
   * is required, so build() never fails for a missing value.
   */
  class Builder : Message.Builder<InstantDepositDetails, Builder>() {
    @JvmField
    var eligibility_status: Status? = null

    @JvmField
    var eligibility_blocker: EligibilityBlocker? = null

    @JvmField
    var primary_instrument: InstrumentType? = null

    @JvmField
    var max_deposit_amount: Money? = null

    @JvmField
    var linked_card: CardInfo? = null

    @JvmField
    var linked_bank_account: BankAccount? = null

    @JvmField
    var instrument_changed: Boolean? = null

    @JvmField
    var fee_amount: Money? = null

    fun eligibility_status(eligibility_status: Status?): Builder {
      this.eligibility_status = eligibility_status
      return this
    }

    fun eligibility_blocker(eligibility_blocker: EligibilityBlocker?): Builder {
      this.eligibility_blocker = eligibility_blocker
      return this
    }

    fun primary_instrument(primary_instrument: InstrumentType?): Builder {
      this.primary_instrument = primary_instrument
      return this
    }

    fun max_deposit_amount(max_deposit_amount: Money?): Builder {
      this.max_deposit_amount = max_deposit_amount
      return this
    }

    fun linked_card(linked_card: CardInfo?): Builder {
      this.linked_card = linked_card
      return this
    }

    fun linked_bank_account(linked_bank_account: BankAccount?): Builder {
      this.linked_bank_account = linked_bank_account
      return this
    }

    fun instrument_changed(instrument_changed: Boolean?): Builder {
      this.instrument_changed = instrument_changed
      return this
    }

    fun fee_amount(fee_amount: Money?): Builder {
      this.fee_amount = fee_amount
      return this
    }

    // buildUnknownFields() turns whatever was added through addUnknownFields into the ByteString
    // the new record keeps.
    override fun build(): InstantDepositDetails = InstantDepositDetails(eligibility_status, eligibility_blocker, primary_instrument, max_deposit_amount, linked_card, linked_bank_account, instrument_changed, fee_amount, buildUnknownFields())
  }

  companion object {
    /**
     * The single adapter for sizing, encoding, decoding and redaction. LENGTH_DELIMITED is how the
     * record is framed when nested inside another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<InstantDepositDetails> = object : ProtoAdapter<InstantDepositDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      InstantDepositDetails::class,
      "type.googleapis.com/squareup.client.deposits.InstantDepositDetails",
      PROTO_2,
      null
    ) {
      // Must equal the byte count encode() writes, since a parent message writes this length
      // before the body. encodedSizeWithTag counts 0 for a null field, matching encode(), which
      // writes nothing for it.
      override fun encodedSize(value: InstantDepositDetails): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.eligibility_status)
        size += EligibilityBlocker.ADAPTER.encodedSizeWithTag(2, value.eligibility_blocker)
        size += InstrumentType.ADAPTER.encodedSizeWithTag(3, value.primary_instrument)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.max_deposit_amount)
        size += CardInfo.ADAPTER.encodedSizeWithTag(5, value.linked_card)
        size += BankAccount.ADAPTER.encodedSizeWithTag(6, value.linked_bank_account)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.instrument_changed)
        size += Money.ADAPTER.encodedSizeWithTag(8, value.fee_amount)
        return size
      }

      // Fields go out in tag order 1 to 8, followed by the retained unknown bytes, so unknown
      // fields always follow the known ones on the wire.
      override fun encode(writer: ProtoWriter, value: InstantDepositDetails) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.eligibility_status)
        EligibilityBlocker.ADAPTER.encodeWithTag(writer, 2, value.eligibility_blocker)
        InstrumentType.ADAPTER.encodeWithTag(writer, 3, value.primary_instrument)
        Money.ADAPTER.encodeWithTag(writer, 4, value.max_deposit_amount)
        CardInfo.ADAPTER.encodeWithTag(writer, 5, value.linked_card)
        BankAccount.ADAPTER.encodeWithTag(writer, 6, value.linked_bank_account)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.instrument_changed)
        Money.ADAPTER.encodeWithTag(writer, 8, value.fee_amount)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstantDepositDetails {
        var eligibility_status: Status? = null
        var eligibility_blocker: EligibilityBlocker? = null
        var primary_instrument: InstrumentType? = null
        var max_deposit_amount: Money? = null
        var linked_card: CardInfo? = null
        var linked_bank_account: BankAccount? = null
        var instrument_changed: Boolean? = null
        var fee_amount: Money? = null
        // forEachTag reads tags until this message's bytes end and returns the unknown fields it
        // collected. A tag seen twice keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> eligibility_status = Status.ADAPTER.decode(reader)
            // An enum number with no constant makes the adapter throw. Instead of failing, the raw
            // number is kept as an unknown varint under the same tag and the field stays null. For
            // example, primary_instrument = 5 decodes to a null field, and re-encoding writes tag
            // 3 with value 5 from the unknown fields.
            2 -> try {
              eligibility_blocker = EligibilityBlocker.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handled like tag 2; InstrumentType.fromValue decides which numbers map to a
            // constant.
            3 -> try {
              primary_instrument = InstrumentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> max_deposit_amount = Money.ADAPTER.decode(reader)
            5 -> linked_card = CardInfo.ADAPTER.decode(reader)
            6 -> linked_bank_account = BankAccount.ADAPTER.decode(reader)
            7 -> instrument_changed = ProtoAdapter.BOOL.decode(reader)
            8 -> fee_amount = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags never seen leave their field null, so an empty body decodes to a record with every
        // field null.
        return InstantDepositDetails(eligibility_status, eligibility_blocker, primary_instrument, max_deposit_amount, linked_card, linked_bank_account, instrument_changed, fee_amount, unknownFields)
      }

      // Redacts the five message fields through their own adapters, keeps the two enums and
      // instrument_changed unchanged, and drops the unknown fields.
      override fun redact(value: InstantDepositDetails): InstantDepositDetails = value.copy(
        eligibility_status = value.eligibility_status?.let(Status.ADAPTER::redact),
        max_deposit_amount = value.max_deposit_amount?.let(Money.ADAPTER::redact),
        linked_card = value.linked_card?.let(CardInfo.ADAPTER::redact),
        linked_bank_account = value.linked_bank_account?.let(BankAccount.ADAPTER::redact),
        fee_amount = value.fee_amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a record crosses a Parcel as its protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<InstantDepositDetails> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
