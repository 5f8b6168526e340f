package com.squareup.protos.client.deposits

import android.os.Parcelable
import com.squareup.protos.client.bizbank.CardActivityEvent
import com.squareup.protos.client.settlements.SettlementReportWrapper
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
  /** The deposits under way, when recent activity was asked for. */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.deposits.GetBalanceSummaryResponse${'$'}DepositActivity#ADAPTER"
  )
  @JvmField
  val deposit_activity: DepositActivity? = null,
  /** The latest card events, when recent activity was asked for. */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.bizbank.CardActivityEvent#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val card_activity: List<CardActivityEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance = balance
    builder.instant_deposit_details = instant_deposit_details
    builder.allow_partial_deposit = allow_partial_deposit
    builder.deposit_activity = deposit_activity
    builder.card_activity = card_activity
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
    if (deposit_activity != other.deposit_activity) return false
    if (card_activity != other.card_activity) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance?.hashCode() ?: 0)
      result = result * 37 + (instant_deposit_details?.hashCode() ?: 0)
      result = result * 37 + (allow_partial_deposit?.hashCode() ?: 0)
      result = result * 37 + (deposit_activity?.hashCode() ?: 0)
      result = result * 37 + card_activity.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance != null) result += """balance=$balance"""
    if (instant_deposit_details != null) result += """instant_deposit_details=$instant_deposit_details"""
    if (allow_partial_deposit != null) result += """allow_partial_deposit=$allow_partial_deposit"""
    if (deposit_activity != null) result += """deposit_activity=$deposit_activity"""
    if (card_activity.isNotEmpty()) result += """card_activity=$card_activity"""
    return result.joinToString(prefix = "GetBalanceSummaryResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance: Money? = this.balance,
    instant_deposit_details: InstantDepositDetails? = this.instant_deposit_details,
    allow_partial_deposit: Boolean? = this.allow_partial_deposit,
    deposit_activity: DepositActivity? = this.deposit_activity,
    card_activity: List<CardActivityEvent> = this.card_activity,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
    balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
    unknownFields
  )

  /** The sales not yet deposited today and the deposits on their way to the bank. */
  class DepositActivity(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER"
    )
    @JvmField
    val total_daily_sales: SettlementReportWrapper? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val pending_deposit: List<SettlementReportWrapper> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<DepositActivity, DepositActivity.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.total_daily_sales = total_daily_sales
      builder.pending_deposit = pending_deposit
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DepositActivity) return false
      return unknownFields == other.unknownFields &&
        total_daily_sales == other.total_daily_sales &&
        pending_deposit == other.pending_deposit
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (total_daily_sales?.hashCode() ?: 0)
        result = result * 37 + pending_deposit.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (total_daily_sales != null) result += """total_daily_sales=$total_daily_sales"""
      if (pending_deposit.isNotEmpty()) result += """pending_deposit=$pending_deposit"""
      return result.joinToString(prefix = "DepositActivity{", separator = ", ", postfix = "}")
    }

    fun copy(
      total_daily_sales: SettlementReportWrapper? = this.total_daily_sales,
      pending_deposit: List<SettlementReportWrapper> = this.pending_deposit,
      unknownFields: ByteString = this.unknownFields
    ): DepositActivity = DepositActivity(total_daily_sales, pending_deposit, unknownFields)

    class Builder : Message.Builder<DepositActivity, Builder>() {
      @JvmField
      var total_daily_sales: SettlementReportWrapper? = null

      @JvmField
      var pending_deposit: List<SettlementReportWrapper> = emptyList()

      fun total_daily_sales(total_daily_sales: SettlementReportWrapper?): Builder {
        this.total_daily_sales = total_daily_sales
        return this
      }

      fun pending_deposit(pending_deposit: List<SettlementReportWrapper>): Builder {
        this.pending_deposit = pending_deposit.toList()
        return this
      }

      override fun build(): DepositActivity =
        DepositActivity(total_daily_sales, pending_deposit, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DepositActivity> = object : ProtoAdapter<DepositActivity>(
        FieldEncoding.LENGTH_DELIMITED,
        DepositActivity::class,
        "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse.DepositActivity",
        PROTO_2,
        null
      ) {
        override fun encodedSize(value: DepositActivity): Int =
          SettlementReportWrapper.ADAPTER.encodedSizeWithTag(1, value.total_daily_sales) +
            SettlementReportWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pending_deposit) +
            value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: DepositActivity) {
          SettlementReportWrapper.ADAPTER.encodeWithTag(writer, 1, value.total_daily_sales)
          SettlementReportWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pending_deposit)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DepositActivity {
          var total_daily_sales: SettlementReportWrapper? = null
          val pending_deposit = mutableListOf<SettlementReportWrapper>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> total_daily_sales = SettlementReportWrapper.ADAPTER.decode(reader)
              2 -> pending_deposit.add(SettlementReportWrapper.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return DepositActivity(total_daily_sales, pending_deposit, unknownFields)
        }

        override fun redact(value: DepositActivity): DepositActivity = value.copy(
          total_daily_sales = value.total_daily_sales?.let(SettlementReportWrapper.ADAPTER::redact),
          pending_deposit = value.pending_deposit.map(SettlementReportWrapper.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<DepositActivity> = AndroidMessage.newCreator(ADAPTER)
      private const val serialVersionUID: Long = 0L
    }
  }

  class Builder : Message.Builder<GetBalanceSummaryResponse, Builder>() {
    @JvmField
    var balance: Money? = null

    @JvmField
    var instant_deposit_details: InstantDepositDetails? = null

    @JvmField
    var allow_partial_deposit: Boolean? = null

    @JvmField
    var deposit_activity: DepositActivity? = null

    @JvmField
    var card_activity: List<CardActivityEvent> = emptyList()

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

    fun deposit_activity(deposit_activity: DepositActivity?): Builder {
      this.deposit_activity = deposit_activity
      return this
    }

    fun card_activity(card_activity: List<CardActivityEvent>): Builder {
      this.card_activity = card_activity.toList()
      return this
    }

    override fun build(): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
      balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
      buildUnknownFields()
    )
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
        size += DepositActivity.ADAPTER.encodedSizeWithTag(4, value.deposit_activity)
        size += CardActivityEvent.ADAPTER.asRepeated().encodedSizeWithTag(5, value.card_activity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryResponse) {
        Money.ADAPTER.encodeWithTag(writer, 1, value.balance)
        InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_partial_deposit)
        DepositActivity.ADAPTER.encodeWithTag(writer, 4, value.deposit_activity)
        CardActivityEvent.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.card_activity)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryResponse {
        var balance: Money? = null
        var instant_deposit_details: InstantDepositDetails? = null
        var allow_partial_deposit: Boolean? = null
        var deposit_activity: DepositActivity? = null
        val card_activity = mutableListOf<CardActivityEvent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance = Money.ADAPTER.decode(reader)
            2 -> instant_deposit_details = InstantDepositDetails.ADAPTER.decode(reader)
            3 -> allow_partial_deposit = ProtoAdapter.BOOL.decode(reader)
            4 -> deposit_activity = DepositActivity.ADAPTER.decode(reader)
            5 -> card_activity.add(CardActivityEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryResponse(
          balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
          unknownFields
        )
      }

      override fun redact(value: GetBalanceSummaryResponse): GetBalanceSummaryResponse = value.copy(
        balance = value.balance?.let(Money.ADAPTER::redact),
        instant_deposit_details = value.instant_deposit_details?.let(InstantDepositDetails.ADAPTER::redact),
        deposit_activity = value.deposit_activity?.let(DepositActivity.ADAPTER::redact),
        card_activity = value.card_activity.map(CardActivityEvent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
