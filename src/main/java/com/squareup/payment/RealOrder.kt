/*
 * Holds the state of one checkout order and turns it into totals and a bills Cart proto. Items
 * live in a single cart builder, while surcharges, cart-level discounts and coupons, available and
 * deleted taxes, blocklists, customer, ticket and dining option sit in fields beside it. Money
 * figures come from a TaxAndDiscountAdjuster that is built lazily and cached; invalidate() drops
 * that cache and also issues a new client id and timestamp, so any edit must be followed by
 * invalidate before totals are read. Most edits that add, remove or replace items rerun the
 * matchers for discounts limited to one item, so those discounts follow the items they can attach
 * to. The getCartProto family then walks the item views and the adjuster to build itemizations,
 * fee, discount, surcharge and rounding line items, amounts and feature details.
 */
package com.squareup.payment

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.address.Address
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Fee
import com.squareup.calc.AdjustedItem
import com.squareup.calc.Adjuster
import com.squareup.calc.ServerAdjusterConfig
import com.squareup.calc.TaxAndDiscountAdjuster
import com.squareup.calc.constants.InclusionType
import com.squareup.calc.constants.RoundingType
import com.squareup.cardonfile.StoredInstrumentHelper
import com.squareup.checkout.Adjustment
import com.squareup.checkout.CartItem
import com.squareup.checkout.CartItemTaxUpdater
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.Discounts
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.checkout.util.ItemizationEvents
import com.squareup.crm.models.util.RolodexContactHelper
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.payment.prices.DiscountResult
import com.squareup.payment.prices.applyDiscountResultKt
import com.squareup.payment.transform.GreedyItemBasedCouponMatcher
import com.squareup.payment.transform.OnlyOneItemDiscountMatcher
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.ApplicationScope
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.DiningOptionLineItem
import com.squareup.protos.client.bills.DiscountLineItem
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.RoundingAdjustmentLineItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.util.BigDecimals
import com.squareup.util.ConditionalTaxesHelper
import com.squareup.util.Preconditions
import com.squareup.util.Res
import com.squareup.util.SquareCollections
import com.squareup.util.Strings
import com.squareup.util.Times
import io.reactivex.Observable
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit

