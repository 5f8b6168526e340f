/*
 * Models the reply with the seller's balance, the instant deposit details, the partial deposit
 * flag, the optional recent deposit and card activity, the linked card and a list of
 * EligibilityDetails, and turns it into protobuf bytes and Android parcels and back. The nested
 * DepositActivity message has the same shape on a smaller scale and travels inside tag 4 through
 * its own adapter. Each companion ADAPTER writes fields in tag order followed by the unknown
 * bytes. Decoding gathers the tags into locals before calling the constructor, and redaction
 * redacts each nested message and drops the unknown fields. Builders and copy produce altered
 * instances.
 */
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The seller's balance, the details of depositing it at once, the linked debit card and which
 * money movements are open to the seller.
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
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.deposits.CardInfo#ADAPTER"
  )
  @JvmField
  val linked_card: CardInfo? = null,
  eligibility_details: List<EligibilityDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Unlike card_activity, which the constructor keeps exactly as passed, this list is a body
   * property. It is set from the same-named constructor parameter through immutableCopyOf.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.deposits.EligibilityDetails#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val eligibility_details: List<EligibilityDetails> =
    immutableCopyOf("eligibility_details", eligibility_details)

  /**
   * Hands over the same list objects this message holds, together with the unknown fields, so
   * build() on an unchanged builder gives an equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance = balance
    builder.instant_deposit_details = instant_deposit_details
    builder.allow_partial_deposit = allow_partial_deposit
    builder.deposit_activity = deposit_activity
    builder.card_activity = card_activity
    builder.linked_card = linked_card
    builder.eligibility_details = eligibility_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceSummaryResponse) return false
    // Unknown fields count toward equality. The lists compare element by element in order, so the
    // same events in a different order make the responses unequal.
    if (unknownFields != other.unknownFields) return false
    if (balance != other.balance) return false
    if (instant_deposit_details != other.instant_deposit_details) return false
    if (allow_partial_deposit != other.allow_partial_deposit) return false
    if (deposit_activity != other.deposit_activity) return false
    if (card_activity != other.card_activity) return false
    if (linked_card != other.linked_card) return false
    if (eligibility_details != other.eligibility_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class's hashCode field, where 0 means not yet computed, so
    // a result of 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is the running value times 37 plus the field's hash. Null fields add 0 and lists
      // add their own hash, which is 1 for an empty list.
      result = result * 37 + (balance?.hashCode() ?: 0)
      result = result * 37 + (instant_deposit_details?.hashCode() ?: 0)
      result = result * 37 + (allow_partial_deposit?.hashCode() ?: 0)
      result = result * 37 + (deposit_activity?.hashCode() ?: 0)
      result = result * 37 + card_activity.hashCode()
      result = result * 37 + (linked_card?.hashCode() ?: 0)
      result = result * 37 + eligibility_details.hashCode()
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
    // Empty lists are left out the same way as null fields, so a response with nothing set prints
    // GetBalanceSummaryResponse{}.
    if (card_activity.isNotEmpty()) result += """card_activity=$card_activity"""
    if (linked_card != null) result += """linked_card=$linked_card"""
    if (eligibility_details.isNotEmpty()) result += """eligibility_details=$eligibility_details"""
    return result.joinToString(prefix = "GetBalanceSummaryResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value. eligibility_details goes through
   * immutableCopyOf again in the constructor, while card_activity is kept as passed.
   */
  fun copy(
    balance: Money? = this.balance,
    instant_deposit_details: InstantDepositDetails? = this.instant_deposit_details,
    allow_partial_deposit: Boolean? = this.allow_partial_deposit,
    deposit_activity: DepositActivity? = this.deposit_activity,
    card_activity: List<CardActivityEvent> = this.card_activity,
    linked_card: CardInfo? = this.linked_card,
    eligibility_details: List<EligibilityDetails> = this.eligibility_details,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
    balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
    linked_card, eligibility_details, unknownFields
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
    // Copies both fields and the unknown fields, handing the builder the same pending_deposit
    // list.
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
      // Unknown fields count toward equality, and pending_deposit compares in order.
      return unknownFields == other.unknownFields &&
        total_daily_sales == other.total_daily_sales &&
        pending_deposit == other.pending_deposit
    }

    override fun hashCode(): Int {
      // The result is cached in the base class's hashCode field, where 0 means not yet computed. A
      // null sales report adds 0 and the list adds its own hash, each step being the running value
      // times 37 plus that hash.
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
      // An empty pending list is left out, so with nothing set the result is DepositActivity{}.
      if (pending_deposit.isNotEmpty()) result += """pending_deposit=$pending_deposit"""
      return result.joinToString(prefix = "DepositActivity{", separator = ", ", postfix = "}")
    }

    fun copy(
      total_daily_sales: SettlementReportWrapper? = this.total_daily_sales,
      pending_deposit: List<SettlementReportWrapper> = this.pending_deposit,
      unknownFields: ByteString = this.unknownFields
    ): DepositActivity = DepositActivity(total_daily_sales, pending_deposit, unknownFields)

    // The builder has public fields for Java callers; each setter returns the builder so that
    // calls can chain.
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
        // toList takes a snapshot, so later changes to the caller's list do not reach the builder.
        this.pending_deposit = pending_deposit.toList()
        return this
      }

      override fun build(): DepositActivity =
        DepositActivity(total_daily_sales, pending_deposit, buildUnknownFields())
    }

    companion object {
      /**
       * CREATOR reads this field when the companion initializes, so it must be declared before
       * CREATOR.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DepositActivity> = object : ProtoAdapter<DepositActivity>(
        FieldEncoding.LENGTH_DELIMITED,
        DepositActivity::class,
        "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse.DepositActivity",
        PROTO_2,
        null
      ) {
        // Adds the sales report, every pending deposit, and the raw unknown bytes. Each pending
        // deposit carries its own tag 2 header; a null report or an empty list adds 0.
        override fun encodedSize(value: DepositActivity): Int =
          SettlementReportWrapper.ADAPTER.encodedSizeWithTag(1, value.total_daily_sales) +
            SettlementReportWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pending_deposit) +
            value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: DepositActivity) {
          SettlementReportWrapper.ADAPTER.encodeWithTag(writer, 1, value.total_daily_sales)
          // The sales report goes first, then each pending deposit in list order, then the unknown
          // bytes, matching encodedSize.
          SettlementReportWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pending_deposit)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DepositActivity {
          var total_daily_sales: SettlementReportWrapper? = null
          // Each tag 2 occurrence appends in input order, while a repeated tag 1 keeps only the
          // last report seen.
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

        // Redacts the sales report if present and each pending deposit through
        // SettlementReportWrapper's adapter, and drops the unknown fields.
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

  /**
   * The builder has public fields for Java callers; each setter returns the builder so that calls
   * can chain.
   */
  class Builder : Message.Builder<GetBalanceSummaryResponse, Builder>() {
    @JvmField
    var balance: Money? = null

    @JvmField
    var instant_deposit_details: InstantDepositDetails? = null

    @JvmField
    var allow_partial_deposit: Boolean? = null

    @JvmField
    var deposit_activity: DepositActivity? = null

    /**
     * The list fields start empty rather than null, so build() always passes the constructor a
     * list.
     */
    @JvmField
    var card_activity: List<CardActivityEvent> = emptyList()

    @JvmField
    var linked_card: CardInfo? = null

    @JvmField
    var eligibility_details: List<EligibilityDetails> = emptyList()

    fun linked_card(linked_card: CardInfo?): Builder {
      this.linked_card = linked_card
      return this
    }

    /**
     * checkElementsNotNull rejects a list with a null element at this point rather than at
     * build(). The list itself is stored as passed and only goes through immutableCopyOf when the
     * constructor runs.
     */
    fun eligibility_details(eligibility_details: List<EligibilityDetails>): Builder {
      checkElementsNotNull(eligibility_details)
      this.eligibility_details = eligibility_details
      return this
    }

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
      // toList takes a snapshot, so later changes to the caller's list do not reach the builder.
      this.card_activity = card_activity.toList()
      return this
    }

    /**
     * The arguments follow the constructor's parameter order, and the unknown fields come from
     * addUnknownFields calls made through newBuilder.
     */
    override fun build(): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
      balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
      linked_card, eligibility_details, buildUnknownFields()
    )
  }

  companion object {
    /**
     * CREATOR reads this field when the companion initializes, so it must be declared before
     * CREATOR.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceSummaryResponse> = object : ProtoAdapter<GetBalanceSummaryResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceSummaryResponse::class,
      "type.googleapis.com/squareup.client.deposits.GetBalanceSummaryResponse",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetBalanceSummaryResponse): Int {
        // Starts from the raw unknown bytes and adds each field with its tag. Unset singular
        // fields and empty lists add 0, and each list element carries its own tag header.
        var size = value.unknownFields.size
        size += Money.ADAPTER.encodedSizeWithTag(1, value.balance)
        size += InstantDepositDetails.ADAPTER.encodedSizeWithTag(2, value.instant_deposit_details)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_partial_deposit)
        size += DepositActivity.ADAPTER.encodedSizeWithTag(4, value.deposit_activity)
        size += CardActivityEvent.ADAPTER.asRepeated().encodedSizeWithTag(5, value.card_activity)
        size += CardInfo.ADAPTER.encodedSizeWithTag(6, value.linked_card)
        size += EligibilityDetails.ADAPTER.asRepeated().encodedSizeWithTag(7, value.eligibility_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryResponse) {
        // Fields go out in tag order 1 to 7, null ones skipped and list elements one by one, then
        // the unknown bytes; the count must match encodedSize.
        Money.ADAPTER.encodeWithTag(writer, 1, value.balance)
        InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_partial_deposit)
        DepositActivity.ADAPTER.encodeWithTag(writer, 4, value.deposit_activity)
        CardActivityEvent.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.card_activity)
        CardInfo.ADAPTER.encodeWithTag(writer, 6, value.linked_card)
        EligibilityDetails.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.eligibility_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryResponse {
        // Singular fields start null and keep the last value seen for their tag. The two lists
        // gain one element for each occurrence of tags 5 and 7, in input order.
        var balance: Money? = null
        var instant_deposit_details: InstantDepositDetails? = null
        var allow_partial_deposit: Boolean? = null
        var deposit_activity: DepositActivity? = null
        val card_activity = mutableListOf<CardActivityEvent>()
        var linked_card: CardInfo? = null
        val eligibility_details = mutableListOf<EligibilityDetails>()
        // forEachTag returns the bytes of tags this message does not model, and the constructor
        // stores them so that a later encode writes them back.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance = Money.ADAPTER.decode(reader)
            2 -> instant_deposit_details = InstantDepositDetails.ADAPTER.decode(reader)
            3 -> allow_partial_deposit = ProtoAdapter.BOOL.decode(reader)
            4 -> deposit_activity = DepositActivity.ADAPTER.decode(reader)
            5 -> card_activity.add(CardActivityEvent.ADAPTER.decode(reader))
            6 -> linked_card = CardInfo.ADAPTER.decode(reader)
            7 -> eligibility_details.add(EligibilityDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryResponse(
          balance, instant_deposit_details, allow_partial_deposit, deposit_activity, card_activity,
          linked_card, eligibility_details, unknownFields
        )
      }

      // allow_partial_deposit is left as is, since a Boolean has nothing to redact. Every nested
      // message and every element of both lists goes through its own adapter's redaction, and the
      // unknown fields are dropped entirely.
      override fun redact(value: GetBalanceSummaryResponse): GetBalanceSummaryResponse = value.copy(
        balance = value.balance?.let(Money.ADAPTER::redact),
        instant_deposit_details = value.instant_deposit_details?.let(InstantDepositDetails.ADAPTER::redact),
        deposit_activity = value.deposit_activity?.let(DepositActivity.ADAPTER::redact),
        card_activity = value.card_activity.map(CardActivityEvent.ADAPTER::redact),
        linked_card = value.linked_card?.let(CardInfo.ADAPTER::redact),
        eligibility_details = value.eligibility_details.redactElements(EligibilityDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling writes and reads the message through ADAPTER, so a parcel carries the same bytes
     * as a protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
