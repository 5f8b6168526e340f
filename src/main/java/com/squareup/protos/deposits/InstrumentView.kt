/*
 * Describes one linked instrument by token, with an optional card summary and an optional bank
 * account summary. Each summary is a nested proto2 Wire message with its own Builder, ADAPTER and
 * Parcel CREATOR. The outer ADAPTER writes the token at tag 1 and hands tags 2 and 3 to
 * CardSummary.ADAPTER and BankAccountSummary.ADAPTER, which encode the string and enum fields;
 * decoding follows the same tree top-down. Enum fields in the nested types keep unrecognised
 * numbers as unknown fields instead of failing. Redaction walks the same tree, redacting each
 * present summary and clearing unknown bytes at every level.
 */
package com.squareup.protos.deposits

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
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus


/**
 * A linked instrument, as a card or a bank account summary.
 */
class InstrumentView(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val instrument_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.InstrumentView${'$'}CardSummary#ADAPTER",
  )
  @JvmField
  val card_summary: CardSummary? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.deposits.InstrumentView${'$'}BankAccountSummary#ADAPTER",
  )
  @JvmField
  val bank_account_summary: BankAccountSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<InstrumentView, InstrumentView.Builder>(ADAPTER, unknownFields) {
  /**
   * Summaries are shared with the builder, not cloned. Their fields are all val, so the shared
   * objects cannot change underneath it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.instrument_token = instrument_token
    builder.card_summary = card_summary
    builder.bank_account_summary = bank_account_summary
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Nested summaries compare through their own equals. A difference in, say, a card's state or in
   * a summary's unknown bytes makes two views unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstrumentView) return false
    if (unknownFields != other.unknownFields) return false
    if (instrument_token != other.instrument_token) return false
    if (card_summary != other.card_summary) return false
    if (bank_account_summary != other.bank_account_summary) return false
    return true
  }

  /**
   * Cached as u·37³ + t·37² + c·37 + b over the unknown, token, card and bank hashes, with each
   * null part counting as 0. A value of exactly 0 is treated as not cached and is recomputed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      result = result * 37 + (card_summary?.hashCode() ?: 0)
      result = result * 37 + (bank_account_summary?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only present parts are listed; for example, a view with just a token and a card prints
   * InstrumentView{instrument_token=..., card_summary=CardSummary{...}}. The token is sanitized
   * and the summaries print themselves.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    if (card_summary != null) result += """card_summary=${card_summary}"""
    if (bank_account_summary != null) result += """bank_account_summary=${bank_account_summary}"""
    return result.joinToString(prefix = "InstrumentView{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this view's value, and passing null explicitly removes that
   * summary from the new view.
   */
  fun copy(
    instrument_token: String? = this.instrument_token,
    card_summary: CardSummary? = this.card_summary,
    bank_account_summary: BankAccountSummary? = this.bank_account_summary,
    unknownFields: ByteString = this.unknownFields,
  ): InstrumentView = InstrumentView(instrument_token, card_summary, bank_account_summary, unknownFields)

  /**
   * All fields start null and every setter accepts null, so build does not fail on missing data.
   * Nothing in this class requires exactly one of the two summaries to be set.
   */
  class Builder : Message.Builder<InstrumentView, Builder>() {
    @JvmField
    var instrument_token: String? = null

    @JvmField
    var card_summary: CardSummary? = null

    @JvmField
    var bank_account_summary: BankAccountSummary? = null

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    fun card_summary(card_summary: CardSummary?): Builder {
      this.card_summary = card_summary
      return this
    }

    fun bank_account_summary(bank_account_summary: BankAccountSummary?): Builder {
      this.bank_account_summary = bank_account_summary
      return this
    }

    // Builds from the current fields plus any unknown bytes added, such as those carried over by
    // newBuilder.
    override fun build(): InstrumentView = InstrumentView(instrument_token = instrument_token, card_summary = card_summary, bank_account_summary = bank_account_summary, unknownFields = buildUnknownFields())
  }

  /**
   * A linked debit card.
   */
  class CardSummary(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.simple_instrument_store.model.Brand#ADAPTER",
    )
    @JvmField
    val brand: Brand? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val pan_suffix: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.ledger.service.GetInstantDepositAccountResponse${'$'}CardStatus#ADAPTER",
    )
    @JvmField
    val state: CardStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<CardSummary, CardSummary.Builder>(ADAPTER, unknownFields) {
    /**
     * Moves brand, pan_suffix, state and the unknown bytes into a new builder so that a changed
     * copy can be built.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.brand = brand
      builder.pan_suffix = pan_suffix
      builder.state = state
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes count here. A card whose brand number was unrecognised at decode, and so was
     * kept as an unknown field, is unequal to the same card without that number.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardSummary) return false
      if (unknownFields != other.unknownFields) return false
      if (brand != other.brand) return false
      if (pan_suffix != other.pan_suffix) return false
      if (state != other.state) return false
      return true
    }

    /**
     * Uses the same cached-hash scheme as the outer view, u·37³ + brand·37² + pan_suffix·37 +
     * state, with null parts as 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (brand?.hashCode() ?: 0)
        result = result * 37 + (pan_suffix?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only pan_suffix goes through sanitize. Brand and state print by their own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (brand != null) result += """brand=${brand}"""
      if (pan_suffix != null) result += """pan_suffix=${sanitize(pan_suffix)}"""
      if (state != null) result += """state=${state}"""
      return result.joinToString(prefix = "CardSummary{", separator = ", ", postfix = "}")
    }

    fun copy(
      brand: Brand? = this.brand,
      pan_suffix: String? = this.pan_suffix,
      state: CardStatus? = this.state,
      unknownFields: ByteString = this.unknownFields,
    ): CardSummary = CardSummary(brand, pan_suffix, state, unknownFields)

    class Builder : Message.Builder<CardSummary, Builder>() {
      @JvmField
      var brand: Brand? = null

      @JvmField
      var pan_suffix: String? = null

      @JvmField
      var state: CardStatus? = null

      fun brand(brand: Brand?): Builder {
        this.brand = brand
        return this
      }

      fun pan_suffix(pan_suffix: String?): Builder {
        this.pan_suffix = pan_suffix
        return this
      }

      fun state(state: CardStatus?): Builder {
        this.state = state
        return this
      }

      override fun build(): CardSummary = CardSummary(brand = brand, pan_suffix = pan_suffix, state = state, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardSummary> = object : ProtoAdapter<CardSummary>(
        FieldEncoding.LENGTH_DELIMITED,
        CardSummary::class,
        "type.googleapis.com/squareup.deposits.InstrumentView.CardSummary",
        Syntax.PROTO_2,
        null
      ) {
        // A string field costs one key byte, a length varint and its UTF-8 bytes, so a pan_suffix
        // of four ASCII characters adds 1 + 1 + 4 = 6. Each enum field costs a key byte plus its
        // number as a varint. Null fields add nothing.
        override fun encodedSize(value: CardSummary): Int {
          var size = value.unknownFields.size
          size += Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_suffix)
          size += CardStatus.ADAPTER.encodedSizeWithTag(3, value.state)
          return size
        }

        // Writes tags 1 to 3 in order, skipping nulls, then the unknown bytes. This must stay in
        // step with encodedSize.
        override fun encode(writer: ProtoWriter, value: CardSummary) {
          Brand.ADAPTER.encodeWithTag(writer, 1, value.brand)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_suffix)
          CardStatus.ADAPTER.encodeWithTag(writer, 3, value.state)
          writer.writeBytes(value.unknownFields)
        }

        // Fields absent from the wire stay null, and a repeated tag overwrites the earlier value.
        override fun decode(reader: ProtoReader): CardSummary {
          var brand: Brand? = null
          var pan_suffix: String? = null
          var state: CardStatus? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised brand number does not abort decoding. It is kept as a varint
              // unknown field under tag 1 and brand stays null, so re-encoding still emits the
              // number, but after tags 2 and 3.
              1 -> try {
                brand = Brand.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> pan_suffix = ProtoAdapter.STRING.decode(reader)
              // State is handled the same way: an unknown CardStatus number leaves state null and
              // is kept under tag 3.
              3 -> try {
                state = CardStatus.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return CardSummary(brand = brand, pan_suffix = pan_suffix, state = state, unknownFields = unknownFields)
        }

        // No field here is marked redacted, so brand, pan_suffix and state survive redaction. Only
        // the unknown bytes are removed.
        override fun redact(value: CardSummary): CardSummary = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelling goes through ADAPTER, so a CardSummary sent in a Parcel carries the same fields
       * as its wire form.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<CardSummary> = AndroidMessage.newCreator<CardSummary, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A linked bank account.
   */
  class BankAccountSummary(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val bank_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val account_number_suffix: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.deposits.BankAccountInfo${'$'}BankAccountState#ADAPTER",
    )
    @JvmField
    val state: BankAccountInfo.BankAccountState? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BankAccountSummary, BankAccountSummary.Builder>(ADAPTER, unknownFields) {
    /**
     * Transfers bank_name, account_number_suffix, state and the unknown bytes to a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.bank_name = bank_name
      builder.account_number_suffix = account_number_suffix
      builder.state = state
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Equal only when both strings, the state and the retained unknown bytes all match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BankAccountSummary) return false
      if (unknownFields != other.unknownFields) return false
      if (bank_name != other.bank_name) return false
      if (account_number_suffix != other.account_number_suffix) return false
      if (state != other.state) return false
      return true
    }

    /**
     * Cached as u·37³ + name·37² + suffix·37 + state, with nulls as 0. A result of 0 means the
     * hash is recomputed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (bank_name?.hashCode() ?: 0)
        result = result * 37 + (account_number_suffix?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both strings are sanitized, and an all-null summary prints as BankAccountSummary{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (bank_name != null) result += """bank_name=${sanitize(bank_name)}"""
      if (account_number_suffix != null) result += """account_number_suffix=${sanitize(account_number_suffix)}"""
      if (state != null) result += """state=${state}"""
      return result.joinToString(prefix = "BankAccountSummary{", separator = ", ", postfix = "}")
    }

    fun copy(
      bank_name: String? = this.bank_name,
      account_number_suffix: String? = this.account_number_suffix,
      state: BankAccountInfo.BankAccountState? = this.state,
      unknownFields: ByteString = this.unknownFields,
    ): BankAccountSummary = BankAccountSummary(bank_name, account_number_suffix, state, unknownFields)

    class Builder : Message.Builder<BankAccountSummary, Builder>() {
      @JvmField
      var bank_name: String? = null

      @JvmField
      var account_number_suffix: String? = null

      @JvmField
      var state: BankAccountInfo.BankAccountState? = null

      fun bank_name(bank_name: String?): Builder {
        this.bank_name = bank_name
        return this
      }

      fun account_number_suffix(account_number_suffix: String?): Builder {
        this.account_number_suffix = account_number_suffix
        return this
      }

      fun state(state: BankAccountInfo.BankAccountState?): Builder {
        this.state = state
        return this
      }

      override fun build(): BankAccountSummary = BankAccountSummary(bank_name = bank_name, account_number_suffix = account_number_suffix, state = state, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BankAccountSummary> = object : ProtoAdapter<BankAccountSummary>(
        FieldEncoding.LENGTH_DELIMITED,
        BankAccountSummary::class,
        "type.googleapis.com/squareup.deposits.InstrumentView.BankAccountSummary",
        Syntax.PROTO_2,
        null
      ) {
        // Each string costs a key byte, a length varint and its UTF-8 bytes, so a bank_name of 12
        // ASCII characters adds 14. Null fields add nothing.
        override fun encodedSize(value: BankAccountSummary): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bank_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_number_suffix)
          size += BankAccountInfo.BankAccountState.ADAPTER.encodedSizeWithTag(3, value.state)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BankAccountSummary) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bank_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_number_suffix)
          BankAccountInfo.BankAccountState.ADAPTER.encodeWithTag(writer, 3, value.state)
          writer.writeBytes(value.unknownFields)
        }

        // Tags 1 and 2 are read as plain strings. Only tag 3, the enum, needs the unknown-constant
        // fallback.
        override fun decode(reader: ProtoReader): BankAccountSummary {
          var bank_name: String? = null
          var account_number_suffix: String? = null
          var state: BankAccountInfo.BankAccountState? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> bank_name = ProtoAdapter.STRING.decode(reader)
              2 -> account_number_suffix = ProtoAdapter.STRING.decode(reader)
              // An unrecognised BankAccountState number leaves state null and is kept as a tag-3
              // varint unknown field, so it survives re-encoding.
              3 -> try {
                state = BankAccountInfo.BankAccountState.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return BankAccountSummary(bank_name = bank_name, account_number_suffix = account_number_suffix, state = state, unknownFields = unknownFields)
        }

        // Bank name and account number suffix are kept as they are; only the unknown bytes are
        // cleared.
        override fun redact(value: BankAccountSummary): BankAccountSummary = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<BankAccountSummary> = AndroidMessage.newCreator<BankAccountSummary, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentView> = object : ProtoAdapter<InstrumentView>(
      FieldEncoding.LENGTH_DELIMITED,
      InstrumentView::class,
      "type.googleapis.com/squareup.deposits.InstrumentView",
      Syntax.PROTO_2,
      null
    ) {
      // Nested summaries are sized by their own adapters and wrapped as length-delimited tag-2 and
      // tag-3 records. For example, a 6-byte card body adds 1 key + 1 length + 6 = 8 bytes, and a
      // null summary adds 0.
      override fun encodedSize(value: InstrumentView): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
        size += CardSummary.ADAPTER.encodedSizeWithTag(2, value.card_summary)
        size += BankAccountSummary.ADAPTER.encodedSizeWithTag(3, value.bank_account_summary)
        return size
      }

      // Writes the token, the card, the bank account and then the unknown bytes. Each summary's
      // length prefix comes from its own adapter's encodedSize, so that size must match what its
      // encode writes.
      override fun encode(writer: ProtoWriter, value: InstrumentView) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token)
        CardSummary.ADAPTER.encodeWithTag(writer, 2, value.card_summary)
        BankAccountSummary.ADAPTER.encodeWithTag(writer, 3, value.bank_account_summary)
        writer.writeBytes(value.unknownFields)
      }

      // A second tag-2 or tag-3 record replaces the earlier summary outright instead of merging
      // fields into it. An absent summary stays null.
      override fun decode(reader: ProtoReader): InstrumentView {
        var instrument_token: String? = null
        var card_summary: CardSummary? = null
        var bank_account_summary: BankAccountSummary? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            2 -> card_summary = CardSummary.ADAPTER.decode(reader)
            3 -> bank_account_summary = BankAccountSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstrumentView(instrument_token = instrument_token, card_summary = card_summary, bank_account_summary = bank_account_summary, unknownFields = unknownFields)
      }

      // Each present summary goes through its own redact, which clears that summary's unknown
      // bytes. The view's own unknown bytes are cleared too, and the token is kept.
      override fun redact(value: InstrumentView): InstrumentView = value.copy(
        card_summary = value.card_summary?.let(CardSummary.ADAPTER::redact),
        bank_account_summary = value.bank_account_summary?.let(BankAccountSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel transport reuses ADAPTER, so the nested summaries travel in their wire form inside
     * the Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<InstrumentView> = AndroidMessage.newCreator<InstrumentView, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
