package com.squareup.protos.client.deposits

import android.os.Parcelable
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
 * The seller's balance and the details of depositing it at once.
 */
class GetBalanceSummaryResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val balance: Money? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.deposits.InstantDepositDetails#ADAPTER"
  )
  @JvmField
  val instant_deposit_details: InstantDepositDetails? = null,
  /** Whether part of the balance may be deposited to the bank, whatever instant deposit allows. */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val allow_partial_deposit: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance = balance
    builder.instant_deposit_details = instant_deposit_details
    builder.allow_partial_deposit = allow_partial_deposit
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceSummaryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (balance != other.balance) return false
    if (instant_deposit_details != other.instant_deposit_details) return false
    if (allow_partial_deposit != other.allow_partial_deposit) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance?.hashCode() ?: 0)
      result = result * 37 + (instant_deposit_details?.hashCode() ?: 0)
      result = result * 37 + (allow_partial_deposit?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance != null) result += """balance=$balance"""
    if (instant_deposit_details != null) result += """instant_deposit_details=$instant_deposit_details"""
    if (allow_partial_deposit != null) result += """allow_partial_deposit=$allow_partial_deposit"""
    return result.joinToString(prefix = "GetBalanceSummaryResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance: Money? = this.balance,
    instant_deposit_details: InstantDepositDetails? = this.instant_deposit_details,
    allow_partial_deposit: Boolean? = this.allow_partial_deposit,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryResponse =
    GetBalanceSummaryResponse(balance, instant_deposit_details, allow_partial_deposit, unknownFields)

  class Builder : Message.Builder<GetBalanceSummaryResponse, Builder>() {
    @JvmField
    var balance: Money? = null

    @JvmField
    var instant_deposit_details: InstantDepositDetails? = null

    @JvmField
    var allow_partial_deposit: Boolean? = null

    fun balance(balance: Money?): Builder {
      this.balance = balance
      return this
    }

    fun instant_deposit_details(instant_deposit_details: InstantDepositDetails?): Builder {
      this.instant_deposit_details = instant_deposit_details
      return this
    }

    fun allow_partial_deposit(allow_partial_deposit: Boolean?): Builder {
      this.allow_partial_deposit = allow_partial_deposit
      return this
    }

    override fun build(): GetBalanceSummaryResponse =
      GetBalanceSummaryResponse(balance, instant_deposit_details, allow_partial_deposit, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceSummaryResponse> = object : ProtoAdapter<GetBalanceSummaryResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceSummaryResponse::class,
      "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceSummaryResponse): Int {
        var size = value.unknownFields.size
        size += Money.ADAPTER.encodedSizeWithTag(1, value.balance)
        size += InstantDepositDetails.ADAPTER.encodedSizeWithTag(2, value.instant_deposit_details)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_partial_deposit)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryResponse) {
        Money.ADAPTER.encodeWithTag(writer, 1, value.balance)
        InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_partial_deposit)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryResponse {
        var balance: Money? = null
        var instant_deposit_details: InstantDepositDetails? = null
        var allow_partial_deposit: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance = Money.ADAPTER.decode(reader)
            2 -> instant_deposit_details = InstantDepositDetails.ADAPTER.decode(reader)
            3 -> allow_partial_deposit = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryResponse(balance, instant_deposit_details, allow_partial_deposit, unknownFields)
      }

      override fun redact(value: GetBalanceSummaryResponse): GetBalanceSummaryResponse = value.copy(
        balance = value.balance?.let(Money.ADAPTER::redact),
        instant_deposit_details = value.instant_deposit_details?.let(InstantDepositDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
