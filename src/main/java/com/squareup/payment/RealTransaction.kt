/*
 * Keeps the one live order for the logged-in session, together with the payment in flight, the
 * open ticket, the customer and the per-checkout settings, and exposes them to the rest of the
 * checkout flow. Cart edits go to the Order and then through postChange, which invalidates the
 * order's cached totals, resets instead when the amount due grows past Integer.MAX_VALUE, and
 * otherwise publishes the CartChanged event on the bus and on a relay. The order's last entry is
 * normally a zero-priced keypad item, so many methods pop it, work on the real entries, and push
 * it back. reset builds a fresh order from the taxes, rules and discounts last received in a fees
 * update, and TransactionBundler saves and restores the same state across process death. The order
 * must first exist, through the bundler's onLoad or a reset, before the order property can be
 * read.
 */
package com.squareup.payment

import android.annotation.SuppressLint
import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.BundleKey
import com.squareup.Card
import com.squareup.IsReaderSdkApp
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadEventSink
import com.squareup.cardreader.CardInfo
import com.squareup.checkout.Adjustment
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Surcharge.AutoGratuity
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.checkout.Tax
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.TransactionDropPaymentEvent
import com.squareup.log.tickets.ConvertToCustomTicket
import com.squareup.log.tickets.OpenTicketsLogger
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.OrderEntryEvents.CartItemAddType
import com.squareup.payment.OrderEntryEvents.CartItemAddType.UPDATE
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType.DECREASE_QUANTITY
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType.REMOVE_FROM_CART
import com.squareup.payment.OrderEntryEvents.ChangeSource
import com.squareup.payment.OrderEntryEvents.ChangeSource.MANUAL
import com.squareup.payment.OrderEntryEvents.ChangeSource.PRICING_RULE
import com.squareup.payment.OrderEntryEvents.ItemChangeType
import com.squareup.payment.OrderProtoConversions.makeOrderFromCartProto
import com.squareup.payment.OrderEntryEvents.ItemChangeType.ADD as ITEM_CHANGE_TYPE_ADD
import com.squareup.payment.OrderEntryEvents.ItemChangeType.DELETE as ITEM_CHANGE_TYPE_DELETE
import com.squareup.payment.OrderEntryEvents.ItemChangeType.EDIT as ITEM_CHANGE_TYPE_EDIT
import com.squareup.payment.OrderEntryEvents.TaxItemChangeType
import com.squareup.payment.Transaction.Change
import com.squareup.payment.Transaction.ReceiptScreenStrategy
import com.squareup.payment.prices.DiscountResult
import com.squareup.payment.surcharge.RealSurchargeAdapter
import com.squareup.payment.surcharge.SurchargeAdapter
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.EmployeeInfo
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails
import com.squareup.protos.client.bills.Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails.FulfillmentType
import com.squareup.protos.client.bills.lastEmployeeAttribution
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.tickets.Ticket
import com.squareup.protos.client.tickets.Ticket.CloseEvent.CloseReason
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.Tasks
import com.squareup.queue.crm.ReturnCouponTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY
import com.squareup.settings.server.FeesUpdate
import com.squareup.settings.server.TipSettings
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.Tickets
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.transaction.R
import com.squareup.ui.main.DiningOptionCache
import com.squareup.ui.main.TransactionMetrics
import com.squareup.user.UserId
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Objects
import com.squareup.util.Preconditions
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.isRunning
import com.squareup.util.logIfNotThread
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal.ZERO
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import javax.inject.Inject
import mortar.MortarScope
import mortar.bundler.Bundler
import timber.log.Timber

/**
 * Bound as the Transaction implementation and held as a single instance for the logged-in scope,
 * so every caller in that scope shares this order, payment in flight and ticket state.
 */
