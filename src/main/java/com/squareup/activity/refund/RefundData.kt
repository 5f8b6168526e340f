package com.squareup.activity.refund

import com.squareup.Card
import com.squareup.billhistory.model.BillHistory
import com.squareup.billhistory.model.CreditCardTenderHistory
import com.squareup.checkout.CartItem
import com.squareup.checkout.OrderVariationNamer
import com.squareup.checkout.ReturnCart
import com.squareup.cogs.Cogs
import com.squareup.payment.OrderVariationNames
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.GetResidualBillResponse
import com.squareup.protos.client.bills.Itemization
import com.squareup.quantity.PerUnitFormatter
import com.squareup.server.inventory.InventoryService
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.util.Res
import com.squareup.calc.constants.RoundingType
import io.reactivex.Single
import java.math.BigDecimal
import com.squareup.billhistory.model.TenderHistory
import com.squareup.giftcard.refund.GiftCardRefundOutput.GiftCardToRefundTo.AnalyticsData
import com.squareup.money.MoneyMath
import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Refund
import com.squareup.protos.client.cashdrawers.CashDrawerShift
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/**
 * The state of one refund while it is being chosen: what the bill can still give back per tender
 * and per item after earlier refunds, what the merchant asked for, and how it is split over the
 * tenders. Every change gives a new copy.
 */
