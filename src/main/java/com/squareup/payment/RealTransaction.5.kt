package com.squareup.payment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadBus
import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.OrderEntryEvents.TaxItemChangeType
import com.squareup.payment.Transaction.Change
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.tickets.Ticket
import com.squareup.protos.common.CurrencyCode
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeesUpdate
import com.squareup.settings.server.TipSettings
import com.squareup.tickets.OpenTicket
import com.squareup.transaction.R
import com.squareup.ui.main.DiningOptionCache
import com.squareup.util.Res
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.security.InvalidKeyException
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
@ContributesBinding(scope = LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val currency: CurrencyCode,
  private val userId: String,
  private val settings: AccountStatusSettings,
  private val res: Res,
  private val tenderInEdit: TenderInEdit,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val diningOptionCache: DiningOptionCache
) : Transaction {

  private var _currentTicket: OpenTicket? = null

  private lateinit var _order: Order

  private var _isTaxEngineDisabled = false

  private var _paymentConfig: PaymentConfig? = null

  private var tipSettingsOverride: TipSettings? = null

  private var canStillNameCart = false

  /**
   * A ticket's name takes precedence over the order ticket name, even when that ticket name is
   * null.
   */
  override val displayName get() =
    when {
      hasTicket() -> openTicketName
      hasOrderTicketName() -> orderTicketName
      else -> null
    }

  override val defaultOrderName: String
    get() = res.getString(R.string.kitchen_printing_order)

  override var orderTicketName: String?
    get() = order.orderTicketName
    set(name) {
      order.orderTicketName = name
    }

  override val displayNameOrDefault: String?
    get() = displayName.takeUnless { it.isNullOrBlank() } ?: defaultOrderName

  override fun hasOrderTicketName(): Boolean {
    return !orderTicketName.isNullOrBlank()
  }

  override fun hasOpenTicketNote(): Boolean {
    return !openTicketNote.isNullOrBlank()
  }

  override fun hasOpenTicketName(): Boolean {
    return !openTicketName.isNullOrBlank()
  }

  override var openTicketNote: String?
    get() = order.openTicketNote
    set(note) { order.openTicketNote = note }

  override var openTicketName: String?
    get() = order.openTicketName
    set(openTicketName) {
      order.openTicketName = openTicketName
    }

  override fun setOpenTicketNameAndNote(
    openTicketName: String?,
    openTicketNote: String?
  ) {
    order.openTicketName = openTicketName
    order.openTicketNote = openTicketNote
  }

  override var predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?
    get() = order.predefinedTicket
    set(predefinedTicket) {
      order.predefinedTicket = predefinedTicket
    }

  override fun canStillNameCart(): Boolean {
    return getCanStillNameCart()
  }

  override fun setCanRenameCart(canStillNameCart: Boolean) {
    setCanStillNameCart(canStillNameCart)
  }

  override fun preserveCustomerOnNextReset() {
    shouldPreserveCustomerOnNextReset = true
  }

  override fun ensurePaymentOrderTicketNameUpToDate() {
    val order = requirePayment().order
    // Copies the cart's ticket name onto the payment's order.
    order.orderTicketName = _order.orderTicketName
  }

  private var _appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo? = null

  override fun isTaxDisabledForItem(item: CartItem, tax: Tax): Boolean {
    return if (item.isCustomItem) {
      tax.isDisabledForCustomItem(availableTaxRules, currentDiningOption)
    } else {
      tax.isDisabledForNonCustomItem(availableTaxRules, item.itemId, currentDiningOption)
    }
  }

  override fun registerOnBus(bus: BadBus): Disposable {
    return bus.run {
      CompositeDisposable(
          bus.events(OrderEntryEvents.TaxItemRelationshipsChanged::class.java).subscribe { event ->
            if (this@RealTransaction::_order.isInitialized) {
              onTaxItemRelationshipsChanged(event)
            }
          },
          bus.events(FeesUpdate::class.java).subscribe { update ->
            onFeesUpdated(update)
          },
          bus.events(DiningOptionCache.Update::class.java).subscribe { _ ->
            if (this@RealTransaction::_order.isInitialized) {
              onDiningOptionUpdated()
            }
          })
    }
  }

  override fun onTaxItemRelationshipsChanged(event: OrderEntryEvents.TaxItemRelationshipsChanged) {
    // Carts that have a ticket keep their tax relationships as they are.
    if (hasTicket()) {
      return
    }

    val taxId = event.feeId
    val taxes = _order.getAvailableTaxes(taxId)
    if (taxes == null) {
      // The tax is not known to the order, so start over with a fresh one.
      reset("Transaction#onTaxItemRelationshipsChanged")
      return
    }
    // A disabled tax changes no items.
    if (!taxes.enabled) return

    _order.items.forEachIndexed { index, inOrderItem ->
      val i = inOrderItem as CartItem
      // Gift cards never carry taxes, so they are skipped.
      if (i.isGiftCard) return@forEachIndexed

      val change = when (event.type) {
        TaxItemChangeType.GLOBAL_ADD -> Change.ADD
        // EDITS events must carry an edits map, or this throws. Items missing from the map are
        // left alone; true adds the tax and false removes it.
        TaxItemChangeType.EDITS -> event.edits!![i.itemId].let {
          if (it == null) Change.NO_OP else if (it) Change.ADD else Change.DELETE
        }
        else -> Change.NO_OP
      }
      if (change == Change.NO_OP) return@forEachIndexed

      // Create modifiable copies of the tax maps for the specific taxChange
      val defaultTaxesSet = i.defaultTaxes.toMutableMap()
      val ruleBasedTaxesSet = i.ruleBasedTaxes.toMutableMap()
      val appliedTaxesSet = i.appliedTaxes.toMutableMap()

      if (change == Change.ADD) {
        // A tax already among the item's defaults is not added again. It is applied only when the
        // rules allow it and the merchant has not edited that tax on this item.
        if (!i.defaultTaxes.containsKey(taxes.id)) {
          defaultTaxesSet[taxes.id] = taxes

          if (!isTaxDisabledForItem(i, taxes)) {
            ruleBasedTaxesSet[taxes.id] = taxes

            // If the taxes are set from the server or locally,
            // and are not edited by the merchant make sure the new items are taxed
            // based on default settings, udpate applied taxes
            if (!i.merchantEditedTaxIds.contains(taxes.id)) {
              appliedTaxesSet[taxes.id] = taxes
            }
          }
        }
      } else {
        // disable on only the item
        if (i.defaultTaxes.containsKey(taxes.id)) {
          defaultTaxesSet.remove(taxes.id)
          ruleBasedTaxesSet.remove(taxes.id)

          // If the taxes are set from the server or locally,
          // and are not edited by the merchant, remove that tax
          // from the item by updating the applied taxes
          if (!i.merchantEditedTaxIds.contains(taxes.id)) {
            appliedTaxesSet.remove(taxes.id)
          }
        }
      }
      val update = i.buildUpon()
          .defaultTaxes(defaultTaxesSet)
          .ruleBasedTaxes(ruleBasedTaxesSet)
          .appliedTaxes(appliedTaxesSet)
          .build()

      // Each replacement skips its own change event, and one items-changed event is posted after
      // the loop.
      replaceItem(index, update, false)
    }

    postItemsChanged(false)
  }

  override fun onFeesUpdated(event: FeesUpdate) {
    // The next available taxes, rules and discounts are stored even when there is no order yet, so
    // the next reset builds its order from them.
    setNextAvailableTaxes(Tax.mapCatalogTaxes(event.taxes))
    setNextAvailableTaxRules(OrderTaxRule.listOf(event.taxRules))
    setNextAvailableDiscounts(event.discounts)

    // Without an order there is nothing more to update.
    if (!this::_order.isInitialized) {
      return
    }

    // Fees are rechecked in the foreground or on an empty cart; discounts are rechecked only on an
    // empty cart.
    if (event.inForeground || isEmpty) {
      checkFees()
    }

    if (isEmpty) {
      checkDiscounts()
    }
  }

  override fun onDiningOptionUpdated() {
    // The default dining option is only filled in for an empty cart that has none, so a chosen
    // option is never replaced.
    if (isEmpty && !hasDiningOption()) {
      val diningOption = diningOptionCache.getDefaultDiningOption()
      if (diningOption != null) {
        setDiningOption(diningOption)
      }
    }
  }

  override fun dropPaymentOrTender(
    authFailed: Boolean,
    reason: CancelBillRequest.CancelBillType,
    logReason: String
  ) {
    // True when there is no bill payment or it has a single tender, so the whole payment is
    // dropped. Only split-tender bills fall through to clear just one tender.
    if (asBillPayment()?.isSingleTender != false) {
      dropPayment(reason, logReason)
    } else if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.clearSmartCardTender()
    } else if (tenderInEdit.isMagStripeTender) {
      tenderInEdit.clearMagStripeTender()
    } else if (requireBillPayment().hasLastAddedTender()) {
      requireBillPayment().dropLastAddedTender(authFailed)
    }
  }

  override fun dropPayment(reason: CancelBillRequest.CancelBillType, logReason: String) {
    asAuthPayment()?.apply {
      if (hasRequestedAuthorization()) {
        cancel(reason)
      }
    }
    (asBillPayment())?.onPaymentDropped()
    clearPaymentInFlight(logReason)

    // Clear the card once the payment is dropped.
    order.sensitiveValues!!.card = null

    postChange(OrderEntryEvents.CartChanged.paymentChanged())
  }

  override fun captureLocalPaymentAndCreateReceipt() {
    val payment = requirePayment()
    if (!payment.isLocalPayment) {
      throw UnsupportedOperationException(
          "Only local payments can be captured in sellerflow."
      )
    }

    try {
      payment.capture(true)
    } catch (e: InvalidKeyException) {
      // The checked key error is rethrown unchecked, so callers need no handler.
      throw RuntimeException(e)
    }

    endCurrentTenderAndCreateReceipt()
  }

  override fun captureLocalPaymentAndResetInSellerFlow() {
    // The payment is held here because its client id and store-and-forward flag pick the ticket's
    // close reason after capture.
    val payment = requirePayment()
    captureLocalPaymentAndCreateReceipt()

    if (hasTicket()) {
      val terminalIdPair = IdPair.Builder()
          .client_id(payment.uniqueClientId)
          .build()
      closeCurrentTicketBeforeReset(
          terminalIdPair,
          if (payment.isStoreAndForward) {
            Ticket.CloseEvent.CloseReason.OFFLINE_CHARGE
          } else {
            Ticket.CloseEvent.CloseReason.CHARGE
          }
      )
    }

    reset("Transaction#captureLocalPaymentAndResetInSellerFlow")
  }

  override fun reset(logReason: String) {
    reset(logReason, false, true)
  }

  override fun reset(logReason: String, completed: Boolean) {
    reset(logReason, completed, true)
  }

  override fun reset(logReason: String, completed: Boolean, returnUnusedCoupons: Boolean) {
    prepareForReset(logReason)
    // Coupons are returned while the old order is still in place, before it is replaced below.
    if (returnUnusedCoupons && hasOrder()) {
      returnAllUnusedCoupons()
    }

    setCanStillNameCart(true)
    _isTaxEngineDisabled = false

    availableDiscountsStore.update(nextAvailableDiscounts)
    // The order is replaced before orderCreated emits, so subscribers receive the new order.
    setOrderWithEmptyKeypadItem(initializeOrder())
    orderCreated.accept(order)

    tipSettingsOverride = null
    apiClientId = "NO_CLIENT_ID"
    numSplitsTotal = 0
    startedFromChargeButton = false
    ignoreTransactionLimits = false
    _paymentConfig = null
    allowSplitTender = true
    _appointmentItemConfigurationInfo = null

    concludeReset()
    // This fires last, after every field has been reset.
    transactionResetRelay.accept(completed)
  }

  private fun initializeOrder(): Order {
    val roundingType = settings.paymentSettings.roundingType
    val orderBuilder = Order.Builder.forPayment(userId, currency, roundingType)
        .availableTaxes(nextAvailableTaxes)
        .availableTaxRules(nextAvailableTaxRules)
        .diningOption(diningOptionCache.getDefaultDiningOption())
    // Customer details are copied from the outgoing order. The flag is one-shot and is cleared
    // here.
    if (shouldPreserveCustomerOnNextReset) {
      orderBuilder.customerContact(_order.customerContact)
        .customerSummary(_order.customerSummary)
        .customerInstruments(_order.customerInstrumentDetails)
      shouldPreserveCustomerOnNextReset = false
    }
    orderBuilder.discountApplicationIdEnabled(
        availableDiscountsStore.isDiscountApplicationIdEnabled
    )
    return orderBuilder.build()
  }

  private fun concludeReset() {
    postEverythingChanged(viaTicket = false)
    orderCustomerChanged.accept(order.onCustomerChanged())
  }

  private fun prepareForReset(logReason: String) {
    clearPaymentInFlight(logReason)
    lostPayment = false
    _currentTicket = null
  }
}
