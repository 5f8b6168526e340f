/*
 * Models a seller balance instrument for Android as an optional enum state and an optional nested
 * DirectDepositAccount of three strings. Each message class has a handwritten ProtoAdapter in its
 * companion that sizes, writes and reads fields by tag, plus a Parcelable CREATOR built from that
 * adapter, so parcelling goes through the protobuf encoding. The outer adapter hands tag 1 to
 * BalanceInstrumentState's enum adapter and tag 2 to the inner adapter. Builders, copy and
 * newBuilder all pass unknownFields along, so unrecognised tags are kept across decode, edit and
 * re-encode.
 */
package com.squareup.protos.bankc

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


/**
 * An instrument of the seller's balance, such as its direct deposit account.
 */
class BalanceInstrument(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.bankc.BalanceInstrumentState#ADAPTER",
  )
  @JvmField
  val state: BalanceInstrumentState? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bankc.BalanceInstrument${'$'}DirectDepositAccount#ADAPTER",
  )
  @JvmField
  val direct_deposit_account: DirectDepositAccount? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BalanceInstrument, BalanceInstrument.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown fields, so calling build() on the untouched builder returns
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.state = state
    builder.direct_deposit_account = direct_deposit_account
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceInstrument) return false
    // Unknown fields are compared first, so messages that differ only in unrecognised tags are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    if (direct_deposit_account != other.direct_deposit_account) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet, so a real hash of 0 is recomputed each
    // time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, so with both fields null the result is unknownFields.hashCode() * 37
      // * 37.
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (direct_deposit_account?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with nothing set prints as BalanceInstrument{}. The
    // nested account prints through its own toString.
    if (state != null) result += """state=${state}"""
    if (direct_deposit_account != null) result += """direct_deposit_account=${direct_deposit_account}"""
    return result.joinToString(prefix = "BalanceInstrument{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(state = null) changes only the state and
   * keeps the account and unknown fields.
   */
  fun copy(
    state: BalanceInstrumentState? = this.state,
    direct_deposit_account: DirectDepositAccount? = this.direct_deposit_account,
    unknownFields: ByteString = this.unknownFields,
  ): BalanceInstrument = BalanceInstrument(state, direct_deposit_account, unknownFields)

  class Builder : Message.Builder<BalanceInstrument, Builder>() {
    @JvmField
    var state: BalanceInstrumentState? = null

    @JvmField
    var direct_deposit_account: DirectDepositAccount? = null

    fun state(state: BalanceInstrumentState?): Builder {
      this.state = state
      return this
    }

    fun direct_deposit_account(direct_deposit_account: DirectDepositAccount?): Builder {
      this.direct_deposit_account = direct_deposit_account
      return this
    }

    // buildUnknownFields gathers whatever addUnknownFields put on the builder, such as the bytes
    // copied over by newBuilder.
    override fun build(): BalanceInstrument = BalanceInstrument(state = state, direct_deposit_account = direct_deposit_account, unknownFields = buildUnknownFields())
  }

  /**
   * The account and routing numbers that pay into the balance.
   */
  class DirectDepositAccount(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val account_number: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val account_number_suffix: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val routing_number: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<DirectDepositAccount, DirectDepositAccount.Builder>(ADAPTER, unknownFields) {
    /**
     * Mirrors all three strings and the unknown fields, so building the untouched builder gives
     * back an equal account.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.account_number = account_number
      builder.account_number_suffix = account_number_suffix
      builder.routing_number = routing_number
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DirectDepositAccount) return false
      if (unknownFields != other.unknownFields) return false
      if (account_number != other.account_number) return false
      if (account_number_suffix != other.account_number_suffix) return false
      if (routing_number != other.routing_number) return false
      return true
    }

    override fun hashCode(): Int {
      // Same lazy cache as the outer class: 0 stands for not computed. The three strings are mixed
      // in tag order with a multiplier of 37.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (account_number?.hashCode() ?: 0)
        result = result * 37 + (account_number_suffix?.hashCode() ?: 0)
        result = result * 37 + (routing_number?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The outer toString prints this account through this method, so these strings appear there
      // only in sanitized form.
      if (account_number != null) result += """account_number=${sanitize(account_number)}"""
      if (account_number_suffix != null) result += """account_number_suffix=${sanitize(account_number_suffix)}"""
      if (routing_number != null) result += """routing_number=${sanitize(routing_number)}"""
      return result.joinToString(prefix = "DirectDepositAccount{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values, which lets redact replace just unknownFields and leave the
     * three strings untouched.
     */
    fun copy(
      account_number: String? = this.account_number,
      account_number_suffix: String? = this.account_number_suffix,
      routing_number: String? = this.routing_number,
      unknownFields: ByteString = this.unknownFields,
    ): DirectDepositAccount = DirectDepositAccount(account_number, account_number_suffix, routing_number, unknownFields)

    class Builder : Message.Builder<DirectDepositAccount, Builder>() {
      @JvmField
      var account_number: String? = null

      @JvmField
      var account_number_suffix: String? = null

      @JvmField
      var routing_number: String? = null

      fun account_number(account_number: String?): Builder {
        this.account_number = account_number
        return this
      }

      fun account_number_suffix(account_number_suffix: String?): Builder {
        this.account_number_suffix = account_number_suffix
        return this
      }

      fun routing_number(routing_number: String?): Builder {
        this.routing_number = routing_number
        return this
      }

      override fun build(): DirectDepositAccount = DirectDepositAccount(account_number = account_number, account_number_suffix = account_number_suffix, routing_number = routing_number, unknownFields = buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DirectDepositAccount> = object : ProtoAdapter<DirectDepositAccount>(
        FieldEncoding.LENGTH_DELIMITED,
        DirectDepositAccount::class,
        "type.googleapis.com/squareup.bankc.BalanceInstrument.DirectDepositAccount",
        Syntax.PROTO_2,
        null
      ) {
        // Must match the bytes that encode writes. encodedSizeWithTag returns 0 for a null value,
        // so unset strings add nothing.
        override fun encodedSize(value: DirectDepositAccount): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.account_number)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.account_number_suffix)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.routing_number)
          return size
        }

        // Writes the fields in tag order, then appends the stored unknown field bytes unchanged,
        // so re-encoding a decoded message keeps tags this class does not know.
        override fun encode(writer: ProtoWriter, value: DirectDepositAccount) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.account_number)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account_number_suffix)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.routing_number)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DirectDepositAccount {
          var account_number: String? = null
          var account_number_suffix: String? = null
          var routing_number: String? = null
          // forEachTag reads tags until the end of this message and returns the bytes that
          // readUnknownField collected as the unknown fields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each assignment overwrites the last one, so if a tag occurs twice the later value
              // wins.
              1 -> account_number = ProtoAdapter.STRING.decode(reader)
              2 -> account_number_suffix = ProtoAdapter.STRING.decode(reader)
              3 -> routing_number = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DirectDepositAccount(account_number = account_number, account_number_suffix = account_number_suffix, routing_number = routing_number, unknownFields = unknownFields)
        }

        // Clears only the unknown fields. The account number, suffix and routing number are
        // returned as they are.
        override fun redact(value: DirectDepositAccount): DirectDepositAccount = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelling writes and reads the message through ADAPTER, so a parcel holds the same bytes
       * that encode writes.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<DirectDepositAccount> = AndroidMessage.newCreator<DirectDepositAccount, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceInstrument> = object : ProtoAdapter<BalanceInstrument>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceInstrument::class,
      "type.googleapis.com/squareup.bankc.BalanceInstrument",
      Syntax.PROTO_2,
      null
    ) {
      // DirectDepositAccount's adapter is length-delimited, so the size for tag 2 includes the
      // nested message's length prefix as well as its body.
      override fun encodedSize(value: BalanceInstrument): Int {
        var size = value.unknownFields.size
        size += BalanceInstrumentState.ADAPTER.encodedSizeWithTag(1, value.state)
        size += DirectDepositAccount.ADAPTER.encodedSizeWithTag(2, value.direct_deposit_account)
        return size
      }

      // A null state or account writes nothing, and the unknown field bytes go last, after the
      // known tags.
      override fun encode(writer: ProtoWriter, value: BalanceInstrument) {
        BalanceInstrumentState.ADAPTER.encodeWithTag(writer, 1, value.state)
        DirectDepositAccount.ADAPTER.encodeWithTag(writer, 2, value.direct_deposit_account)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceInstrument {
        var state: BalanceInstrumentState? = null
        var direct_deposit_account: DirectDepositAccount? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, for example 2, makes fromValue return null and the
            // enum adapter throw. The number is then kept as an unknown varint at tag 1, so state
            // stays null but re-encoding still writes the value.
            1 -> try {
              state = BalanceInstrumentState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The nested decode reads only as far as the length prefix allows and then hands
            // control back to this loop.
            2 -> direct_deposit_account = DirectDepositAccount.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BalanceInstrument(state = state, direct_deposit_account = direct_deposit_account, unknownFields = unknownFields)
      }

      // Redacts the nested account through its own adapter and drops the unknown fields. The enum
      // state is kept.
      override fun redact(value: BalanceInstrument): BalanceInstrument = value.copy(
        direct_deposit_account = value.direct_deposit_account?.let(DirectDepositAccount.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android rebuilds a parcelled BalanceInstrument by decoding it with ADAPTER, which includes
     * the unknown-enum handling above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BalanceInstrument> = AndroidMessage.newCreator<BalanceInstrument, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
