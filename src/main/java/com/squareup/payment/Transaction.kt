/*
 * Declares the contract for a sale in progress: its cart of items, taxes, discounts, surcharges
 * and tips, an optional ticket, customer and dining option, and the payment taken against it.
 * Callers mutate through the methods and observe changes through RxRelay relays and RxJava
 * Observables. Only signatures appear here, so call order and shared state are left to
 * implementers. The declarations still fix overload choice, nullability, and which members come
 * from BadBusRegistrant, HoldsCustomer and ReceiptForLastPayment.
 */
package com.squareup.payment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.Card
import com.squareup.badbus.BadBus
import com.squareup.badbus.BadBusRegistrant
import com.squareup.cardreader.CardInfo
import com.squareup.checkout.Adjustment
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.payment.prices.DiscountResult
import com.squareup.payment.surcharge.SurchargeAdapter
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.EmployeeInfo
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.tickets.Ticket
import com.squareup.protos.common.Money
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.FeesUpdate
import com.squareup.settings.server.TipSettings
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.tickets.OpenTicket
import com.squareup.util.ForegroundActivityProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.Unit

import mortar.bundler.Bundler

/**
 * Implementers must also satisfy the three inherited interfaces; the members marked override below
 * restate those signatures, so the customer, receipt and bus contract can be read in one place.
 */
interface Transaction : BadBusRegistrant, HoldsCustomer, ReceiptForLastPayment {
  fun assertSameUser()

  fun addCoupon(
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  )

  fun applyManualTaxes(taxMap: Map<IdPair, List<String>>)

  fun applyTaxBlocks(blocks: Map<ClientServerIds, List<TaxApplicationBlock>>)

  fun addDiscount(discount: Discount)

  /**
   * Resolved from the one-argument form by arity; the Employee parameter is non-null, so a caller
   * without an employee has to use the other overload.
   */
  fun addDiscount(
    discount: Discount,
    employee: Employee
  )

  fun applyDiscountResult(discountResult: DiscountResult)

  fun clearOrderDetails()

  fun removeDiscountsFromAllItems(
    discountIds: Iterable<String>,
    changeSource: OrderEntryEvents.ChangeSource
  )

  /**
   * No defaults are declared here, so the two-argument form above is a separate abstract member
   * that every implementer must supply on its own.
   */
  fun removeDiscountsFromAllItems(
    discountIds: Iterable<String>,
    changeSource: OrderEntryEvents.ChangeSource,
    maybeQueueReturnCouponTask: Boolean
  )

  fun getAppliedTaxes(): Map<String, Tax>

  /**
   * A var in an interface obliges implementers to provide both getter and setter; the same applies
   * to every var in this interface.
   */
  var nextAvailableTaxes: Map<String, Tax>

  fun getAvailableTaxes(): List<Tax>

  fun getAvailableTaxRules(): List<OrderTaxRule>

  var nextAvailableTaxRules: List<OrderTaxRule>

  fun isTaxEngineDisabled(): Boolean

  fun clearCartLevelBlocklistedTaxes()

  fun hasInterestingTaxState(): Boolean

  fun hasInclusiveTaxes(): Boolean

  fun hasBlocklistedTaxes(): Boolean

  fun hasTaxableItems(): Boolean

  fun getKeypadInclusiveTaxes(): Money

  fun reapplyTaxToItemsAndSurcharges(taxId: String)

  fun postTaxChanged(changeType: OrderEntryEvents.ItemChangeType)

  fun onTaxItemRelationshipsChanged(event: OrderEntryEvents.TaxItemRelationshipsChanged)

  fun removeTaxesFromAllItemsAndSurcharges(deletedTaxes: Map<String, Adjustment>)

  fun removeTaxFromAllItemsAndSurcharges(deletedTaxId: String)

  /**
   * Returns a CartItem, so callers should keep the returned value; the signature does not promise
   * that the passed item itself reflects the taxes.
   */
  fun applyTaxes(
    item: CartItem,
    taxes: Collection<Tax>
  ): CartItem

  fun applyCustomTaxes(
    customTaxesToAdd: List<Tax>,
    existingCustomTaxes: List<Tax>
  )

