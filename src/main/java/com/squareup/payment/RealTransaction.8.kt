package com.squareup.payment

import android.os.Bundle
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.tickets.ConvertToCustomTicket
import com.squareup.money.MoneyBuilder
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.Transaction.ReceiptScreenStrategy
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType
import com.squareup.protos.common.Money
import com.squareup.tickets.OpenTicket
import io.reactivex.Observable
import mortar.MortarScope
import mortar.bundler.Bundler

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction : Transaction {
  private var _isTaxEngineDisabled = false

  override fun deleteCurrentTicketAndReset() {
    // The ticket is updated with write-only deletes before it is deleted, then unlocked. A missing
    // ticket throws before logging or reset runs.
    _currentTicket?.apply {
      updateAndSetWriteOnlyDeletes(
          getOrderWithoutKeypadItem(),
          isDiscountApplicationIdEnabled
      )
      tickets.deleteTicketAndUnlock(this, "ticket deleted")
    } ?: error("Can't delete current open ticket as it is null!")

    ticketsLogger.stopTicketInCartUi()

    reset("Transaction#deleteCurrentTicketAndReset")
  }

  override fun updateCurrentTicketBeforeReset() {
    _currentTicket?.apply {
      // Captured before the update because updateAndSetWriteOnlyDeletes can turn a predefined
      // ticket into a custom one.
      val oldIsPredefinedTicket = isPredefinedTicket
      val oldPredefinedTicket = predefinedTicket

      updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem(), isDiscountApplicationIdEnabled)

      val newPredefinedTicket = predefinedTicket

      tickets.updateTicketAndUnlock(this, "ticket updated and transaction reset")
      ticketsLogger.stopTicketInCartUi()

      // Logs only the predefined-to-custom change, never the reverse.
      if (oldIsPredefinedTicket && !isPredefinedTicket) {
        analytics.logEvent(ConvertToCustomTicket(oldPredefinedTicket, newPredefinedTicket))
      }
    } ?: error("Can't update current open ticket as it is null!")
  }

  override fun hasDiningOption(): Boolean = order.hasDiningOption()

  override fun getDiningOptionName(): String = order.diningOptionName

  override fun getCurrentDiningOption(): DiningOption = order.diningOption

  override fun setDiningOption(diningOption: DiningOption) {
    // Passes true only when the tax engine setting is off.
    val shouldInclude = !settings.taxSettings.isTaxEngineEnabled
    order.setDiningOption(diningOption, shouldInclude)
    postDiningOptionChanged()
  }

  /**
   * Side effect: an empty keypad item is removed from the live order, not from a copy.
   */
  override fun getOrderWithoutKeypadItem(): Order {
    if (hasEmptyKeypadItem()) {
      popItem()
    }
    return order
  }

  override fun transactionReset(): Observable<Boolean> =
    transactionResetRelay.hide()

  override fun cartChanges(): Observable<CartChanged> =
    cartChanges

  override fun orderCreated(): Observable<Order> = orderCreated

  override fun setStartedWithChargeButton(startedWithChargeButton: Boolean) {
    startedFromChargeButton = startedWithChargeButton
  }

  override fun startedWithChargeButton(): Boolean = startedFromChargeButton

  override fun splitTenderSupported(): Boolean = allowSplitTender

  /**
   * Null unless a bill payment exists and it has a tender in flight.
   */
  override fun getTenderIdPair(): IdPair? = if (hasBillPayment() &&
    requireBillPayment().hasTenderInFlight()) {
    requireBillPayment().requireLastAddedTender().idPair
  } else {
    null
  }

  override fun performNoSalePaymentAndReset(tenderFactory: TenderFactory) {
    assertNoCard()
    // No-sale tenders are captured locally, so a flow that requires synchronous authorization is
    // rejected.
    check(!requiresSynchronousAuthorization()) { "Payment cannot be processed in the background" }

    startSingleTenderBillPayment().addLocalTender(tenderFactory.createNoSale())
    captureLocalPaymentAndResetInSellerFlow()
  }

  override fun getFulfillmentCreationDetailsForPickup(): FulfillmentCreationDetails? =
    getFulfillmentCreationDetails()?.takeIf {
      it.type === FulfillmentCreationDetails.FulfillmentType.PICKUP
    }

  override fun hasFulfillmentCreationDetails() = getFulfillmentCreationDetails() != null

  override fun getFulfillmentCreationDetails(): FulfillmentCreationDetails? =
    orderDetails?.fulfillment_creation_details?.firstOrNull()

  override fun getShippingFee(): Surcharge? {
    if (!isShippingOrder()) return null
    // Returns the first custom surcharge that is not deleted and has an amount, and only for
    // shipment orders.
    return _order.surcharges.firstOrNull {
      !it.isDeleted && it.amount() != null && it is CustomSurcharge
    }
  }

  override fun hasShippingFee(): Boolean = getShippingFee() != null

  override fun isShippingOrder(): Boolean {
    if (!hasFulfillmentCreationDetails()) return false
    val fulfillmentType = getFulfillmentCreationDetails()?.type
    return FulfillmentType.SHIPMENT == fulfillmentType
  }

  override val isDiscountApplicationIdEnabled: Boolean
    get() = availableDiscountsStore.isDiscountApplicationIdEnabled

  /**
   * With two splits left, an edited amount is kept unless it exceeds the bill's remaining due. For
   * any other split count the edited amount is always replaced by the even split.
   */
  private fun mustRoundAsEvenSplitTender(tenderAmount: Money, splitsRemaining: Long): Boolean =
    when (splitsRemaining) {
      2L -> hasBillPayment() && (tenderAmount.amount > requireBillPayment().remainingAmountDue.amount)
      else -> true
    }

  /**
   * Integer division truncates. For example, 1000 due over 3 splits gives 333. The leftover stays
   * in the remaining due, and with one split (or fewer) left the whole remainder is charged.
   */
  private fun calculateSplitTenderAmountDue(
    remainingAmountDue: Money,
    splitsRemaining: Long
  ): Money = when {
    tenderInEdit.isEditingTender -> tenderInEdit.amount
    splitsRemaining > 1 -> MoneyBuilder.of(
        remainingAmountDue.amount / splitsRemaining,
        remainingAmountDue.currency_code
    )
    else -> remainingAmountDue
  }

  private fun calculateSmartSplitTenderAmountDue(
    remainingAmountDue: Money,
    splitsRemaining: Long
  ): Money = when {
    tenderInEdit.isEditingTender && !mustRoundAsEvenSplitTender(
        tenderInEdit.amount, splitsRemaining
    ) -> tenderInEdit.amount
    splitsRemaining > 1 -> MoneyBuilder.of(
        remainingAmountDue.amount / splitsRemaining,
        remainingAmountDue.currency_code
    )
    else -> remainingAmountDue
  }

  inner class TransactionBundler : Bundler {

    override fun getMortarBundleKey() = javaClass.name

    override fun onLoad(savedInstanceState: Bundle?) {
      val hadPayment: Boolean
      if (savedInstanceState != null) {
        // Only restores the order and its settings when this instance has none yet; an order
        // already in memory is newer than the bundle and is kept.
        if (!this@RealTransaction::_order.isInitialized) {
          _order = orderKey.get(savedInstanceState)
              ?: throw IllegalStateException("Expected to read an Order from the bundle.")
          orderCreated.accept(_order)
          _order.init()

          tipSettingsOverride = tipSettingsKey.get(savedInstanceState)

          // The strategy is stored by ordinal, so reordering ReceiptScreenStrategy's constants
          // would restore a different strategy from an older bundle.
          receiptScreenStrategy = ReceiptScreenStrategy.values()[savedInstanceState.getInt(
              SKIP_RECEIPT_SCREEN_STRATEGY
          )]

          skipSignature = savedInstanceState.getBoolean(SKIP_SIGNATURE)

          _isTaxEngineDisabled = savedInstanceState.getBoolean(TAX_ENGINE_DISABLED_KEY)

          apiClientId = savedInstanceState.getString(API_CLIENT_ID)
          allowSplitTender = savedInstanceState.getBoolean(ALLOW_SPLIT_TENDER_BUNDLE_KEY)

          nextAvailableTaxes = nextTaxesKey.get(savedInstanceState)
          nextAvailableTaxRules = nextTaxRulesKey.get(savedInstanceState)
          nextAvailableDiscounts = nextDiscountsKey.get(savedInstanceState)

          // Restore the invoice payment and payment config only when no payment is in flight.
          if (_paymentInFlight == null) {
            val hasInvoicePayment =
              savedInstanceState.getBoolean(HAS_INVOICE_PAYMENT, false)

            if (hasInvoicePayment) {
              startInvoicePayment().restore(savedInstanceState)
            }

            if (savedInstanceState.containsKey(PAYMENT_CONFIG_BUNDLE_KEY)) {
              _paymentConfig = savedInstanceState.getParcelable(PAYMENT_CONFIG_BUNDLE_KEY)
            }
          }
        }

        // The ticket and the had-payment flag are read even when the order was kept, so they
        // always follow the latest bundle.
        hadPayment = savedInstanceState.getBoolean(HAD_PAYMENT, false)
        _currentTicket = OpenTicket.loadFromBundle(TICKET_PROTO_KEY, savedInstanceState)
      } else {
        hadPayment = false
      }

      if (!this@RealTransaction::_order.isInitialized) {
        // Also covers a null bundle, so the transaction always leaves onLoad with an order.
        // Coupons are not returned on this reset.
        reset("Transaction#onLoad order is null", returnUnusedCoupons = false)
      }

      // If there's a payment in flight, there's no lost payment.
      setLostPayment(_paymentInFlight == null && hadPayment)
    }

    override fun onEnterScope(scope: MortarScope) = Unit

    override fun onSave(outState: Bundle) {
      // orderKey stores a RealOrder, so any other Order implementation could not be saved.
      check(_order is RealOrder) {
        "Order used in Transaction should be an instance of RealOrder"
      }
      orderKey.put(outState, _order as RealOrder)
      tipSettingsKey.put(outState, tipSettingsOverride)
      nextTaxesKey.put(outState, nextAvailableTaxes)
      nextTaxRulesKey.put(outState, nextAvailableTaxRules)
      nextDiscountsKey.put(outState, nextAvailableDiscounts)

      // Records only whether a payment existed. onLoad compares this flag with the live in-flight
      // payment.
      outState.putBoolean(HAD_PAYMENT, _paymentInFlight != null)

      if (hasTicket()) {
        _currentTicket!!.saveToBundle(TICKET_PROTO_KEY, outState)
      }

      asInvoicePayment()?.apply {
        save(outState)
        outState.putBoolean(HAS_INVOICE_PAYMENT, true)
      }

      _paymentConfig?.let {
        outState.putParcelable(PAYMENT_CONFIG_BUNDLE_KEY, it)
      }

      outState.putInt(SKIP_RECEIPT_SCREEN_STRATEGY, receiptScreenStrategy.ordinal)
      outState.putBoolean(SKIP_SIGNATURE, skipSignature)
      outState.putString(API_CLIENT_ID, apiClientId)
      outState.putBoolean(ALLOW_SPLIT_TENDER_BUNDLE_KEY, allowSplitTender)
      outState.putBoolean(TAX_ENGINE_DISABLED_KEY, _isTaxEngineDisabled)
    }

    override fun onExitScope() = Unit
  }

  companion object {
    private const val PAYMENT_CONFIG_BUNDLE_KEY = "PAYMENT_CONFIG_BUNDLE_KEY "
    private const val HAS_INVOICE_PAYMENT = "HAS_INVOICE_PAYMENT"
    private const val HAD_PAYMENT = "HAD_PAYMENT"
    private const val TICKET_PROTO_KEY = "TICKET_PROTO_KEY"
    private const val SKIP_RECEIPT_SCREEN_STRATEGY = "SKIP_RECEIPT_SCREEN_STRATEGY"
    private const val SKIP_SIGNATURE = "SKIP_SIGNATURE"
    private const val API_CLIENT_ID = "API_CLIENT_ID"
    private const val ALLOW_SPLIT_TENDER_BUNDLE_KEY = "ALLOW_SPLIT_TENDER_BUNDLE_KEY"
    private const val TAX_ENGINE_DISABLED_KEY = "TAX_ENGINE_DISABLED_KEY"
  }
}
