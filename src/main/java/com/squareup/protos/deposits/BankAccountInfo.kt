/*
 * Wraps one optional verification state of a bank account at tag 1, and converts it to and from
 * protobuf bytes and Android parcels. The nested BankAccountState enum maps the wire numbers 1 to
 * 5 to constants. Its adapter is what the outer ADAPTER uses to read and write tag 1. A state
 * number the enum does not know is not lost on decode: it is kept with the unknown bytes and
 * written back out on encode.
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
 * A bank account that payouts go to.
 */
class BankAccountInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.BankAccountInfo${'$'}BankAccountState#ADAPTER",
  )
  @JvmField
  val state: BankAccountState? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BankAccountInfo, BankAccountInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * The state and the unknown bytes both carry over, so an unchanged builder rebuilds an equal
   * instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.state = state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BankAccountInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null state adds 0, so an instance without a state hashes to the unknown-fields hash
      // times 37.
      result = result * 37 + (state?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The state prints by its constant name, for example state=ACTIVE, and is left out when null.
    if (state != null) result += """state=${state}"""
    return result.joinToString(prefix = "BankAccountInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    state: BankAccountState? = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): BankAccountInfo = BankAccountInfo(state, unknownFields)

  class Builder : Message.Builder<BankAccountInfo, Builder>() {
    @JvmField
    var state: BankAccountState? = null

    fun state(state: BankAccountState?): Builder {
      this.state = state
      return this
    }

    override fun build(): BankAccountInfo = BankAccountInfo(state = state, unknownFields = buildUnknownFields())
  }

  /**
   * The verification states of a bank account.
   */
  enum class BankAccountState(
    override val value: Int
  ) : WireEnum {
    ACTIVE(1),
    AWAITING_2FA_CONFIRMATION(2),
    VERIFICATION_IN_PROGRESS(3),
    FAILED(4),
    VERIFICATION_CANCELLED(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BankAccountState> = object : EnumAdapter<BankAccountState>(
        BankAccountState::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): BankAccountState? = BankAccountState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): BankAccountState? = when (value) {
        1 -> ACTIVE
        2 -> AWAITING_2FA_CONFIRMATION
        3 -> VERIFICATION_IN_PROGRESS
        4 -> FAILED
        5 -> VERIFICATION_CANCELLED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BankAccountInfo> = object : ProtoAdapter<BankAccountInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BankAccountInfo::class,
      "type.googleapis.com/squareup.deposits.BankAccountInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BankAccountInfo): Int {
        var size = value.unknownFields.size
        // A null state adds nothing to the size, which matches encode, since encode writes no tag
        // 1 for null.
        size += BankAccountState.ADAPTER.encodedSizeWithTag(1, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BankAccountInfo) {
        BankAccountState.ADAPTER.encodeWithTag(writer, 1, value.state)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BankAccountInfo {
        var state: BankAccountState? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Suppose the number read for tag 1 has no constant, for example 9. The adapter
            // throws, and the catch stores 9 as an unknown field under tag 1 while state stays
            // null. encode later writes that 9 back after the known fields.
            1 -> try {
              state = BankAccountState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Recording the tag with VARINT encoding lets the raw number be re-encoded exactly
              // as a varint field.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return BankAccountInfo(state = state, unknownFields = unknownFields)
      }

      // Redaction keeps the state and clears only the unknown bytes. Those bytes include any
      // unrecognised state number saved during decode.
      override fun redact(value: BankAccountInfo): BankAccountInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so an unknown state number survives parcelling
     * too.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BankAccountInfo> = AndroidMessage.newCreator<BankAccountInfo, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