  fun isTaxDisabledForItem(
    item: CartItem,
    tax: Tax
  ): Boolean

  fun addSurcharge(surcharge: Surcharge)

  fun disableCustomSurcharge(index: Int)

  fun replaceSurcharge(
    surcharge: Surcharge,
    changeSource: OrderEntryEvents.ChangeSource
  )

  /**
   * @param index Indicates the surcharge to replace with [surcharge]
   */
  fun replaceSurchargeByIndex(
    surcharge: Surcharge,
    changeSource: OrderEntryEvents.ChangeSource,
    index: Int
  )

  /**
   * Addresses a surcharge by String, while disableCustomSurcharge and replaceSurchargeByIndex take
   * an Int position; nothing in the signatures ties the two schemes together.
   */
  fun disableSurcharge(surchargeId: String)

  fun clearTip()

  fun enableAutoGratuity(autoGratuity: Surcharge.AutoGratuity)

  fun disableAutoGratuity(gratuityId: String)

  fun getRoundedRemainingAmountDue(): Money

  var ignoreTransactionLimits: Boolean

  fun hasEmptyKeypadItem(): Boolean

  /**
   * Returns a bare Long rather than Money, so no currency code travels with the bound; compare it
   * only against amounts in the same unit.
   */
  fun getTransactionMaximum(): Long

  fun getTransactionMinimum(): Long

  fun getOrderAdjustmentAmountsByIdForItemization(item: CartItem): Map<String, Long>

  fun hasDiscountAppliedToAllItems(catalogDiscountId: String): Boolean

  fun catalogDiscountMayApplyAtCartScope(catalogId: String): Boolean

  var numSplitsTotal: Long

  fun shouldShowCompRow(): Boolean

  /** Whether the "Discounts" row should be displayed. */
  fun shouldShowDiscountRow(): Boolean

  fun shouldShowTaxRow(): Boolean

  fun shouldShowIncludesTaxes(): Boolean

  fun shouldShowTaxOff(): Boolean

  fun shouldShowPreTaxAutoGratuityRow(): Boolean

  fun shouldShowPostTaxAutoGratuityRow(): Boolean

  var nextAvailableDiscounts: List<CatalogDiscount>

  fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean

