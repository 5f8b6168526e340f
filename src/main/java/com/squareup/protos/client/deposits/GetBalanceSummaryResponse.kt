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
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.deposits.CardInfo#ADAPTER"
  )
  @JvmField
  val linked_card: CardInfo? = null,
  eligibility_details: List<EligibilityDetails> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceSummaryResponse, GetBalanceSummaryResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.deposits.EligibilityDetails#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val eligibility_details: List<EligibilityDetails> =
    immutableCopyOf("eligibility_details", eligibility_details)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance = balance
    builder.instant_deposit_details = instant_deposit_details
    builder.linked_card = linked_card
    builder.eligibility_details = eligibility_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceSummaryResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (balance != other.balance) return false
    if (instant_deposit_details != other.instant_deposit_details) return false
    if (linked_card != other.linked_card) return false
    if (eligibility_details != other.eligibility_details) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance?.hashCode() ?: 0)
      result = result * 37 + (instant_deposit_details?.hashCode() ?: 0)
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
    if (linked_card != null) result += """linked_card=$linked_card"""
    if (eligibility_details.isNotEmpty()) result += """eligibility_details=$eligibility_details"""
    return result.joinToString(prefix = "GetBalanceSummaryResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance: Money? = this.balance,
    instant_deposit_details: InstantDepositDetails? = this.instant_deposit_details,
    linked_card: CardInfo? = this.linked_card,
    eligibility_details: List<EligibilityDetails> = this.eligibility_details,
    unknownFields: ByteString = this.unknownFields
  ): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
    balance, instant_deposit_details, linked_card, eligibility_details, unknownFields
  )

  class Builder : Message.Builder<GetBalanceSummaryResponse, Builder>() {
    @JvmField
    var balance: Money? = null

    @JvmField
    var instant_deposit_details: InstantDepositDetails? = null

    @JvmField
    var linked_card: CardInfo? = null

    @JvmField
    var eligibility_details: List<EligibilityDetails> = emptyList()

    fun linked_card(linked_card: CardInfo?): Builder {
      this.linked_card = linked_card
      return this
    }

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

    override fun build(): GetBalanceSummaryResponse = GetBalanceSummaryResponse(
      balance, instant_deposit_details, linked_card, eligibility_details, buildUnknownFields()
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
        size += CardInfo.ADAPTER.encodedSizeWithTag(6, value.linked_card)
        size += EligibilityDetails.ADAPTER.asRepeated().encodedSizeWithTag(7, value.eligibility_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceSummaryResponse) {
        Money.ADAPTER.encodeWithTag(writer, 1, value.balance)
        InstantDepositDetails.ADAPTER.encodeWithTag(writer, 2, value.instant_deposit_details)
        CardInfo.ADAPTER.encodeWithTag(writer, 6, value.linked_card)
        EligibilityDetails.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.eligibility_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceSummaryResponse {
        var balance: Money? = null
        var instant_deposit_details: InstantDepositDetails? = null
        var linked_card: CardInfo? = null
        val eligibility_details = mutableListOf<EligibilityDetails>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance = Money.ADAPTER.decode(reader)
            2 -> instant_deposit_details = InstantDepositDetails.ADAPTER.decode(reader)
            6 -> linked_card = CardInfo.ADAPTER.decode(reader)
            7 -> eligibility_details.add(EligibilityDetails.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceSummaryResponse(
          balance, instant_deposit_details, linked_card, eligibility_details, unknownFields
        )
      }

      override fun redact(value: GetBalanceSummaryResponse): GetBalanceSummaryResponse = value.copy(
        balance = value.balance?.let(Money.ADAPTER::redact),
        instant_deposit_details = value.instant_deposit_details?.let(InstantDepositDetails.ADAPTER::redact),
        linked_card = value.linked_card?.let(CardInfo.ADAPTER::redact),
        eligibility_details = value.eligibility_details.redactElements(EligibilityDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceSummaryResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