data class RefundData(
  val authorizedEmployeeToken: String?,
  val clientRequestToken: String,
  val sourceBillId: IdPair,
  val currencyCode: CurrencyCode,
  val tenderDetails: List<TenderDetails>,
  val itemizationDetails: List<ItemizationDetails> = emptyList(),
  /** The items earlier refunds already gave back. */
  val refundedItemizationDetails: List<ItemizationDetails> = emptyList(),
  val itemTokensByVariationTokens: Map<String, String> = emptyMap(),
  val refundMode: RefundMode = RefundMode.AMOUNT,
  /** The typed amount, used in [RefundMode.AMOUNT]. */
  val amountMoney: Money = Money(0L, currencyCode),
  /** Indexes into [itemizationDetails] of the items being refunded. */
  val selectedIndices: List<Int> = emptyList(),
  /** Indexes into [selectedIndices] of the items put back in stock. */
  val restockIndices: List<Int> = emptyList(),
  val restockRequest: BatchAdjustVariationInventoryRequest? = null,
  val reasonOption: Refund.ReasonOption? = null,
  val reason: String? = null,
  val otherReason: String = "",
  val shouldShowRefundGiftCard: Boolean = false,
  val isRefundingToGiftCard: Boolean = false,
  val isGiftCard: Boolean = false,
  val destinationGiftCard: Card = Card.Builder().build(),
  val hasInvalidGiftCard: Boolean = false,
  val giftCardAnalyticsData: AnalyticsData? = null,
  val singleTenderRefundOption: SingleTenderRefundOption = SingleTenderRefundOption.ORIGINAL_PAYMENT,
  val cashDrawerShift: CashDrawerShift? = null,
  val isExchange: Boolean = false,
  val isCrossLocationReturn: Boolean = false
) {

  /** Where a single-tender refund goes. */
  enum class SingleTenderRefundOption {
    ORIGINAL_PAYMENT,
    GIFT_CARD
  }

  val zeroMoney: Money
    get() = Money(0L, currencyCode)

  /** What the merchant asked to give back: the typed amount, or the total of the selected items. */
  val displayRefundMoney: Money
    get() = when (refundMode) {
      RefundMode.AMOUNT -> amountMoney
      RefundMode.ITEMS -> sumOf(selectedIndices.map { itemizationDetails[it].totalMoney })
    }

  /** What the tenders give back together. */
  val refundMoney: Money
    get() = sumOf(tenderDetails.map { it.refundMoney })

  /** What the bill can still give back, after earlier refunds. */
  val refundableAmount: Money
    get() = sumOf(tenderDetails.map { it.residualRefundableMoney })

  /** The part of [displayRefundMoney] not yet put on a tender. */
  val remainingRefundMoney: Money
    get() = MoneyMath.subtract(displayRefundMoney, refundMoney)

  val tendersWithResidualMoney: List<TenderDetails>
    get() = tenderDetails.filter { it.residualRefundableMoney.amount > 0 }

  val isSingleTender: Boolean
    get() = tendersWithResidualMoney.size == 1

  val firstTenderRefundAmount: Money
    get() = tenderDetails.firstOrNull()?.refundMoney ?: zeroMoney

  val isTaxableItemSelected: Boolean
    get() = refundMode == RefundMode.ITEMS &&
        selectedIndices.any { itemizationDetails[it].isTaxable }

  /** Indexes into [selectedIndices] of the selected items that can go back in stock. */
  val indicesOfRestockableSelectedItems: List<Int>
    get() = selectedIndices.indices.filter { itemizationDetails[selectedIndices[it]].isRestockable }

  val itemNames: List<String>
    get() = selectedIndices.map { itemizationDetails[it].name }

  val isProcessingRestock: Boolean
    get() = restockRequest != null

  val hasResolvedGiftCard: Boolean
    get() = isRefundingToGiftCard && !hasInvalidGiftCard && destinationGiftCard.pan != null

  val shouldShowEnabledGiftCardButton: Boolean
    get() = shouldShowRefundGiftCard && isSingleTender

  /** Split-tender bills can't go back to a gift card: the button shows, disabled. */
  val shouldShowDisabledGiftCardButton: Boolean
    get() = shouldShowRefundGiftCard && !isSingleTender && tendersWithResidualMoney.isNotEmpty()

  val shouldShiftTendersToGiftCard: Boolean
    get() = shouldShowRefundGiftCard && hasResolvedGiftCard

  /**
   * The cash expected in the open drawer once the cash part of this refund is paid out, or zero
   * when no shift is open. Negative when the drawer can't cover the refund.
   */
  val cashDrawerMoneyAfterRefund: Money
    get() {
      val shift = cashDrawerShift ?: return zeroMoney
      val expected = shift.expected_cash_money ?: zeroMoney
      if (isRefundingToGiftCard) return expected
      val cashRefund = sumOf(
          tenderDetails.filter { it.type == TenderHistory.Type.CASH }.map { it.refundMoney }
      )
      return MoneyMath.subtract(expected, cashRefund)
    }

  /** Ready once the whole asked amount is on tenders, within what they can give, with a reason. */
  val isReadyForRefund: Boolean
    get() = displayRefundMoney.amount > 0 &&
        remainingRefundMoney.amount == 0L &&
        tenderDetails.all { it.refundMoney.amount <= it.residualRefundableMoney.amount } &&
        reasonOption != null &&
        (reasonOption != Refund.ReasonOption.OTHER_REASON || otherReason.isNotBlank())

  fun tenderHasBeenAtLeastPartiallyRefunded(tender: TenderDetails): Boolean =
    tender.hasBeenAtLeastPartiallyRefunded()

  fun hasTenderRequiringCardAuthorization(): Boolean =
    tenderDetails.any { it.requiresCardAuthorization() }

  /** Throws when no tender still waits for its card. */
  val firstTenderRequiringCardAuthorization: TenderDetails
    get() = tenderDetails.first { it.requiresCardAuthorization() }

  fun copyWithRefundMode(mode: RefundMode): RefundData =
    copy(refundMode = mode).withDistributedRefund()

  fun copyWithRefundAmount(refundMoney: Money): RefundData =
    copy(amountMoney = refundMoney).withDistributedRefund()

  /** New selections go back in stock by default wherever they can. */
  fun copyWithSelectedItemIndices(selectedIndices: List<Int>): RefundData {
    val selected = copy(selectedIndices = selectedIndices)
    return selected.copy(restockIndices = selected.indicesOfRestockableSelectedItems)
        .withDistributedRefund()
  }

  fun copyWithSelectedItemForRestockIndices(restockIndices: List<Int>): RefundData =
    copy(restockIndices = restockIndices)

  fun copyWithRestockRequest(request: BatchAdjustVariationInventoryRequest): RefundData =
    copy(restockRequest = request)

  /** Replaces the tender with the same source token. */
  fun copyWithTenderDetails(changed: TenderDetails): RefundData =
    copy(tenderDetails = tenderDetails.map {
      if (it.sourceTenderToken == changed.sourceTenderToken) changed else it
    })

  fun copyWithRefundReason(
    reasonText: String,
    reasonOption: Refund.ReasonOption
  ): RefundData = copy(
      reasonOption = reasonOption,
      reason = reasonText,
      otherReason = if (reasonOption == Refund.ReasonOption.OTHER_REASON) reasonText else otherReason
  )

  fun copyWithGiftCard(
    isGiftCard: Boolean,
    card: Card,
    isRefundingToGiftCard: Boolean,
    analyticsData: AnalyticsData?
  ): RefundData = copy(
      isGiftCard = isGiftCard,
      destinationGiftCard = card,
      isRefundingToGiftCard = isRefundingToGiftCard,
      hasInvalidGiftCard = false,
      giftCardAnalyticsData = analyticsData
  )

  fun copyWithInvalidGiftCard(card: Card): RefundData = copy(
      isGiftCard = false,
      destinationGiftCard = card,
      isRefundingToGiftCard = false,
      hasInvalidGiftCard = true,
      giftCardAnalyticsData = null
  )

  fun copyWithSingleTenderRefundOption(option: SingleTenderRefundOption): RefundData =
    copy(singleTenderRefundOption = option)

  fun copyWithCashDrawerShift(shift: CashDrawerShift?): RefundData = copy(cashDrawerShift = shift)

  /** The card read is kept on the first tender that waited for it. */
  fun copyWithAuthorizationData(
    readerType: CardData.ReaderType?,
    authorizationData: ByteArray?
  ): RefundData {
    val index = tenderDetails.indexOfFirst { it.requiresCardAuthorization() }
    if (index < 0) return this
    return copy(tenderDetails = tenderDetails.mapIndexed { i, tender ->
      if (i == index) tender.copy(readerType = readerType, authorizationData = authorizationData)
      else tender
    })
  }

  /** The account the card reported goes with the tender read last. */
  fun copyWithAccountType(accountType: CardTender.AccountType?): RefundData {
    val index = tenderDetails.indexOfLast { it.authorizationData != null }
    if (index < 0) return this
    return copy(tenderDetails = tenderDetails.mapIndexed { i, tender ->
      if (i == index) tender.copy(accountType = accountType) else tender
    })
  }

  fun copyClearingAuthorizationData(): RefundData =
    copy(tenderDetails = tenderDetails.map { it.copy(readerType = null, authorizationData = null) })

  /**
   * The return part of an exchange's cart: the selected item lines given back, as the cart's
   * return line items and as cart items.
   */
  fun createCartReturnData(
    res: Res,
    namer: OrderVariationNamer,
    categoryFactory: CatalogModelCategoryFactory
  ): ReturnCart {
    val itemizations = selectedIndices.mapNotNull { itemizationDetails[it].itemization }
    val returnLineItems = Cart.ReturnLineItems.Builder()
        .return_itemization(itemizations.map {
          Cart.ReturnLineItems.ReturnItemization.Builder()
              .itemization(it)
              .source_itemization_id_pair(it.itemization_id_pair)
              .build()
        })
        .build()
    val items = itemizations.map {
      CartItem.Builder()
          .fromItemizationHistory(it, res, namer, emptyList(), categoryFactory)
          .build()
    }
    return ReturnCart(returnLineItems, currencyCode, items)
  }

  /** The part of this refund that an exchange gives back, as a typed amount. */
  fun copyAsExchange(exchangeRefundAmount: Money): RefundData =
    copy(isExchange = true, refundMode = RefundMode.AMOUNT, amountMoney = exchangeRefundAmount)
        .withDistributedRefund()

  /**
   * Puts the asked amount on the tenders in their order, each up to what it can still give back.
   */
  private fun withDistributedRefund(): RefundData {
    var left = displayRefundMoney.amount
    val distributed = tenderDetails.map { tender ->
      val part = if (left > 0) minOf(left, tender.residualRefundableMoney.amount) else 0L
      left -= part
      tender.copyWithRefundAmount(Money(part, currencyCode))
    }
    return copy(tenderDetails = distributed)
  }

  private fun sumOf(monies: List<Money>): Money =
    Money(monies.sumOf { it.amount }, currencyCode)

  companion object {
    /**
     * The refund of [bill] as it starts, once the server has answered the residual bill request:
     * each tender with what it can still give back after earlier refunds, and each item line of the
     * bill (those that [itemizationMaxReturnableQuantity], when given, allows a quantity for). The
     * catalog tells which items are tracked in stock, and so can be restocked. A bill of another
     * location than [unitToken]'s is a cross-location return.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun fromResidualBillAndCatalog(
      authorizedEmployeeToken: String?,
      unitToken: String?,
      clientRequestToken: String,
      bill: BillHistory,
      response: GetResidualBillResponse,
      roundingType: RoundingType?,
      res: Res,
      perUnitFormatter: PerUnitFormatter,
      cogs: Cogs,
      shouldShowRefundGiftCard: Boolean,
      itemizationMaxReturnableQuantity: Map<String, BigDecimal>?,
      inventoryService: InventoryService,
      categoryFactory: CatalogModelCategoryFactory
    ): Single<RefundData> {
      val currencyCode = bill.total.currency_code
      val zero = Money(0L, currencyCode)
      val tenders = bill.tenders.map { tender ->
        val card = tender as? CreditCardTenderHistory
        TenderDetails(
            sourceTenderToken = tender.id,
            type = tender.type,
            name = tender.getDescription(res).toString(),
            glyph = tender.brandedTenderGlyphGlyph ?: tender.unbrandedTenderGlyph,
            imageResourceId = tender.imageResId,
            totalMoney = tender.amount,
            residualRefundableMoney = bill.refundableAmount(tender),
            refundMoney = zero,
            editable = bill.tenders.size > 1,
            cardBrand = card?.brand?.name,
            cardLastFour = card?.cardSuffix,
            felicaBrand = card?.felicaBrand,
            isCardPresenceRequired = tender.isRefundCardPresenceRequired
        )
      }
      val itemizations = bill.cart?.line_items?.itemization.orEmpty().filter { itemization ->
        val maxQuantity = itemizationMaxReturnableQuantity?.let { quantities ->
          val ids = itemization.itemization_id_pair
          quantities[ids?.server_id] ?: quantities[ids?.client_id]
        }
        maxQuantity == null || maxQuantity.signum() > 0
      }
      val cartItems = itemizations.map {
        CartItem.Builder()
            .fromItemizationHistory(it, res, OrderVariationNames.INSTANCE, emptyList(), categoryFactory)
            .build()
      }
      val variationIds = cartItems.mapNotNull { it.selectedVariation?.idOrNull }.distinct()
      return cogs.asSingle { local ->
        local.findObjectsByIds(CatalogItemVariation::class.java, variationIds)
      }.map { variations ->
        RefundData(
            authorizedEmployeeToken = authorizedEmployeeToken,
            clientRequestToken = clientRequestToken,
            sourceBillId = bill.sourceBillId,
            currencyCode = currencyCode,
            tenderDetails = tenders,
            itemizationDetails = itemizations.mapIndexed { index, itemization ->
              itemizationDetailsOf(itemization, cartItems[index], variations, zero)
            },
            itemTokensByVariationTokens = variations.values.associate { it.id to it.itemId },
            shouldShowRefundGiftCard = shouldShowRefundGiftCard,
            isCrossLocationReturn = bill.unitToken != null && unitToken != null &&
                !bill.belongsToUnit(unitToken)
        )
      }
    }

    private fun itemizationDetailsOf(
      itemization: Itemization,
      cartItem: CartItem,
      variations: Map<String, CatalogItemVariation>,
      zero: Money
    ): ItemizationDetails {
      val cogsId = cartItem.selectedVariation?.idOrNull
      val tracked = cogsId != null && variations[cogsId]?.isInventoryTracked == true
      return ItemizationDetails(
          name = cartItem.itemName ?: "",
          totalMoney = itemization.amounts?.total_money ?: zero,
          note = cartItem.notes,
          cogsId = cogsId,
          isTaxable = (itemization.amounts?.tax_money?.amount ?: 0L) > 0L,
          isRestockable = tracked,
          isInventoryTrackedAtSaleLocation = tracked,
          itemization = itemization
      )
    }
  }
}
