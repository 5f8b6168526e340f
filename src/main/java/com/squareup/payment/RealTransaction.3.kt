package com.squareup.payment

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettings
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.money.MoneyBuilder
import com.squareup.payment.surcharge.RealSurchargeAdapter
import com.squareup.payment.surcharge.SurchargeAdapter
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.TipSettings
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.ui.main.TransactionMetrics
import com.squareup.util.Res
import com.squareup.util.Strings
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val currency: CurrencyCode,
  private val userId: String,
  private val settings: AccountStatusSettings,
  private val transactionMetrics: TransactionMetrics,
  private val res: Res,
  private val analytics: Analytics,
  private val employeeManagement: EmployeeManagement,
  private val isReaderSdk: Boolean,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory,
  private val signatureSettingsProvider: SignatureSettingsProvider
) : Transaction {
  private lateinit var _order: Order

  private var _isTaxEngineDisabled = false

  private var _isDelayCapture = false

  /** Tracks appointments configuration info when tendering from an appointment  */
  private var _appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo? = null

  /** Allows the client to override the default tip settings. */
  private var tipSettingsOverride: TipSettings? = null

  /** Used in place of the signature settings when running in the Reader SDK. */
  private var skipSignature = false

  /** Allows the client to specify whether to show a receipt screen at all after the payment flow. */
  private var receiptScreenStrategy: Transaction.ReceiptScreenStrategy =
    Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT

  override var orderDetails: Cart.FeatureDetails.OrderDetails?
    get() = _order.orderDetails
    set(orderDetails) {
      _order.orderDetails = orderDetails
      postChange(OrderEntryEvents.CartChanged.orderDetailsChanged())
    }

  override fun clearOrderDetails() {
    // An empty OrderDetails is set rather than null, and the setter posts the change.
    orderDetails = Cart.FeatureDetails.OrderDetails.Builder().build()
  }

  private var _paymentConfig: PaymentConfig? = null

  /**
   * Taxes are cleared before the reset, so the reset already runs with no taxes available. The
   * keypad note is set only when it has text, and the keypad item is committed last.
   */
  override fun setConfig(config: TransactionConfig) {
    if (config.clearTaxes) {
      setNextAvailableTaxes(emptyMap())
    }
    reset("Transaction#setConfig")
    // && binds tighter than ||, so the tax engine is off when a real client id is given (not blank
    // and not "NO_CLIENT_ID") or when clearTaxes is set.
    _isTaxEngineDisabled =
        config.apiClientId.isNotBlank() && config.apiClientId != "NO_CLIENT_ID" || config.clearTaxes
    tipSettingsOverride = config.tipSettings
    setApiClientId(config.apiClientId)
    receiptScreenStrategy = config.receiptScreenStrategy
    skipSignature = config.skipSignature
    _isDelayCapture = config.delayCapture
    setAllowSplitTender(config.allowSplitTender)
    setKeypadPrice(config.amount)
    val note = config.note
    if (!note.isNullOrBlank()) {
      setKeypadNote(note)
    }
    commitKeypadItem()
  }

  override fun resetReceiptScreenStrategy() {
    receiptScreenStrategy = Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT
  }

  override fun setReceiptScreenStrategy(receiptScreenStrategy: Transaction.ReceiptScreenStrategy) {
    this.receiptScreenStrategy = receiptScreenStrategy
  }

  override fun shouldSkipReceipt(): Boolean {
    val payment = requireReceiptForLastPayment().payment
    return when {
      // The payment decides only when one exists and the strategy is READ_FROM_PAYMENT. Otherwise
      // the receipt is skipped only for SKIP_RECEIPT_SCREEN.
      payment != null && receiptScreenStrategy == Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT ->
        payment.shouldSkipReceipt()

      else -> receiptScreenStrategy == Transaction.ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN
    }
  }

  override fun forceAlwaysSkipSignatures(): Boolean {
    return features.isEnabled(Features.Feature.FORCE_ALWAYS_SKIP_SIGNATURES)
  }

  /**
   * Throws if the provider has no settings value yet.
   */
  private val signatureSettings: SignatureSettings
    get() = signatureSettingsProvider.settings.value!!

  /**
   * In the Reader SDK, the single skipSignature flag replaces the merchant's signature settings.
   */
  override fun merchantAlwaysSkipSignature(): Boolean {
    return if (isReaderSdk) skipSignature else signatureSettings.merchantAlwaysSkipSignature
  }

  override fun merchantCanAlwaysSkipSignature(): Boolean {
    return if (isReaderSdk) skipSignature else signatureSettings.merchantCanAlwaysSkipSignature
  }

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

  override fun getTipSettings(): TipSettings {
    // A bill payment's tip settings win, then the client override, then the account settings.
    return if (hasBillPayment()) {
      requireBillPayment().tipSettings
    } else tipSettingsOverride ?: settings.tipSettings
  }

  override fun setTipSettings(tipSettings: TipSettings) {
    this.tipSettingsOverride = tipSettings
  }

  override fun startInvoiceTransaction(
    invoice: InvoiceDisplayDetails,
    contact: Contact?,
    isFinalPayment: Boolean
  ) {
    val invoiceDetails: Cart.FeatureDetails.Invoice = Cart.FeatureDetails.Invoice.Builder()
        .invoice_id_pair(invoice.invoice.id_pair)
        .version(invoice.invoice.version)
        .is_final_payment(isFinalPayment)
        .build()
    val cart = invoice.invoice.cart
    resetAndCreateOrderFromCart(cart, contact) { order -> order.invoiceDetails = invoiceDetails }
  }

  override fun startAppointmentsTransaction(
    appointmentDetails: Cart.FeatureDetails.AppointmentsDetails,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    contact: Contact?
  ) {
    _appointmentItemConfigurationInfo = appointmentItemConfigurationInfo
    resetAndCreateOrderFromCart(appointmentItemConfigurationInfo.cart, contact) { order ->
      order.appointmentDetails = appointmentDetails
    }
  }

  override fun startTerminalApiTransaction(
    cart: Cart,
    contact: Contact?,
    onOrderCreated: Consumer<Order>
  ) {
    // Split tender is turned off after the order is built from the cart.
    resetAndCreateOrderFromCart(cart, contact, onOrderCreated)
    setAllowSplitTender(false)
  }

  override fun clearPaymentConfig() {
    _paymentConfig = null
  }

  /**
   * The current ticket is updated before the reset. Listeners hear orderCreated before the
   * customer is set.
   */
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
    setCustomer(contact, null, null)
    // An exception from the callback is ignored, so concludeReset still runs.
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

  override fun getAppointmentDetails(): Cart.FeatureDetails.AppointmentsDetails {
    return _order.appointmentDetails
  }

  override fun setKeypadPrice(price: Long) {
    beginTransactionIfCartEmpty()
    // Unchanged prices are a no-op. Otherwise the keypad item's events are replaced by one
    // creation event for the current employee.
    if (keypadPriceAmount != price) {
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

  override fun getKeypadNote(): String {
    return peekItem().notes ?: ""
  }

  override fun setKeypadNote(note: String) {
    // The item is replaced only when the note's text differs from the current one.
    if (Strings.hasTextDifference(note, getKeypadNote())) {
      beginTransactionIfCartEmpty()
      val item: CartItem = popItem()

      val newItem: CartItem = item.buildUpon().notes(note).build()
      pushItem(newItem)
      postAddedOrEditedItem(item, newItem, false)
    }
  }

  override fun beginTransactionIfCartEmpty() {
    if (isEmpty()) {
      transactionMetrics.beginTransaction()
    }
  }

  override fun commitKeypadItem(): Boolean {
    val itemCommitted = doCommitKeypadItem()
    if (itemCommitted) {
      postChange(OrderEntryEvents.CartChanged.keypadCommitted())
    }
    return itemCommitted
  }

  /**
   * Returns false and pushes nothing when the keypad item is empty. Otherwise the filled keypad
   * item stays in the cart and a new keypad item goes on top.
   */
  override fun doCommitKeypadItem(): Boolean {
    if (hasEmptyKeypadItem()) {
      return false
    }

    val currentItem = buildKeypadItem()
    pushItem(currentItem)
    return true
  }

  /**
   * A new adapter is built over the current order on every access.
   */
  override val surchargeAdapter: SurchargeAdapter
    get() = RealSurchargeAdapter(order, features)

  override fun hasEmptyKeypadItem(): Boolean {
    return !peekItem().isInteresting()
  }

  override fun peekItemClientId(): String {
    return peekItem().idPair.client_id
  }

  override fun addOrderItem(newItem: CartItem) {
    // Ensure we start a transaction when an item is being added.
    beginTransactionIfCartEmpty()

    doCommitKeypadItem()

    // The keypad item is taken off the top so the last real cart entry can be compared with the
    // new item.
    val keypadItem = popItem()
    var itemToReport = newItem.buildUpon().build()
    var itemToPush = newItem

    // Check if we can just stick this item into the last position in the cart.
    var coalesced = false
    if (order.items.isNotEmpty()) {
      val lastCartEntry = popItem()

      // Try to coalesce the last cart entry and the item we want to add.
      if (itemToPush.canCoalesce(lastCartEntry)) {
        // The report carries only the quantity being added, while the pushed item carries the
        // merged quantity.
        itemToReport = lastCartEntry.buildUpon().quantity(itemToPush.quantity).build()

        val currentEmployeeInfo = employeeManagement.currentEmployeeInfo
        val employeeTokenEvent = ItemizationEvents.creationEvent(
            currentEmployeeInfo.createEmployeeProto(res)
        )

        // The merged entry keeps only one creation event for the current employee.
        itemToPush = lastCartEntry.buildUpon()
            .quantity(itemToPush.quantity.add(lastCartEntry.quantity))
            .events(listOf(employeeTokenEvent))
            .build()
        coalesced = true
      } else {
        pushItem(lastCartEntry)
      }
    }
    // Runs after coalescing, so the shipping tax adjustment also applies to a merged entry.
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

    postAddedItem(true, itemToReport, OrderEntryEvents.CartItemAddType.NEW)
    if (coalesced) {
      postCoalesce()
    }
  }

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

  override fun clearKeypadItem() {
    // The top item is replaced by a fresh keypad item, and the old one is reported as removed.
    val currentItem = popItem()
    pushItem(buildKeypadItem())
    postRemovedItem(currentItem, null)
  }

  override val keypadInclusiveTaxes: Money
    get() = MoneyBuilder.of(order.requireAdjustedItem(peekItem()).totalCollectedForInclusiveTaxes, currency)

  override val cartItemCount: Int
    get() {
      var count = 0
      for (item in order.items) {
        // A unit-priced item counts once whatever its quantity. Other items count by their
        // quantity.
        count += if (item.selectedVariation.isUnitPriced) {
          1
        } else {
          item.quantity.toInt()
        }
      }
      // The empty keypad item sits in order.items but is not counted. Example: quantities 3 and 2,
      // one unit-priced item, and an empty keypad item give 3 + 2 + 1 + 1 - 1 = 6.
      if (hasEmptyKeypadItem()) {
        count--
      }
      return count
    }

  /**
   * Example: 6 counted items and 2 cart-scope discounts or coupons give 8.
   */
  override val cartTotalCount: Int
    get() = cartItemCount + getAddedCouponsAndCartScopeDiscounts().size

  override fun clearCartLevelBlocklistedTaxes() {
    order.clearCartLevelBlocklistedTaxes()
  }

  override fun hasBlocklistedTaxes(): Boolean {
    return when {
      // With the tax engine off, this is false whatever the order holds.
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
}