  fun getUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): List<Discount>

  fun hasExactlyOneDiscount(): Boolean

  fun checkDiscounts()

  fun checkFees()

  fun isEmpty(): Boolean

  fun hasItems(): Boolean

  fun hasCompableItems(): Boolean

  fun assertNoPayment()

  /**
   * Nullable, with a separate hasOrderTicketName query for presence.
   */
  var orderTicketName: String?

  fun hasOrderTicketName(): Boolean

  fun addOrderItem(newItem: CartItem)

  fun getOrderWithoutKeypadItem(): Order

  fun getCurrentEmployeeToken(): String

  fun requiresSynchronousAuthorization(): Boolean

  fun getUniqueKey(): String

  fun getDisplayName(): String

  fun getDisplayNameOrDefault(): String

  fun getCustomerDisplayNameOrBlank(): String

  fun getAllTaxes(): Money

  fun getAdditionalTaxes(): Money

  fun getAllDiscounts(): Money

  fun getAllComps(): Money

  fun getAllSurchargeAmountDue(): Money

  fun getAmountWithoutTax(amount: Money): Money

  /**
   * Nullable, unlike getAutoGratuityAmountDue below, which must always return a Money value even
   * when no gratuity exists.
   */
  fun getAutoGratuity(): Surcharge.AutoGratuity?

  fun hasAutoGratuity(): Boolean

  fun getAutoGratuityAmountDue(): Money

  fun getSurchargeAdapter(): SurchargeAdapter

  /**
   * Nullable return, so a token with no matching details yields null rather than a failure.
   */
  fun getInstrumentDetails(instrumentToken: String): Cart.FeatureDetails.InstrumentDetails?

  override fun getCustomerContact(): Contact?

  override fun getCustomerId(): String?

  override fun getCustomerInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails>

  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo?

  override fun hasCustomer(): Boolean

  override fun setCustomer(
    contact: Contact?,
    summary: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: List<Cart.FeatureDetails.InstrumentDetails>?
  )

  /**
   * Emissions carry Unit, so subscribers learn only that the customer changed and must read the
   * new state through the customer getters.
   */
  override fun onCustomerChanged(): Observable<Unit>

  fun getCustomerNonGiftCardInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails>

  fun getGiftCardTotal(): Money

  fun hasShippingFee(): Boolean

  fun getShippingFee(): Surcharge?

  var predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?

  fun getSmartCardTenderCardInfo(): CardInfo?

  fun getOpenTicketName(): String

  /**
   * Both arguments are non-null, and getOpenTicketName returns a non-null String, so presence is
   * read through hasOpenTicketName rather than a null check.
   */
  fun setOpenTicketNameAndNote(
    openTicketName: String,
    openTicketNote: String
  )

  fun hasOpenTicketName(): Boolean

  fun getOpenTicketNote(): String

  fun hasOpenTicketNote(): Boolean

  fun getGrandTotal(): Money

  fun hasPayment(): Boolean

  fun hasLostPayment(): Boolean

  var lostPayment: Boolean

  var card: Card?

  fun hasCard(): Boolean

  fun setEmployee(employeeInfo: EmployeeInfo)

  fun setTicket(newTicket: OpenTicket)

  /**
   * Sets the ticket without locking ticket's items in the order.
   */
  fun setTicketWithoutLockingItems(
    newTicket: OpenTicket,
    shouldLockTicket: Boolean
  )

  /**
   * Takes the Order alongside the ticket, so the caller supplies the order contents rather than
   * having them built from the ticket.
   */
  fun setTicketFromSplit(
    splitTicket: OpenTicket,
    splitTicketOrder: Order
  )

  fun updateCurrentTicketBeforeReset()

  fun hasTicket(): Boolean

  fun getTicketId(): String?

  fun buildCartProtoForTicket(): Cart

  fun buildOrderForTicket(ticket: OpenTicket): Order

  fun buildOrderForTicketWithoutLockingItems(ticket: OpenTicket): Order

  fun isFullyComped(): Boolean

  fun paymentIsAboveMaximum(): Boolean

  fun paymentIsBelowMinimum(): Boolean

  fun paymentIsWithinRange(): Boolean

  fun upcomingPaymentExpectedToCoverRemainingAmount(): Boolean

  fun assertNoCard()

  fun attributeChargeIfPossible()

  fun isOfflineTransactionLimitExceeded(): Boolean

  fun hasReceiptForLastPayment(): Boolean

  /**
   * A val is read-only to callers, but an implementer may compute it on every access, so two reads
   * can differ after the cart changes.
   */
  val amountDue: Money

  val tenderAmountDue: Money

  /**
   * Kotlin List is a read-only view; changes to the cart go through members such as addOrderItem,
   * removeItem and replaceItem.
   */
  val items: List<CartItem>

  fun getNotVoidedItems(): List<CartItem>

  fun isComped(): Boolean

  fun hasDiscounts(): Boolean

  fun hasNonCompDiscounts(): Boolean

  fun hasSplitTenderBillPayment(): Boolean

  fun hasSplitTenderBillPaymentWithAtLeastOneTender(): Boolean

  fun hasBillPayment(): Boolean

  fun hasInvoicePayment(): Boolean

  fun hasAtLeastOneModifier(): Boolean

  fun isTakingPaymentFromInvoice(): Boolean

  fun isTakingPaymentFromAppointment(): Boolean

  /**
   * The as* forms return null when absent; the require* forms below declare non-null returns, so
   * when nothing matches they cannot return normally and must throw.
   */
  fun asBillPayment(): BillPayment?

  fun asInvoicePayment(): InvoicePayment?

  fun asAuthPayment(): RequiresAuthorization?

  fun requirePayment(): Payment

  fun requireBillPayment(): BillPayment

  fun requireInvoicePayment(): InvoicePayment

  fun requireAuthPayment(): RequiresAuthorization

  fun requireTippingPayment(): AcceptsTips

  fun requireSignedPayment(): AcceptsSignature

  override fun requireReceiptForLastPayment(): PaymentReceipt

  fun requireInvoiceId(): String

  fun startSingleTenderBillPayment(): BillPayment

  fun startSplitTenderBillPayment(): BillPayment

  /**
   * Contact is non-null here and in startTerminalApiTransaction, but nullable in
   * startInvoiceTransaction and resetAndCreateOrderFromCart.
   */
  fun startAppointmentsTransaction(
    appointmentDetails: Cart.FeatureDetails.AppointmentsDetails,
    appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo,
    contact: Contact
  )

  fun getAppointmentDetails(): Cart.FeatureDetails.AppointmentsDetails?

  fun startInvoiceTransaction(
    invoice: InvoiceDisplayDetails,
    contact: Contact?,
    isFinalPayment: Boolean
  )

  /**
   * The created Order is handed to an RxJava Consumer, whose accept is declared to throw
   * Exception; orderCreated() below also exposes Order values as a stream.
   */
  fun startTerminalApiTransaction(
    cart: Cart,
    contact: Contact,
    onOrderCreated: Consumer<Order>
  )

  fun resetAndCreateOrderFromCart(
    cart: Cart,
    contact: Contact?,
    onOrderCreated: Consumer<Order>
  )

  var allowSplitTender: Boolean

  fun setDiningOption(diningOption: DiningOption)

  fun hasDiningOption(): Boolean

  fun getCurrentDiningOption(): DiningOption?

  fun setStartedWithChargeButton(startedWithChargeButton: Boolean)

  fun startedWithChargeButton(): Boolean

  fun hasGiftCardItem(): Boolean

  fun hasGiftCardItemWithServerId(serverId: String): Boolean

  fun onDiningOptionUpdated()

  fun onFeesUpdated(event: FeesUpdate)

  fun startInvoicePayment(): InvoicePayment

  fun performNoSalePaymentAndReset(tenderFactory: TenderFactory)

  fun beginTransactionIfCartEmpty()
  /**
   * Non-null String, so an implementation must always hold some value for it.
   */
  var apiClientId: String

  /**
   * At WARNING level calls still compile and only produce a warning.
   */
  @Deprecated(
    message = "Use order/getOrder instead. This should only be used in exceptional cases.",
    level = DeprecationLevel.WARNING
  )
  fun hasOrder(): Boolean

  val order: Order

  fun getDiningOptionName(): String?

  fun removeItem(i: Int)

  /**
   * Overloaded with removeItem(i: Int) on parameter type alone, so removeItem(5) and
   * removeItem("5") reach different members.
   */
  fun removeItem(itemId: String)

  fun removeUnlockedItems(shouldResetIfPossible: Boolean)

  fun removeReturnCart()

  fun setReturnCart(returnCart: ReturnCart)

  fun hasReturn(): Boolean

  fun getItemCountWithTax(tax: Tax): Int

  fun getDefaultOrderName(): String?

  fun closeCurrentTicketBeforeReset(
    terminalIdPair: IdPair,
    closeReason: Ticket.CloseEvent.CloseReason
  )

  fun dropPaymentOrTender(
    authFailed: Boolean,
    reason: CancelBillRequest.CancelBillType,
    logReason: String?
  )

  fun captureLocalPaymentAndCreateReceipt()

  fun captureLocalPaymentAndResetInSellerFlow()

  fun endCurrentTenderAndCreateReceipt()

  fun dropPayment(
    reason: CancelBillRequest.CancelBillType,
    logReason: String?
  )

  fun deleteCurrentTicketAndReset()

  fun preserveCustomerOnNextReset()

  /**
   * Writable directly and also through preserveCustomerOnNextReset(), so both paths reach the same
   * flag only if the implementation routes them together.
   */
  var shouldPreserveCustomerOnNextReset: Boolean

  fun hasUncapturedAuth(): Boolean

  /**
   * The property compiles to getCanStillNameCart and setCanStillNameCart on the JVM, so it does
   * not clash with the canStillNameCart() function or setCanRenameCart; in Kotlin a bare name
   * reads the property and parentheses call the function, and nothing here keeps them equal.
   */
  var canStillNameCart: Boolean

  fun canStillNameCart(): Boolean

  fun setCanRenameCart(canStillNameCart: Boolean)

  fun eligibleForReset(): Boolean

  /**
   * Nullable, so callers must check for null before disposing.
   */
  fun listenToPauseAndResume(activityProvider: ForegroundActivityProvider): Disposable?

  fun setReceiptScreenStrategy(receiptScreenStrategy: ReceiptScreenStrategy)

  fun resetReceiptScreenStrategy()

  fun shouldSkipReceipt(): Boolean

  fun setConfig(config: TransactionConfig)

  fun reset(logReason: String?)

  fun reset(
    logReason: String?,
    completed: Boolean
  )

  /**
   * Kotlin prefers a candidate that needs no defaults, so reset(x) calls the one-argument overload
   * and reset(x, true) the two-argument one. These defaults apply only when a named argument
   * selects this overload: reset(x, returnUnusedCoupons = false) passes completed = false.
   * Overriding implementations may not restate default values.
   */
  fun reset(
    logReason: String?,
    completed: Boolean = false,
    returnUnusedCoupons: Boolean = true
  )

  /**
   * Same Boolean stream as getTransactionResetRelay, minus the ability to push values.
   */
  fun transactionReset(): Observable<Boolean>

  fun returnAllCoupons()

  /**
   * Its JVM accessors are getStartedFromChargeButton and setStartedFromChargeButton, so it is a
   * separate member from startedWithChargeButton() and setStartedWithChargeButton(), and the
   * interface does not keep them in step.
   */
  var startedFromChargeButton: Boolean

  fun forceAlwaysSkipSignatures(): Boolean

  fun saveGrandTotalToDisplayOnBuyerDisconnect()

  fun getAmountToDisplayOnBuyerDisplayDisconnect(successfulPayment: Boolean): Money

  fun splitTenderSupported(): Boolean

  fun getAmountForDiscount(discount: Discount): Money

  fun merchantOptedInToSkipSignaturesForSmallPayments(): Boolean

  fun merchantAlwaysSkipSignature(): Boolean

  fun merchantCanAlwaysSkipSignature(): Boolean

  fun merchantIsAllowedToSkipSignaturesForSmallPayments(): Boolean

  fun getIndexOfLastLockedItem(): Int

  fun hasNonLockedItems(): Boolean

  fun postDiningOptionChanged()

  /**
   * Nullable, so it can be read before any capture has set it.
   */
  var lastCapturedAmount: Money?

  fun commitKeypadItem(): Boolean

  fun doCommitKeypadItem(): Boolean

  fun coalesce(): Boolean

  fun postCoalesce()

  fun hasValidOrderAmountDueSnapshot(): Boolean

  fun hasLockedAndNonLockedItems(): Boolean

  /**
   * Nullable, so callers must handle its absence.
   */
  val tenderIdPair: IdPair?
  fun getAppointmentItemConfigurationInfo(): AppointmentItemConfigurationInfo?


  fun isDelayCapture(): Boolean

  fun postItemsChanged(animateIfAdditive: Boolean)

  fun postAddedOrEditedItem(
    item: CartItem,
    newItem: CartItem,
    animateIfAdditive: Boolean
  )

  fun postAddedItem(
    animateIfAdditive: Boolean,
    item: CartItem,
    itemAddType: OrderEntryEvents.CartItemAddType
  )

  fun postEditedItem(item: CartItem)

  fun postVoidedItem(item: CartItem)

  fun postRemovedItem(
    item: CartItem,
    itemDeleteType: OrderEntryEvents.CartItemDeleteType
  )

  fun postEverythingChanged(viaTicket: Boolean)

  fun postReturnChanged()

  fun postChange(event: OrderEntryEvents.CartChanged)

  fun popItem(): CartItem?

  fun repeatItem(itemId: String): CartItem?

  fun pushItem(item: CartItem)

  fun peekItem(): CartItem?

  fun voidItem(i: Int, reason: String, employee: Employee?)

  fun replaceItem(index: Int, item: CartItem)

  fun replaceItem(
    index: Int,
    item: CartItem,
    invalidate: Boolean
  )

  fun peekItemClientId(): String

  fun clearPaymentConfig()

  fun getEmptyKeypadItem(): CartItem

  fun buildKeypadItem(): CartItem

  /**
   * Takes a bare Long, while getKeypadPrice returns Money and getKeypadPriceAmount a Long.
   */
  fun setKeypadPrice(price: Long)

  var keypadNote: String

  fun getKeypadPrice(): Money

  fun getKeypadPriceAmount(): Long

  fun getUnsavedVoidedItems(): List<CartItem>

  fun getCartRowCount(): Int

  fun getCartTotalCount(): Int

  fun hasNonZeroTip(): Boolean

  fun hasTip(): Boolean

  fun getTip(): Money

  /**
   * Nullable var, so readers must handle its absence.
   */
  var tipSettings: TipSettings?

  fun isShippingOrder(): Boolean

  fun clearKeypadItem()

  /** Null unless appointments are in use. */
  fun getDefaultEmployeeAttribution(): Itemization.EmployeeAttribution?

  fun getFulfillmentCreationDetailsForPickup(): Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails?

  fun getFulfillmentCreationDetails(): Cart.FeatureDetails.OrderDetails.FulfillmentCreationDetails?

  var orderDetails: Cart.FeatureDetails.OrderDetails?

  fun hasFulfillmentCreationDetails(): Boolean

  fun ensurePaymentOrderTicketNameUpToDate()

  fun getEcomCheckoutLinkItemId(): String?

  fun getCartChanges(): PublishRelay<OrderEntryEvents.CartChanged>

  /**
   * Read-only view of change events; the relay from getCartChanges also lets holders push events.
   * PublishRelay replays nothing, so a subscriber sees only events emitted after it subscribes,
   * and the relay never completes or errors.
   */
  fun cartChanges(): Observable<OrderEntryEvents.CartChanged>

  fun getCartItemCount(): Int

  fun getReturnItemCount(): Int

  fun getUnlockedItemCount(): Int

  /**
   * Non-null return for an Int index, so an index outside the cart cannot yield null and must
   * fail.
   */
  fun getOrderItem(index: Int): CartItem

  /** Null when no ticket is attached. */
  fun getCurrentTicket(): OpenTicket?

  fun getOrderCreated(): PublishRelay<Order>

  fun getAppliedDiscounts(): Map<String, Discount>

  fun getAddedCouponsAndCartScopeDiscounts(): Map<String, Discount>

  fun getAddedCouponsAndCartScopeDiscountEvents(): Map<String, Itemization.Event>

  fun getTransactionResetRelay(): PublishRelay<Boolean>

  /**
   * Holds Observables rather than events: BehaviorRelay hands each new subscriber the latest inner
   * Observable, and customer events arrive only after that inner stream is subscribed or
   * flattened.
   */
  fun getOrderCustomerChanged(): BehaviorRelay<Observable<Unit>>

  /**
   * Nullable counterpart of requirePayment, for callers that must handle the absence of a payment
   * themselves.
   */
  fun getPayment(): Payment?

  var paymentConfig: PaymentConfig?

  fun orderCreated(): Observable<Order>

  /**
   * A bare Long with no currency attached, like the transaction limits.
   */
  fun accountStatusSignatureThreshold(): Long

  fun getCustomerGiftCardInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails>
  fun getBundler(): Bundler
  fun isSCAEnabled(): Boolean

  fun isDiscountApplicationIdEnabled(): Boolean

  fun cardOption(): CardOptionEnabled

  fun cardOptionShouldBeEnabled(): Boolean

  /**
   * Unlike listenToPauseAndResume, this returns a non-null Disposable, so every registration
   * yields something to dispose.
   */
  override fun registerOnBus(bus: BadBus): Disposable

  /**
   * Three outcomes: ADD, DELETE, or NO_OP when nothing changes.
   */
  enum class Change {
    ADD, DELETE, NO_OP
  }

  /**
   * Passed to setReceiptScreenStrategy; how each value turns into the Boolean from
   * shouldSkipReceipt is left to the implementation.
   */
  enum class ReceiptScreenStrategy {
    SHOW_RECEIPT_SCREEN,

    SKIP_RECEIPT_SCREEN,

    READ_FROM_PAYMENT
  }
}