@Suppress("LongParameterList", "TooManyFunctions", "UnusedPrivateMember", "LateinitUsage")
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction @Inject internal constructor(
  private val orderKey: BundleKey<RealOrder>,
  private val nextTaxesKey: BundleKey<Map<String, Tax>>,
  private val nextTaxRulesKey: BundleKey<List<OrderTaxRule>>,
  private val nextDiscountsKey: BundleKey<List<CatalogDiscount>>,
  private val bus: BadEventSink,
  private val currency: CurrencyCode,
  @UserId private val userId: String,
  private val settings: AccountStatusSettings,
  private val billPaymentFactory: BillPayment.Factory,
  private val invoicePaymentFactory: InvoicePayment.Factory,
  private val transactionMetrics: TransactionMetrics,
  private val tickets: Tickets,
  private val res: Res,
  private val ticketsLogger: OpenTicketsLogger,
  private val diningOptionCache: DiningOptionCache,
  private val analytics: Analytics,
  private val tenderInEdit: TenderInEdit,
  private val employeeManagement: EmployeeManagement,
  private val voidCompSettings: VoidCompSettings,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  private val tipSettingsKey: BundleKey<TipSettings>,
  @Tasks private val retrofitQueue: RetrofitQueue,
  private val availableDiscountsStore: AvailableDiscountsStore,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val paymentFlowTaskProviderFactory: PaymentFlowTaskProvider.Factory,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory,
  private val signatureSettingsProvider: SignatureSettingsProvider
) : Transaction {
  // Set only from TransactionConfig.delayCapture in setConfig and handed to each new bill payment;
  // reset leaves it unchanged and the bundler does not save it.
  private var _isDelayCapture = false

  /** Allows the client to specify whether to show a receipt screen at all after the payment flow. */
  private var receiptScreenStrategy: Transaction.ReceiptScreenStrategy =
    Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT

  // Reads and writes the order's details directly through _order, so it needs an initialized
  // order; every write posts an orderDetailsChanged event.
  override var orderDetails: Cart.FeatureDetails.OrderDetails?
    get() = _order.orderDetails
    set(orderDetails) {
      _order.orderDetails = orderDetails
      postChange(OrderEntryEvents.CartChanged.orderDetailsChanged())
    }

  override fun clearOrderDetails() {
    // Clears by assigning an empty OrderDetails rather than null, so getFulfillmentCreationDetails
    // then finds no fulfillment entries and returns null.
    orderDetails = Cart.FeatureDetails.OrderDetails.Builder().build()
  }

  // Delay capture is on only while the last setConfig asked for it.
  override fun isDelayCapture(): Boolean = _isDelayCapture

  // Catalog snapshot from the most recent FeesUpdate; the current order keeps its own taxes, rules
  // and discounts until reset builds a new order from these, and all three are saved in the
  // bundle.
  override var nextAvailableTaxes: Map<String, Tax> = Collections.emptyMap()
  override var nextAvailableTaxRules: List<OrderTaxRule> = Collections.emptyList()
  override var nextAvailableDiscounts: List<CatalogDiscount> = Collections.emptyList()
  // Assigned by setOrderWithEmptyKeypadItem or by the bundler's onLoad; methods that can run
  // before either use isInitialized checks, while the order getter fails with a message about
  // registering the bundler.
  private lateinit var _order: Order

  /** Tracks appointments configuration info when tendering from an appointment  */
  private var _appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo? = null

  // Custom items are checked against the rules and the current dining option alone, while catalog
  // items also pass their item id so item-specific rules can disable the tax.
  override fun isTaxDisabledForItem(item: CartItem, tax: Tax): Boolean {
    return if (item.isCustomItem) {
      tax.isDisabledForCustomItem(getAvailableTaxRules(), getCurrentDiningOption())
    } else {
      tax.isDisabledForNonCustomItem(getAvailableTaxRules(), item.itemId, getCurrentDiningOption())
    }
  }

  // Subscribes to three bus event types and bundles them in one CompositeDisposable, so disposing
  // the result stops all three. Tax-relationship and dining-option events are ignored until an
  // order exists, while fee updates are always forwarded because onFeesUpdated records the new
  // catalog data even without an order.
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

  // An open ticket keeps the taxes it was saved with, so catalog tax-to-item changes are not
  // applied to it.
  override fun onTaxItemRelationshipsChanged(event: OrderEntryEvents.TaxItemRelationshipsChanged) {
    if (hasTicket()) {
      return
    }

    val taxId = event.feeId
    // Looks up the tax by the event's fee id among the order's available taxes, which come from
    // the snapshot taken when the order was built.
    val taxes = _order.getAvailableTaxes(taxId)
    // A tax that the order does not know about yet cannot be applied item by item, so the whole
    // order is rebuilt from the latest catalog data instead.
    if (taxes == null) {
      // The tax is not known to the order, so start over with a fresh one.
      reset("Transaction#onTaxItemRelationshipsChanged")
      return
    }
    // A disabled tax leaves every item untouched.
    if (!taxes.enabled) return

    _order.items.forEachIndexed { index, inOrderItem ->
      val i = inOrderItem as CartItem
      // Gift cards are never taxed, so their tax maps are left as they are.
      if (i.isGiftCard) return@forEachIndexed

      // GLOBAL_ADD adds the tax to every item; EDITS looks the item up in the edits map, where
      // true means add, false means delete and a missing entry means no change; other types do
      // nothing. For EDITS the edits map must be present, since it is read with a non-null
      // assertion.
      val change = when (event.type) {
        TaxItemChangeType.GLOBAL_ADD -> Change.ADD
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

      // Passing false suppresses the per-item add, remove or edit event; one itemsChanged event is
      // posted after the loop instead.
      replaceItem(index, update, false)
    }

    postItemsChanged(false)
  }

  // The next-available snapshot is always updated, even when no order exists yet, so the next
  // reset picks it up.
  override fun onFeesUpdated(event: FeesUpdate) {
    nextAvailableTaxes = Tax.mapCatalogTaxes(event.taxes)
    nextAvailableTaxRules = OrderTaxRule.listOf(event.taxRules)
    nextAvailableDiscounts = event.discounts

    // Without an order there is nothing more to update.
    if (!this::_order.isInitialized) {
      return
    }

    // A cart in use is only rebuilt for new fees when the update arrives in the foreground; an
    // empty cart is checked in either case. checkFees and checkDiscounts reset only when the data
    // differs and no ticket is open.
    if (event.inForeground || isEmpty()) {
      checkFees()
    }

    if (isEmpty()) {
      checkDiscounts()
    }
  }

  // Only an empty cart that has no dining option yet gets the cache's default, so a merchant's
  // choice on a cart in use is never replaced here.
  override fun onDiningOptionUpdated() {
    if (isEmpty() && !hasDiningOption()) {
      val diningOption = diningOptionCache.getDefaultDiningOption()
      if (diningOption != null) {
        setDiningOption(diningOption)
      }
    }
  }

  // When there is no bill payment, or the bill payment is single-tender, the whole payment is
  // dropped. For split tender only the tender being worked on goes: an in-edit smart card tender
  // first, then an in-edit magnetic stripe tender, otherwise the last tender added to the bill
  // payment, which learns whether authorization failed.
  override fun dropPaymentOrTender(
    authFailed: Boolean,
    reason: CancelBillRequest.CancelBillType,
    logReason: String?
  ) {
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

  // Cancels the server authorization only if one was requested, then lets a bill payment react
  // before the payment reference is cleared.
  override fun dropPayment(reason: CancelBillRequest.CancelBillType, logReason: String?) {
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

  // Capturing requires a local payment; any other payment type fails with
  // UnsupportedOperationException before anything is captured.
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
      // The checked InvalidKeyException is rethrown unchecked, so capture failures propagate to
      // the caller.
      throw RuntimeException(e)
    }

    // Stores the payment's receipt in receiptForLastPayment, which requireReceiptForLastPayment
    // and shouldSkipReceipt read later.
    endCurrentTenderAndCreateReceipt()
  }

  override fun captureLocalPaymentAndResetInSellerFlow() {
    // The payment is read before capture and reset, because reset clears it while its client id is
    // still needed to close the ticket.
    val payment = requirePayment()
    captureLocalPaymentAndCreateReceipt()

    // An open ticket is closed with the payment's client id as its terminal id pair, and the close
    // reason records whether the charge was stored and forwarded offline.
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

  // Same as a reset that is not marked completed and returns unused loyalty coupons.
  override fun reset(logReason: String?) {
    reset(logReason, false, true)
  }

  // Returns unused loyalty coupons; only the completed flag sent on transactionReset differs.
  override fun reset(logReason: String?, completed: Boolean) {
    reset(logReason, completed, true)
  }

  // The steps run in order: the payment in flight and the ticket are cleared; unused loyalty
  // coupons are returned while the old order still exists; the discount store is updated before
  // the new order reads from it; then the new order is created and announced. The per-checkout
  // flags go back to their defaults, while receiptScreenStrategy, skipSignature and delay capture
  // are kept. Listeners get everythingChanged and the new customer stream before transactionReset
  // emits the completed flag.
  override fun reset(logReason: String?, completed: Boolean, returnUnusedCoupons: Boolean) {
    prepareForReset(logReason)
    // hasOrder guards the first reset, when there is no previous order whose coupons could be
    // returned.
    if (returnUnusedCoupons && hasOrder()) {
      returnAllUnusedCoupons()
    }

    canStillNameCart = true
    _isTaxEngineDisabled = false

    availableDiscountsStore.update(nextAvailableDiscounts)
    setOrderWithEmptyKeypadItem(initializeOrder())
    // orderCreated emits the new order before any change event is posted for it.
    orderCreated.accept(order)

    tipSettingsOverride = null
    apiClientId = "NO_CLIENT_ID"
    numSplitsTotal = 0
    startedFromChargeButton = false
    ignoreTransactionLimits = false
    _paymentConfig = null
    // Split tender is allowed again after every reset, although the field starts out false.
    allowSplitTender = true
    _appointmentItemConfigurationInfo = null

    concludeReset()
    transactionResetRelay.accept(completed)
  }

  // Builds an empty order from the next-available taxes and rules and the default dining option.
  // Customer contact, summary and instruments are copied from the old order only when
  // preserveCustomerOnNextReset was called, and the flag is cleared so it applies to a single
  // reset; this branch reads the old _order, so it needs a previous order.
  private fun initializeOrder(): Order {
    val roundingType = settings.paymentSettings.roundingType
    val orderBuilder = Order.Builder.forPayment(userId, currency, roundingType)
        .availableTaxes(nextAvailableTaxes)
        .availableTaxRules(nextAvailableTaxRules)
        .diningOption(diningOptionCache.getDefaultDiningOption())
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

  // Shared tail of reset and resetAndCreateOrderFromCart: posts everythingChanged for a cart that
  // did not come from a ticket, then hands the new order's customer-change stream to
  // orderCustomerChanged so onCustomerChanged subscribers switch to it.
  private fun concludeReset() {
    postEverythingChanged(viaTicket = false)
    orderCustomerChanged.accept(order.onCustomerChanged())
  }

  // Shared first step of every reset path; clearing lostPayment and the ticket here means the new
  // order starts without either.
  private fun prepareForReset(logReason: String?) {
    clearPaymentInFlight(logReason)
    lostPayment = false
    _currentTicket = null
  }
  // At most one payment is held at a time; it is set by startBillPayment and startInvoicePayment
  // and cleared only by clearPaymentInFlight.
  private var _paymentInFlight: Payment? = null

  override fun postItemsChanged(animateIfAdditive: Boolean) {
    postChange(CartChanged.itemsChanged(animateIfAdditive))
  }

  override fun postAddedItem(
    animateIfAdditive: Boolean,
    item: CartItem,
    itemAddType: CartItemAddType
  ) {
    postChange(CartChanged.itemAdded(animateIfAdditive, item, itemAddType))
  }

  override fun postCoalesce() {
    postChange(CartChanged.onCoalesce())
  }

  override fun postEditedItem(item: CartItem) {
    postChange(CartChanged.itemEdited(item))
  }

  override fun postRemovedItem(item: CartItem, itemDeleteType: CartItemDeleteType) {
    postChange(CartChanged.itemRemoved(item, itemDeleteType))
  }

  override fun postVoidedItem(item: CartItem) {
    postChange(CartChanged.itemVoided(item))
  }

  // Reports an add when the edit turns an uninteresting item, such as the zero-priced keypad item,
  // into an interesting one, and an edit otherwise. Example: typing 500 into an empty keypad item
  // reports a NEW add; changing 500 to 700 reports an edit.
  override fun postAddedOrEditedItem(
    item: CartItem,
    newItem: CartItem,
    animateIfAdditive: Boolean
  ) {
    if (!item.isInteresting && newItem.isInteresting) {
      postAddedItem(animateIfAdditive, newItem, CartItemAddType.NEW)
    } else {
      postEditedItem(newItem)
    }
  }

  override fun postReturnChanged() {
    postChange(CartChanged.returnChanged())
  }

  // See Transaction#postChange
  override fun postChange(event: CartChanged) {
    order.invalidate()
    if (amountDue.amount > Integer.MAX_VALUE && _paymentInFlight == null) {
      Breadcrumb.drop("WARNING - Cart exceeds Integer.MAX_VALUE, resetting")
      reset("Transaction#Cart exceeds Integer.MAX_VALUE")
    } else {
      // Listeners are told in a fixed order: the event bus, then a crash breadcrumb, then
      // cartChanges subscribers.
      bus.post(event)
      event.dropBreadcrumb()

      cartChanges.accept(event)
    }
  }

  // The keypad item is popped first so it is not treated as an unlocked entry. Items are then
  // removed from the end until the first locked item, so unlocked items before a locked one stay.
  // Example: for entries A unlocked, B locked, C unlocked, only C is removed.
  override fun removeUnlockedItems(shouldResetIfPossible: Boolean) {
    analytics.logAction(RegisterActionName.ORDER_ENTRY_CLEAR_SALE)

    if (hasEmptyKeypadItem()) {
      // Remove keypad item.
      popItem()
    }

    val order = order
    for (i in order.items.size - 1 downTo 0) {
      if (order.items[i].lockConfiguration) {
        break
      }
      removeItem(i)
    }
    order.removeNonRecalledFromTicketDiscounts()

    // Resets only when nothing is left at all and the caller allows it; otherwise one itemsChanged
    // event is posted without animation.
    if (isEmpty() && !hasTicket() && !hasCustomer() && shouldResetIfPossible) {
      reset("Transaction#removeUnlockedItems")
    } else {
      postItemsChanged(false /* animateIfAdditive */)
    }
  }

  // The empty keypad item is popped for the scan so it cannot count as an unlocked item, and is
  // pushed back before returning; the scan stops as soon as both kinds have been seen.
  override fun hasLockedAndNonLockedItems(): Boolean {
    val item: CartItem?
    if (hasEmptyKeypadItem()) {
      item = popItem()
    } else {
      item = null
    }

    var hasLocks = false
    var hasNonLocks = false

    val order = order
    for (i in order.items.size - 1 downTo 0) {
      if (order.items[i].lockConfiguration) {
        hasLocks = true
      } else {
        hasNonLocks = true
      }
      if (hasLocks && hasNonLocks) {
        break
      }
    }

    if (item != null) {
      pushItem(item)
    }
    return hasLocks && hasNonLocks
  }

  // Uses the same pop, scan and restore steps as hasLockedAndNonLockedItems, but looks for
  // unlocked items only and scans the whole list.
  override fun hasNonLockedItems(): Boolean {
    val item: CartItem?
    if (hasEmptyKeypadItem()) {
      item = popItem()
    } else {
      item = null
    }

    var hasNonLocks = false

    val order = order
    for (i in order.items.size - 1 downTo 0) {
      if (!order.items[i].lockConfiguration) {
        hasNonLocks = true
      }
    }

    if (item != null) {
      pushItem(item)
    }
    return hasNonLocks
  }

  // Returns -1 when no item is locked; the index counts from the start of the order's item list.
  override fun getIndexOfLastLockedItem(): Int {
    for (i in order.items.size - 1 downTo 0) {
      if (order.items[i].lockConfiguration) return i
    }
    return -1
  }

  // Sums quantities from the end of the cart, skipping the empty keypad item, until the first
  // locked item. Unit-priced variations count as 1, and other quantities must be whole numbers
  // that fit an Int, because intValueExact throws otherwise. Example: entries locked A, B quantity
  // 2, unit-priced C and an empty keypad item give 2 + 1 = 3.
  override fun getUnlockedItemCount(): Int {
    var itemCount = order.items.size
    var totalQty = 0

    if (hasEmptyKeypadItem()) {
      itemCount--
    }

    for (i in itemCount - 1 downTo 0) {
      val cartItem = order.items[i]
      if (cartItem.lockConfiguration) {
        return totalQty
      }
      // Include unit-priced (scale items, where quantity is a bit meaningless) as one
      // in total.
      totalQty += if (cartItem.selectedVariation.isUnitPriced)
        1
      else
        cartItem.quantity.intValueExact()
    }
    return totalQty
  }

  override fun hasTicket(): Boolean {
    return _currentTicket != null
  }

  // Reads the ticket id from the order, not from the open ticket, so it can be set before
  // setTicket runs.
  override fun getTicketId(): String? = _order.ticketId

  override fun setTicket(newTicket: OpenTicket) {
    // Builds the order with the converter's default item locking, unlike
    // setTicketWithoutLockingItems, which passes false for lockItemsOnAdd.
    setTicketFromSplit(newTicket, buildOrderForTicket(newTicket))
  }

  // After loading the ticket into the cart, the ticket is also added to the tickets store, locked
  // or not as the caller asks.
  override fun setTicketWithoutLockingItems(
    newTicket: OpenTicket,
    shouldLockTicket: Boolean
  ) {
    setTicketFromSplit(newTicket, buildOrderForTicketWithoutLockingItems(newTicket))
    if (shouldLockTicket) {
      tickets.addTicketAndLock(Date(), newTicket.cart, "applying ticket to cart")
    } else {
      tickets.addTicket(Date(), newTicket.cart)
    }
  }

  override fun setTicketFromSplit(
    splitTicket: OpenTicket,
    splitTicketOrder: Order
  ) {
    // Setting a ticket while one is open fails with IllegalStateException; the current ticket has
    // to be closed, deleted or updated first.
    check(!hasTicket()) { "currentTicket already set, must remove before setting a new one!" }

    // Unlike reset, this path returns no coupons and leaves the discount store and per-checkout
    // flags unchanged; it only drops the payment in flight before loading the ticket's order.
    prepareForReset("setTicketFromSplit")
    _currentTicket = splitTicket

    setOrderWithEmptyKeypadItem(splitTicketOrder)
    orderCreated.accept(order)

    // The order's ticket name starts as the open ticket's name, and everythingChanged is posted
    // with the ticket flag set.
    order.orderTicketName = order.openTicketName
    postEverythingChanged(true)
    orderCustomerChanged.accept(order.onCustomerChanged())
    ticketsLogger.stopTicketSelectedToCartUi()
    ticketsLogger.startTicketInCartUi()
  }

  override fun setCustomer(
    contact: Contact?,
    summary: BuyerInfo?,
    instrumentDetails: List<InstrumentDetails>?
  ) {
    setCustomerOrNone(contact, summary, instrumentDetails)
  }

  // Passes the values to the order unchanged, including nulls, and posts customerChanged in every
  // case.
  private fun setCustomerOrNone(
    contact: Contact?,
    summary: BuyerInfo?,
    instrumentDetails: List<InstrumentDetails>?
  ) {
    _order.setCustomer(contact, summary, instrumentDetails)
    postChange(CartChanged.customerChanged())
  }

  override fun getCustomerContact(): Contact? {
    return _order.customerContact
  }

  override fun getCustomerSummary(): BuyerInfo? {
    return _order.customerSummary
  }

  override fun getCustomerInstrumentDetails(): List<InstrumentDetails> {
    return _order.customerInstrumentDetails.orEmpty()
  }


  // Keeps only instruments whose display brand is the gift-card brand constant; a null or empty
  // list gives an empty list.
  override fun getCustomerGiftCardInstrumentDetails(): List<InstrumentDetails> {
    val instrumentDetails = _order.customerInstrumentDetails
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return emptyList()
    }

    return instrumentDetails.filter { instrumentDetails ->
      instrumentDetails.display_details.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2
    }
  }

  // The complement of getCustomerGiftCardInstrumentDetails: every instrument whose brand is not
  // the gift-card constant.
  override fun getCustomerNonGiftCardInstrumentDetails(): List<InstrumentDetails> {
    val instrumentDetails = _order.customerInstrumentDetails
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return emptyList()
    }

    return instrumentDetails.filter { instrumentDetails ->
      instrumentDetails.display_details.brand != CardTender.Card.Brand.SQUARE_GIFT_CARD_V2
    }
  }

  // Returns the first instrument whose token matches exactly, or null when there is none or the
  // customer has no instruments.
  override fun getInstrumentDetails(instrumentToken: String): InstrumentDetails? {
    val instrumentDetails = _order.customerInstrumentDetails
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return null
    }
    instrumentDetails.forEach {
      if (it.instrument_token == instrumentToken) {
        return it
      }
    }
    return null
  }

  // Checks hasOrder first, so this can be called before any order exists.
  override fun hasCustomer(): Boolean {
    return hasOrder() && _order.hasCustomer()
  }

  override fun getCustomerId(): String? = _order.customerId

  // switchOnNext follows only the most recent order's customer stream, so subscribers are not
  // bound to an order that reset has replaced.
  override fun onCustomerChanged(): Observable<Unit> {
    // Switch to the latest customer changed events.
    return Observable.switchOnNext(orderCustomerChanged)
  }

  override fun getCustomerDisplayNameOrBlank(): String =
    getCustomerSummary()?.display_details?.display_name ?: ""

  // An open ticket keeps the employee it already carries, so only carts without a ticket are
  // attributed to the current employee.
  override fun attributeChargeIfPossible() {
    if (hasTicket()) {
      return
    }
    setEmployee(employeeManagement.currentEmployeeInfo)
  }

  override fun setEmployee(employeeInfo: EmployeeInfo) {
    // An empty EmployeeInfo leaves the existing attribution in place, so the token and name fields
    // are never cleared here.
    if (!EmployeeInfo.isEmpty(employeeInfo)) {
      val order = order
      order.employeeToken = employeeInfo.employeeToken
      order.employeeFirstName = employeeInfo.firstName
      order.employeeLastName = employeeInfo.lastName
    }
  }

  // Converts the ticket's cart with the current user, currency, rounding and next-available
  // catalog taxes and rules, so the loaded order uses the latest catalog data rather than whatever
  // was current when the ticket was saved.
  override fun buildOrderForTicket(ticket: OpenTicket): Order {
    return OrderProtoConversions.forTicketFromCartProto(
        ticket,
        userId,
        currency,
        settings.paymentSettings.roundingType,
        nextAvailableTaxes,
        nextAvailableTaxRules,
        diningOptionCache.defaultDiningOption,
        res,
        voidCompSettings.isVoidEnabled,
        availableDiscountsStore.isDiscountApplicationIdEnabled,
        categoryFactory = categoryFactory
    )
  }

  // Same conversion as buildOrderForTicket with lockItemsOnAdd set to false.
  override fun buildOrderForTicketWithoutLockingItems(ticket: OpenTicket): Order {
    return OrderProtoConversions.forTicketFromCartProto(
        ticket,
        userId,
        currency,
        settings.paymentSettings.roundingType,
        nextAvailableTaxes,
        nextAvailableTaxRules,
        diningOptionCache.defaultDiningOption,
        res,
        voidCompSettings.isVoidEnabled,
        availableDiscountsStore.isDiscountApplicationIdEnabled,
        false, /* lockItemsOnAdd */
        categoryFactory
    )
  }

  // The empty keypad item is taken out while the ticket cart is built, so the saved ticket holds
  // only real entries, and is put back afterwards; the ticket's total is the grand total including
  // any tip.
  override fun buildCartProtoForTicket(): Cart {
    val item: CartItem?
    if (hasEmptyKeypadItem()) {
      item = popItem()
    } else {
      item = null
    }

    val cart = order.getCartProtoForTicket(getGrandTotal())

    if (item != null) {
      pushItem(item)
    }

    return cart
  }

  // Fails when no ticket is open. getOrderWithoutKeypadItem pops the keypad item and does not put
  // it back, so this is meant to be followed by a reset, as in
  // captureLocalPaymentAndResetInSellerFlow.
  override fun closeCurrentTicketBeforeReset(terminalIdPair: IdPair, closeReason: CloseReason) {
    checkNotNull(_currentTicket) { "Can't close current open ticket as it is null!" }

    val fullOrder = getOrderWithoutKeypadItem()
    // The ticket is updated from the final order before it is closed and unlocked, so the stored
    // ticket matches what was charged.
    _currentTicket!!.updateAndSetWriteOnlyDeletes(
        fullOrder,
        isDiscountApplicationIdEnabled()
    )

    tickets.closeTicketAndUnlock(_currentTicket!!, terminalIdPair, closeReason, "ticket closed")
    ticketsLogger.stopTicketInCartUi()
  }

  override fun getAppliedTaxes(): Map<String, Tax> = order.allAppliedTaxesInDisplayOrder

  override fun addCoupon(coupon: Coupon, discountApplicationIdEnabled: Boolean) {
    order.addCoupon(coupon, discountApplicationIdEnabled)
    postChange(CartChanged.discountsChanged(true))
  }

  // Posts at most two events. An items event comes first: animated when the pricing result split
  // any items, otherwise a non-animated one plus a coalesce event if coalescing merged entries. A
  // discounts event follows: EDIT when discounts were both added and removed, ADD or DELETE when
  // only one of those happened, and none otherwise.
  override fun applyDiscountResult(discountResult: DiscountResult) {
    beginTransactionIfCartEmpty()
    val result = order.applyDiscountResult(discountResult)
    // Items may have been split; coalesce them again
    val wasCoalesced = coalesce()
    if (result.split > 0) {
      postChange(CartChanged.itemsChanged(true, PRICING_RULE))
    } else if (wasCoalesced) {
      // Even if nothing was split, the coalescing itself needs a notification
      postChange(CartChanged.itemsChanged(false, PRICING_RULE))
      postCoalesce()
    }
    if (result.added > 0 && result.removed > 0) {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_EDIT, PRICING_RULE))
    } else if (result.added > 0) {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_ADD, PRICING_RULE))
    } else if (result.removed > 0) {
      postChange(CartChanged.discountsChanged(false, ITEM_CHANGE_TYPE_DELETE, PRICING_RULE))
    }
  }

  override fun applyManualTaxes(taxMap: Map<IdPair, List<String>>) {
    val applyManualTaxes = order.applyManualTaxes(taxMap)
    if (applyManualTaxes) {
      postChange(CartChanged.taxesChanged(ITEM_CHANGE_TYPE_EDIT, MANUAL))
    }
  }

  // The existing custom taxes are removed from every item and surcharge first, keyed by tax id, so
  // a tax in both lists ends up applied once. An event is posted only when the new taxes were
  // applied; a removal alone posts nothing.
  override fun applyCustomTaxes(
    customTaxesToAdd: List<Tax>,
    existingCustomTaxes: List<Tax>
  ) {
    val customTaxesByClientIdToRemove: MutableMap<String, Tax> = mutableMapOf()
    for (tax in existingCustomTaxes) {
      customTaxesByClientIdToRemove[tax.id] = tax
    }

    order.removeTaxesFromAllItemsAndSurcharges(customTaxesByClientIdToRemove)
    val applyCustomTaxes = order.applyCustomTaxesToCartItems(customTaxesToAdd)
    if (applyCustomTaxes) {
      postChange(CartChanged.taxesChanged(ITEM_CHANGE_TYPE_EDIT, MANUAL))
    }
  }

  override fun getItemCountWithTax(tax: Tax): Int {
    // Voided items are not counted, and a tax is matched by value among each item's applied taxes.
    return getNotVoidedItems().count { it.appliedTaxes.containsValue(tax) }
  }

  // Follows the same pattern as applyDiscountResult: discounts applied by the blocks post an
  // animated items event, coalescing alone posts a non-animated one plus a coalesce event, and
  // applied taxes post one taxes event from the pricing rules.
  override fun applyTaxBlocks(blocks: Map<ClientServerIds, List<TaxApplicationBlock>>) {
    beginTransactionIfCartEmpty()
    val (discountsApplied, taxesApplied) = order.applyTaxBlocks(blocks)

    // Items may have been split; coalesce them again
    val wasCoalesced = coalesce()
    if (discountsApplied) {
      postChange(CartChanged.itemsChanged(true, PRICING_RULE))
    } else if (wasCoalesced) {
      // Even if nothing was split, the coalescing itself needs a notification
      postChange(CartChanged.itemsChanged(false, PRICING_RULE))
      postCoalesce()
    }
    if (taxesApplied) {
      postChange(CartChanged.taxesChanged(ITEM_CHANGE_TYPE_EDIT, PRICING_RULE))
    }
  }

  // The empty keypad item is kept out of coalescing and restored afterwards. Returns true when the
  // item count changed. Example: five entries merged into four returns true.
  override fun coalesce(): Boolean {
    // Don't coalesce the constant empty keypad entry item
    val emptyKeypadItem = if (hasEmptyKeypadItem()) popItem() else null

    val beforeCoalesceSize = order.items.size
    order.coalesceNewestUnsavedItems()
    order.coalesceAdjacentSplitItems()
    val coalescedSize = order.items.size

    if (emptyKeypadItem != null) {
      pushItem(emptyKeypadItem)
    }
    return beforeCoalesceSize != coalescedSize
  }

  override fun addDiscount(discount: Discount) {
    addDiscountBy(discount, null)
  }

  override fun addDiscount(discount: Discount, employee: Employee) {
    addDiscountBy(discount, employee)
  }

  // Starts transaction metrics if this is the first thing added to an empty cart. The event type
  // is ADD when the discount is now the only one, counting non-comp discounts when comps are on,
  // and EDIT when others were already present.
  private fun addDiscountBy(discount: Discount, employee: Employee?) {
    beginTransactionIfCartEmpty()
    order.addDiscount(discount, employee)

    if (hasExactlyOneDiscount()) {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_ADD))
    } else {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_EDIT))
    }
  }

  // Queues loyalty coupon returns by default.
  override fun removeDiscountsFromAllItems(
    discountIds: Iterable<String>,
    changeSource: ChangeSource
  ) {
    removeDiscountsFromAllItems(discountIds, changeSource, maybeQueueReturnCouponTask = true)
  }

  /**
   * Removes the given discounts from all items and posts a change when any of them was removed
   * or no discounts remain.
   */
  override fun removeDiscountsFromAllItems(
    discountIds: Iterable<String>,
    changeSource: ChangeSource,
    maybeQueueReturnCouponTask: Boolean
  ) {
    var discountRemoved = false
    for (ruleId in discountIds) {
      if (maybeQueueReturnCouponTask) {
        returnCouponIfEligible(ruleId)
      }
      val ruleRemoved = if (changeSource == PRICING_RULE) {
        order.pricingEngineRemoveDiscountFromAllItems(ruleId)
      } else {
        order.manuallyRemoveDiscountFromAllItems(
            ruleId,
            employeeManagement.currentEmployeeInfo.createEmployeeProtoNonNull(res)
        )
      }
      discountRemoved = discountRemoved || ruleRemoved
    }
    // Posts when a discount was removed or none remain: DELETE when the discount row is no longer
    // shown, EDIT otherwise.
    if (discountRemoved || !order.hasDiscounts()) {
      if (!shouldShowDiscountRow()) {
        postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_DELETE, changeSource))
      } else {
        postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_EDIT, changeSource))
      }
    }
  }

  // When comps are on, comp discounts are not counted, so one ordinary discount next to comps
  // still counts as exactly one.
  override fun hasExactlyOneDiscount(): Boolean {
    return if (voidCompSettings.isCompEnabled) {
      order.hasExactlyOneNonCompDiscount()
    } else {
      order.hasExactlyOneDiscount()
    }
  }

  override fun hasDiscountAppliedToAllItems(catalogDiscountId: String): Boolean {
    return order.hasDiscountAppliedToAllItems(catalogDiscountId)
  }

  override fun catalogDiscountMayApplyAtCartScope(catalogId: String): Boolean {
    return order.catalogDiscountMayApplyAtCartScope(catalogId)
  }

  override fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean {
    return order.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem()
  }

  override fun getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): List<Discount> {
    return order.unappliedDiscountsThatCanBeAppliedToOnlyOneItem
  }

  override fun hasDiscounts(): Boolean {
    return order.hasDiscounts()
  }

  override fun hasNonCompDiscounts(): Boolean {
    return order.hasNonCompDiscounts()
  }

  override fun hasAtLeastOneModifier(): Boolean {
    return order.hasAtLeastOneModifier()
  }

  // The empty keypad item is not a row, so it is subtracted when present.
  override fun getCartRowCount(): Int {
    val items = order.items.size
    return if (hasEmptyKeypadItem()) {
      items - 1
    } else {
      items
    }
  }

  // True when any cart row has applied taxes or differs from its rule-based taxes; only when no
  // row matches are surcharges checked for applied taxes.
  override fun hasInterestingTaxState(): Boolean {
    var result = false

    val rowCount = getCartRowCount()
    if (rowCount > 0) {
      for (rowPosition in 0 until rowCount) {
        val item = getOrderItem(rowPosition)
        if (item.appliedTaxes.isNotEmpty() || !item.usingExactlyRuleBasedTaxes()) {
          result = true
          break
        }
      }
    }

    if (!result) {
      result =
        Orders.getAllSurcharges(_order).any {
          it.appliedTaxes().isNotEmpty()
        }
    }

    return result
  }

  // Throws IllegalStateException when the order does not know the tax id.
  override fun removeTaxFromAllItemsAndSurcharges(deletedTaxId: String) {
    val deletedTax = order.getAvailableTaxes(deletedTaxId)
        ?: throw IllegalStateException("Tax should not be null")
    val taxIds = Collections.singletonMap(deletedTax.id, deletedTax)
    removeTaxesFromAllItemsAndSurcharges(taxIds)
  }

  // With service-charge quantities enabled, custom surcharges are also cleared through the
  // surcharge adapter; the non-short-circuit or makes that call happen even when the order already
  // removed something. A taxes event is posted only if any tax was removed: EDIT while the tax row
  // still shows interesting taxes with a positive additional amount, DELETE otherwise.
  override fun removeTaxesFromAllItemsAndSurcharges(deletedTaxes: Map<String, Adjustment>) {
    var isApplied = order.removeTaxesFromAllItemsAndSurcharges(deletedTaxes)

    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY)) {
      isApplied = isApplied or getSurchargeAdapter().removeTaxesFromCustomSurcharges(deletedTaxes)
    }

    if (isApplied) {
      val taxChangeType =
        if (shouldShowTaxRow() && hasInterestingTaxState() && order.additionalTaxesAmount > 0) {
          ITEM_CHANGE_TYPE_EDIT
        } else {
          ITEM_CHANGE_TYPE_DELETE
        }
      postTaxChanged(taxChangeType)
    }
  }

  // Posts an EDIT taxes event even when nothing was reapplied.
  override fun reapplyTaxToItemsAndSurcharges(taxId: String) {
    order.reapplyTaxToItemsAndSurcharges(taxId)
    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY)) {
      getSurchargeAdapter().reapplyTaxToCustomSurcharges(taxId)
    }
    postTaxChanged(ITEM_CHANGE_TYPE_EDIT)
  }

  // The keypad item is the last entry, and this fails when that entry is interesting, for example
  // after a price was typed.
  override fun getEmptyKeypadItem(): CartItem {
    check(hasEmptyKeypadItem()) { "Cart has no empty keypad item" }
    return peekItem()
  }

  override fun getOrderItem(index: Int): CartItem =
      order.items[index] as CartItem

  override fun getOrderAdjustmentAmountsByIdForItemization(item: CartItem): Map<String, Long> {
    return order.getAdjustmentAmountsByIdForItem(item)
  }

  // A blank client id makes the order invalidate itself before the id is read again; sensitive
  // values and the id must both be non-null or the assertions throw.
  override fun getUniqueKey(): String {
    if (order.sensitiveValues!!.uniqueClientId!!.isBlank()) {
      resetUniqueKey()
    }
    return order.sensitiveValues!!.uniqueClientId!!
  }

  // Each call makes a new bundler, but every bundler reads and writes this transaction's state.
  override fun getBundler(): Bundler = TransactionBundler()

  /**
   * Verifies the current user each time the foreground activity starts running.
   */
  override fun listenToPauseAndResume(activityProvider: ForegroundActivityProvider): Disposable {
    // Checks the user each time the foreground activity reports that it is running; pauses are
    // filtered out.
    return activityProvider.isRunning()
        .filter { isRunning -> isRunning }
        .subscribe { verifyUser() }
  }

  override fun assertNoCard() {
    check(!hasCard()) { "Unexpected card found in cart." }
  }

  override fun assertNoPayment() {
    check(_paymentInFlight == null) { "Unexpected payment found in cart." }
  }
  private var _paymentConfig: PaymentConfig? = null

  // Taxes are cleared before the reset so the new order is built without them; the reset then
  // restores defaults and the config's values are written over them. The tax engine is disabled
  // for a real API client id or when clearTaxes is set. Example: client id "abc" with clearTaxes
  // false disables it; a blank client id with clearTaxes false leaves it on.
  override fun setConfig(config: TransactionConfig) {
    if (config.clearTaxes) {
      nextAvailableTaxes = emptyMap()
    }
    reset("Transaction#setConfig")
    _isTaxEngineDisabled =
        config.apiClientId.isNotBlank() && config.apiClientId != "NO_CLIENT_ID" || config.clearTaxes
    tipSettingsOverride = config.tipSettings
    apiClientId = config.apiClientId
    receiptScreenStrategy = config.receiptScreenStrategy
    skipSignature = config.skipSignature
    _isDelayCapture = config.delayCapture
    allowSplitTender = config.allowSplitTender
    // The configured amount goes into the keypad item, gets the note when one is given, and is
    // committed so it becomes a cart line with a fresh keypad item after it.
    setKeypadPrice(config.amount)
    val note = config.note
    if (!note.isNullOrBlank()) {
      keypadNote = note
    }
    commitKeypadItem()
  }

  override fun resetReceiptScreenStrategy() {
    receiptScreenStrategy = Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT
  }

  override fun setReceiptScreenStrategy(receiptScreenStrategy: Transaction.ReceiptScreenStrategy) {
    this.receiptScreenStrategy = receiptScreenStrategy
  }

  // Requires a receipt from the last payment. With READ_FROM_PAYMENT and a payment on that
  // receipt, the payment decides; in any other case the receipt is skipped only for
  // SKIP_RECEIPT_SCREEN. Example: READ_FROM_PAYMENT with no payment on the receipt returns false.
  override fun shouldSkipReceipt(): Boolean {
    val payment = requireReceiptForLastPayment().payment
    return when {
      payment != null && receiptScreenStrategy == Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT ->
        payment.shouldSkipReceipt()

      else -> receiptScreenStrategy == Transaction.ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN
    }
  }

  override fun forceAlwaysSkipSignatures(): Boolean {
    return features.isEnabled(Features.Feature.FORCE_ALWAYS_SKIP_SIGNATURES)
  }

  // The provider's current value must already be set, or the non-null assertion throws.
  private val signatureSettings: SignatureSettings
    get() = signatureSettingsProvider.settings.value!!

  // In the Reader SDK the configured skipSignature flag answers in place of the merchant settings;
  // the same holds for the next two checks and for
  // merchantOptedInToSkipSignaturesForSmallPayments.
  override fun merchantAlwaysSkipSignature(): Boolean {
    return if (isReaderSdk) skipSignature else signatureSettings.merchantAlwaysSkipSignature
  }

  override fun merchantCanAlwaysSkipSignature(): Boolean {
    return if (isReaderSdk) skipSignature else signatureSettings.merchantCanAlwaysSkipSignature
  }

  // No Reader SDK branch here: this always comes from the signature settings.
  override fun merchantIsAllowedToSkipSignaturesForSmallPayments(): Boolean {
    return signatureSettings.merchantIsAllowedToSkipSignaturesForSmallPayments
  }

  override fun merchantOptedInToSkipSignaturesForSmallPayments(): Boolean {
    return if (isReaderSdk) skipSignature else signatureSettings.merchantOptedInToSkipSignaturesForSmallPayments
  }

  override fun isSCAEnabled(): Boolean {
    return features.isEnabled(Features.Feature.STRONG_CUSTOMER_AUTHENTICATION)
  }

  override fun accountStatusSignatureThreshold(): Long {
    return settings.paymentSettings.skipSignatureMaxCents
  }

  // While a bill payment exists, reading returns that payment's tip settings; writing only sets
  // the override used when a bill payment is created.
  override var tipSettings: TipSettings?
    get() = currentTipSettings()
    set(tipSettings) {
      this.tipSettingsOverride = tipSettings
    }

  // Precedence is the bill payment's settings, then the client override, then the account's tip
  // settings.
  private fun currentTipSettings(): TipSettings = if (hasBillPayment()) {
    requireBillPayment().tipSettings
  } else tipSettingsOverride ?: settings.tipSettings

  override fun startInvoiceTransaction(
    invoice: InvoiceDisplayDetails,
    contact: Contact?,
    isFinalPayment: Boolean
  ) {
    // The invoice's id pair, version and final-payment flag are attached to the new order through
    // the order-created callback.
    val invoiceDetails: Cart.FeatureDetails.Invoice = Cart.FeatureDetails.Invoice.Builder()
        .invoice_id_pair(invoice.invoice.id_pair)
        .version(invoice.invoice.version)
        .is_final_payment(isFinalPayment)
        .build()
    val cart = invoice.invoice.cart
    resetAndCreateOrderFromCart(cart, contact) { order -> order.setInvoiceDetails(invoiceDetails) }
  }

  override fun startAppointmentsTransaction(
    appointmentDetails: Cart.FeatureDetails.AppointmentsDetails,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    contact: Contact
  ) {
    // Stored before the order is built, because building the keypad item reads it through
    // getDefaultEmployeeAttribution; prepareForReset does not clear it.
    _appointmentItemConfigurationInfo = appointmentItemConfigurationInfo
    resetAndCreateOrderFromCart(appointmentItemConfigurationInfo.cart, contact) { order ->
      order.appointmentDetails = appointmentDetails
    }
  }

  override fun startTerminalApiTransaction(
    cart: Cart,
    contact: Contact,
    onOrderCreated: Consumer<Order>
  ) {
    // Split tender is turned off after the order is built, so a Terminal API checkout takes a
    // single tender unless a later reset turns it back on.
    resetAndCreateOrderFromCart(cart, contact, onOrderCreated)
    allowSplitTender = false
  }

  override fun clearPaymentConfig() {
    _paymentConfig = null
  }

  // Saves and unlocks an open ticket before replacing the order. Unlike reset, this path neither
  // returns coupons nor refreshes the discount store, and it keeps the per-checkout settings such
  // as the API client id and tip override. The new order comes from the cart proto, is announced
  // on orderCreated, gets the contact, and is passed to the callback before the change events are
  // posted, so listeners see the callback's edits.
  override fun resetAndCreateOrderFromCart(
    cart: Cart,
    contact: Contact?,
    onOrderCreated: Consumer<Order>
  ) {
    if (hasTicket()) updateCurrentTicketBeforeReset()
    prepareForReset("resetAndCreateOrderFromCart")
    val roundingType = settings.paymentSettings.roundingType
    setOrderWithEmptyKeypadItem(
        makeOrderFromCartProto(
            cart,
            roundingType,
            res,
            false,
            false,
            userId,
            LinkedHashMap(),
            availableDiscountsStore.isDiscountApplicationIdEnabled,
            categoryFactory = categoryFactory
        )
    )
    orderCreated.accept(_order)
    setCustomerOrNone(contact, null, null)
    // Any exception thrown by the callback is swallowed, and the order is still announced as
    // changed.
    try {
      onOrderCreated.accept(_order)
    } catch (e: Exception) {
      // do nothing
    }
    concludeReset()
  }

  override fun requireInvoiceId(): String {
    return _order.requireInvoiceId()
  }

  override fun isTakingPaymentFromInvoice(): Boolean {
    return _order.hasInvoice()
  }

  override fun isTakingPaymentFromAppointment(): Boolean {
    return _order.hasAppointment()
  }

  override fun getAppointmentDetails(): Cart.FeatureDetails.AppointmentsDetails? {
    return _order.appointmentDetails
  }

  // Does nothing when the keypad already shows this price; otherwise the keypad item is replaced
  // with one carrying the new variable price and a creation event for the current employee.
  // Example: typing 500 over an empty keypad item posts an added item with animation.
  override fun setKeypadPrice(price: Long) {
    beginTransactionIfCartEmpty()
    if (getKeypadPriceAmount() != price) {
      val item: CartItem = popItem()
      val money: Money = MoneyBuilder.of(price, currency)
      val currentEmployeeInfo = employeeManagement.currentEmployeeInfo

      val newItem: CartItem = item.buildUpon()
          .variablePrice(money)
          .events(listOf(ItemizationEvents.creationEvent(currentEmployeeInfo.createEmployeeProto(res))))
          .build()
      pushItem(newItem)
      postAddedOrEditedItem(item, newItem, true)
    }
  }

  // Reads an empty string when the keypad item has no notes; writing replaces the keypad item only
  // when the text really differs.
  override var keypadNote: String
    get() = peekItem().notes ?: ""
    set(note) {
      if (Strings.hasTextDifference(note, keypadNote)) {
        beginTransactionIfCartEmpty()
        val item: CartItem = popItem()

        val newItem: CartItem = item.buildUpon().notes(note).build()
        pushItem(newItem)
        postAddedOrEditedItem(item, newItem, false)
      }
    }

  // Marks the start of a transaction for metrics only while the cart is still empty, so later
  // edits do not restart it.
  override fun beginTransactionIfCartEmpty() {
    if (isEmpty()) {
      transactionMetrics.beginTransaction()
    }
  }

  // Posts keypadCommitted only when an item was actually committed.
  override fun commitKeypadItem(): Boolean {
    val itemCommitted = doCommitKeypadItem()
    if (itemCommitted) {
      postChange(OrderEntryEvents.CartChanged.keypadCommitted())
    }
    return itemCommitted
  }

  // An empty keypad item is not committed. Otherwise the current keypad item stays in the cart as
  // a real line and a fresh empty keypad item is pushed after it.
  override fun doCommitKeypadItem(): Boolean {
    if (hasEmptyKeypadItem()) {
      return false
    }

    val currentItem = buildKeypadItem()
    pushItem(currentItem)
    return true
  }

  // A new adapter wraps the current order on every call, so it follows the order after a reset.
  override fun getSurchargeAdapter(): SurchargeAdapter = RealSurchargeAdapter(order, features)

  // Decided by whether the last entry is interesting; peekItem throws when the order has no items.
  override fun hasEmptyKeypadItem(): Boolean {
    return !peekItem().isInteresting()
  }

  override fun peekItemClientId(): String {
    return peekItem().idPair.client_id
  }

  // The keypad item is committed if it holds a price, then the empty keypad item and the last real
  // entry are popped. The new item merges into that entry when they can coalesce, and otherwise
  // the entry is put back. The item is then pushed with shipping taxes adjusted, tax discrepancies
  // are resolved, and the keypad item goes back on top.
  override fun addOrderItem(newItem: CartItem) {
    // Ensure we start a transaction when an item is being added.
    beginTransactionIfCartEmpty()

    doCommitKeypadItem()

    val keypadItem = popItem()
    var itemToReport = newItem.buildUpon().build()
    var itemToPush = newItem

    // Check if we can just stick this item into the last position in the cart.
    var coalesced = false
    if (order.items.isNotEmpty()) {
      val lastCartEntry = popItem()

      // Try to coalesce the last cart entry and the item we want to add.
      if (itemToPush.canCoalesce(lastCartEntry)) {
        // When merging, the reported item is built from the existing entry but carries only the
        // added quantity, while the pushed entry carries the summed quantity and one creation
        // event for the current employee. Example: an entry of quantity 2 plus an added quantity
        // of 1 pushes quantity 3 and reports quantity 1.
        itemToReport = lastCartEntry.buildUpon().quantity(itemToPush.quantity).build()

        val currentEmployeeInfo = employeeManagement.currentEmployeeInfo
        val employeeTokenEvent = ItemizationEvents.creationEvent(
            currentEmployeeInfo.createEmployeeProto(res)
        )

        itemToPush = lastCartEntry.buildUpon()
            .quantity(itemToPush.quantity.add(lastCartEntry.quantity))
            .events(listOf(employeeTokenEvent))
            .build()
        coalesced = true
      } else {
        pushItem(lastCartEntry)
      }
    }
    itemToPush = maybeAdjustTaxesForShippingOrder(itemToPush)
    pushItem(itemToPush)

    // If the user has added a gift card, log that action
    if (itemToPush.isGiftCard) {
      analytics.logAction(RegisterActionName.CHECKOUT_ADD_GIFT_CARD)
    }

    // Resolve any tax discrepancies with the added item's applied taxes.
    order.resolveTaxDiscrepancies(itemToPush.appliedTaxes)

    // Re-add the keypad item.
    pushItem(keypadItem)

    analytics.logTap(RegisterTapName.ITEMS_CHECKOUT_ADD_ITEM_TO_CART)

    // The add event is posted before the coalesce event, so listeners see the added quantity
    // first.
    postAddedItem(true, itemToReport, OrderEntryEvents.CartItemAddType.NEW)
    if (coalesced) {
      postCoalesce()
    }
  }

  // Adds each tax to the item's applied taxes through its builder and returns a new item; the
  // given item is left as it was.
  override fun applyTaxes(
    item: CartItem,
    taxes: Collection<Tax>
  ): CartItem {
    val builder = item.buildUpon()
    for (tax in taxes) {
      builder.addAppliedTax(tax)
    }
    return builder.build()
  }

  // Replaces the keypad item with a fresh empty one and reports the old one as removed with no
  // delete type.
  override fun clearKeypadItem() {
    val currentItem = popItem()
    pushItem(buildKeypadItem())
    postChange(CartChanged.itemRemoved(currentItem, null))
  }

  // Uses the order's adjusted copy of the keypad item, so the amount includes inclusive taxes
  // worked out for the current cart.
  override fun getKeypadInclusiveTaxes(): Money = MoneyBuilder.of(order.requireAdjustedItem(peekItem()).totalCollectedForInclusiveTaxes, currency)

  // Unit-priced entries count as one; other quantities are cut to their whole part by toInt. One
  // is then subtracted for the empty keypad row.
  override fun getCartItemCount(): Int {
    var count = 0
    for (item in order.items) {
      count += if (item.selectedVariation.isUnitPriced) {
        1
      } else {
        item.quantity.toInt()
      }
    }
    if (hasEmptyKeypadItem()) {
      count--
    }
    return count
  }

  // Each added coupon or cart-scope discount counts as one more entry.
  override fun getCartTotalCount(): Int = getCartItemCount() + getAddedCouponsAndCartScopeDiscounts().size

  override fun clearCartLevelBlocklistedTaxes() {
    order.clearCartLevelBlocklistedTaxes()
  }

  // When the account's tax engine is off, blocklists are not checked and the answer is false.
  override fun hasBlocklistedTaxes(): Boolean {
    return when {
      !settings.taxSettings.isTaxEngineEnabled -> false
      else -> Orders.hasCartOrItemLevelBlocklistedTaxes(order)
    }
  }

  override fun getAvailableTaxes(): List<Tax> {
    return order.availableTaxesAsList
  }

  override fun getAvailableTaxRules(): List<OrderTaxRule> {
    return order.availableTaxRules
  }

  override fun getAddedCouponsAndCartScopeDiscounts(): Map<String, Discount> {
    return order.addedCouponsAndCartScopeDiscounts
  }

  override fun getAddedCouponsAndCartScopeDiscountEvents(): Map<String, Itemization.Event> {
    return order.addedCouponsAndCartScopeDiscountEvents
  }

  override fun getAppliedDiscounts(): Map<String, Discount> {
    return order.allAppliedDiscountsInDisplayOrder
  }
  private var _currentTicket: OpenTicket? = null

  // The pre-tax row shows a taxable auto gratuity with a positive amount; the post-tax row below
  // shows the same for a non-taxable one, so at most one of the two is true.
  override fun shouldShowPreTaxAutoGratuityRow(): Boolean {
    val autoGratuity = getAutoGratuity()
    return autoGratuity != null
        && getAutoGratuityAmountDue().amount > 0
        && autoGratuity.isTaxable
  }

  override fun shouldShowPostTaxAutoGratuityRow(): Boolean {
    val autoGratuity = getAutoGratuity()
    return autoGratuity != null
        && getAutoGratuityAmountDue().amount > 0
        && !autoGratuity.isTaxable
  }

  // With comps on, comp discounts alone do not show a discount row.
  override fun shouldShowDiscountRow(): Boolean =
    if (voidCompSettings.isCompEnabled) hasNonCompDiscounts() else hasDiscounts()

  // With service-charge quantities enabled, custom surcharges go through the adapter and always
  // post an add. Any other surcharge is added only if its id is not already on the order, and a
  // duplicate id is ignored without an event.
  override fun addSurcharge(surcharge: Surcharge) {
    if (features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY) &&
          surcharge is Surcharge.CustomSurcharge) {
      getSurchargeAdapter().addCustomSurcharge(surcharge)
      postChange(
          CartChanged.surchargeChanged(
              ItemChangeType.ADD, ChangeSource.MANUAL, surcharge.id()))
    } else if (!order.hasSurcharge(surcharge.id())) {
      order.addSurcharge(surcharge)
      postChange(
          CartChanged.surchargeChanged(
              ItemChangeType.ADD, ChangeSource.MANUAL, surcharge.id()))
    }
  }

  // Index -1 is passed, which this method does not use when the surcharge is not custom.
  override fun replaceSurcharge(
    surcharge: Surcharge,
    changeSource: ChangeSource
  ) = replaceSurchargeByIndex(surcharge, changeSource, -1)

  // Custom surcharges with the feature enabled are replaced by index through the adapter; other
  // surcharges are written through order.addSurcharge. An EDIT event is posted in both cases.
  override fun replaceSurchargeByIndex(surcharge: Surcharge, changeSource: ChangeSource, index: Int) {
    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY) &&
        surcharge is CustomSurcharge) {
      getSurchargeAdapter().replaceSurcharge(surcharge, index)
    } else {
      order.addSurcharge(surcharge)
    }

    postChange(
        CartChanged.surchargeChanged(
            ItemChangeType.EDIT, changeSource, surcharge.id()))
  }

  override fun disableSurcharge(surchargeId: String) {
    order.removeSurcharge(surchargeId)
    postChange(
        CartChanged.surchargeChanged(
            ItemChangeType.DELETE, ChangeSource.MANUAL, surchargeId))
  }

  /** Remove custom surcharges  */
  override fun disableCustomSurcharge(index: Int) {
    val id = getSurchargeAdapter().getCustomSurchargeIdByIndex(index)
    getSurchargeAdapter().removeCustomSurcharge(index, true)
    postChange(
        CartChanged.surchargeChanged(
            ItemChangeType.DELETE, ChangeSource.MANUAL, id))
  }

  // Comp rows show only when comps are enabled and the order has comped items.
  override fun shouldShowCompRow(): Boolean =
    voidCompSettings.isCompEnabled && order.hasCompedItems()

  override fun getAdditionalTaxes(): Money = order.getAdditionalTaxes()

  override fun getAmountForDiscount(discount: Discount): Money =
      order.getAmountForDiscount(discount)

  // With comps on, the comp total is subtracted from the order's negative discount total, rebuilt
  // as a new Money value.
  override fun getAllDiscounts(): Money =
    order.negativeAllDiscounts.let {
      if (voidCompSettings.isCompEnabled) {
        it.newBuilder().amount(it.amount - getAllComps().amount).build()
      } else {
        it
      }
    }

  override fun getAllComps(): Money =
      order.allComps

  override fun getAutoGratuity(): AutoGratuity? =
      order.autoGratuity

  override fun getAutoGratuityAmountDue(): Money =
      order.autoGratuityAmount

  override fun hasAutoGratuity(): Boolean =
      getAutoGratuity() != null

  // Auto gratuity is added as an ordinary order surcharge and posts a surcharge event without an
  // id.
  override fun enableAutoGratuity(autoGratuity: AutoGratuity) {
    order.addSurcharge(autoGratuity)
    postChange(CartChanged.surchargeChanged(ItemChangeType.ADD))
  }

  override fun disableAutoGratuity(gratuityId: String) {
    order.removeSurcharge(gratuityId)
    postChange(CartChanged.surchargeChanged(ItemChangeType.DELETE))
  }

  override fun getAllSurchargeAmountDue(): Money = order.allSurchargesAmount

  override fun hasInclusiveTaxes(): Boolean = order.inclusiveTaxesAmount > 0

  override fun getAllTaxes(): Money = order.allTaxes

  // The amount due plus any tip on the payment in flight; zero in the cart's currency when the sum
  // is null.
  override fun getGrandTotal(): Money {
    val zero = MoneyBuilder.of(0, currency)
    return MoneyMath.sumNullSafe(amountDue, getTip()) ?: zero
  }

  // After a successful payment, shows the amount saved by saveGrandTotalToDisplayOnBuyerDisconnect
  // when there is one, and the current grand total otherwise.
  override fun getAmountToDisplayOnBuyerDisplayDisconnect(successfulPayment: Boolean): Money =
    lastCapturedAmount.takeIf { successfulPayment } ?: getGrandTotal()

  override fun saveGrandTotalToDisplayOnBuyerDisconnect() {
    lastCapturedAmount = getGrandTotal()
  }

  // Posts the matching change event by default.
  override fun replaceItem(
    index: Int,
    item: CartItem
  ) = replaceItem(index, item, true)


  // The quantity change is measured before the item is replaced. An increase reports an UPDATE add
  // of the difference, a decrease reports a DECREASE_QUANTITY removal of the difference, and no
  // change reports an edit of the whole item; invalidate set to false posts nothing. Example:
  // quantity 2 to 5 reports an add of 3, and 5 to 2 a removal of 3.
  override fun replaceItem(
    index: Int,
    item: CartItem,
    invalidate: Boolean
  ) {
    val delta = item.quantity.subtract(order.items[index].quantity)
    order.replaceItem(index, item)
    if (invalidate) {
      val change = item.buildUpon().quantity(delta.abs()).build()
      if (delta > ZERO) {
        postAddedItem(false, change, UPDATE)
      } else if (delta < ZERO) {
        postRemovedItem(change, DECREASE_QUANTITY)
      } else {
        postEditedItem(item)
      }
    }
  }


  // The live order's list, including the empty keypad item at the end when one is present.
  override val items: List<CartItem>
    get() = order.items

  override fun getNotVoidedItems(): List<CartItem> = order.notVoidedItems

  /**
   * Return the current ticket's voided items which have not yet been saved.
   */
  override fun getUnsavedVoidedItems(): List<CartItem> {
    val unsaved: MutableList<CartItem> = ArrayList()

    if (voidCompSettings.isVoidEnabled) {
      val voidItemizations = _currentTicket
        ?.cart
        ?.line_items
        ?.void_itemization

      if (voidItemizations != null) {
        val voidedIds = voidItemizations.mapTo(LinkedHashSet()) {
          it.itemization_id_pair.client_id
        }
        for (item in order.items) {
          if (item.isVoided && !voidedIds.contains(item.idPair.client_id)) {
            unsaved.add(item)
          }
        }
      }
    }
    return unsaved
  }

  // When the removed index was the last slot, a fresh keypad item is pushed so the cart still ends
  // with one. Example: with three entries, removing index 2 leaves two, so a keypad item is
  // pushed.
  override fun removeItem(i: Int) {
    val employeeInfo = employeeManagement.currentEmployeeInfo
    val item =
        order.removeItem(i, true, employeeInfo.createEmployeeProto(res))
    if (i == order.items.size) {
      // we deleted the last item, push up a keypad item proxy
      pushItem(buildKeypadItem())
    }
    postRemovedItem(item, REMOVE_FROM_CART)
  }

  // Nothing is posted when no item has that id, because the removal then returns null.
  override fun removeItem(itemId: String) {
    val employeeInfo = employeeManagement.currentEmployeeInfo
    // Nothing is posted when no item has that id.
    order.removeItem(
        itemId,
        true,
        employeeInfo.createEmployeeProto(res),
        false
    )?.let { postRemovedItem(it, REMOVE_FROM_CART) }
  }

  /**
   * Adds a copy of the given item to the current order.
   */
  override fun repeatItem(itemId: String): CartItem? {
    // Null when no item has that id.
    val added = order.repeatItem(itemId, res, categoryFactory) ?: return null

    addOrderItem(added)

    return added
  }

  // Fails when voiding is disabled. The device credential's token and name go with the void, or
  // null when there is no credential, and the event is posted only when the order returns the
  // voided item.
  override fun voidItem(
    i: Int,
    reason: String,
    employee: Employee?
  ) {
    Preconditions.checkState(voidCompSettings.isVoidEnabled, "Voiding is disabled.")
    order.voidItem(
        i,
        employee,
        reason,
        settings.deviceCredential?.token,
        settings.deviceCredential?.name
    )?.let { postVoidedItem(it) }
  }

  /**
   * Checks whether the cart holds items; it doesn't check the amount due.
   */
  override fun hasItems(): Boolean = order.run {
    items.size > 1 || items.size > 0 && items[0].isInteresting()
  }

  // Gift cards and uninteresting entries such as the empty keypad item are not taxable.
  override fun hasTaxableItems(): Boolean {
    for (item in order.items) {
      if (item.isInteresting && !item.isGiftCard) {
        return true
      }
    }
    return false
  }

  // Uses the first entry's catalog token when the cart has items.
  override fun getEcomCheckoutLinkItemId(): String? =
    if (hasItems()) items[0].merchantCatalogObjectToken else null

  // A cart with only a return or only discounts still counts as non-empty.
  override fun isEmpty(): Boolean = !hasItems() && !hasReturn() && !hasDiscounts()

  override fun getKeypadPrice(): Money = MoneyBuilder.of(getKeypadPriceAmount(), currency)

  // Zero when the keypad item has no unit price.
  override fun getKeypadPriceAmount(): Long = peekItem().unitPriceOrNull()?.amount ?: 0

  override fun hasCompableItems(): Boolean {
    for (item in getNotVoidedItems()) {
      if (!item.isComped) {
        return true
      }
    }
    return false
  }

  override fun setReturnCart(returnCart: ReturnCart) {
    _order.returnCart = returnCart
    postReturnChanged()
  }

  override fun removeReturnCart() {
    _order.returnCart = null
    postReturnChanged()
  }

  override fun hasReturn(): Boolean = _order.hasReturn()

  override fun getReturnItemCount(): Int = _order.returnItemCount

  // False for an empty cart or one whose items are all voided; otherwise every non-voided item
  // must be comped.
  override fun isComped(): Boolean =
    if (isEmpty()) {
      false
    } else {
      val notVoidedItems = getNotVoidedItems()
      if (notVoidedItems.isEmpty()) false
      else notVoidedItems.all { it.isComped }
    }

  /** Zero when no payment is in flight or it has no tip. */
  override fun getTip(): Money {
    // Zero in the cart's currency when no payment is in flight or it has no tip.
    return _paymentInFlight?.tip ?: MoneyBuilder.of(0L, currency)
  }

  override fun hasNonZeroTip(): Boolean {
    return _paymentInFlight?.tip?.let { it.amount > 0 } ?: false
  }

  override fun hasTip(): Boolean {
    return _paymentInFlight?.tip != null
  }

  // With no payment in flight this does nothing.
  override fun clearTip() {
    _paymentInFlight?.setTip(null, null)
  }

  // Stored with the order's sensitive values; cardChanged is posted only when the new card
  // differs.
  override var card: Card?
    get() = order.sensitiveValues!!.card
    set(newCard) {
      if (!Objects.equal(
              order.sensitiveValues!!.card,
              newCard)) {
        order.sensitiveValues!!.card = newCard
        postChange(CartChanged.cardChanged())
      }
    }

  override fun hasCard(): Boolean {
    return card != null
  }

  // A bill payment counts as split tender when it is not single-tender, or when a partially
  // authorized card tender is in flight.
  override fun hasSplitTenderBillPayment(): Boolean {
    val payment = asBillPayment()
    return payment != null
        && (!payment.isSingleTender
            || payment.hasPartialAuthCardTenderInFlight())
  }

  // Also requires tender activity: a tender being edited, a tender in flight, or one already
  // tendered.
  override fun hasSplitTenderBillPaymentWithAtLeastOneTender(): Boolean {
    return hasSplitTenderBillPayment()
        && (tenderInEdit.isEditingTender
            || requireBillPayment().hasTenderInFlight()
            || requireBillPayment().hasTendered())
  }

  // True without a bill payment, or when at most one split is left. Example: three planned splits
  // with two captured leave one, so this is true; with numSplitsTotal still 0 the difference is
  // negative and the answer is also true.
  override fun upcomingPaymentExpectedToCoverRemainingAmount(): Boolean {
    return !hasBillPayment()
        || numSplitsTotal - requireBillPayment().capturedTenders.size <= 1
  }

  // The elvis operator binds first, so the in-flight payment is only dereferenced after an
  // authorization is known to have been requested.
  override fun hasUncapturedAuth(): Boolean {
    return asAuthPayment()?.hasRequestedAuthorization() ?: false
        && !_paymentInFlight!!.isCaptured
  }
  private var _isTaxEngineDisabled = false

  // Fails when no ticket is open. The ticket is written from the order without its keypad item
  // before it is deleted and unlocked, and then the cart is reset.
  override fun deleteCurrentTicketAndReset() {
    _currentTicket?.apply {
      updateAndSetWriteOnlyDeletes(
          getOrderWithoutKeypadItem(),
          isDiscountApplicationIdEnabled()
      )
      tickets.deleteTicketAndUnlock(this, "ticket deleted")
    } ?: error("Can't delete current open ticket as it is null!")

    ticketsLogger.stopTicketInCartUi()

    reset("Transaction#deleteCurrentTicketAndReset")
  }

  // Fails when no ticket is open. The ticket's predefined state is read before and after it is
  // updated from the order, so a predefined ticket that became custom logs a conversion event.
  // This saves and unlocks the ticket but does not reset the cart.
  override fun updateCurrentTicketBeforeReset() {
    _currentTicket?.apply {
      val oldIsPredefinedTicket = isPredefinedTicket
      val oldPredefinedTicket = predefinedTicket

      updateAndSetWriteOnlyDeletes(getOrderWithoutKeypadItem(), isDiscountApplicationIdEnabled())

      val newPredefinedTicket = predefinedTicket

      tickets.updateTicketAndUnlock(this, "ticket updated and transaction reset")
      ticketsLogger.stopTicketInCartUi()

      if (oldIsPredefinedTicket && !isPredefinedTicket) {
        analytics.logEvent(ConvertToCustomTicket(oldPredefinedTicket, newPredefinedTicket))
      }
    } ?: error("Can't update current open ticket as it is null!")
  }

  override fun hasDiningOption(): Boolean = order.hasDiningOption()

  override fun getDiningOptionName(): String? = order.diningOptionName

  override fun getCurrentDiningOption(): DiningOption? = order.diningOption

  // Dining option taxes are included only when the account's tax engine is off.
  override fun setDiningOption(diningOption: DiningOption) {
    val shouldInclude = !settings.taxSettings.isTaxEngineEnabled
    order.setDiningOption(diningOption, shouldInclude)
    postDiningOptionChanged()
  }

  // Pops the empty keypad item and does not push it back, so the live order stays without it
  // afterwards.
  override fun getOrderWithoutKeypadItem(): Order {
    if (hasEmptyKeypadItem()) {
      popItem()
    }
    return order
  }

  // hide lets subscribers see reset events without being able to push values into the relay.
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

  // The id of the last added tender, only while a bill payment has a tender in flight.
  override val tenderIdPair: IdPair?
    get() = if (hasBillPayment() &&
      requireBillPayment().hasTenderInFlight()) {
      requireBillPayment().requireLastAddedTender().idPair
    } else {
      null
    }

  // Needs a cart with no card and no payment that must be authorized synchronously. A
  // single-tender bill payment with one no-sale tender is captured locally and the cart is reset.
  override fun performNoSalePaymentAndReset(tenderFactory: TenderFactory) {
    assertNoCard()
    check(!requiresSynchronousAuthorization()) { "Payment cannot be processed in the background" }

    startSingleTenderBillPayment().addLocalTender(tenderFactory.createNoSale())
    captureLocalPaymentAndResetInSellerFlow()
  }

  // Only the first fulfillment entry is looked at, and it is returned only when its type is
  // PICKUP.
  override fun getFulfillmentCreationDetailsForPickup(): FulfillmentCreationDetails? =
    getFulfillmentCreationDetails()?.takeIf {
      it.type === FulfillmentCreationDetails.FulfillmentType.PICKUP
    }

  override fun hasFulfillmentCreationDetails() = getFulfillmentCreationDetails() != null

  override fun getFulfillmentCreationDetails(): FulfillmentCreationDetails? =
    orderDetails?.fulfillment_creation_details?.firstOrNull()

  // On a shipping order, the first custom surcharge that is not deleted and has an amount.
  override fun getShippingFee(): Surcharge? {
    if (!isShippingOrder()) return null
    return _order.surcharges.firstOrNull {
      !it.isDeleted && it.amount() != null && it is CustomSurcharge
    }
  }

  override fun hasShippingFee(): Boolean = getShippingFee() != null

  // Like the pickup check, only the first fulfillment entry decides.
  override fun isShippingOrder(): Boolean {
    if (!hasFulfillmentCreationDetails()) return false
    val fulfillmentType = getFulfillmentCreationDetails()?.type
    return FulfillmentType.SHIPMENT == fulfillmentType
  }

  override fun isDiscountApplicationIdEnabled(): Boolean = availableDiscountsStore.isDiscountApplicationIdEnabled

  // Only with exactly two splits left does the in-edit amount need checking: it must be rounded to
  // an even split when it exceeds the bill payment's remaining amount. With any other count an
  // even split is always required.
  private fun mustRoundAsEvenSplitTender(tenderAmount: Money, splitsRemaining: Long): Boolean =
    when (splitsRemaining) {
      2L -> hasBillPayment() && (tenderAmount.amount > requireBillPayment().remainingAmountDue.amount)
      else -> true
    }

  // A tender being edited keeps its own amount; otherwise the remaining amount is divided across
  // the remaining splits with integer division. Example: 1000 over 3 splits gives 333, and the
  // last split takes the full remaining amount.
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

  // The in-edit amount is used only when mustRoundAsEvenSplitTender allows it, which needs exactly
  // two splits left and an amount no larger than the remaining due. Example: 2 splits left, 1000
  // remaining, 700 in edit gives 700; with 1200 in edit it gives 500.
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

  // Saves and restores the transaction through Mortar's bundle lifecycle; it holds no state of its
  // own.
  inner class TransactionBundler : Bundler {

    /**
     * Uses the bundler's class name as its bundle key.
     */
    override fun getMortarBundleKey() = javaClass.name

    /**
     * Restores the order and its settings from the bundle only when no order is in memory, so a
     * live order is kept. The saved order is announced and initialized first, then the tip
     * override, receipt strategy, signature flag, tax engine flag, client id, split-tender flag
     * and catalog snapshot follow. The open ticket and the saved payment flag are read whenever a
     * bundle is given.
     */
    override fun onLoad(savedInstanceState: Bundle?) {
      val hadPayment: Boolean
      if (savedInstanceState != null) {
        if (!this@RealTransaction::_order.isInitialized) {
          _order = orderKey.get(savedInstanceState)
              ?: throw IllegalStateException("Expected to read an Order from the bundle.")
          orderCreated.accept(_order)
          _order.init()

          tipSettingsOverride = tipSettingsKey.get(savedInstanceState)

          // The strategy is saved as an enum ordinal, so its values must keep their order between
          // saving and loading.
          receiptScreenStrategy = ReceiptScreenStrategy.values()[savedInstanceState.getInt(
              SKIP_RECEIPT_SCREEN_STRATEGY
          )]

          skipSignature = savedInstanceState.getBoolean(SKIP_SIGNATURE)

          _isTaxEngineDisabled = savedInstanceState.getBoolean(TAX_ENGINE_DISABLED_KEY)

          apiClientId = savedInstanceState.getString(API_CLIENT_ID) ?: "NO_CLIENT_ID"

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

        hadPayment = savedInstanceState.getBoolean(HAD_PAYMENT, false)
        _currentTicket = OpenTicket.loadFromBundle(TICKET_PROTO_KEY, savedInstanceState)
      } else {
        hadPayment = false
      }

      // With no bundle and no order, a fresh order is made; coupons are not returned since there
      // is no previous order.
      if (!this@RealTransaction::_order.isInitialized) {
        reset("Transaction#onLoad order is null", returnUnusedCoupons = false)
      }

      // If there's a payment in flight, there's no lost payment.
      lostPayment = _paymentInFlight == null && hadPayment
    }

    override fun onEnterScope(scope: MortarScope) = Unit

    /**
     * Fails unless the order is a RealOrder, which the order key stores. HAD_PAYMENT records only
     * whether a payment existed, which lets onLoad detect a lost payment; the ticket is saved only
     * when one is open, and an invoice payment writes its own state and a flag.
     */
    override fun onSave(outState: Bundle) {
      check(_order is RealOrder) {
        "Order used in Transaction should be an instance of RealOrder"
      }
      orderKey.put(outState, _order as RealOrder)
      tipSettingsKey.put(outState, tipSettingsOverride)
      nextTaxesKey.put(outState, nextAvailableTaxes)
      nextTaxRulesKey.put(outState, nextAvailableTaxRules)
      nextDiscountsKey.put(outState, nextAvailableDiscounts)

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

      // Saved as an ordinal, which onLoad uses to index ReceiptScreenStrategy.values().
      outState.putInt(SKIP_RECEIPT_SCREEN_STRATEGY, receiptScreenStrategy.ordinal)
      outState.putBoolean(SKIP_SIGNATURE, skipSignature)
      outState.putString(API_CLIENT_ID, apiClientId)
      outState.putBoolean(ALLOW_SPLIT_TENDER_BUNDLE_KEY, allowSplitTender)
      outState.putBoolean(TAX_ENGINE_DISABLED_KEY, _isTaxEngineDisabled)
    }

    override fun onExitScope() = Unit
  }
  // Set by endCurrentTenderAndCreateReceipt and read by the receipt checks; reset does not clear
  // it.
  private var receiptForLastPayment: PaymentReceipt? = null

  // The payment's client id is logged to analytics and as a breadcrumb before the reference is
  // dropped; it is null when no payment was in flight. The tender being edited is reset as well.
  private fun clearPaymentInFlight(logReason: String?) {
    mainThreadEnforcer.logIfNotThread()
    val paymentId = _paymentInFlight?.getUniqueClientId()
    analytics.logEvent(TransactionDropPaymentEvent(paymentId, logReason))
    val drop = java.lang.String.format(
        "Transaction#clearPaymentInFlight reason:[%s] id:[%s]", logReason, paymentId)
    Breadcrumb.drop(drop)
    _paymentInFlight = null
    tenderInEdit.reset()
  }

  // Card info comes only from a smart card tender being edited; otherwise this returns null.
  override fun getSmartCardTenderCardInfo(): CardInfo? {
    return if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.requireSmartCardTender()
          .getCardInfo()
    } else {
      null
    }
  }

  // Only an order that exists and has no open ticket is rebuilt, and only when the latest catalog
  // taxes or tax rules differ from the ones the order was built with.
  override fun checkFees() {
    if (eligibleForReset()) {
      val refreshedTaxes = nextAvailableTaxes
      val currentTaxes = _order.availableTaxes
      if (refreshedTaxes != currentTaxes ||
          nextAvailableTaxRules != _order.availableTaxRules
      ) {
        reset("Transaction#checkFees")
      }
    }
  }

  // Compares the latest catalog discounts with the store's current discount list, under the same
  // conditions as checkFees.
  override fun checkDiscounts() {
    if (eligibleForReset()) {
      val refreshed = nextAvailableDiscounts
      val current = availableDiscountsStore.getAvailableCogsDiscounts()
      if (refreshed != current) {
        reset("Transaction#checkDiscounts")
      }
    }
  }

  // Shown only when taxes are positive and not all of them are inclusive. Example: total taxes 100
  // with 100 inclusive returns false; 100 with 40 inclusive returns true.
  override fun shouldShowIncludesTaxes(): Boolean {
    val allTaxesAmount = _order.allTaxesAmount
    return ((allTaxesAmount > 0L)
        && (allTaxesAmount != _order.inclusiveTaxesAmount))
  }

  // An order must exist and no ticket may be open before the catalog checks may reset the cart.
  override fun eligibleForReset(): Boolean {
    return (this::_order.isInitialized && !hasTicket())
  }

  // Invalidating the order is what getUniqueKey relies on to fill a blank client id.
  private fun resetUniqueKey() {
    order.invalidate()
  }

  // Resets when the logged-in user differs from the order's user or from the payment's user. A
  // payment whose user differs from the order's user throws an AssertionError instead. Example:
  // order and payment both for user A while the session is user B leads to a reset.
  private fun verifyUser() {
    val nextOrderUser = userId
    val currentOrderUser = order.userId
    val currentPaymentUser = if (_paymentInFlight != null) {
      _paymentInFlight!!.getOrder()?.userId
    } else {
      null
    }
    if (!(nextOrderUser == currentOrderUser)
        || (currentPaymentUser != null && !(nextOrderUser
            == currentPaymentUser))
    ) {
      if ((currentPaymentUser != null)
          && !(currentPaymentUser == currentOrderUser)
      ) {
        throw AssertionError(
            java.lang.String.format(
                "Inconsistent next (%s) and in-flight (%s)", currentOrderUser,
                currentPaymentUser
            )
        )
      }
      Timber.tag("Transaction")
          .d(
              "User changed, abandoning this payment." + " User was %s, is %s", currentOrderUser,
              nextOrderUser
          )
      reset("Transaction#verifyUser")
    }
  }

  // Unlike returnAllUnusedCoupons, this returns every eligible coupon, including ones applied to
  // items.
  override fun returnAllCoupons() {
    val appliedDiscounts = _order.addedCouponsAndCartScopeDiscounts
    for (discount in appliedDiscounts.values) {
      returnCouponIfEligible(discount)
    }
  }

  /**
   * Return any active LOYALTY coupons from the order that are not also applied on any items.
   */
  private fun returnAllUnusedCoupons() {
    if (_order.cart.getItems() == null) {
      return
    }
    val appliedDiscounts = _order.addedCouponsAndCartScopeDiscounts
    for (discount in appliedDiscounts.values) {
      var discountIsOnItem = false
      for (item in _order.items) {
        if (item.appliedDiscounts.containsKey(discount.id)) {
          discountIsOnItem = true
          break
        }
      }
      if (!discountIsOnItem) {
        returnCouponIfEligible(discount)
      }
    }
  }

  // Only loyalty coupons are queued for return, as a task on the retrofit queue; null and other
  // discounts are ignored.
  private fun returnCouponIfEligible(discount: Discount?) {
    if (discount != null && discount.isCoupon && (Coupon.Reason.LOYALTY == discount.couponReason)) {
      retrofitQueue.add(ReturnCouponTask(discount))
    }
  }

  // Looks the id up among the order's coupons and cart-scope discounts, so the discount must still
  // be on the order.
  private fun returnCouponIfEligible(discountId: String) {
    returnCouponIfEligible(_order.addedCouponsAndCartScopeDiscounts[discountId])
  }

  override fun startSplitTenderBillPayment(): BillPayment {
    return startBillPayment(false)
  }

  override fun startSingleTenderBillPayment(): BillPayment {
    return startBillPayment(true)
  }

  // Fails with an AssertionError when the order belongs to another user. The new payment replaces
  // any payment in flight and receives the current tip settings, client id, delay capture flag and
  // payment config.
  private fun startBillPayment(singleTender: Boolean): BillPayment {
    assertSameUser()

    val tipSettings: TipSettings = currentTipSettings()
    val payment = billPaymentFactory.create(
        singleTender, order, tipSettings, apiClientId,
        _isDelayCapture, paymentFlowTaskProviderFactory.create(paymentConfig), paymentConfig
    )
    _paymentInFlight = payment
    return payment
  }

  // Reading creates a config when none is set, from the order's amount due at that moment with a
  // zero second amount, and caches it until it is cleared or reset. Example: an amount due of 1200
  // gives a config of 1200, 0 and 1200. Later cart edits do not update a cached config.
  override var paymentConfig: PaymentConfig?
    get() {
      val total = order.amountDue
      return _paymentConfig ?: PaymentConfig(
          null, total, MoneyBuilder.of(0L, total.currency_code), total, null, null, null
      ).also {
        _paymentConfig = it
      }
    }
    set(paymentConfig) {
      _paymentConfig = paymentConfig
    }

  // When the feature is on and a snapshot was taken, the order's amount due must still equal the
  // snapshot; otherwise the check passes.
  override fun hasValidOrderAmountDueSnapshot(): Boolean {
    val orderAmountDueSnapshot = _paymentConfig?.orderAmountDueSnapshot
    return if (features.isEnabled(Features.Feature.VALIDATE_ORDER_AMOUNT_SNAPSHOT) && orderAmountDueSnapshot != null) {
      order.amountDue == orderAmountDueSnapshot
    } else {
      true
    }
  }

  // Checks the user as startBillPayment does and replaces any payment in flight.
  override fun startInvoicePayment(): InvoicePayment {
    assertSameUser()
    val invoicePayment: InvoicePayment =
      invoicePaymentFactory.create(order)
    _paymentInFlight = invoicePayment
    return invoicePayment
  }

  override fun requiresSynchronousAuthorization(): Boolean {
    return order.requiresSynchronousAuthorization()
  }

  override fun hasGiftCardItem(): Boolean {
    return order.hasGiftCardItem()
  }

  override fun hasGiftCardItemWithServerId(serverId: String): Boolean {
    return order.hasGiftCardItemWithServerId(serverId)
  }

  override fun getGiftCardTotal(): Money {
    return order.getGiftCardTotal()
  }

  // Both limit checks compare the amount for the current tender, which for split tender is one
  // split rather than the whole cart.
  override fun paymentIsBelowMinimum(): Boolean {
    return tenderAmountDue.amount!! < getTransactionMinimum()
  }

  override fun paymentIsAboveMaximum(): Boolean {
    return tenderAmountDue.amount!! > getTransactionMaximum()
  }

  override fun getTransactionMinimum(): Long {
    return settings.getPaymentSettings().getTransactionMinimum()
  }

  override fun paymentIsWithinRange(): Boolean {
    return !paymentIsBelowMinimum() && !paymentIsAboveMaximum()
  }

  // Fully comped needs comps enabled, a nonzero comp total and nothing left to pay.
  override fun isFullyComped(): Boolean {
    return (voidCompSettings.isCompEnabled && getAllComps().amount != 0L
        && amountDue.amount == 0L)
  }

  override fun getTransactionMaximum(): Long {
    return settings.getPaymentSettings().getTransactionMaximum()
  }

  override fun cardOptionShouldBeEnabled(): Boolean {
    return (cardOption() == CardOptionEnabled.ShouldBeEnabled)
  }

  // Transaction limits only disable the card option for accounts that accept cards, and the
  // minimum is checked before the maximum.
  override fun cardOption(): CardOptionEnabled {
    if (settings.getOnboardingSettings().acceptsCards()) {
      if (paymentIsBelowMinimum()) {
        return CardOptionEnabled.ShouldBeDisabled.BelowMin
      }
      if (paymentIsAboveMaximum()) {
        return CardOptionEnabled.ShouldBeDisabled.AboveMax
      }
    }
    return CardOptionEnabled.ShouldBeEnabled
  }

  // The payment in flight must implement the interface, or the cast throws ClassCastException; the
  // same holds for requireSignedPayment.
  override fun requireTippingPayment(): AcceptsTips {
    return requirePayment() as AcceptsTips
  }

  override fun requireSignedPayment(): AcceptsSignature {
    return requirePayment() as AcceptsSignature
  }

  override fun hasLostPayment(): Boolean {
    return lostPayment
  }

  override fun requirePayment(): Payment {
    return checkNotNull(_paymentInFlight) { "Expected payment to be non-null" }
  }

  override fun endCurrentTenderAndCreateReceipt() {
    receiptForLastPayment = requirePayment().endCurrentTenderAndCreateReceipt()
  }

  override fun hasReceiptForLastPayment(): Boolean {
    return receiptForLastPayment != null
  }

  override fun requireReceiptForLastPayment(): PaymentReceipt {
    return checkNotNull(receiptForLastPayment) { "No receipt in flight!" }
  }

  // Each as-method returns null when the payment in flight is missing or of another type; each
  // require-method casts and fails instead.
  override fun asAuthPayment(): RequiresAuthorization? {
    return if (_paymentInFlight is RequiresAuthorization) requireAuthPayment() else null
  }

  override fun requireAuthPayment(): RequiresAuthorization {
    return _paymentInFlight as RequiresAuthorization
  }

  override fun asBillPayment(): BillPayment? {
    return if (_paymentInFlight is BillPayment) requireBillPayment() else null
  }

  override fun hasBillPayment(): Boolean {
    return asBillPayment() != null
  }

  override fun hasPayment(): Boolean {
    return _paymentInFlight != null
  }

  override fun requireBillPayment(): BillPayment {
    return requirePayment() as BillPayment
  }

  override fun hasInvoicePayment(): Boolean {
    return asInvoicePayment() != null
  }

  override fun asInvoicePayment(): InvoicePayment? {
    return (if (_paymentInFlight is InvoicePayment) requireInvoicePayment() else null)
  }

  override fun requireInvoicePayment(): InvoicePayment {
    return requirePayment() as InvoicePayment
  }

  /**
   * Employee attribution for newly-added, timed items. When appointments are not enabled, should
   * return null.
   *
   * - If the employee does not have permissions to create a timed item for someone else,
   * defaults to the logged in employee.
   * - If the employee does have permission to create a timed item for someone else,
   * defaults to the last employee to have timed services on the order.
   */
  @SuppressLint("AppointmentsDependency")
  override fun getDefaultEmployeeAttribution(): Itemization.EmployeeAttribution? {
    // The empty-info check stands in for appointments being enabled, so checkouts that are not
    // appointments get no attribution.
    if (_appointmentItemConfigurationInfo == null) {
      // Attributions should only exist when appointments is enabled.
      return null
    }

    // The current employee is the default attribution, built with a non-null employee proto.
    @Suppress("DEPRECATION")
    val estimatedEmployee = employeeManagement.getCurrentEmployeeInfo()
        .createEmployeeProtoNonNull(res)

    var defaultEmployeeAttribution = Itemization.EmployeeAttribution.Builder()
        .employee(estimatedEmployee)
        .build()

    // With calendar management permission, the last employee attribution on the appointment cart
    // wins, and the current employee is used only when the cart has none.
    if (employeeManagement.hasPermission(Permission.MANAGE_ALL_CALENDARS)) {
      // If the employee has permission to manage other employee's calendars, last employee attribution on the cart wins.
      val cart = _order.cartProtoForAppointment
      defaultEmployeeAttribution =
        cart.lastEmployeeAttribution(defaultEmployeeAttribution)
    }
    return defaultEmployeeAttribution
  }

  // The keypad item is a zero-amount custom item built with the next-available catalog taxes
  // rather than the order's own taxes, along with the order's tax rules, cart-scope discounts,
  // dining option and default employee attribution.
  override fun buildKeypadItem(): CartItem {
    return buildCustomAmountItem(
        MoneyBuilder.of(0L, currency),
        nextAvailableTaxes,
        getAvailableTaxRules(),
        order.addedCouponsAndCartScopeDiscounts,
        getCurrentDiningOption(),
        getDefaultEmployeeAttribution()
    )
  }

  override fun peekItem(): CartItem {
    // Fails with a NullPointerException when the order has no items.
    return order.peekItem()!!
  }

  override fun popItem(): CartItem {
    return order.popItem()
  }

  override fun pushItem(item: CartItem) {
    order.pushItem(item)
  }

  /**
   * Override the taxes selected for the item, based on whether the order is Retail Shipping.
   *
   * For shipping orders, the item's taxes are replaced by the applied taxes that are applied to
   * all items in the order.
   */
  private fun maybeAdjustTaxesForShippingOrder(item: CartItem): CartItem {
    // The item's own applied taxes are cleared first and replaced with the applied taxes that
    // cover all current items; addOrderItem calls this before pushing, so the new item is not part
    // of that check.
    var newKeypadItem = item
    if (isShippingOrder()) {
      val cleanItem: CartItem = newKeypadItem.buildUpon()
          .appliedTaxes(emptyMap())
          .build()
      val appliedTaxes: Collection<Tax> = Collections.unmodifiableCollection(
          getAppliedTaxes().values
      )
      val appliedTaxesForAllItem = appliedTaxes.extractTaxesAppliedToAllItems(_order.items)
      newKeypadItem = applyTaxes(cleanItem, appliedTaxesForAllItem)
    }
    return newKeypadItem
  }

  override fun hasOrder(): Boolean {
    return this::_order.isInitialized
  }

  // The order is assigned before the keypad item is built, because building it reads the order's
  // discounts, dining option and appointment data.
  private fun setOrderWithEmptyKeypadItem(order: Order) {
    _order = order
    order.pushItem(buildKeypadItem())
  }

  // Throws an AssertionError when the order belongs to a user other than the logged-in one.
  override fun assertSameUser() {
    val order = order
    if (order.userId != userId) {
      throw AssertionError(
          java.lang.String.format(
              "Wrong user, expected %s, got %s", order.userId,
              userId
          )
      )
    }
  }

  override fun postEverythingChanged(viaTicket: Boolean) {
    postChange(OrderEntryEvents.CartChanged.everythingChanged(viaTicket))
  }

  override fun postTaxChanged(changeType: OrderEntryEvents.ItemChangeType) {
    postChange(OrderEntryEvents.CartChanged.taxesChanged(changeType))
  }

  override fun postDiningOptionChanged() {
    postChange(OrderEntryEvents.CartChanged.diningOptionChanged())
  }

  /** Used in place of the signature settings when running in the Reader SDK. */
  private var skipSignature = false
  // A BehaviorRelay replays the latest order's customer stream to new subscribers of
  // onCustomerChanged.
  private val orderCustomerChanged: BehaviorRelay<Observable<Unit>> = BehaviorRelay.create()
  override fun getOrderCustomerChanged(): BehaviorRelay<Observable<Unit>> = orderCustomerChanged
  // Set back to true by every reset.
  override var canStillNameCart = true

  /**
   * A ticket's name takes precedence over the order ticket name, even when that ticket name is
   * empty. Empty when there is neither.
   */
  override fun getDisplayName(): String =
    when {
      hasTicket() -> getOpenTicketName()
      hasOrderTicketName() -> orderTicketName.orEmpty()
      else -> ""
    }

  override fun getDefaultOrderName(): String = res.getString(R.string.kitchen_printing_order)

  override var orderTicketName: String?
    get() = order.orderTicketName
    set(name) {
      order.orderTicketName = name
    }

  // Falls back to the default order name when the display name is blank.
  override fun getDisplayNameOrDefault(): String = getDisplayName().takeUnless { it.isNullOrBlank() } ?: getDefaultOrderName()

  override fun hasOrderTicketName(): Boolean {
    return !orderTicketName.isNullOrBlank()
  }

  override fun hasOpenTicketNote(): Boolean {
    return !order.openTicketNote.isNullOrBlank()
  }

  override fun hasOpenTicketName(): Boolean {
    return !order.openTicketName.isNullOrBlank()
  }

  /** Empty when the order has no ticket note. */
  override fun getOpenTicketNote(): String = order.openTicketNote.orEmpty()

  /** Empty when the order has no ticket name. */
  override fun getOpenTicketName(): String = order.openTicketName.orEmpty()

  // Sets both values on the order without posting a change event.
  override fun setOpenTicketNameAndNote(
    openTicketName: String,
    openTicketNote: String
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
    return canStillNameCart
  }

  override fun setCanRenameCart(canStillNameCart: Boolean) {
    this.canStillNameCart = canStillNameCart
  }

  override fun preserveCustomerOnNextReset() {
    shouldPreserveCustomerOnNextReset = true
  }

  // Copies the cart's ticket name onto the order that the payment in flight holds, which needs a
  // payment in flight.
  override fun ensurePaymentOrderTicketNameUpToDate() {
    val order = requirePayment().order
    order.orderTicketName = _order.orderTicketName
  }
  // The same default that reset restores and setConfig treats as having no API client.
  override var apiClientId: String = "NO_CLIENT_ID"

  override var startedFromChargeButton = false
  // Starts false, but every reset sets it to true and onLoad restores the saved value.
  override var allowSplitTender = false
  // Set only by the bundler's onLoad, and cleared by each reset path.
  override var lostPayment: Boolean = false
  override var shouldPreserveCustomerOnNextReset = false
  override var ignoreTransactionLimits = false
  override var lastCapturedAmount: Money? = null

  /** Allows the client to override the default tip settings. */
  private var tipSettingsOverride: TipSettings? = null

  /**
   * Can be updated to reflect how many splits someone has to work with when running split tender.
   */
  override var numSplitsTotal: Long = 0
  override fun getPayment(): Payment? = _paymentInFlight
  // Fails with IllegalStateException until a bundler load or a reset has created the order.
  override val order: Order
    get() {
      check(hasOrder()) { "You did not register the ${RealTransaction::class.java.name} bundler (see getBundler())" }
      return _order
    }
  override fun getCurrentTicket(): OpenTicket? = _currentTicket
  // cartChanges receives every posted cart event, orderCreated each new order, and
  // transactionResetRelay the completed flag of each reset.
  private val cartChanges: PublishRelay<OrderEntryEvents.CartChanged> = PublishRelay.create()
  override fun getCartChanges(): PublishRelay<OrderEntryEvents.CartChanged> = cartChanges
  private val orderCreated: PublishRelay<Order> = PublishRelay.create()
  override fun getOrderCreated(): PublishRelay<Order> = orderCreated
  private val transactionResetRelay: PublishRelay<Boolean> = PublishRelay.create()
  override fun getTransactionResetRelay(): PublishRelay<Boolean> = transactionResetRelay
  override fun isTaxEngineDisabled(): Boolean = _isTaxEngineDisabled
  override fun getAppointmentItemConfigurationInfo(): AppointmentItemConfigurationInfo? = _appointmentItemConfigurationInfo

  override fun getCurrentEmployeeToken(): String = employeeManagement.currentEmployeeToken

  // With the payment-config feature on and a config set, the config's amount to collect takes
  // precedence over the order's amount due. This reads the field rather than paymentConfig, so it
  // does not create a config.
  override val amountDue: Money
    get() {
      val config = _paymentConfig
      return if (features.isEnabled(Features.Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG) && config != null) {
        config.amountToCollect
      } else {
        order.amountDue
      }
    }

  // Subtracts the tax prorated to the given amount, when that tax is positive and smaller than it.
  override fun getAmountWithoutTax(amount: Money): Money {
    // The tax is prorated from the total taxes by the share of amount in the amount due; the
    // amount is returned unchanged when that tax is not positive or is not smaller.
    var unTaxedAmount = amount
    val taxAmount = MoneyMath.prorateAmountNullSafe(amountDue, amount, getAllTaxes())

    if (MoneyMath.isPositive(taxAmount) && MoneyMath.greaterThanNullSafe(amount, taxAmount)) {
      unTaxedAmount = MoneyMath.subtract(amount, taxAmount)
    }

    return unTaxedAmount
  }

  // For split tender, the splits left are numSplitsTotal minus the captured tenders, and the
  // remaining amount is divided by the smart or the plain rule depending on the feature; otherwise
  // this is the full amount due.
  override val tenderAmountDue: Money
    get() {
      return if (hasSplitTenderBillPayment()) {
        val remainingAmountDue = requireBillPayment().remainingAmountDue
        val splitsUsed =
          if (hasBillPayment()) requireBillPayment().capturedTenders.size.toLong() else 0L
        val splitsRemaining = numSplitsTotal - splitsUsed
        if (features.isEnabled(Features.Feature.ALLOW_TENDER_IN_EDIT_SMART_SPLIT)) {
          calculateSmartSplitTenderAmountDue(remainingAmountDue, splitsRemaining)
        } else {
          calculateSplitTenderAmountDue(remainingAmountDue, splitsRemaining)
        }
      } else amountDue
    }

  // Swedish rounding is applied to the current tender amount for split tender, and to the full
  // amount due otherwise.
  override fun getRoundedRemainingAmountDue(): Money {
    return if (hasSplitTenderBillPayment()) {
      val tenderAmount = requireBillPayment().tenderAmount
      SwedishRounding.apply(tenderAmount)
    } else {
      SwedishRounding.apply(amountDue)
    }
  }

  // No offline limit means it is never exceeded; an amount equal to the limit is still allowed.
  override fun isOfflineTransactionLimitExceeded(): Boolean {
    val singleTransactionLimit =
      settings.storeAndForwardSettings.singleTransactionLimit ?: return false
    return MoneyMath.COMPARATOR.compare(amountDue, singleTransactionLimit) > 0
  }

  /**
   * Should show tax row when the order contains a tax AND has taxable items
   */
  override fun shouldShowTaxRow(): Boolean {
    // Whether inclusive taxes count depends on whether the cart is set to show them.
    val conditionForOrderTaxes: Boolean
    conditionForOrderTaxes =
      if (settings.shouldShowInclusiveTaxesInCart()) {
        // We should show the tax row if we have available taxes on the order
        order.hasAvailableTaxes()
      } else {
        // When inclusive taxes aren't shown in the cart, we should show the tax row only if the
        // order has non-inclusive taxes.
        order.hasAvailableNonInclusiveTaxes()
      }
    return conditionForOrderTaxes && hasTaxableItems()
  }

  // True when taxes are disabled on every item.
  override fun shouldShowTaxOff(): Boolean {
    return order.allItemTaxesDisabled()
  }

  // Keys used by TransactionBundler to save and restore the transaction's state.
  companion object {
    private const val TICKET_PROTO_KEY = "TICKET_PROTO_KEY"

    private const val SKIP_RECEIPT_SCREEN_STRATEGY = "SKIP_RECEIPT_SCREEN_STRATEGY"

    private const val SKIP_SIGNATURE = "SKIP_SIGNATURE"

    private const val API_CLIENT_ID = "API_CLIENT_ID"
    private const val PAYMENT_CONFIG_BUNDLE_KEY = "PAYMENT_CONFIG_BUNDLE_KEY "
    private val RECEIPT_STRATEGY_BUNDLE_KEY = "SKIP_RECEIPT_SCREEN_STRATEGY"
    private const val HAS_INVOICE_PAYMENT = "HAS_INVOICE_PAYMENT"
    private val SKIP_SIGNATURE_BUNDLE_KEY = "SKIP_SIGNATURE"
    private const val HAD_PAYMENT = "HAD_PAYMENT"
    private const val ALLOW_SPLIT_TENDER_BUNDLE_KEY = "ALLOW_SPLIT_TENDER_BUNDLE_KEY"
    private val API_CLIENT_ID_BUNDLE_KEY = "API_CLIENT_ID"
    private const val TAX_ENGINE_DISABLED_KEY = "TAX_ENGINE_DISABLED_KEY"
  }
}