/** An order is essentially a cart plus any services that operate on carts. */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal open class RealOrder : Order {
  /**
   * Fires once on each setCustomer call; onCustomerChanged() prepends a Unit, so a new subscriber
   * sees one emission at once and then one per later customer change.
   */
  @Transient private val onCustomerChanged = PublishRelay.create<Unit>()
  /**
   * Cached adjuster. Null means stale: the adjuster getter rebuilds it on the next read, and
   * invalidate() sets it back to null. Money getters all read through this cache.
   */
  @Transient private var _adjuster: Adjuster? = null
  /**
   * The only store of item state. Views such as itemsView, notVoidedItemsView and voidedItemsView
   * are read from it, and the cart getter builds a fresh Cart from it on every call.
   */
  private var _cartBuilder: com.squareup.checkout.Cart.Builder
  /**
   * Keyed by surcharge id. Entries removed with rememberDeleted stay here flagged as deleted, so
   * this map can hold surcharges that hasSurcharge reports as absent.
   */
  private val _surcharges: MutableMap<String, Surcharge>
  final override var customSurcharges: List<Surcharge.CustomSurcharge>
  /**
   * Cart-level discounts and coupons keyed by discount id. Discounts limited to one item also stay
   * here after they are matched, which lets reapplyDiscountsThatCanBeAppliedToOnlyOneItem place
   * them again after the items change.
   */
  private val _addedCouponsAndCartScopeDiscountsById: MutableMap<String, Discount> =
      mutableMapOf()
  /**
   * Add events keyed by discount id, stored only when an employee added the discount. Every
   * removal path in this class removes the matching event as well.
   */
  private val addedCouponsAndCartScopeDiscountEventsById:
      MutableMap<String, Itemization.Event> = mutableMapOf()
  /**
   * Discount ids removed by hand at cart scope. getFeatureDetails writes them to
   * pricing_engine_state, so a later pricing pass can see which discounts not to bring back.
   */
  override val blacklistedDiscounts: MutableSet<String> = mutableSetOf()
  /**
   * Tax ids blocked at cart level. removeTaxesFromAllItemsAndSurcharges adds to this set,
   * clearCartLevelBlocklistedTaxes empties it, and getFeatureDetails writes it to the proto.
   */
  override val blocklistedTaxes: MutableSet<String> = mutableSetOf()

  /**
   * Stores the available taxes.
   */
  private val availableTaxesById: MutableMap<String, Tax> = mutableMapOf()
  /**
   * Taxes taken off items or surcharges, keyed by tax id. pushItem strips these ids from items
   * that are added later. replaceItem and applyManualTaxes drop entries once a tax is applied
   * again.
   */
  override val deletedTaxesById: MutableMap<String, Tax> = mutableMapOf()

  /**
   * The pairing of deleted tax ids to the list of items that
   * the tax was applied to previously.
   */
  override val deletedTaxItems: MutableMap<String, MutableList<String>> = mutableMapOf()
  /**
   * Tax id mapped to the ids of the surcharges it was removed from. It is the surcharge
   * counterpart of deletedTaxItems and is read by reapplyTaxToItemsAndSurcharges.
   */
  override val deletedTaxSurcharges: MutableMap<String, MutableList<String>> = mutableMapOf()

  /**
   * Ids of voided items whose void has not been saved yet.
   */
  private val unsavedVoidedItemIds: MutableSet<String> = mutableSetOf()

  /**
   * Fixed when the order is built. init() indexes it into availableTaxesById, and
   * hasAvailableTaxes, getAvailableTaxes and the tax-rule event scan this list rather than the
   * map.
   */
  final override val availableTaxesAsList: List<Tax>
  /**
   * Refers to the same map object as availableTaxesById, so a write through either name is seen
   * through the other. The copy constructor fills it through this name.
   */
  override val availableTaxes: MutableMap<String, Tax> = availableTaxesById
  /**
   * Rules for taxes that depend on the dining option. When the list is empty, setDiningOption
   * never retaxes items and createTaxRuleAppliedInTransactionEvent returns null.
   */
  final override val availableTaxRules: List<OrderTaxRule>
  final override val userId: String?
  @Transient override var sensitiveValues: Order.SensitiveValues? = null
  /**
   * A non-null value marks the order as an open ticket. hasTicket reads it, voidItem requires it,
   * and removeItem and mergeItems only remember deleted items when it is set.
   */
  final override val ticketIdPair: IdPair?
  override val diningOption: DiningOption?
    get() = currentDiningOption
  override var employeeToken: String? = null
  override var employeeFirstName: String? = null
  override var employeeLastName: String? = null
  override var roundingType: RoundingType? = null
  override var orderTicketName: String? = null
  /**
   * Backing value for openTicketName. The setter also copies the value into orderTicketName, while
   * displayName prefers this one whenever it is not blank.
   */
  private var _openTicketName: String? = null
  override var openTicketNote: String? = null
  override var predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket? = null
  override var productsOpenTicketOpenedOn:
      List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation>? = null
  /**
   * Cart-level dining option. buildItemizations copies it onto each item that has no dining option
   * of its own, and setDiningOption may retax items when it changes.
   */
  private var currentDiningOption: DiningOption? = null
  /**
   * Buyer info; hasCustomer and getCustomerId read its customer_id. setCustomer may rebuild it
   * from the contact and the instruments.
   */
  private var customerSummary: Cart.FeatureDetails.BuyerInfo? = null
  private var customerContact: Contact? = null
  /**
   * Stored instruments. setCustomer resolves them from the contact, and getFeatureDetails attaches
   * them to buyer_info.
   */
  private var customerInstruments: List<Cart.FeatureDetails.InstrumentDetails>? = null
  final override val seatingHandler: OrderSeatingHandler
  final override val coursingHandler: OrderCoursingHandler
  /**
   * Present only for invoices. hasInvoice and requiresSynchronousAuthorization depend on it, and
   * getFeatureDetails copies it to the proto.
   */
  private var invoiceFeatureDetails: Cart.FeatureDetails.Invoice? = null
  override var appointmentDetails: Cart.FeatureDetails.AppointmentsDetails? = null
  override var orderDetails: Cart.FeatureDetails.OrderDetails? = null
  /**
   * Set by setTimestampForReprint. requireTimestampForReprint throws while it is null.
   */
  private var timestampForReprint: Date? = null
  override var returnCart: ReturnCart? = null
  /**
   * Set only by markBillPrinted and written to feature details when present.
   */
  @Transient private var billPrintState: Cart.FeatureDetails.BillPrintState? = null
  /**
   * Selects the greedy coupon matcher over OnlyOneItemDiscountMatcher, and merged discount line
   * items over one line per applied discount. It is also passed into the itemization proto
   * builders.
   */
  override var discountApplicationIdEnabled: Boolean = false

  /**
   * Builds from an Order.Builder. The cart builder and the surcharge map are taken as the same
   * objects the builder holds, not rebuilt. init() runs last because it reads availableTaxesAsList
   * and creates sensitiveValues through invalidate.
   */
  constructor(builder: Order.Builder) {
    currentDiningOption = builder.diningOption
    userId = builder.userId
    ticketIdPair = builder.ticketIdPair
    employeeToken = builder.employeeToken
    employeeFirstName = builder.employeeFirstName
    employeeLastName = builder.employeeLastName
    // The rounding type from the builder must be present; only the minimal constructor leaves it
    // null.
    roundingType = Preconditions.nonNull(builder.roundingType, "roundingType")
    orderTicketName = builder.orderTicketName
    _openTicketName = builder.openTicketName
    openTicketNote = builder.openTicketNote
    predefinedTicket = builder.predefinedTicket
    productsOpenTicketOpenedOn = builder.productsOpenTicketOpenedOn
    customerSummary = builder.customerSummary
    customerContact = builder.customerContact
    customerInstruments = builder.customerInstruments
    seatingHandler = OrderSeatingHandler(builder.seating)
    coursingHandler = OrderCoursingHandler(builder.coursing)
    appointmentDetails = builder.appointmentDetails
    orderDetails = builder.orderDetails
    // From here on the order edits the builder's own cart builder instance.
    _cartBuilder = builder.cart
    _addedCouponsAndCartScopeDiscountsById.putAll(builder.addedCouponsAndCartScopeDiscounts)
    addedCouponsAndCartScopeDiscountEventsById.putAll(builder.addedCouponsAndCartScopeDiscountEvents)
    _surcharges = builder.surcharges
    customSurcharges = builder.customSurcharges
    blacklistedDiscounts.addAll(builder.blacklistedDiscounts)
    blocklistedTaxes.addAll(builder.blocklistedTaxes)
    // Copies the builder's tax values in the map's iteration order; init later indexes them by id.
    availableTaxesAsList = builder.availableTaxes.values.toList()
    availableTaxRules = builder.availableTaxRules
    deletedTaxesById.putAll(builder.deletedTaxes)
    returnCart = builder.returnCart
    discountApplicationIdEnabled = builder.discountApplicationIdEnabled
    init()
  }

  /**
   * Copy constructor. Maps and sets get new top-level containers filled from the original. The
   * surcharge map, the seating and coursing handlers and the lists are shared with the original.
   * The adjuster cache starts null, so the copy recomputes its totals on first read.
   */
  protected constructor(original: RealOrder) {
    _addedCouponsAndCartScopeDiscountsById.putAll(original._addedCouponsAndCartScopeDiscountsById)
    addedCouponsAndCartScopeDiscountEventsById.putAll(original.addedCouponsAndCartScopeDiscountEventsById)
    availableTaxesAsList = original.availableTaxesAsList
    availableTaxes.putAll(original.availableTaxesById)
    blacklistedDiscounts.addAll(original.blacklistedDiscounts)
    blocklistedTaxes.addAll(original.blocklistedTaxes)
    deletedTaxesById.putAll(original.deletedTaxesById)
    deletedTaxItems.putAll(original.deletedTaxItems)
    deletedTaxSurcharges.putAll(original.deletedTaxSurcharges)
    availableTaxRules = original.availableTaxRules
    // Building a Cart and converting it back gives the copy its own builder, so item edits on
    // either order do not reach the other's builder.
    _cartBuilder = original.cart.toBuilder()

    // Same map object as the original, so adding or removing surcharges on either order shows on
    // both.
    _surcharges = original._surcharges
    customSurcharges = original.customSurcharges
    customerContact = original.customerContact
    customerInstruments = original.customerInstruments
    customerSummary = original.customerSummary
    currentDiningOption = original.currentDiningOption
    employeeToken = original.employeeToken
    employeeFirstName = original.employeeFirstName
    employeeLastName = original.employeeLastName
    _openTicketName = original._openTicketName
    openTicketNote = original.openTicketNote
    predefinedTicket = original.predefinedTicket
    productsOpenTicketOpenedOn = original.productsOpenTicketOpenedOn
    orderTicketName = original.orderTicketName
    roundingType = original.roundingType

    // The copy gets its own SensitiveValues carrying the same client id, timestamp and card; a
    // null stays null.
    sensitiveValues = original.sensitiveValues?.copy()
    ticketIdPair = original.ticketIdPair
    userId = original.userId
    invoiceFeatureDetails = original.invoiceFeatureDetails
    appointmentDetails = original.appointmentDetails
    orderDetails = original.orderDetails
    timestampForReprint = original.timestampForReprint

    seatingHandler = original.seatingHandler
    coursingHandler = original.coursingHandler
    returnCart = original.returnCart
    this.discountApplicationIdEnabled = original.discountApplicationIdEnabled
    this.unsavedVoidedItemIds.addAll(original.unsavedVoidedItemIds)
  }

  /**
   * Minimal constructor with no rounding type, user, employee, taxes or rules. It does not call
   * init, so sensitiveValues stays null until invalidate runs; until then orderIdentifier and
   * timestampAsDate throw.
   */
  protected constructor(
    currencyCode: CurrencyCode,
    items: List<CartItem>,
    ticketIdPair: IdPair?,
    diningOption: DiningOption?,
    surcharges: MutableMap<String, Surcharge>,
    returnCart: ReturnCart?
  ) {
    _cartBuilder = com.squareup.checkout.Cart.Builder()
        .addItems(items)
        .currencyCode(currencyCode)
    currentDiningOption = diningOption
    _surcharges = surcharges
    customSurcharges = emptyList()
    employeeToken = null
    employeeFirstName = null
    employeeLastName = null
    roundingType = null
    this.ticketIdPair = ticketIdPair
    userId = null
    this.returnCart = returnCart
    seatingHandler = OrderSeatingHandler(null)
    coursingHandler = OrderCoursingHandler(null)

    availableTaxesAsList = emptyList()
    availableTaxRules = emptyList()
  }

  /**
   * Only the cart-level set is cleared; per-item blocklists on the items stay as they are.
   */
  override fun clearCartLevelBlocklistedTaxes() {
    (this.blocklistedTaxes as MutableCollection<String>).clear()
  }

  /**
   * True while voidItem has recorded any voided item id; the copy constructor carries these ids
   * over.
   */
  override val hasUnsavedVoidedItems: Boolean get() {
    return unsavedVoidedItemIds.isNotEmpty()
  }

  /**
   * Computes a snapshot with a trailing uninteresting item left out, then puts the cart back. For
   * example, with items [A, B] where B is uninteresting, totals are computed on [A] and B is
   * pushed back afterwards. With only one item, nothing is popped. Each invalidate also issues a
   * new client id and timestamp, and pop and push both rerun the one-item discount matchers.
   */
  override fun snapshot(): OrderSnapshot {
    val uninterestingItem =
      if (_cartBuilder.itemsView().size > 1) popUninterestingItem() else null
    if (uninterestingItem != null) {
      // Drops the cached adjuster so calculate() sees the cart without the popped item.
      invalidate()
    }
    adjuster.calculate()
    val result: OrderSnapshot = RealOrderSnapshot(this)
    if (uninterestingItem != null) {
      // pushItem strips deleted taxes from the item and rejects a duplicate gift card, and the
      // second invalidate rebuilds totals with the item present again.
      pushItem(uninterestingItem)
      invalidate()
    }
    return result
  }

  /**
   * Returns null on an empty cart or when the last item is interesting. Otherwise it removes the
   * last item through popItem, which also reruns the one-item discount matchers.
   */
  override fun popUninterestingItem(): CartItem? {
    return if (!_cartBuilder.itemsView().isEmpty() && !peekItem().isInteresting) {
      popItem()
    } else {
      null
    }
  }

  /**
   * Same test as popUninterestingItem, but the item stays in the cart.
   */
  override fun peekUninterestingItem(): CartItem? {
    return if (!_cartBuilder.itemsView().isEmpty() && !peekItem().isInteresting) {
      peekItem()
    } else {
      null
    }
  }

  /**
   * Indexes the tax list by id, so a later tax with the same id replaces an earlier one. The
   * invalidate call creates the first sensitiveValues and clears any cached adjuster.
   */
  final override fun init() {
    // Populate tax map
    availableTaxesAsList.forEach { tax -> availableTaxesById[tax.id] = tax }
    invalidate()
  }

  /**
   * Each call makes a new UUID client id and the current timestamp while keeping the card, so
   * orderIdentifier changes after any invalidate. Setting _adjuster to null forces the next money
   * read to recalculate.
   */
  override fun invalidate() {
    sensitiveValues = Order.SensitiveValues(
        UUID.randomUUID().toString(),
        Times.nowAsIso8601(),
        sensitiveValues?.card
    )
    _adjuster = null
  }

  override fun setTimestampForReprint(timestampForReprint: Date?) {
    this.timestampForReprint = timestampForReprint
  }

  /**
   * Throws IllegalStateException with this message until setTimestampForReprint has stored a date.
   */
  override fun requireTimestampForReprint(): Date {
    return checkNotNull(timestampForReprint) { "timestampForReprint should not be null" }
  }

  /**
   * Lazily creates the adjuster from the not-voided items, the active surcharges and the rounding
   * type, with discount quantity enabled. It calculates at once and caches the result. Later reads
   * return the cached instance until invalidate clears it, so an edit that skips invalidate keeps
   * the old totals.
   */
  override val adjuster: Adjuster get() {
    var adjuster = this._adjuster
    if (adjuster == null) {
      adjuster = TaxAndDiscountAdjuster(
          _cartBuilder.notVoidedItemsView(),
          Orders.getActiveSurcharges(this).toList(),
          roundingType,
          ServerAdjusterConfig.Builder().setEnableDiscountQuantity(true).build()
      )
          .apply { calculate() }
          .also {
            this._adjuster = it
          }
    }
    return adjuster
  }

  /**
   * Returns an empty map when the adjuster has no adjusted item for this cart item.
   */
  override fun getAdjustmentAmountsByIdForItem(item: CartItem): Map<String, Long> {
    return getAdjustedItemOrNull(item)?.totalCollectedPerAdjustment ?: emptyMap()
  }

  /**
   * Builds a new Cart from the builder on every read, so callers in a loop should hold on to the
   * result.
   */
  override val cart: com.squareup.checkout.Cart get() {
    return _cartBuilder.build()
  }

  override fun isEmpty(): Boolean {
    return _cartBuilder.isEmpty()
  }

  override val currencyCode: CurrencyCode get() {
    return _cartBuilder.currencyCode
  }

  /**
   * Returns the client half of the ticket id pair, or null when the order is not a ticket.
   */
  override val ticketId: String? get() {
    return ticketIdPair?.client_id
  }

  override fun hasTicket(): Boolean {
    return ticketIdPair != null
  }

  override fun setInvoiceDetails(invoiceDetails: Cart.FeatureDetails.Invoice?) {
    invoiceFeatureDetails = invoiceDetails
  }

  override fun hasInvoice(): Boolean {
    return invoiceFeatureDetails != null
  }

  /**
   * Throws NullPointerException when there is no invoice or the invoice has no server id yet.
   */
  override fun requireInvoiceId(): String {
    return invoiceFeatureDetails!!.invoice_id_pair.server_id!!
  }

  override fun hasAppointment(): Boolean {
    return appointmentDetails != null
  }

  override fun hasDiningOption(): Boolean {
    return currentDiningOption != null
  }

  override val diningOptionName: String? get() {
    return currentDiningOption?.name
  }

  /**
   * With updateTaxes set, items are retaxed only when tax rules exist and the option actually
   * changes. Each item that has no dining option of its own and is not a gift card gets its taxes
   * recomputed for the new option. invalidate runs only if some item was retaxed. Without
   * updateTaxes, the option is stored and the order is always invalidated.
   */
  override fun setDiningOption(newDiningOption: DiningOption?, updateTaxes: Boolean) {
    if (updateTaxes) {
      val isDineInTaxesSupported = availableTaxRules.isNotEmpty()
      var wereTaxAssignmentsUpdated = false
      if (isDineInTaxesSupported && newDiningOption != currentDiningOption) {
        // A view of the builder's items. Replacing by index keeps the list size, so the index loop
        // stays valid.
        val items = items
        for (i in items.indices) {
          val item = items[i]
          // These items keep their taxes: they carry their own dining option, or they are gift
          // cards.
          if (item.hasDiningOption() || item.isGiftCard) {
            continue
          }

          val newTaxes = ConditionalTaxesHelper.updateTaxesUpon(item, availableTaxRules, newDiningOption)
          // Goes through the public replaceItem. Because the id pair is the same, that call
          // blocklists the item's merchant-edited taxes and reruns the one-item discount matchers.
          replaceItem(i, newTaxes.build())
          wereTaxAssignmentsUpdated = true
        }
      }
      currentDiningOption = newDiningOption
      // Recalculate once the item taxes have changed.
      if (wereTaxAssignmentsUpdated) {
        invalidate()
      }
    } else {
      currentDiningOption = newDiningOption
      invalidate()
    }
  }

  override fun setDiningOption(newDiningOption: DiningOption?) {
    setDiningOption(newDiningOption, true)
  }

  /**
   * Returns true if any item or surcharge lost one of the given taxes. The ids are blocklisted
   * even when nothing carried them. The cached adjuster is not cleared here, so totals follow only
   * after a later invalidate.
   */
  override fun removeTaxesFromAllItemsAndSurcharges(deletedTaxes: Map<String, Adjustment>): Boolean {
    // Block the deleted taxes so that a recalculation does not apply them again.
    this.blocklistedTaxes.addAll(deletedTaxes.keys)

    // First find out if any items have the deleted taxes
    val itemsChanged = removeTaxesFromAllItems(deletedTaxes)

    // Now try all surcharges
    val deletedSurcharges = removeTaxesFromAllSurcharges(deletedTaxes)

    // return whether something changed...
    return itemsChanged || deletedSurcharges
  }

  /**
   * For each item carrying a deleted tax, removes the tax, marks it merchant-edited, keeps the Tax
   * in deletedTaxesById and appends the item's client id to deletedTaxItems. For example, a tax T
   * on items A and B gives deletedTaxItems[T] = [A, B]. A second call finds T already gone, so no
   * ids are added twice.
   */
  private fun removeTaxesFromAllItems(deletedTaxes: Map<String, Adjustment>): Boolean {
    var itemsChanged = false
    for (item in items) {
      val appliedTaxes = item.appliedTaxes.toMutableMap()
      val manuallyAppliedTaxIds = item.merchantEditedTaxIds.toMutableSet()
      for (tax in item.appliedTaxes.values) {
        if (deletedTaxes.containsKey(tax.id)) {
          appliedTaxes.remove(tax.id)
          // Marking the tax as merchant-edited makes replaceItem add it to the item's own
          // blocklist, so a recalculation does not put it back on this item.
          manuallyAppliedTaxIds.add(tax.id)
          deletedTaxesById[tax.id] = tax
          var itemIds =
            deletedTaxItems[tax.id]
          if (itemIds == null) {
            itemIds = mutableListOf<String>()
          }
          itemIds.add(item.idPair.client_id)
          deletedTaxItems[tax.id] = itemIds
        }
      }

      // Map equality tells whether this item lost any tax; only changed items are rebuilt.
      if (appliedTaxes != item.appliedTaxes) {
        itemsChanged = true
        val idx = getItemIndex(item.idPair.client_id)
        val newItem = item.buildUpon()
            .appliedTaxes(appliedTaxes)
            .merchantEditedTaxIds(manuallyAppliedTaxIds)
            .build()
        // Same id pair, so replaceItem blocklists the merchant-edited ids on the new item and
        // reruns the one-item discount matchers.
        replaceItem(idx, newItem)
      }
    }
    return itemsChanged
  }

  /**
   * Surcharge version of removeTaxesFromAllItems. It records surcharge ids in deletedTaxSurcharges
   * and stores each changed surcharge under its id in place of the old one.
   */
  private fun removeTaxesFromAllSurcharges(deletedTaxes: Map<String, Adjustment>): Boolean {
    var surchargeChanged = false
    for (surcharge in _surcharges.values) {
      val appliedTaxes = surcharge.appliedTaxes()
          .toMutableMap()
      for (tax in surcharge.appliedTaxes().values) {
        val taxId = tax.id()
        if (deletedTaxes.containsKey(taxId)) {
          appliedTaxes.remove(taxId)
          // The cast throws ClassCastException if a surcharge's applied tax is not a Tax.
          deletedTaxesById[taxId] = tax as Tax
          // add the applied tax to the "deleted" tax map so we can restore it if needed
          var surchargeIds: MutableList<String>? = deletedTaxSurcharges[taxId]
          if (surchargeIds == null) {
            surchargeIds = mutableListOf<String>()
          }
          surchargeIds.add(surcharge.id())
          deletedTaxSurcharges[taxId] = surchargeIds
        }
      }
      // Was something actually removed?
      if (appliedTaxes != surcharge.appliedTaxes()) {
        surchargeChanged = true
        // All the deleted ids are passed along, not only the ones this surcharge carried.
        val newSurcharge = surcharge.withoutTaxes(deletedTaxes.keys)
        _surcharges[surcharge.id()] = newSurcharge
      }
    }
    return surchargeChanged
  }

  /**
   * Puts a deleted tax back on the items and surcharges it was taken from. It requires an entry in
   * deletedTaxItems, which exists only when the tax was removed from at least one item. The tax
   * must also be in the available tax list. Items since removed from the cart are skipped.
   * Afterwards the tax leaves deletedTaxesById and deletedTaxItems.
   */
  override fun reapplyTaxToItemsAndSurcharges(deletedTaxId: String) {
    // pull up all the items that had the tax
    val itemIds =
      checkNotNull(deletedTaxItems[deletedTaxId]) {
        "deletedTaxId $deletedTaxId not found in deleted taxes"
      }

    val tax =
      checkNotNull(getAvailableTaxes(deletedTaxId)) {
        "deletedTaxId $deletedTaxId not found in available taxes"
      }
    // iterate over the item ids and stuff the tax back into the appliedTaxes map
    for (item in items) {
      if (itemIds.contains(item.idPair.client_id)) {
        val appliedTaxes = item.appliedTaxes.toMutableMap()
        // An item listed for this tax must not already carry it; otherwise the check throws
        // IllegalStateException.
        check(!appliedTaxes.containsKey(deletedTaxId)) {
          "deletedTaxId $deletedTaxId found in applied taxes"
        }
        appliedTaxes[deletedTaxId] = tax
        val idx = getItemIndex(item.idPair.client_id)
        val newItem = item.buildUpon()
            .appliedTaxes(appliedTaxes)
            .build()
        // Replacing with the same id pair also drops this tax from deletedTaxesById, because it is
        // now applied.
        replaceItem(idx, newItem)
      }
    }

    // And now do the same with all of the surcharges
    val surchargeIds = deletedTaxSurcharges[deletedTaxId]
    for (surcharge in _surcharges.values) {
      if (surchargeIds != null && surchargeIds.contains(surcharge.id())) {
        val appliedTaxes = surcharge.appliedTaxes().toMutableMap()
        val taxDoesNotExist = !appliedTaxes.containsKey(deletedTaxId)
        check(taxDoesNotExist) { "Assert tax should not already be applied." }

        appliedTaxes[deletedTaxId] = tax
        // The surcharge rebuilds its own applied taxes from the id.
        val newSurcharge = surcharge.withReappliedTax(deletedTaxId)
        _surcharges[surcharge.id()] = newSurcharge
      }
    }

    deletedTaxesById.remove(tax.id)
    deletedTaxItems.remove(tax.id)
  }

  /**
   * Tax blocks from the tax engine are applied to the builder's items by TaxBlockHelper, against
   * the available and custom taxes. The cached adjuster is left in place.
   */
  override fun applyTaxBlocks(
    blocks: Map<ClientServerIds, List<TaxApplicationBlock>>
  ): ApplyTaxBlocksResult {
    val availableEngineTaxes = Orders.availableAndCustomTaxes(this)
    return TaxBlockHelper.applyTaxBlocks(_cartBuilder, blocks, availableEngineTaxes, ticketId)
  }

  /**
   * Every tax id named in the request is first removed from deletedTaxesById, so pushItem no
   * longer strips it from new items. Then each item's taxes are set from the map.
   */
  override fun applyManualTaxes(itemToTaxMap: Map<IdPair, List<String>>): Boolean {
    for (taxIds in itemToTaxMap.values) {
      for (taxId in taxIds) {
        deletedTaxesById.remove(taxId)
      }
    }
    return applyTaxesToCartItems(itemToTaxMap)
  }

  /**
   * An item is rebuilt only when its current tax id set differs from the requested set; items
   * missing from the map are compared against an empty set. For example, an item with no taxes and
   * a request for [T1] gains T1, marked MANUAL. Rebuilt items are written back through the list
   * iterator, which skips replaceItem, its blocklisting and the one-item discount matchers.
   */
  private fun applyTaxesToCartItems(
    itemToTaxMap: Map<IdPair, List<String>>
  ): Boolean {
    val allItems = _cartBuilder.itemsListIterator()
    var taxChanged = false
    while (allItems.hasNext()) {
      val cartItem = allItems.next()
      val oldTaxes = cartItem.appliedTaxes.keys
      val newTaxes =
        if (itemToTaxMap.containsKey(cartItem.idPair)) {
          checkNotNull(itemToTaxMap[cartItem.idPair])
              .toSet()
        } else {
          emptySet<String>()
        }
      if (oldTaxes != newTaxes) {
        allItems.set(copyItemWithNewTaxes(cartItem, newTaxes))
        taxChanged = true
      }
    }
    return taxChanged
  }

  /**
   * Adds every given tax, marked MANUAL, to every item. It returns true whenever the cart holds at
   * least one item, even when the tax list is empty.
   */
  override fun applyCustomTaxesToCartItems(taxes: List<Tax>): Boolean {
    val itemIterator = _cartBuilder.itemsListIterator()
    var taxChanged = false
    while (itemIterator.hasNext()) {
      val cartItem = itemIterator.next()
      itemIterator.set(copyItemWithNewTaxes(cartItem, taxes))
      taxChanged = true
    }
    return taxChanged
  }

  /**
   * Returns the live internal map, not a copy; changes made by callers change the order.
   */
  override val addedCouponsAndCartScopeDiscounts: MutableMap<String, Discount> get() {
    return _addedCouponsAndCartScopeDiscountsById
  }

  override val addedCouponsAndCartScopeDiscountEvents: MutableMap<String, Itemization.Event> get() {
    return addedCouponsAndCartScopeDiscountEventsById
  }

  override fun hasSurcharge(surchargeId: String): Boolean {
    val surcharge = _surcharges[surchargeId]
    // False both for an unknown id and for a surcharge kept with its deleted flag.
    return surcharge != null && !surcharge.isDeleted
  }

  /**
   * A surcharge with the same id replaces the existing one, including one flagged as deleted.
   */
  override fun addSurcharge(surcharge: Surcharge) {
    _surcharges[surcharge.id()] = surcharge
  }

  override fun removeSurcharge(surchargeId: String) {
    removeSurcharge(surchargeId, true)
  }

  /**
   * Throws IllegalStateException for an id that was never added. With rememberDeleted set, the
   * entry stays flagged as deleted instead of being removed from the map.
   */
  override fun removeSurcharge(surchargeId: String, rememberDeleted: Boolean) {
    val surcharge =
      checkNotNull(_surcharges[surchargeId]) { "Attempting to remove a surcharge that isn't added" }
    if (rememberDeleted) {
      _surcharges[surchargeId] = surcharge.setDeleted()
    } else {
      _surcharges.remove(surchargeId)
    }
  }

  /**
   * Includes surcharges flagged as deleted; callers that want only live ones must filter.
   */
  override val surcharges: List<Surcharge> get() {
    return _surcharges.values.toList()
  }

  override val surchargesById: MutableMap<String, Surcharge> get() {
    return _surcharges
  }

  override val allSurchargesAmount: Money get() {
    val allSurchargesTotal = adjuster.totalCollectedForAllSurcharges
    return MoneyBuilder.of(
        allSurchargesTotal,
        _cartBuilder.currencyCode
    )
  }

  /**
   * Returns zero for a null or deleted surcharge and for one the adjuster has no adjusted item
   * for.
   */
  override fun getSurchargeBaseAmount(surcharge: Surcharge?): Money {
    var baseAmount: Long = 0
    if (surcharge != null && !surcharge.isDeleted) {
      val surchargeAdjustedItem = getSurchargeAdjustedItemFor(surcharge)
      if (surchargeAdjustedItem != null) {
        baseAmount = surchargeAdjustedItem.baseAmount
      }
    }
    return MoneyBuilder.of(baseAmount, _cartBuilder.currencyCode)
  }

  /**
   * Looked up among all surcharges, as Orders.getAllSurcharges returns them.
   */
  override val autoGratuity: Surcharge.AutoGratuity? get() {
    return Surcharge.getAutoGratuity(Orders.getAllSurcharges(this))
  }

  override val autoGratuityAmount: Money get() {
    return getSurchargeBaseAmount(autoGratuity)
  }

  override val items: List<CartItem> get() {
    return _cartBuilder.itemsView()
  }

  /**
   * Linear scan by client id; returns -1 when no item has that id.
   */
  private fun getItemIndex(itemId: String): Int {
    val count = items.size
    if (count > 0) {
      for (i in 0 until count) {
        if (_cartBuilder.itemsView()[i].idPair.client_id == itemId) {
          return i
        }
      }
    }
    return -1
  }

  private fun getItem(itemId: String): CartItem? {
    for (item in items) {
      if (item.idPair.client_id == itemId) {
        return item
      }
    }
    return null
  }

  override fun getVoidedItems(): List<CartItem> {
    return _cartBuilder.voidedItemsView()
  }

  override val notVoidedItems: List<CartItem> get() {
    return _cartBuilder.notVoidedItemsView()
  }

  override val deletedItems: List<CartItem> get() {
    return _cartBuilder.deletedItemsView()
  }

  override val notVoidedLockedItems: List<CartItem> get() {
    return getNotVoidedItemsByStatus(true)
  }

  override val notVoidedUnlockedItems: List<CartItem> get() {
    return getNotVoidedItemsByStatus(false)
  }

  /**
   * Keeps only interesting items whose lock flag equals the requested value, and returns a
   * read-only copy.
   */
  private fun getNotVoidedItemsByStatus(isLocked: Boolean): List<CartItem> {
    val items: MutableList<CartItem> = mutableListOf()
    for (item in _cartBuilder.notVoidedItemsView()) {
      if (item.isInteresting && item.lockConfiguration == isLocked) {
        items.add(item)
      }
    }
    return items.toList()
  }

  override fun removeItem(index: Int): CartItem {
    return removeItem(index, false, null)
  }

  override fun removeItem(
    index: Int,
    rememberDeletedItem: Boolean,
    employee: Employee?
  ): CartItem {
    return removeItem(index, rememberDeletedItem, employee, false)
  }

  /**
   * Deleted items are remembered only for a ticket and only when the item's lockConfiguration is
   * set; otherwise the flag is ignored. Removals made during split-ticket work skip rematching the
   * one-item discounts. Returns the item that was removed.
   */
  override fun removeItem(
    index: Int,
    rememberDeletedItem: Boolean,
    employee: Employee?,
    viaSplitTicket: Boolean
  ): CartItem {
    val item = _cartBuilder.itemsView()[index]
    // Only remember deleted items if the cart is an open ticket.
    val rememberDeletedItem = rememberDeletedItem && (hasTicket() && item.lockConfiguration)
    _cartBuilder.removeItem(index, rememberDeletedItem, employee)
    if (!viaSplitTicket) {
      reapplyDiscountsThatCanBeAppliedToOnlyOneItem()
    }
    return item
  }

  override fun removeItem(
    itemId: String,
    rememberDeletedItem: Boolean,
    employee: Employee?,
    viaSplitTicket: Boolean
  ): CartItem {
    val index = getItemIndex(itemId)
    // Throws IllegalStateException when no item has this client id.
    check(index != -1) { "Cannot remove item with client id $itemId" }
    return removeItem(index, rememberDeletedItem, employee, viaSplitTicket)
  }

  /**
   * Replaces the cart item with orderItem, which must have the same id pair, then comps it with
   * the catalog discount forced to item scope. Coupons on the item are passed to the builder's
   * compItem. Coupons limited to one item are also dropped from the cart-level map, so the
   * one-item matchers do not place them again.
   */
  override fun compItem(
    index: Int,
    employee: Employee?,
    catalogDiscount: CatalogDiscount,
    orderItem: CartItem
  ) {
    val item = items[index]
    check(orderItem.idPair == item.idPair) { "Comped item must match item in cart." }

    // The replacement happens before the state checks below, so a failed check leaves orderItem in
    // the cart.
    _cartBuilder.replaceItem(index, orderItem)
    check(!orderItem.isComped) { "Cannot comp an already comped item." }
    check(!orderItem.isVoided) { "Cannot comp a voided item." }
    check(catalogDiscount.isComp) { "Requires discount to be a COMP" }

    // Make sure the discount's scope is always at the item level.
    val discount = Discount.Builder(catalogDiscount)
        .scope(Discount.Scope.ITEMIZATION)
        .build()

    val appliedCoupons: MutableList<Discount> = ArrayList()
    for (appliedDiscount in orderItem.appliedDiscounts.values) {
      if (appliedDiscount.isCoupon) {
        appliedCoupons.add(appliedDiscount)
        if (appliedDiscount.canOnlyBeAppliedToOneItem()) {
          _addedCouponsAndCartScopeDiscountsById.remove(appliedDiscount.id)
        }
      }
    }
    _cartBuilder.compItem(index, employee, discount, appliedCoupons)
  }

  override fun uncompItem(
    index: Int,
    employee: Employee?
  ) {
    // Throws IllegalStateException unless the item is comped. The cart-scope coupons are passed to
    // the builder's uncompItem.
    check(items[index].isComped) { "Cannot uncomp a not-comped item." }
    _cartBuilder.uncompItem(index, employee, addedCartScopeCouponDiscounts)
  }

  /**
   * Voiding requires an open ticket and an item that is not already voided. The item's client id
   * is recorded as an unsaved void, and the item as it was before voiding is returned. The cached
   * adjuster is not cleared here.
   */
  override fun voidItem(
    index: Int,
    employee: Employee?,
    reason: String,
    deviceCredentialToken: String?,
    deviceCredentialName: String?
  ): CartItem {
    val item = items[index]
    check(!item.isVoided) { "Cannot void an already voided item." }
    check(hasTicket()) { "Cannot void an item unless it is in a Ticket." }
    _cartBuilder.voidItem(
        index,
        employee,
        reason,
        deviceCredentialToken,
        deviceCredentialName
    )
    // voided items should be unsaved until the order is modified for other reasons
    unsavedVoidedItemIds.add(item.idPair.client_id)
    return item
  }

  /**
   * Splits the item at index into two rows that take its place. For example, quantity 5 split by 2
   * gives a row of 2 at index and a row of 3 at index + 1.
   */
  override fun splitItem(
    index: Int,
    employee: Employee?,
    quantity: BigDecimal
  ) {
    val splitResult =
      splitItemInPlace(items[index], employee, quantity)
    // The parent first takes on the split event, then is removed with remember set, so it stays
    // among the deleted items; splitParents later reads it back from there.
    _cartBuilder.replaceItem(index, splitResult.parent)
    // This is the builder's removeItem, so the one-item discounts are not rematched here.
    _cartBuilder.removeItem(index, true, employee)
    _cartBuilder.addItem(index, splitResult.first)
    _cartBuilder.addItem(index + 1, splitResult.second)
  }

  /**
   * Same steps as splitItem, using Order.uncoalesceItem for the two parts; the parent still
   * records a split event.
   */
  override fun uncoalesceItem(
    index: Int,
    employee: Employee?,
    quantity: BigDecimal
  ) {
    val uncoalesceResult =
      uncoalesceItemInPlace(items[index], employee, quantity)
    _cartBuilder.replaceItem(index, uncoalesceResult.parent)
    _cartBuilder.removeItem(index, true, employee)
    _cartBuilder.addItem(index, uncoalesceResult.first)
    _cartBuilder.addItem(index + 1, uncoalesceResult.second)
  }

  /**
   * Makes, without adding it to the cart, a new item copied from an existing one. Throws when the
   * client id is unknown. The proto is taken with the item's adjusted amounts, given a new random
   * client id and no server id, and its events are cleared. The catalog-facing fields are then
   * copied from the source item.
   */
  override fun repeatItem(itemId: String, res: Res, categoryFactory: CatalogModelCategoryFactory?): CartItem {
    val item = getItem(itemId) ?: error("Item cannot be null")
    val itemProto = item.getItemizationProto(getAdjustedItemOrNull(item), discountApplicationIdEnabled)
    val cartItemizationWithNewIDs = itemProto.newBuilder()
        .itemization_id_pair(IdPair(null, UUID.randomUUID().toString()))
        .event(emptyList<Itemization.Event>())
    // Remove discounts with COMP ApplicationMethod, otherwise the item would be seen as comped.
    itemProto.configuration.selected_options?.apply {
      val filteredDiscounts = discount
          .filter {
            it.write_only_backing_details!!.discount!!.application_method !=
                com.squareup.api.items.Discount.ApplicationMethod.COMP
          }
      cartItemizationWithNewIDs.configuration(
          itemProto.configuration.newBuilder()
              .selected_options(newBuilder()
                  .discount(filteredDiscounts)
                  .build())
              .build())
    }
    // Set the name and catalog details from the original item on the repeated item.
    return CartItem.Builder()
        .fromCartItemization(cartItemizationWithNewIDs.build(),
            res,
            OrderVariationNames.INSTANCE,
            discountApplicationIdEnabled,
            seatingHandler.allSeats, categoryFactory)
        .itemName(item.itemName)
        .variations(item.variations)
        .modifierLists(item.modifierLists)
        .selectedModifiers(item.selectedModifiers)
        .selectedVariation(item.selectedVariation)
        .build()
  }

  /**
   * Builds the two parts and the parent with its split event, without touching the cart. The
   * quantity must be strictly between zero and the item's quantity. For example, an item of
   * quantity 3 split by 1 gives parts of 1 and 2, while a split by 0 or by 3 throws
   * IllegalStateException.
   */
  override fun splitItemInPlace(
    item: CartItem,
    employee: Employee?,
    quantity: BigDecimal
  ): Order.SplitResult {
    check(BigDecimals.greaterThan(quantity, BigDecimal.ZERO)) { "Cannot split zero quantity." }
    check(BigDecimals.lessThan(quantity, item.quantity)) { "Cannot split more than item's quantity." }
    val firstHalf = Order.splitItem(item, quantity)
    val secondHalf = Order.splitItem(item, item.quantity.subtract(quantity))
    val updatedItem = ItemizationEvents.itemWithEvent(
        item,
        ItemizationEvents.splitEvent(employee, firstHalf, secondHalf, ticketId))
    return Order.SplitResult(updatedItem, firstHalf, secondHalf)
  }

  /**
   * Same bounds and result shape as splitItemInPlace, with the parts made by Order.uncoalesceItem.
   */
  private fun uncoalesceItemInPlace(
    item: CartItem,
    employee: Employee?,
    quantity: BigDecimal
  ): Order.SplitResult {
    check(BigDecimals.greaterThan(quantity, BigDecimal.ZERO)) { "Cannot split zero quantity." }
    check(BigDecimals.lessThan(quantity, item.quantity)) { "Cannot split more than item's quantity." }
    val firstHalf = Order.uncoalesceItem(item, quantity)
    val secondHalf = Order.uncoalesceItem(item, item.quantity.subtract(quantity))
    val updatedItem = ItemizationEvents.itemWithEvent(
        item,
        ItemizationEvents.splitEvent(employee, firstHalf, secondHalf, ticketId))
    return Order.SplitResult(updatedItem, firstHalf, secondHalf)
  }

  /**
   * When the new item has the same id pair as the old one, discounts it no longer carries go onto
   * its own blacklist. For example, old {D1, D2} and new {D2} blacklist D1. Its merchant-edited
   * taxes are blocklisted, and its applied taxes stop counting as deleted. A different id pair is
   * a plain swap. In both cases the one-item discounts are rematched.
   */
  override fun replaceItem(
    index: Int,
    newItem: CartItem
  ): Order {
    val oldItem = _cartBuilder.itemsView()[index]
    if (oldItem.idPair == newItem.idPair) {
      // Same item changed, so keep the removed discounts and manually edited taxes
      // blocklisted on the new item.
      val removedDiscountIds = oldItem.appliedDiscounts().keys.toMutableSet()
      // This mutates newItem's own blacklist set, so the caller's item object changes as well.
      removedDiscountIds.removeAll(newItem.appliedDiscounts.keys)
      newItem.blacklistedDiscounts.addAll(removedDiscountIds)

      newItem.blocklistedTaxes.addAll(newItem.merchantEditedTaxIds)
      // Removing keys from the map's key view removes the entries themselves.
      deletedTaxesById.keys.removeAll(newItem.appliedTaxes.keys)
    }
    _cartBuilder.replaceItem(index, newItem)
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem()
    return this
  }

  /**
   * The transform variant does no blacklisting; it only replaces and rematches.
   */
  override fun replaceItem(
    index: Int,
    transform: (CartItem.Builder) -> CartItem.Builder
  ): Order {
    _cartBuilder.replaceItem(index, transform)
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem()
    return this
  }

  override fun replaceDeletedItems(transform: CartItem.Transform) {
    _cartBuilder.replaceDeletedItems(transform)
  }

  override fun hasReturn(): Boolean {
    return returnCart != null
  }

  override val returnItemCount: Int get() {
    // Returns zero when the order has no return.
    return if (hasReturn()) returnCart!!.returnItems.size else 0
  }

  override val amountDue: Money get() {
    return MoneyBuilder.of(amountDueLong, _cartBuilder.currencyCode)
  }

  override fun markBillPrinted(time: Date) {
    billPrintState =
      Cart.FeatureDetails.BillPrintState.Builder()
          .write_only_printed(true)
          .write_only_client_printed_at(ISO8601Date(Times.asIso8601(time)))
          .build()
  }

  /**
   * Subtracts the return total from the adjuster total. A missing return cart, total or amount
   * counts as zero. For example, a total of 1500 with a return of 400 gives 1100.
   */
  override val amountDueLong: Long get() {
    val returnAmount =
      returnCart?.let {
        it.totalReturnAmount?.let { money ->
          money.amount ?: 0L
        } ?: 0L
      } ?: 0L

    return adjuster.total - returnAmount
  }

  override val subtotal: Money get() {
    val subTotal = adjuster.subtotal
    return MoneyBuilder.of(subTotal, _cartBuilder.currencyCode)
  }

  /**
   * Hands the current adjuster and the builder to the shared routine; the cache is not cleared
   * here.
   */
  override fun applyDiscountResult(discountResult: DiscountResult): ApplyAutomaticDiscountsResult {
    return applyDiscountResultKt(
        _cartBuilder,
        discountResult,
        adjuster
    )
  }

  /** Walks deleted list to find all split family relationships  */
  private fun splitParents(): MutableMap<String?, String?> {
    val parentsByClientId: MutableMap<String?, String?> = mutableMapOf()
    for (deletedItem in deletedItems) {
      for (event in deletedItem.events) {
        if (event.event_type == Itemization.Event.EventType.SPLIT) {
          for (splitChildItemization in event.split_event_details.child_itemization) {
            parentsByClientId[splitChildItemization.child_itemization_id_pair.client_id] =
                deletedItem.idPair.client_id
          }
        }
      }
    }
    return parentsByClientId
  }

  /** Tests if source items appear in the same split family */
  private fun hasSharedAncestor(
    parentMap: Map<String?, String?>,
    child1In: String?,
    child2In: String?
  ): Boolean {
    var child1 = child1In
    var child2 = child2In
    while (parentMap.containsKey(child1)) {
      child1 = parentMap[child1]
    }
    while (parentMap.containsKey(child2)) {
      child2 = parentMap[child2]
    }
    return child1 == child2
  }

  /** In-place merge of items in the split family */
  private fun mergeItems(idxDestination: Int, idxSource: Int) {
    val item1 = items[idxDestination]
    val item2 = items[idxSource]
    val quantity = item1.quantity.add(item2.quantity)
    if (hasTicket()) {
      if (item1.lockConfiguration) {
        _cartBuilder.rememberDeletedItem(item1, null)
      }
      if (item2.lockConfiguration) {
        _cartBuilder.rememberDeletedItem(item2, null)
      }
    }
    replaceItem(idxDestination, Order.splitItem(item1, quantity))
    // Uses the short removeItem, which does not remember the item again; locked rows were already
    // remembered above.
    removeItem(idxSource)
  }

  override fun coalesceAdjacentSplitItems() {
    // Prepopulated hierarchy of previous splits
    // When coalescing, these parentsByClientId will be updated to keep single line ancestry
    val parentsByClientId = splitParents()
    // Walk through list from back to front
    for (i in items.size - 2 downTo 0) {
      val item1 = items[i]
      val item2 = items[i + 1]
      val id1 = item1.idPair.client_id
      val id2 = item2.idPair.client_id
      if (!hasSharedAncestor(parentsByClientId, id1, id2)) {
        continue
      }
      if (item1.canCoalesce(item2)) {
        // merge item into the previous
        mergeItems(i, i + 1)
        // Links the merged row to item1's id, so the comparison with the next lower row still
        // finds the shared root.
        parentsByClientId[items[i].idPair.client_id] = item1.idPair.client_id
      }
    }
  }

  /**
   * Merges the trailing run of unlocked rows that can be coalesced, from the back. For example,
   * [L, a, b, c] with L locked becomes [L, abc]: b and c merge first, then a merges with bc, and
   * the walk stops at L.
   */
  override fun coalesceNewestUnsavedItems() {
    // Walk through list from back to front
    for (i in items.size - 2 downTo 0) {
      val item1 = items[i]
      val item2 = items[i + 1]
      if (item1.lockConfiguration || item2.lockConfiguration || !item1.canCoalesce(item2)) {
        // Stop at the first locked item or at a pair that cannot be coalesced.
        break
      }
      // merge item into the previous item
      mergeItems(i, i + 1)
    }
  }

  override fun addDiscount(discount: Discount) {
    addDiscount(discount, null)
  }

  /**
   * Stores the discount at cart level with item scope when it is limited to one item, and cart
   * scope otherwise; an existing entry with the same id is replaced. An add event is created only
   * when an employee is given. One-item discounts go through a matcher; all others are added to
   * every eligible item. The cached adjuster is not cleared here.
   */
  override fun addDiscount(discount: Discount, employee: Employee?) {
    val cartDiscount = Discount
        .Builder(discount)
        .scope(if (discount.canOnlyBeAppliedToOneItem()) Discount.Scope.ITEMIZATION else Discount.Scope.CART)
        .build()
    val event: Itemization.Event? = if (employee != null) {
      ItemizationEvents.discountAddEvent(employee, discount.id())
    } else {
      null
    }
    _addedCouponsAndCartScopeDiscountsById[cartDiscount.id] = cartDiscount
    event?.let {
      addedCouponsAndCartScopeDiscountEventsById[cartDiscount.id()] = it
    }
    if (cartDiscount.canOnlyBeAppliedToOneItem()) {
      if (discountApplicationIdEnabled) {
        // With application ids enabled, the greedy matcher places the coupon.
        GreedyItemBasedCouponMatcher.applyItemBasedCouponGreedily(cartDiscount, this, _cartBuilder, employee)
      } else {
        // Otherwise the matcher scans all items first and then applies to the item it picked.
        OnlyOneItemDiscountMatcher(cartDiscount).run {
          _cartBuilder.scanItems(this)
          apply(this@RealOrder, _cartBuilder, employee)
        }
      }
    } else {
      _cartBuilder.replaceItems { cartItem: CartItem ->
        if (cartItem.isVoided ||
            (discount.isCoupon && cartItem.isComped)
        ) {
          return@replaceItems cartItem
        }
        cartItem.buildUpon()
            .addAppliedDiscount(cartDiscount)
            .also {
              if (event != null) {
                it.addEvent(event)
              }
            }
            .build()
      }
    }
  }

  override fun manuallyRemoveDiscountFromAllItems(discountId: String): Boolean {
    return manuallyRemoveDiscountFromAllItems(discountId, null)
  }

  /**
   * Removal by hand blacklists the discount, so pricing does not bring it back;
   * pricingEngineRemoveDiscountFromAllItems removes it without blacklisting.
   */
  override fun manuallyRemoveDiscountFromAllItems(discountId: String, employee: Employee?): Boolean {
    return removeDiscountFromAllItemsInternal(discountId, true, employee)
  }

  override fun pricingEngineRemoveDiscountFromAllItems(discountId: String): Boolean {
    return removeDiscountFromAllItemsInternal(discountId, false, null)
  }

  /**
   * Drops cart-level discounts not recalled from the ticket, together with their events, then
   * removes those ids from items. An item whose own copy of the discount is recalled keeps it.
   * Returns true only if some item lost a discount; removal from the cart-level map alone returns
   * false.
   */
  override fun removeNonRecalledFromTicketDiscounts(): Boolean {
    // 1. Iterate through top level discounts and remove ones that were not reapplied.
    val discountIdsToRemove: MutableSet<String> = mutableSetOf()
    val iterator: MutableIterator<MutableMap.MutableEntry<String, Discount>> =
        _addedCouponsAndCartScopeDiscountsById.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val discount = entry.value
      if (!discount.recalledFromTicket) {
        iterator.remove()
        addedCouponsAndCartScopeDiscountEventsById.remove(discount.id())
        discountIdsToRemove.add(discount.id)
      }
    }
    // Used as a flag that the replaceItems lambda can set.
    val discountRemoved = AtomicBoolean(false)
    // 2. Remove from all items.
    _cartBuilder.replaceItems { cartItem: CartItem ->
      var newItem: CartItem.Builder? = null
      for (discountId in discountIdsToRemove) {
        val discount = cartItem.appliedDiscounts[discountId]
        if (discount == null || discount.recalledFromTicket) {
          continue
        }
        if (newItem == null) {
          newItem = cartItem.buildUpon()
        }
        newItem.removeAppliedDiscount(discountId)
        discountRemoved.set(true)
      }
      if (newItem != null) {
        newItem.build()
      } else {
        cartItem
      }
    }
    return discountRemoved.get()
  }

  /**
   * Starts from the item's base amount and adds the adjuster's collected amount for each counted
   * discount, so a negative collected amount lowers the result. For example, a base of 1000 with
   * an item-scope discount collected at -200 gives 800. Unless includeAllDiscounts is set, only
   * item-scope discounts count.
   */
  override fun getItemizationAmountAfterDiscountsApplied(
    item: CartItem,
    includeAllDiscounts: Boolean
  ): Long {
    val adjustmentAmounts = getAdjustmentAmountsByIdForItem(item)
    var amount = item.baseAmount()
    for (discount in item.appliedDiscounts().values) {
      val includeDiscountWithAmounts =
        includeAllDiscounts || discount.scope.atItemScope
      if (adjustmentAmounts.containsKey(discount.id) && includeDiscountWithAmounts) {
        amount += adjustmentAmounts[discount.id]!!
      }
    }
    return amount
  }

  /**
   * The coupon's id must not already be added and the coupon must have a token; either failure
   * throws IllegalStateException. After the add, the order is invalidated, so totals and the
   * client id are new.
   */
  override fun addCoupon(
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  ) {
    val discount = Discount.Builder(coupon, discountApplicationIdEnabled).build()
    check(!_addedCouponsAndCartScopeDiscountsById.containsKey(discount.id)) {
      "Coupon already added to order: $discount"
    }

    check(discount.couponToken != null) { "Coupon does not have a coupon token: $discount" }
    addDiscount(discount)
    invalidate()
  }

  override fun hasExactlyOneNonCompDiscount(): Boolean {
    return hasExactlyOneDiscount(false)
  }

  override fun hasExactlyOneDiscount(): Boolean {
    return hasExactlyOneDiscount(true)
  }

  /**
   * Collects the cart-level ids and then the ids on every not-voided item, skipping comped items
   * unless includeComps is set, and stops once two distinct ids are seen. For example, cart-level
   * D1 carried by items gives true, while an item also carrying D2 gives false. With no discounts
   * at all the set is empty and the answer is false.
   */
  override fun hasExactlyOneDiscount(includeComps: Boolean): Boolean {
    if (_addedCouponsAndCartScopeDiscountsById.size > 1) {
      return false
    }

    val actualDiscountIds: MutableSet<String> =
      _addedCouponsAndCartScopeDiscountsById.keys.toMutableSet()
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      if (!includeComps && cartItem.isComped) {
        continue
      }
      for (discount in cartItem.appliedDiscounts.values) {
        actualDiscountIds.add(discount.id)
        if (actualDiscountIds.size > 1) {
          return false
        }
      }
    }
    return actualDiscountIds.size == 1
  }

  /**
   * Lists the one-item discounts at cart level that no not-voided item carries, for example when
   * no item currently matches.
   */
  override val unappliedDiscountsThatCanBeAppliedToOnlyOneItem: List<Discount> get() {
    val missingDiscounts: MutableList<Discount> = ArrayList()
    for (discount in _addedCouponsAndCartScopeDiscountsById.values) {
      if (discount.canOnlyBeAppliedToOneItem()) {
        var isAppliedAnywhere = false
        for (item in _cartBuilder.notVoidedItemsView()) {
          if (item.appliedDiscounts().containsKey(discount.id)) {
            isAppliedAnywhere = true
            break
          }
        }
        if (!isAppliedAnywhere) {
          missingDiscounts.add(discount)
        }
      }
    }
    return missingDiscounts
  }

  override fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean {
    return unappliedDiscountsThatCanBeAppliedToOnlyOneItem.isNotEmpty()
  }

  override fun hasDiscounts(): Boolean {
    return hasDiscounts(true)
  }

  override fun hasNonCompDiscounts(): Boolean {
    return hasDiscounts(false)
  }

  /**
   * The first branch is checked before the items, so any cart-level entry counts. For example,
   * with includeComps false, a comped item that carries only its comp discount does not count,
   * while one that also carries a coupon does.
   */
  private fun hasDiscounts(includeComps: Boolean): Boolean {
    // 1. Check if any discounts have been added at the cart level
    if (_addedCouponsAndCartScopeDiscountsById.isNotEmpty()) {
      return true
    }

    // 2. Go through all notVoidedItems to determine if any discounts are present.
    // A comped item counts only when it carries more than its comp discount.
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      val size = cartItem.appliedDiscounts.size
      if (includeComps && size > 0) {
        return true
      }
      if (cartItem.isComped && size > 1) {
        return true
      }
      if (!cartItem.isComped && size > 0) {
        return true
      }
    }
    return false
  }

  /**
   * Any discount that is not an amount discount counts as a percent discount.
   */
  override fun hasPercentDiscounts(includeComps: Boolean): Boolean {
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      for (discount in cartItem.appliedDiscounts.values) {
        if (discount.isAmountDiscount) {
          continue
        }
        if (includeComps || !discount.isComp) {
          return true
        }
      }
    }
    return false
  }

  override fun hasPerItemDiscounts(includeComps: Boolean): Boolean {
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      for (discount in cartItem.appliedDiscounts.values) {
        if (discount.canBeAppliedPerItem() && (includeComps || !discount.isComp)) {
          return true
        }
      }
    }
    return false
  }

  override fun hasCompedItems(): Boolean {
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      if (cartItem.isComped) {
        return true
      }
    }
    return false
  }

  override val allAppliedDiscountsInDisplayOrder: Map<String, Discount> get() {
    return Adjustment.sortToDisplayOrder(allAppliedDiscounts)
  }

  /**
   * Merges the applied discounts of every not-voided item by id; the last item holding an id
   * supplies the value.
   */
  override val allAppliedDiscounts: Map<String, Discount> get() {
    val allAppliedDiscountsMap: MutableMap<String, Discount> = mutableMapOf()
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      allAppliedDiscountsMap.putAll(cartItem.appliedDiscounts)
    }
    return allAppliedDiscountsMap
  }

  override val allAppliedTaxesInDisplayOrder: Map<String, Tax> get() {
    return Adjustment.sortToDisplayOrder(allAppliedTaxes)
  }

  override val allAppliedTaxes: Map<String, Tax> get() {
    val allAppliedTaxesMap: MutableMap<String, Tax> = mutableMapOf()
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      allAppliedTaxesMap.putAll(cartItem.appliedTaxes)
    }
    return allAppliedTaxesMap
  }

  /**
   * Returns each not-voided item that carries the id, at most once per item.
   */
  override fun getItemsWithAppliedDiscount(discountId: String?): List<CartItem> {
    val itemsWithDiscount: MutableList<CartItem> = ArrayList()
    for (cartItem in _cartBuilder.notVoidedItemsView()) {
      for (appliedDiscount in cartItem.appliedDiscounts.values) {
        if (appliedDiscount.id == discountId) {
          itemsWithDiscount.add(cartItem)
          break
        }
      }
    }
    return itemsWithDiscount
  }

  /**
   * A blank open ticket name falls back to orderTicketName. For example, "  " as the ticket name
   * shows the order ticket name instead.
   */
  override val displayName: String? get() {
    val openTicketName =
      _openTicketName?.let {
        if (it.isBlank()) null else it
      }
    return openTicketName ?: orderTicketName
  }

  override var openTicketName: String?
    get() {
    return _openTicketName
  }
    set(value) {
    _openTicketName = value
    orderTicketName = value
  }

  /**
   * Counts a unit-priced item as 1 whatever its quantity. For example, 2 coffees plus 1.5 units of
   * a unit-priced item give 3. Throws NullPointerException when an item has no selected variation.
   */
  override fun getItemQuantities(): BigDecimal {
    return _cartBuilder.itemsView().fold(BigDecimal.ZERO) { acc, item ->
      // Treat unit priced items as having quantity of 1.
      acc.add(if (item.selectedVariation!!.isUnitPriced) BigDecimal.ONE else item.quantity)
    }
  }

  /**
   * Same counting as getItemQuantities, limited to items whose selected variation has this id.
   */
  override fun getVariationQuantity(variationId: String): BigDecimal {
    return _cartBuilder.itemsView().fold(BigDecimal.ZERO) { acc, item ->
      if (variationId == item.selectedVariation!!.idOrNull) {
        // Treat unit priced items as having quantity of 1.
        acc.add(if (item.selectedVariation!!.isUnitPriced) BigDecimal.ONE else item.quantity)
      } else {
        acc
      }
    }
  }

  override fun hasCustomer(): Boolean {
    return customerSummary?.customer_id != null
  }

  override fun setCustomer(holdsCustomer: HoldsCustomer) {
    setCustomer(
        holdsCustomer.customerContact,
        holdsCustomer.customerSummary,
        holdsCustomer.customerInstrumentDetails
    )
  }

  /**
   * Replaces the customer and then updates the fulfillment details to match. Subscribers of
   * onCustomerChanged are notified on both return paths.
   */
  override fun setCustomer(
    contact: Contact?,
    summary: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: List<Cart.FeatureDetails.InstrumentDetails>?
  ) {
    val oldCustomerContact = getCustomerContact()
    customerContact = contact
    customerSummary = summary
    // Contact may also have an instrument
    customerInstruments =
      StoredInstrumentHelper.getInstrumentFromContactUnlessNull(
          contact,
          instrumentDetails
      )

    // The buyer info is rebuilt from the contact whenever instruments are present, or when a
    // contact came without a summary; this replaces the summary that was passed in.
    if ((customerSummary == null && customerContact != null) || customerInstruments != null) {
      customerSummary =
        RolodexContactHelper.toBuyerInfo(customerContact, customerInstruments)
    }
    val details = FulfillmentCreationDetailsHelper.fulfillmentCreationDetails(orderDetails)
    // Update orderDetails if the fulfillment recipient has the previous customer's address.
    if (contact != null && details != null && details.recipient != null && details.recipient
            .address != null && oldCustomerContact != null && oldCustomerContact.profile != null &&
        oldCustomerContact.profile!!.address != null &&
        Address.fromConnectV2Address(details.recipient.address) ==
        Address.fromGlobalAddress(oldCustomerContact.profile!!.address!!)
    ) {
      orderDetails =
        RolodexContactHelper.toUpdatedOrderDetails(contact, orderDetails!!)
      onCustomerChanged.accept(Unit)
      return
    }
    // Clearing the customer empties orderDetails entirely, fulfillment details included.
    if (contact == null) {
      // reset order details when clearing customer
      orderDetails = Cart.FeatureDetails.OrderDetails.Builder().build()
    }
    onCustomerChanged.accept(Unit)
  }

  override fun getCustomerId(): String? {
    return customerSummary?.customer_id
  }

  override fun getCustomerContact(): Contact? {
    return customerContact
  }

  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo? {
    return customerSummary
  }

  override fun getCustomerInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails>? {
    return customerInstruments
  }

  override fun onCustomerChanged(): Observable<Unit> {
    // Subscribers get an immediate Unit and then one per setCustomer call.
    return onCustomerChanged.startWith(Unit)
  }

  override fun hasAtLeastOneUnitPricedItem(): Boolean {
    for (item in items) {
      // Throws NullPointerException when an item has no selected variation.
      if (item.selectedVariation!!.isUnitPriced) {
        return true
      }
    }
    return false
  }

  override fun hasAtLeastOneModifier(): Boolean {
    for (cartItem in _cartBuilder.itemsView()) {
      val modifiersByListId = cartItem.selectedModifiers.values
      for (modifiersById in modifiersByListId.toList()) {
        if (!modifiersById.isEmpty()) {
          return true
        }
      }
    }
    return false
  }

  /**
   * Only interesting items are checked. The answer is false when there are none, so an empty cart
   * or one of only uninteresting items gives false.
   */
  override fun hasDiscountAppliedToAllItems(catalogDiscountId: String): Boolean {
    var checkedAtLeastOneItem = false
    for (item in _cartBuilder.itemsView()) {
      if (!item.isInteresting) {
        continue
      }
      checkedAtLeastOneItem = true
      val discountIdsAppliedToItem = item.appliedDiscounts
      if (!discountIdsAppliedToItem.containsKey(catalogDiscountId)) {
        return false
      }
    }
    return checkedAtLeastOneItem
  }

  /**
   * An empty cart allows it. Otherwise no item may already carry this catalog discount as an
   * item-scope amount discount, and the discount must not already be on every interesting item.
   */
  override fun catalogDiscountMayApplyAtCartScope(catalogId: String): Boolean {
    if (_cartBuilder.itemsView().isEmpty()) {
      // If the cart is empty, treat that as a special case that is allowed
      return true
    }

    // No item may already carry this discount at item scope as an amount discount,
    // and the discount must not already be applied to every item.
    return _cartBuilder.itemsView().all { cartItem: CartItem ->
      val appliedDiscounts =
        cartItem.appliedDiscounts
      val discount =
        Discounts.getCatalogId(appliedDiscounts, catalogId)
      discount == null || !discount.scope.atItemScope || !discount.isAmountDiscount
    } && !hasDiscountAppliedToAllItems(catalogId)
  }

  /**
   * Returns false whenever the tax list is empty, even if items carry taxes. Otherwise any enabled
   * tax is enough, and failing that, any interesting item that carries a tax, which may come from
   * tax blocks.
   */
  override fun hasAvailableTaxes(): Boolean {
    if (availableTaxesAsList.isEmpty()) {
      return false
    }

    // Let's first check to see if any actual taxes are enabled
    for (tax in availableTaxesAsList) {
      if (tax.enabled) {
        return true
      }
    }

    // Secondly, let's check to see if any items have taxes applied to them
    // explicitly (could come from tax blocks)
    for (item in _cartBuilder.itemsView()) {
      if (!item.isInteresting) {
        continue
      }
      if (item.appliedTaxes.isNotEmpty()) {
        return true
      }
    }
    return false
  }

  /**
   * Same steps as hasAvailableTaxes, but only taxes that are not INCLUSIVE count.
   */
  override fun hasAvailableNonInclusiveTaxes(): Boolean {
    if (availableTaxesAsList.isEmpty()) {
      return false
    }

    // Let's first check to see if any actual taxes are enabled
    for (tax in availableTaxesAsList) {
      if (tax.enabled && tax.inclusionType != Fee.InclusionType.INCLUSIVE) {
        return true
      }
    }

    // Secondly, let's check to see if any items have taxes applied to them
    // explicitly (could come from tax blocks)
    for (item in _cartBuilder.itemsView()) {
      if (!item.isInteresting) {
        continue
      }
      if (item.appliedTaxes.isNotEmpty() &&
        item.appliedTaxes.values.any { tax: Tax -> tax.inclusionType != Fee.InclusionType.INCLUSIVE }) {
        return true
      }
    }
    return false
  }

  /**
   * Searches the list rather than the id map, so it finds the first tax with the id in list order.
   */
  override fun getAvailableTaxes(taxId: String): Tax? {
    return availableTaxesAsList
        .firstOrNull { it.id == taxId }
  }

  /**
   * True when no interesting item carries a tax, which includes an empty cart.
   */
  override fun allItemTaxesDisabled(): Boolean {
    for (item in _cartBuilder.itemsView()) {
      if (!item.isInteresting) {
        continue
      }
      if (item.appliedTaxes.isNotEmpty()) {
        return false
      }
    }
    return true
  }

  override fun requiresSynchronousAuthorization(): Boolean {
    return hasGiftCardItem() || hasInvoice()
  }

  override fun hasGiftCardItem(): Boolean {
    for (item in _cartBuilder.itemsView()) {
      if (item.isGiftCard) {
        return true
      }
    }
    return false
  }

  /**
   * Throws NullPointerException when a gift card item has no selected variation or no gift card
   * details.
   */
  override fun hasGiftCardItemWithServerId(serverId: String?): Boolean {
    for (item in _cartBuilder.itemsView()) {
      if (item.isGiftCard && serverId == item.selectedVariation!!.giftCardDetails!!.gift_card_server_id) {
        return true
      }
    }
    return false
  }

  /**
   * Sums each gift card item's total in the cart's currency; returns zero with no gift cards.
   */
  override fun getGiftCardTotal(): Money {
    var total = MoneyBuilder.of(0L, _cartBuilder.currencyCode)
    for (item in _cartBuilder.itemsView()) {
      if (item.isGiftCard) {
        total = MoneyMath.sum(total, item.total())
      }
    }
    return total
  }

  /**
   * Flips the sign of the adjuster's collected amount for all discounts.
   */
  override val allDiscountsAmount: Long get() {
    return -adjuster.totalCollectedForAllDiscounts
  }

  /**
   * Sums the collected amounts of the per-item discounts, keeping the adjuster's sign. The cast
   * throws if an applied discount is not a Discount.
   */
  override val negativePerItemDiscountsAmount: Money get() {
    val adjuster = adjuster
    var perItemDiscountsAmount: Long = 0
    for (adjustment in adjuster.appliedDiscounts.values) {
      val discount = adjustment as Discount
      if (discount.canBeAppliedPerItem()) {
        perItemDiscountsAmount += adjuster.getTotalCollectedForDiscount(adjustment)
      }
    }
    return MoneyBuilder.of(perItemDiscountsAmount, _cartBuilder.currencyCode)
  }

  override val negativeAllDiscounts: Money get() {
    return MoneyBuilder.of(-allDiscountsAmount, _cartBuilder.currencyCode)
  }

  /**
   * For example, all discounts at -500 with comps at -300 give -200 for discounts that are not
   * comps.
   */
  override val negativeAllNonCompDiscounts: Money get() {
    return MoneyMath.subtract(negativeAllDiscounts, allComps)
  }

  /**
   * Throws NullPointerException when the adjuster has no amount for the id, and
   * ArithmeticException from longValueExact when the amount has a fraction or exceeds the long
   * range.
   */
  override fun getCompAmountFromDiscount(discountId: String): Money {
    return MoneyBuilder.of(
        adjuster.collectedAmountPerDiscount[discountId]!!
            .longValueExact(),
        _cartBuilder.currencyCode
    )
  }

  /**
   * Sums the collected amounts of applied discounts that are comps; ids that the applied map does
   * not hold are skipped.
   */
  override val allComps: Money get() {
    val adjuster = adjuster
    val collectedAmountPerDiscount =
      adjuster.collectedAmountPerDiscount
    val appliedDiscounts = adjuster.appliedDiscounts
    var collectedComps: Long = 0
    for ((key, value1) in collectedAmountPerDiscount) {
      val adj = appliedDiscounts[key]
      val valueExact = value1.longValueExact()
      if (adj != null && (adj as Discount).isComp) {
        collectedComps += valueExact
      }
    }
    return MoneyBuilder.of(collectedComps, _cartBuilder.currencyCode)
  }

  override val allTaxesAmount: Long get() {
    return adjuster.totalCollectedForAllTaxes
  }

  override val allTaxes: Money get() {
    return MoneyBuilder.of(allTaxesAmount, _cartBuilder.currencyCode)
  }

  /**
   * Keyed by the Tax objects themselves, with each tax's collected amount.
   */
  override val allTaxesAndAmounts: Map<Tax, Money> get() {
    val allTaxesAndAmounts: MutableMap<Tax, Money> = mutableMapOf()
    for (adjustment in adjuster.appliedTaxes.values) {
      val taxAmount = adjuster.getTotalCollectedForTax(adjustment)
      allTaxesAndAmounts[adjustment as Tax] = MoneyBuilder.of(taxAmount, _cartBuilder.currencyCode)
    }
    return allTaxesAndAmounts
  }

  override val appliedTaxesList: MutableList<Tax> get() {
    val list: MutableList<Tax> = mutableListOf()
    for (adjustment in adjuster.appliedTaxes.values) {
      list.add(adjustment as Tax)
    }
    return list
  }

  override val additionalTaxesAmount: Long get() {
    return adjuster.totalCollectedForAdditiveTaxes
  }

  /**
   * Throws IllegalStateException unless the tax is ADDITIVE.
   */
  override fun getAdditionalTaxAmountFor(tax: com.squareup.calc.order.Adjustment): Money {
    check(tax.inclusionType() === InclusionType.ADDITIVE) { "inclusionType for tax should be additive." }
    return MoneyBuilder.of(
        adjuster.getTotalCollectedForTax(tax),
        _cartBuilder.currencyCode
    )
  }

  /**
   * Throws IllegalStateException unless the tax is INCLUSIVE.
   */
  override fun getInclusiveTaxAmountFor(tax: com.squareup.calc.order.Adjustment): Money {
    check(tax.inclusionType() === InclusionType.INCLUSIVE) { "inclusionType for tax should be inclusive" }
    val taxAmount = adjuster.getTotalCollectedForTax(tax)
    return MoneyBuilder.of(taxAmount, _cartBuilder.currencyCode)
  }

  override fun getAdditionalTaxes(): Money {
    return MoneyBuilder.of(additionalTaxesAmount, _cartBuilder.currencyCode)
  }

  override val inclusiveTaxesAmount: Long get() {
    return adjuster.totalCollectedForInclusiveTaxes
  }

  override fun getInclusiveTaxesForItem(item: CartItem): Money {
    // Throws NullPointerException when the adjuster has no adjusted item for this item.
    val taxes = adjuster.getAdjustedItemFor(item)!!.totalCollectedForInclusiveTaxes
    return MoneyBuilder.of(taxes, _cartBuilder.currencyCode)
  }

  override fun getAdjustedItemOrNull(item: CartItem): AdjustedItem? {
    return adjuster.getAdjustedItemFor(item)
  }

  override fun requireAdjustedItem(item: CartItem): AdjustedItem {
    return checkNotNull(getAdjustedItemOrNull(item)) { "Adjusted item should not be null" }
  }

  override fun getSurchargeAdjustedItemFor(surcharge: Surcharge): AdjustedItem? {
    return adjuster.getSurchargeAdjustedItemFor(surcharge)
  }

  /**
   * Returns zero when the adjuster does not know the item; getTaxAmountForItem below does the
   * same.
   */
  override fun getAdjustedTotalForItem(cartItem: CartItem): Money {
    val total = getAdjustedItemOrNull(cartItem)?.adjustedTotal ?: 0L
    return MoneyBuilder.of(total, _cartBuilder.currencyCode)
  }

  override fun getTaxAmountForItem(cartItem: CartItem): Money {
    val taxAmount = getAdjustedItemOrNull(cartItem)?.totalCollectedForAllTaxes ?: 0L
    return MoneyBuilder.of(taxAmount, _cartBuilder.currencyCode)
  }

  /**
   * Throws IndexOutOfBoundsException on an empty cart; callers check isEmpty first.
   */
  override fun peekItem(): CartItem {
    val items = _cartBuilder.itemsView()
    return items[items.size - 1]
  }

  /**
   * Goes through removeItem, so the one-item discounts are rematched and nothing is remembered as
   * deleted.
   */
  override fun popItem(): CartItem {
    return removeItem(_cartBuilder.itemsView().size - 1)
  }

  /**
   * A gift card whose server id is already in the cart is rejected. Taxes deleted earlier are
   * stripped from the item before it is added at the end, and then the one-item discounts are
   * rematched.
   */
  override fun pushItem(item: CartItem) {
    var i = item
    check(!(i.isGiftCard && hasGiftCardItemWithServerId(i.selectedVariation!!.giftCardDetails!!.gift_card_server_id))) { "Cannot add the same gift card twice" }
    // Filter out deleted taxes from previously added items so they are not reapplied to the item.
    if (deletedTaxesById.isNotEmpty()) {
      val itemAppliedTaxes =
        i.appliedTaxes.toMutableMap()
      itemAppliedTaxes.keys.removeAll(deletedTaxesById.keys)
      i = i.buildUpon()
          .appliedTaxes(itemAppliedTaxes)
          .build()
    }
    _cartBuilder.addItems(i)
    reapplyDiscountsThatCanBeAppliedToOnlyOneItem()
  }

  /**
   * Hands the new tax map to CartItemTaxUpdater, which rewrites the builder's items; the map must
   * not be null.
   */
  override fun resolveTaxDiscrepancies(newTaxes: Map<String, Tax>) {
    CartItemTaxUpdater.updateAppliedTaxes(
        _cartBuilder,
        Preconditions.nonNull<Map<String, Tax>>(newTaxes, "newTaxes")
    )
  }

  /**
   * Bill carts take the tip and the rounding amount, use CART_LEVEL dining scope and drop a
   * trailing uninteresting item.
   */
  override fun getCartProtoForBill(
    totalMoney: Money,
    tipMoney: Money?,
    swedishRoundingAdjustmentMoney: Money?
  ): Cart {
    return getCartProto(totalMoney, tipMoney, swedishRoundingAdjustmentMoney, false, true)
  }

  /**
   * Ticket carts use CART_LEVEL_FIXED dining scope and carry no tip or rounding amount.
   */
  override fun getCartProtoForTicket(totalMoney: Money): Cart {
    return getCartProto(totalMoney, null, null, true, true)
  }

  override val cartProtoForTicket: Cart get() {
    return getCartProtoForTicket(amountDue)
  }

  override fun getCartProtoForInvoice(
    totalMoney: Money,
    filterLastItemIfUninteresting: Boolean
  ): Cart {
    return getCartProto(totalMoney, null, null, false, filterLastItemIfUninteresting)
  }

  // Uses a zero tip amount.
  override val cartProtoForAppointment: Cart get() {
    return getCartProto(amountDue, Money(0L, _cartBuilder.currencyCode), null, false, true)
  }

  override fun getCartProtoForExchange(
    totalMoney: Money,
    swedishRoundingAdjustmentMoney: Money?
  ): Cart {
    return getCartProto(totalMoney, null, swedishRoundingAdjustmentMoney, false, true)
  }

  override val cartProtoForLoyaltyPointAccumulation: Cart get() {
    return getCartProto(amountDue, null, null, false, true)
  }

  /**
   * Assembles the line items: not-voided and voided itemizations, top-level taxes, discounts and
   * surcharges, rounding and the cart dining option.
   */
  override fun getLineItemsProto(
    swedishRoundingAdjustmentMoney: Money?,
    isForTicket: Boolean,
    filterLastItemIfUninteresting: Boolean
  ): Cart.LineItems {
    return Cart.LineItems.Builder()
        .itemization(buildItemizations(isForTicket, filterLastItemIfUninteresting))
        .void_itemization(buildVoidedItemizations())
        .fee(buildTopLevelFeeLineItems())
        .discount(buildTopLevelDiscountLineItems())
        .surcharge(buildTopLevelSurchargeLineItems())
        .rounding_adjustment(getRoundingAdjustment(swedishRoundingAdjustmentMoney))
        .default_dining_option(buildCartDiningOption())
        .build()
  }

  /**
   * Builds the full Cart: line items, amounts from the adjuster, then feature details.
   */
  override fun getCartProto(
    totalMoney: Money,
    tipMoney: Money?,
    swedishRoundingAdjustmentMoney: Money?,
    isForTicket: Boolean,
    filterLastItemIfUninteresting: Boolean
  ): Cart {
    val lineItemsProto: Cart.LineItems =
      getLineItemsProto(
          swedishRoundingAdjustmentMoney,
          isForTicket,
          filterLastItemIfUninteresting
      )
    val amounts = getAmounts(totalMoney, tipMoney)
    val builder = Cart.Builder()
        .line_items(lineItemsProto)
        .amounts(amounts)
    val details = orderDetails
    // For a return, amount_details come from OrderConversionUtils, and the top-level amounts are
    // replaced by its sale figures.
    if (hasReturn()) {
      val returnLineItems = returnCart!!.toReturnLineItems()
      val amountDetails: Cart.AmountDetails =
        OrderConversionUtils.getAmountDetails(
            adjuster,
            tipMoney,
            swedishRoundingAdjustmentMoney,
            returnCart!!,
            currencyCode
        )
      builder
          .return_line_items(listOf(returnLineItems))
          .amount_details(amountDetails)
          .amounts(amountDetails.sale)
    } else if (details != null &&
      !SquareCollections.isNullOrEmpty(details.fulfillment_creation_details)
    ) {
      // amounts should equal sale and net
      builder.amount_details(
          Cart.AmountDetails.Builder()
              .net(amounts)
              .sale(amounts)
              .build()
      )
    }
    return builder.feature_details(getFeatureDetails(builder.feature_details)).build()
  }

  /**
   * Starts from the given feature details and overwrites what this order knows. The kitchen
   * printing name is written only when not blank. The open ticket block is written when any ticket
   * fact is present, and it names an owner only when an employee token exists. buyer_info is
   * always set, even to null, replacing the original's. Pricing state is written only when a
   * blocklist is non-empty.
   */
  override fun getFeatureDetails(originalFeatureDetails: Cart.FeatureDetails?): Cart.FeatureDetails {
    val builder = originalFeatureDetails?.newBuilder() ?: Cart.FeatureDetails.Builder()

    if (!Strings.isBlank(orderTicketName)) {
      builder.kitchen_printing(Cart.FeatureDetails.KitchenPrinting(orderTicketName))
    }

    if (ticketIdPair != null || !Strings.isBlank(_openTicketName) || !Strings.isBlank(
            openTicketNote
        ) || productsOpenTicketOpenedOn != null
    ) {
      val openTicketBuilder = (builder.open_ticket?.let {
        it.newBuilder()
      } ?: Cart.FeatureDetails.OpenTicket.Builder())
          .ticket_id_pair(ticketIdPair)
          .name(_openTicketName)
          .note(openTicketNote)
          .predefined_ticket(predefinedTicket)
      if (!Strings.isBlank(employeeToken)) {
        openTicketBuilder.ticket_owner(
            CreatorDetails.Builder()
                .employee(
                    Employee.Builder()
                        .employee_token(employeeToken)
                        .first_name(employeeFirstName)
                        .last_name(employeeLastName)
                        .build()
                )
                .build()
        )
      }
      productsOpenTicketOpenedOn?.let { openTicketBuilder.products_opened_on(it) }
      builder.open_ticket(openTicketBuilder.build())
    }

    // The summary's instrument list is replaced by the order's instruments, or by an empty list
    // when there are none. With no summary, a bare buyer info is built only when instruments
    // exist.
    var buyerInfo = getCustomerSummary()
    if (buyerInfo != null) {
      buyerInfo = buyerInfo.newBuilder()
          .available_instrument_details(SquareCollections.emptyIfNull(getCustomerInstrumentDetails()))
          .build()
    } else {
      val instrumentDetails = getCustomerInstrumentDetails()
      if (instrumentDetails != null) {
        buyerInfo = Cart.FeatureDetails.BuyerInfo.Builder()
            .available_instrument_details(instrumentDetails)
            .build()
      }
    }

    builder.buyer_info(buyerInfo)

    invoiceFeatureDetails?.let {
      builder.invoice(it)
    }

    appointmentDetails?.let {
      builder.appointments_details(it)
    }

    orderDetails?.let {
      builder.order_details(it)
    }

    seatingHandler.seating?.let {
      builder.seating(it)
    }

    coursingHandler.coursing?.let {
      builder.coursing_options(it)
    }

    billPrintState?.let {
      builder.bill_print_state(it)
    }

    val hasBlacklistedDiscounts = blacklistedDiscounts.isNotEmpty()
    val hasBlocklistedTaxes = blocklistedTaxes.isNotEmpty()
    if (hasBlacklistedDiscounts || hasBlocklistedTaxes) {
      val pricingStateBuilder = Cart.FeatureDetails.PricingEngineState.Builder()
      if (hasBlacklistedDiscounts) {
        pricingStateBuilder.blacklisted_discount_ids(blacklistedDiscounts.toList())
      }
      if (hasBlocklistedTaxes) {
        pricingStateBuilder.blocklisted_tax_ids(blocklistedTaxes.toList())
      }
      builder.pricing_engine_state(pricingStateBuilder.build())
    }

    return builder.build()
  }

  /**
   * The apply block returns from the function, so the null below is reached only when there is no
   * dining option.
   */
  private fun buildCartDiningOption(): DiningOptionLineItem? {
    currentDiningOption?.copy(ApplicationScope.CART_LEVEL)?.apply {
      return buildDiningOptionLineItem()
    }
    return null
  }

  /**
   * A null or zero amount gives no line item. Each call makes a new random client id for the line.
   */
  private fun getRoundingAdjustment(amount: Money?): RoundingAdjustmentLineItem? {
    if (amount == null || amount.amount == 0L) {
      return null
    }
    return RoundingAdjustmentLineItem.Builder()
        .calculation_phase(CalculationPhase.SWEDISH_ROUNDING_PHASE)
        .amounts(RoundingAdjustmentLineItem.Amounts.Builder().applied_money(amount).build())
        .rounding_adjustment_line_item_id_pair(
            IdPair.Builder()
                .client_id(UUID.randomUUID().toString())
                .build()
        ).build()
  }

  /**
   * Lists taxes first, then discounts, each with its collected amount.
   */
  override val orderAdjustments: List<OrderAdjustment> get() {
    // Let the Adjuster do its lazy calculations and cache them
    adjuster.calculate()
    val adjustments: MutableList<OrderAdjustment> = mutableListOf()
    for (adjustment in adjuster.appliedTaxes.values) {
      val tax = adjustment as Tax
      val taxAmount = adjuster.getTotalCollectedForTax(tax)
      adjustments.add(
          OrderAdjustment.fromTax(
              tax,
              MoneyBuilder.of(taxAmount, _cartBuilder.currencyCode)
          )
      )
    }
    for (adjustment in adjuster.appliedDiscounts.values) {
      val discount = adjustment as Discount
      val discountAmount = adjuster.getTotalCollectedForDiscount(discount)
      adjustments.add(
          OrderAdjustment.fromDiscount(
              discount,
              MoneyBuilder.of(discountAmount, _cartBuilder.currencyCode)
          )
      )
    }
    return adjustments
  }

  /**
   * Keeps only ADDITIVE taxes.
   */
  override val additiveTaxOrderAdjustments: List<OrderAdjustment> get() {
    val adjustments: MutableList<OrderAdjustment> = ArrayList()
    for (adjustment in adjuster.appliedTaxes
        .values) {
      val tax = adjustment as Tax
      if (tax.inclusionType == Fee.InclusionType.ADDITIVE) {
        adjustments.add(
            OrderAdjustment.fromTax(
                tax,
                MoneyBuilder.of(
                    adjuster.getTotalCollectedForTax(tax),
                    _cartBuilder.currencyCode
                )
            )
        )
      }
    }
    return adjustments
  }

  override fun getAmountForDiscount(discount: Discount): Money {
    return MoneyBuilder.of(adjuster.getTotalCollectedForDiscount(discount), _cartBuilder.currencyCode)
  }

  /**
   * Throws UnsupportedOperationException when sensitiveValues is null, and wraps a ParseException
   * in RuntimeException.
   */
  override fun timestampAsDate(): Date {
    val sensitiveValues = sensitiveValues
        ?: throw UnsupportedOperationException("No sensitive values, can't parse timestamp.")
    return try {
      Times.parseIso8601Date(sensitiveValues.iso8601TimeStamp)
    } catch (e: ParseException) {
      throw RuntimeException(e)
    }
  }

  /**
   * Items without a dining option of their own get the cart option, scoped CART_LEVEL_FIXED for
   * tickets and CART_LEVEL otherwise. Service items are numbered in cart order; for example
   * [service, product, service] gives ordinals 0 and 1. The adjusted item is looked up with the
   * original item, which is what the adjuster was built from.
   */
  private fun buildItemizations(
    isForTicket: Boolean,
    filterLastItemIfUninteresting: Boolean
  ): List<Itemization> {
    val itemList: MutableList<Itemization> = mutableListOf()
    // Use a counter to keep track of the ordinal of the service items so they
    // are output in the same order as in the cart.
    // We only increment the ordinal for service items.
    var appointmentServiceCount = 0
    for (item in _cartBuilder.notVoidedItemsView(
        filterLastItemIfUninteresting
    )) {
      val diningOption = currentDiningOption
      var withDiningOption: CartItem = if (!item.hasDiningOption() && diningOption != null) {
        item.buildUpon()
            .selectedDiningOption(
                diningOption.copy(
                    if (isForTicket) ApplicationScope.CART_LEVEL_FIXED else ApplicationScope.CART_LEVEL
                )
            )
            .build()
      } else {
        item
      }
      // Keep track of the service's ordinal
      if (item.isService) {
        withDiningOption = withDiningOption.buildUpon()
            .featureDetails(
                withDiningOption.featureDetails.newBuilder()
                    .appointments_service_details(
                        withDiningOption.featureDetails.appointments_service_details.newBuilder()
                            .ordinal(appointmentServiceCount)
                            .build()
                    )
                    .build(),
                seatingHandler.allSeats
            )
            .build()
        ++appointmentServiceCount
      }
      // Build the Itemization and add it to the cart.
      val itemizationProto: Itemization =
        withDiningOption.getItemizationProto(
            getAdjustedItemOrNull(item),
            discountApplicationIdEnabled
        )
      itemList.add(itemizationProto)
    }
    return itemList
  }

  private fun buildVoidedItemizations(): List<Itemization> {
    val itemList: MutableList<Itemization> = ArrayList()
    for (item in _cartBuilder.voidedItemsView()) {
      val itemizationProto: Itemization =
        item.getItemizationProto(
            getAdjustedItemOrNull(item),
            discountApplicationIdEnabled
        )
      itemList.add(itemizationProto)
    }
    return itemList
  }

  /**
   * For each applied tax, builds a fee line with the collected amount, the amount the tax applied
   * to and the itemization total after the tax, the last two from TaxCalculations.
   */
  override fun buildTopLevelFeeLineItems(): List<FeeLineItem> {
    val appliedFees: MutableList<FeeLineItem> = ArrayList()
    for (adjustment in adjuster.appliedTaxes.values) {
      val tax = adjustment as Tax
      val currencyCode = _cartBuilder.currencyCode
      val collected = MoneyBuilder.of(adjuster.getTotalCollectedForTax(tax), currencyCode)
      val appliedToAmount =
        MoneyBuilder.of(TaxCalculations.calculateAppliedToAmount(this, tax), currencyCode)
      val afterItemizationTotal =
        MoneyBuilder.of(
            TaxCalculations.calculateAfterApplicationItemizationsTotalAmount(this, tax),
            currencyCode
        )
      val taxLineItem = tax.buildFeeLineItem(collected, appliedToAmount, afterItemizationTotal)
      appliedFees.add(taxLineItem)
    }
    return appliedFees
  }

  /**
   * Builds one line per applied discount; with application ids enabled,
   * Discounts.toMergedDiscountLineItems merges the lines.
   */
  private fun buildTopLevelDiscountLineItems(): List<DiscountLineItem> {
    val discountLineItems: MutableList<DiscountLineItem> = ArrayList()
    for (adjustment in adjuster.appliedDiscounts.values) {
      val discount = adjustment as Discount
      val amount = adjuster.getTotalCollectedForDiscount(discount)
      discountLineItems.add(
          discount.buildDiscountLineItem(
              MoneyBuilder.of(amount, _cartBuilder.currencyCode),
              discountApplicationIdEnabled
          )
      )
    }
    return if (discountApplicationIdEnabled) {
      Discounts.toMergedDiscountLineItems(discountLineItems)
    } else {
      discountLineItems
    }
  }

  /**
   * Walks all surcharges but skips any the adjuster has no adjusted item for. The adjuster is
   * built only from active surcharges, so others can be skipped here. Each line carries the base
   * amount and the amount collected per adjustment.
   */
  override fun buildTopLevelSurchargeLineItems(): List<SurchargeLineItem> {
    val surcharges = Orders.getAllSurcharges(this)
    val allSurchargeItems: MutableList<SurchargeLineItem> = mutableListOf()
    for (surcharge in surcharges) {
      val adjustedItem = getSurchargeAdjustedItemFor(surcharge) ?: continue
      val appliedAdjustmentAmounts: Map<String, Long> =
        adjustedItem.totalCollectedPerAdjustment
      val appliedAdjustmentMoneys: MutableMap<String, Money> =
        mutableMapOf()
      for ((key, value) in appliedAdjustmentAmounts) {
        appliedAdjustmentMoneys[key] = MoneyBuilder.of(value, _cartBuilder.currencyCode)
      }
      val amount = adjustedItem.baseAmount
      val adjustedItemLineItem =
        surcharge.toSurchargeLineItem(
            MoneyBuilder.of(amount, _cartBuilder.currencyCode),
            appliedAdjustmentMoneys
        )

      allSurchargeItems.add(adjustedItemLineItem)
    }
    return allSurchargeItems
  }

  /**
   * Tax, discount and surcharge amounts come from the adjuster, and the discount amount keeps the
   * adjuster's sign. Total and tip are taken as given.
   */
  override fun getAmounts(
    totalMoney: Money,
    tipMoney: Money?
  ): Cart.Amounts {
    return Cart.Amounts.Builder()
        .total_money(totalMoney)
        .tax_money(allTaxes)
        .discount_money(negativeAllDiscounts)
        .surcharge_money(allSurchargesAmount)
        .tip_money(tipMoney)
        .build()
  }

  /**
   * Returns null when no tax rules exist. Without a dining option it reports zero rules, false and
   * false. Otherwise, for every item it checks each rule against each available tax for the item's
   * dining option. hasEveryItemRulesApplied stays true only if every item matched at least once,
   * so an empty cart gives true.
   */
  override fun createTaxRuleAppliedInTransactionEvent(): TaxRuleAppliedInTransactionEvent? {
    if (availableTaxRules.isEmpty()) {
      return null
    }

    val appliedRules: MutableSet<OrderTaxRule> = mutableSetOf()
    var hasEveryItemRulesApplied = false
    var anyItemHasManuallySetRules = false

    if (this.hasDiningOption()) {
      hasEveryItemRulesApplied = true
      for (item in items) {
        val applicableDiningOption = item.getDiningOption(currentDiningOption)
        var isAnyTaxRuleApplied = false
        for (rule in availableTaxRules) {
          for (tax in availableTaxesAsList) {
            if (rule.doesTaxRuleApply(
                    item.itemId, item.isCustomItem,
                    tax, applicableDiningOption
                )
            ) {
              appliedRules.add(rule)
              // Counts as manual when a tax matched by a rule was edited by the merchant on this
              // item.
              if (item.merchantEditedTaxIds.contains(tax.id)) {
                anyItemHasManuallySetRules = true
              }
              isAnyTaxRuleApplied = true
            }
          }
        }
        if (!isAnyTaxRuleApplied) {
          hasEveryItemRulesApplied = false
        }
      }
    }

    return TaxRuleAppliedInTransactionEvent(
        appliedRules.size, hasEveryItemRulesApplied, anyItemHasManuallySetRules
    )
  }

  /**
   * Looks up each tax id in the available tax map and throws IllegalStateException when one is
   * missing. Each tax is marked MANUAL and added to the item's existing taxes; taxes the item
   * already had are kept.
   */
  private fun copyItemWithNewTaxes(
    oldItem: CartItem,
    taxesToApply: Set<String>
  ): CartItem {
    val manualAppliedTaxes: MutableMap<String, Tax> = mutableMapOf()

    // Create a new map of applied taxes
    for (engineTaxId in taxesToApply) {
      val newAppliedTax =
        checkNotNull(availableTaxes[engineTaxId]) { "Tax returned from Tax Engine cannot be found." }
      newAppliedTax.setApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL)
      manualAppliedTaxes[engineTaxId] = newAppliedTax
    }

    var newItem: CartItem = oldItem
    for (tax in manualAppliedTaxes.values) {
      newItem = newItem.buildUpon().addAppliedTax(tax).build()
    }
    return newItem
  }

  /**
   * Same as the id-based variant, but takes Tax objects directly, so no lookup can fail.
   */
  private fun copyItemWithNewTaxes(
    oldItem: CartItem,
    taxesToApply: List<Tax>
  ): CartItem {
    val manualAppliedTaxes: MutableMap<String, Tax> = mutableMapOf()

    // Create a new map of applied taxes
    for (customTax in taxesToApply) {
      customTax.setApplicationMethod(FeeLineItem.ApplicationMethod.MANUAL)
      manualAppliedTaxes[customTax.id] = customTax
    }

    var newItem: CartItem = oldItem
    for (tax in manualAppliedTaxes.values) {
      newItem = newItem.buildUpon().addAppliedTax(tax).build()
    }
    return newItem
  }

  /**
   * Coupons at cart level that are not limited to one item; uncompItem passes these to the
   * builder.
   */
  private val addedCartScopeCouponDiscounts: List<Discount>
    get() {
      val cartScopeCoupons: MutableList<Discount> = mutableListOf()
      for (discount in _addedCouponsAndCartScopeDiscountsById.values) {
        if (discount.isCoupon && !discount.canOnlyBeAppliedToOneItem()) {
          cartScopeCoupons.add(discount)
        }
      }
      return cartScopeCoupons
    }

  /**
   * Reapplies the added discounts that can only be applied to one item.
   */
  private fun reapplyDiscountsThatCanBeAppliedToOnlyOneItem() {
    var shouldInvalidate = false
    for (discount in _addedCouponsAndCartScopeDiscountsById.values) {
      if (discount.canOnlyBeAppliedToOneItem()) {

        if (discountApplicationIdEnabled) {
          GreedyItemBasedCouponMatcher.applyItemBasedCouponGreedily(
              discount, this, _cartBuilder
          )
          shouldInvalidate = true
        } else {
          OnlyOneItemDiscountMatcher(discount).run {
            _cartBuilder.scanItems(this)
            apply(this@RealOrder, _cartBuilder)
          }
        }
      }
    }
    if (shouldInvalidate) {
      invalidate()
    }
  }

  /**
   * Removes the discount from the cart-level map, its event and every item that carries it. The
   * result is true if it was a one-item discount in the map or if any item lost it. When
   * blacklisting, a cart-scope discount goes on the order's blacklist and any other on the item's
   * own. If anything was removed, the one-item discounts are rematched.
   */
  private fun removeDiscountFromAllItemsInternal(
    discountId: String,
    shouldBlacklistDiscount: Boolean,
    employee: Employee?
  ): Boolean {
    val removedDiscount = _addedCouponsAndCartScopeDiscountsById.remove(discountId)
    addedCouponsAndCartScopeDiscountEventsById.remove(discountId)
    val discountRemoved = AtomicBoolean(false)
    if (removedDiscount != null && removedDiscount.canOnlyBeAppliedToOneItem()) {
      discountRemoved.set(true)
    }
    // Only items that carry the discount are rebuilt; each one also gets a remove event when an
    // employee is given.
    _cartBuilder.replaceItems { cartItem: CartItem ->
      if (!cartItem.appliedDiscounts.containsKey(discountId)) {
        // if the item doesn't have the discount, don't bother replacing it
        return@replaceItems cartItem
      } else {
        discountRemoved.set(true)
        val newItem: CartItem.Builder =
          cartItem.buildUpon()
              .removeAppliedDiscount(discountId)
        if (employee != null) {
          newItem.addEvent(
              ItemizationEvents.discountRemoveEvent(
                  employee,
                  discountId
              )
          )
        }
        // In order to preserve the previously added, but now removed discount,
        // we mark the discount as blocked.
        if (shouldBlacklistDiscount) {
          val appliedDiscount =
            cartItem.appliedDiscounts[discountId]
          val shouldRememberDiscount = appliedDiscount!!.isCartScopeDiscount
          if (shouldRememberDiscount) {
            blacklistedDiscounts.add(discountId)
          } else {
            newItem.addBlacklistedDiscount(discountId)
          }
        }
        return@replaceItems newItem.build()
      }
    }
    if (discountRemoved.get()) {
      reapplyDiscountsThatCanBeAppliedToOnlyOneItem()
    }
    return discountRemoved.get()
  }

  override fun orderIdentifier(): String {
    // Throws IllegalStateException while sensitiveValues is null, as after the minimal
    // constructor.
    return checkNotNull(sensitiveValues?.uniqueClientId) { "orderIdentifier should not be null" }
  }

  override fun orderIdentifierOrNull(): String? {
    return sensitiveValues?.uniqueClientId
  }

  override fun setIso8601TimeStamp(timestamp: String) {
    // Throws NullPointerException while sensitiveValues is null. The client id and card are kept,
    // and the next invalidate replaces this timestamp.
    sensitiveValues = sensitiveValues!!.copy(iso8601TimeStamp = timestamp)
  }
}
