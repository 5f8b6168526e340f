package com.squareup.payment

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadEventSink
import com.squareup.checkout.CartItem
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.tickets.OpenTicketsLogger
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.OrderEntryEvents.CartItemAddType
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType
import com.squareup.permissions.EmployeeInfo
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.tickets.Ticket.CloseEvent.CloseReason
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.Tickets
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.main.DiningOptionCache
import com.squareup.util.Res
import io.reactivex.Observable
import java.util.Date
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val bus: BadEventSink,
  private val currency: CurrencyCode,
  private val userId: String,
  private val settings: AccountStatusSettings,
  private val tickets: Tickets,
  private val res: Res,
  private val ticketsLogger: OpenTicketsLogger,
  private val diningOptionCache: DiningOptionCache,
  private val analytics: Analytics,
  private val employeeManagement: EmployeeManagement,
  private val voidCompSettings: VoidCompSettings,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val categoryFactory: CatalogModelCategoryFactory
) : Transaction {

  private var _currentTicket: OpenTicket? = null
  private lateinit var _order: Order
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

  override fun postRemovedItem(item: CartItem, itemDeleteType: CartItemDeleteType?) {
    postChange(CartChanged.itemRemoved(item, itemDeleteType))
  }

  override fun postVoidedItem(item: CartItem) {
    postChange(CartChanged.itemVoided(item))
  }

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
    // Invalidated first so that amountDue below is computed from the changed order.
    order.invalidate()
    // A cart whose amount due exceeds Integer.MAX_VALUE is reset instead of announced, so
    // listeners never see that event. The reset is skipped while a payment is in flight.
    if (amountDue.amount > Integer.MAX_VALUE && _paymentInFlight == null) {
      Breadcrumb.drop("WARNING - Cart exceeds Integer.MAX_VALUE, resetting")
      reset("Transaction#Cart exceeds Integer.MAX_VALUE")
    } else {
      bus.post(event)
      event.dropBreadcrumb()

      cartChanges.accept(event)
    }
  }

  override fun removeUnlockedItems(shouldResetIfPossible: Boolean) {
    analytics.logAction(RegisterActionName.ORDER_ENTRY_CLEAR_SALE)

    // The empty keypad item is dropped for good here, not pushed back as in the query methods.
    if (hasEmptyKeypadItem()) {
      // Remove keypad item.
      popItem()
    }

    val order = order
    // Walks from the end so removeItem(i) never shifts an index still to be visited. It stops at
    // the last locked item, so unlocked items before it stay. For example, [unlocked A, locked B,
    // unlocked C] becomes [A, B].
    for (i in order.items.size - 1 downTo 0) {
      if (order.items[i].lockConfiguration) {
        break
      }
      removeItem(i)
    }
    order.removeNonRecalledFromTicketDiscounts()

    // Resets only when no items, ticket or customer are left; otherwise listeners get an
    // items-changed event without animation.
    if (isEmpty() && !hasTicket() && !hasCustomer() && shouldResetIfPossible) {
      reset("Transaction#removeUnlockedItems")
    } else {
      postItemsChanged(false /* animateIfAdditive */)
    }
  }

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
      // Stops as soon as both kinds are seen.
      if (hasLocks && hasNonLocks) {
        break
      }
    }

    if (item != null) {
      pushItem(item)
    }
    return hasLocks && hasNonLocks
  }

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

  override fun getIndexOfLastLockedItem(): Int {
    for (i in order.items.size - 1 downTo 0) {
      if (order.items[i].lockConfiguration) return i
    }
    // -1 means no item is locked.
    return -1
  }

  override fun getUnlockedItemCount(): Int {
    var itemCount = order.items.size
    var totalQty = 0

    // The empty keypad item is the last entry, so it is left out by shortening the range.
    if (hasEmptyKeypadItem()) {
      itemCount--
    }

    // Counts only items after the last locked one. For example, [locked A, B qty 2, unit-priced C]
    // gives 3.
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

  override val ticketId: String
    get() = _order.ticketId

  override fun setTicket(newTicket: OpenTicket) {
    setTicketFromSplit(newTicket, buildOrderForTicket(newTicket))
  }

  override fun setTicketWithoutLockingItems(
    newTicket: OpenTicket,
    shouldLockTicket: Boolean
  ) {
    // Items stay unlocked in the order, and the ticket is then added to the store, locked only if
    // asked.
    setTicketFromSplit(newTicket, buildOrderForTicketWithoutLockingItems(newTicket))
    if (shouldLockTicket) {
      tickets.addTicketAndLock(Date(), newTicket.cart, "applying ticket to cart")
    } else {
      tickets.addTicket(Date(), newTicket.cart)
    }
  }

  override fun setTicketFromSplit(
    splitTicket: OpenTicket?,
    splitTicketOrder: Order
  ) {
    // Throws IllegalStateException if a ticket is already attached; the caller must remove it
    // first.
    check(!hasTicket()) { "currentTicket already set, must remove before setting a new one!" }

    prepareForReset("setTicketFromSplit")
    _currentTicket = splitTicket

    setOrderWithEmptyKeypadItem(splitTicketOrder)
    // orderCreated is emitted before the ticket name is set and before the change events.
    orderCreated.accept(order)

    order.setOrderTicketName(order.openTicketName)
    postEverythingChanged(true)
    // Hands the new order's customer stream to onCustomerChanged, which then drops the previous
    // order's stream.
    orderCustomerChanged.accept(order.onCustomerChanged())
    ticketsLogger.stopTicketSelectedToCartUi()
    ticketsLogger.startTicketInCartUi()
  }

  override fun setCustomer(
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

  override fun getCustomerInstrumentDetails(): List<InstrumentDetails>? {
    return _order.customerInstrumentDetails
  }

  override fun getCustomerGiftCardInstrumentDetails(): List<InstrumentDetails>? {
    val instrumentDetails = _order.customerInstrumentDetails
    // Returns null, not an empty list, when the customer has no instruments. The filter may still
    // return an empty list.
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return null
    }

    return instrumentDetails.filter { instrumentDetails ->
      instrumentDetails.display_details.brand == CardTender.Card.Brand.SQUARE_GIFT_CARD_V2
    }
  }

  override fun getCustomerNonGiftCardInstrumentDetails(): List<InstrumentDetails>? {
    val instrumentDetails = _order.customerInstrumentDetails
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return null
    }

    return instrumentDetails.filter { instrumentDetails ->
      instrumentDetails.display_details.brand != CardTender.Card.Brand.SQUARE_GIFT_CARD_V2
    }
  }

  override fun getInstrumentDetails(instrumentToken: String): InstrumentDetails? {
    val instrumentDetails = _order.customerInstrumentDetails
    if (instrumentDetails == null || instrumentDetails.isEmpty()) {
      return null
    }
    instrumentDetails.forEach {
      if (it.instrument_token == instrumentToken) {
        // Returns the first instrument with a matching token.
        return it
      }
    }
    return null
  }

  override fun hasCustomer(): Boolean {
    // hasOrder is checked first because reading the lateinit _order before it is set throws.
    return hasOrder() && _order.hasCustomer()
  }

  override val customerId: String
    get() = _order.customerId

  override fun onCustomerChanged(): Observable<Unit> {
    // Switch to the latest customer changed events.
    return Observable.switchOnNext(orderCustomerChanged)
  }

  override val customerDisplayNameOrBlank: String
    get() = getCustomerSummary()?.display_details?.display_name ?: ""

  override fun attributeChargeIfPossible() {
    // When a ticket is attached, the employee on the order is left unchanged.
    if (hasTicket()) {
      return
    }
    setEmployee(employeeManagement.currentEmployeeInfo)
  }

  override fun setEmployee(employeeInfo: EmployeeInfo) {
    // Empty employee info leaves the existing employee fields as they are.
    if (!EmployeeInfo.isEmpty(employeeInfo)) {
      val order = order
      order.setEmployeeToken(employeeInfo.employeeToken)
      order.setEmployeeFirstName(employeeInfo.firstName)
      order.setEmployeeLastName(employeeInfo.lastName)
    }
  }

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

  override fun buildCartProtoForTicket(): Cart {
    val item: CartItem?
    if (hasEmptyKeypadItem()) {
      item = popItem()
    } else {
      item = null
    }

    // Built while the empty keypad item is popped, so both the cart and grandTotal exclude it.
    val cart = order.getCartProtoForTicket(grandTotal)

    if (item != null) {
      pushItem(item)
    }

    return cart
  }

  override fun closeCurrentTicketBeforeReset(terminalIdPair: IdPair, closeReason: CloseReason) {
    // Throws IllegalStateException when no ticket is attached. The ticket is written from the
    // order without the keypad item, then closed and unlocked.
    checkNotNull(_currentTicket) { "Can't close current open ticket as it is null!" }

    val fullOrder = getOrderWithoutKeypadItem()
    _currentTicket!!.updateAndSetWriteOnlyDeletes(
        fullOrder,
        isDiscountApplicationIdEnabled()
    )

    tickets.closeTicketAndUnlock(_currentTicket!!, terminalIdPair, closeReason, "ticket closed")
    ticketsLogger.stopTicketInCartUi()
  }

}
