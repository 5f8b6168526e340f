package com.squareup.activity.refund

import com.squareup.Card
import com.squareup.payment.CardConverterUtils
import com.squareup.payment.Order
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.InventoryAdjustment
import com.squareup.protos.client.InventoryAdjustmentReason
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.IssueRefundsRequest
import com.squareup.protos.client.bills.Refund
import java.util.UUID

/** The requests a refund sends: the refund itself, an exchange's refund, and the restock after. */
object IssueRefundsRequests {
  /** Turns a swiped card into the card data a request carries. */
  fun interface CardDataFactory {
    fun getCardData(card: Card): CardData
  }

  /**
   * Gives back [data]'s refund of the bill sold at [sourceUnitToken], asked at [unitToken]: one
   * refund for each tender that gives money back, linked to that tender. A card read for the
   * refund goes with its tender; a refund to a gift card carries the gift card instead.
   */
  @JvmStatic
  fun createIssueRefundRequest(
    unitToken: String?,
    sourceUnitToken: String?,
    creatorDetails: CreatorDetails?,
    data: RefundData,
    cardDataFactory: CardDataFactory
  ): IssueRefundsRequest = IssueRefundsRequest.Builder()
      .request_uuid(data.clientRequestToken)
      .bill_id_pair(data.sourceBillId)
      .unit_token(unitToken)
      .source_unit_token(sourceUnitToken)
      .creator_details(creatorDetails)
      .refund(refundsOf(data, creatorDetails, cardDataFactory))
      .build()

  /** The refund part of an exchange: the refund, with the cart of the items taken in exchange. */
  @JvmStatic
  fun createExchangeRequest(
    unitToken: String?,
    creatorDetails: CreatorDetails?,
    data: RefundData,
    order: Order,
    cardDataFactory: CardDataFactory
  ): IssueRefundsRequest =
    createIssueRefundRequest(unitToken, unitToken, creatorDetails, data, cardDataFactory)
        .newBuilder()
        .cart(order.getCartProtoForExchange(order.amountDue, null))
        .build()

  /**
   * Puts back in stock at [unitToken] the items of [data] chosen for restock, each in the quantity
   * of its line, as returned by the refund bill [refundBillServerToken].
   */
  @JvmStatic
  fun createRestockRequest(
    unitToken: String?,
    refundBillServerToken: String?,
    data: RefundData
  ): BatchAdjustVariationInventoryRequest {
    val adjustments = data.restockIndices
        .map { data.itemizationDetails[data.selectedIndices[it]] }
        .filter { it.cogsId != null }
        .map { item ->
          InventoryAdjustment.Builder()
              .unit_token(unitToken)
              .variation_token(item.cogsId)
              .adjust_quantity_decimal(item.itemization?.quantity ?: "1")
              .reason(InventoryAdjustmentReason.RETURNED)
              .refund_bill_server_token(refundBillServerToken)
              .bill_token(data.sourceBillId.server_id)
              .build()
        }
    return BatchAdjustVariationInventoryRequest.Builder()
        .idempotency_token(UUID.randomUUID().toString())
        .adjustments(adjustments)
        .employee_token(data.authorizedEmployeeToken)
        .build()
  }

  private fun refundsOf(
    data: RefundData,
    creatorDetails: CreatorDetails?,
    cardDataFactory: CardDataFactory
  ): List<Refund> = data.tenderDetails
      .filter { it.refundMoney.amount > 0 }
      .map { tender ->
        val builder = Refund.Builder()
            .refund_id_pair(IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
            .reason_option(data.reasonOption)
            .reason(data.reason)
            .amount_money(tender.refundMoney)
            .write_only_creator_details(creatorDetails)
            .write_only_linked_bill_server_token(data.sourceBillId.server_id)
            .write_only_linked_tender_server_token(tender.sourceTenderToken)
            .write_only_amount(tender.refundMoney)
        if (data.isRefundingToGiftCard) {
          val giftCard = data.destinationGiftCard
          builder.destination(
              Refund.Destination.Builder()
                  .gift_card_destination(
                      Refund.Destination.GiftCardDestination.Builder()
                          .gift_card_pan_suffix(giftCard.unmaskedDigits)
                          .build()
                  )
                  .build()
          )
          builder.write_only_card_data(cardDataFactory.getCardData(giftCard))
        } else if (tender.readerType != null && tender.authorizationData != null) {
          builder.write_only_card_data(
              CardConverterUtils.createCardDataFromBytes(tender.readerType, tender.authorizationData)
          )
        }
        builder.build()
      }
}
