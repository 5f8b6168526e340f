/*
 * Describes a checkout order and a fluent builder that gathers ticket, employee, customer, tax,
 * discount, surcharge and item settings, then passes the builder itself to RealOrder in build.
 * Most settings are kept as builder properties with null or empty defaults. Currency, items and
 * deleted items are forwarded straight into the embedded checkout cart builder, so those calls
 * change shared cart state rather than a field. The interface covers item editing, discount, tax
 * and surcharge queries, and the Cart protos for bills, tickets, invoices and exchanges. A
 * companion object duplicates items, giving each copy a fresh random client id.
 */
package com.squareup.payment

import com.squareup.Card
import com.squareup.calc.AdjustedItem
import com.squareup.calc.Adjuster
import com.squareup.calc.constants.RoundingType
import com.squareup.calc.order.Adjustment
import com.squareup.checkout.CartItem
import com.squareup.checkout.DiningOption
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.log.cart.TaxRuleAppliedInTransactionEvent
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.payment.prices.DiscountResult
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.util.Preconditions
import com.squareup.util.Res

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.Date
import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * Extends HoldsCustomer, so the customer getters, onCustomerChanged and the three-argument
 * setCustomer near the end override that interface's members.
 */
interface Order : HoldsCustomer {
  /**
   * Each setter changes this one instance and returns it for chaining, and build gives RealOrder
   * the builder itself rather than a snapshot of its values.
   */
  class Builder {
    var userId: String? = null

    var ticketIdPair: IdPair? = null

    fun userId(value: String?): Order.Builder {
      // This is the only setter that does not store its argument directly. It stores whatever
      // Preconditions.nonBlank returns for the value, labelled "userId".
      userId = Preconditions.nonBlank(value, "userId")
      return this
    }

    fun ticketIdPair(value: IdPair?): Order.Builder {
      ticketIdPair = value
      return this
    }

    fun currencyCode(value: CurrencyCode): Order.Builder {
      // No currency property exists on the builder. The value goes straight into the embedded cart
      // builder, the same cart that the items and deletedItems calls fill.
      cart.currencyCode(value)
      return this
    }

    var orderTicketName: String? = null

    fun orderTicketName(value: String?): Order.Builder {
      orderTicketName = value
      return this
    }

    var openTicketName: String? = null

    fun openTicketName(value: String?): Order.Builder {
      openTicketName = value
      return this
    }

    var openTicketNote: String? = null

    fun openTicketNote(value: String?): Order.Builder {
      openTicketNote = value
      return this
    }

    var predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket? = null

    fun predefinedTicket(value: Cart.FeatureDetails.OpenTicket.PredefinedTicket?): Order.Builder {
      predefinedTicket = value
      return this
    }

    var productsOpenTicketOpenedOn: List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation>? =
        null

    fun productsOpenTicketOpenedOn(value: List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation>?): Order.Builder {
      productsOpenTicketOpenedOn = value
      return this
    }

    var employeeToken: String? = null

    fun employeeToken(value: String?): Order.Builder {
      employeeToken = value
      return this
    }

    var employeeFirstName: String? = null

    fun employeeFirstName(value: String?): Order.Builder {
      employeeFirstName = value
      return this
    }

    var employeeLastName: String? = null

    fun employeeLastName(value: String?): Order.Builder {
      employeeLastName = value
      return this
    }

    var diningOption: DiningOption? = null

    fun diningOption(value: DiningOption?): Order.Builder {
      diningOption = value
      return this
    }

    var customerContact: Contact? = null

    fun customerContact(value: Contact?): Order.Builder {
      customerContact = value
      return this
    }

    var customerSummary: Cart.FeatureDetails.BuyerInfo? = null

    fun customerSummary(value: Cart.FeatureDetails.BuyerInfo?): Order.Builder {
      customerSummary = value
      return this
    }

    var customerInstruments: List<Cart.FeatureDetails.InstrumentDetails>? = null

    fun customerInstruments(value: List<Cart.FeatureDetails.InstrumentDetails>?): Order.Builder {
      customerInstruments = value
      return this
    }

    /**
     * Stored as the given reference with no copy, unlike surcharges and customSurcharges, so a
     * caller's mutable map can still change it later.
     */
    var availableTaxes: Map<String, Tax> = emptyMap()

    fun availableTaxes(value: Map<String, Tax>): Order.Builder {
      availableTaxes = value
      return this
    }

    var availableTaxRules: List<OrderTaxRule> = emptyList()

    fun availableTaxRules(value: List<OrderTaxRule>): Order.Builder {
      availableTaxRules = value
      return this
    }

    var deletedTaxes: Map<String, Tax> = emptyMap()

    fun deletedTaxes(value: Map<String, Tax>): Order.Builder {
      deletedTaxes = value
      return this
    }

    var addedCouponsAndCartScopeDiscounts: Map<String, Discount> = emptyMap()

    /**
     * The setter has a ById suffix that the property lacks. The map is assigned as given, keyed by
     * String.
     */
    fun addedCouponsAndCartScopeDiscountsById(value: Map<String, Discount>): Order.Builder {
      addedCouponsAndCartScopeDiscounts = value
      return this
    }

    /**
     * The setter name ends in ById while the property name does not. Both refer to the same map.
     */
    var addedCouponsAndCartScopeDiscountEvents: Map<String, Itemization.Event> = emptyMap()

    fun addedCouponsAndCartScopeDiscountEventsById(value: Map<String, Itemization.Event>): Order.Builder {
      addedCouponsAndCartScopeDiscountEvents = value
      return this
    }

    /**
     * Starts as an empty linked map, which keeps insertion order. The setter replaces it with
     * toMutableMap of the argument, a new map, so later edits to the caller's map do not reach the
     * builder.
     */
    var surcharges: MutableMap<String, Surcharge> = linkedMapOf()

    fun surcharges(value: Map<String, Surcharge>): Order.Builder {
      surcharges = value.toMutableMap()
      return this
    }

    /**
     * Declared as a read-only List but held as a mutable list. The setter stores a toMutableList
     * copy, so the caller's list and this one do not share changes.
     */
    var customSurcharges: List<Surcharge.CustomSurcharge> = mutableListOf()

    fun customSurcharges(value: List<Surcharge.CustomSurcharge>): Order.Builder {
      customSurcharges = value.toMutableList()
      return this
    }

    var roundingType: RoundingType? = null

    fun roundingType(value: RoundingType?): Order.Builder {
      roundingType = value
      return this
    }

    var seating: Cart.FeatureDetails.Seating? = null

    fun seating(value: Cart.FeatureDetails.Seating?): Order.Builder {
      seating = value
      return this
    }

    var coursing: Cart.FeatureDetails.CoursingOptions? = null

    fun coursing(value: Cart.FeatureDetails.CoursingOptions?): Order.Builder {
      coursing = value
      return this
    }

    /**
     * Replaces rather than appends: clearItems runs first, so two calls leave only the second set,
     * and a call with no arguments just clears the cart's items.
     */
    fun items(vararg items: CartItem): Order.Builder {
      cart.clearItems()
      cart.addItems(*items)
      return this
    }

    /**
     * Same replace-then-add behaviour as the vararg overload, taking a List instead.
     */
    fun items(items: List<CartItem>): Order.Builder {
      cart.clearItems()
      cart.addItems(items)
      return this
    }

    /**
     * Forwarded to the embedded cart builder. Unlike items, this method does not call clearItems
     * first.
     */
    fun deletedItems(deletedItems: List<CartItem>): Order.Builder {
      cart.deletedItems(deletedItems)
      return this
    }

    var appointmentDetails: Cart.FeatureDetails.AppointmentsDetails? = null

    fun appointmentDetails(value: Cart.FeatureDetails.AppointmentsDetails?): Order.Builder {
      appointmentDetails = value
      return this
    }

    var orderDetails: Cart.FeatureDetails.OrderDetails? = null

    fun orderDetails(value: Cart.FeatureDetails.OrderDetails?): Order.Builder {
      orderDetails = value
      return this
    }

    var returnCart: ReturnCart? = null

    fun returnCart(value: ReturnCart?): Order.Builder {
      returnCart = value
      return this
    }

    /**
     * Defaults to false, so an order built without this call has the flag off.
     */
    var discountApplicationIdEnabled: Boolean = false

    fun discountApplicationIdEnabled(value: Boolean): Order.Builder {
      discountApplicationIdEnabled = value
      return this
    }

    /**
     * A val, so the set instance never changes. The bulk setter clears and refills it, keeping
     * first-insertion order and dropping duplicate ids, while addBlacklistedDiscount adds a single
     * id to what is already there.
     */
    val blacklistedDiscounts: MutableSet<String> = linkedSetOf()

    fun blacklistedDiscounts(blacklistedDiscounts: Set<String>): Order.Builder {
      // Clearing first makes the bulk setter a replacement. Passing an empty set leaves no
      // blacklisted discounts, even ones added earlier through addBlacklistedDiscount.
      this.blacklistedDiscounts.clear()
      this.blacklistedDiscounts.addAll(blacklistedDiscounts)
      return this
    }

    fun addBlacklistedDiscount(discountId: String): Order.Builder {
      blacklistedDiscounts.add(discountId)
      return this
    }

    /**
     * Follows the same clear-and-refill pattern as blacklistedDiscounts. addBlocklistedTax
     * appends, and the bulk setter replaces the contents.
     */
    val blocklistedTaxes: MutableSet<String> = linkedSetOf()

    fun blocklistedTaxes(blocklistedTaxes: Set<String>): Order.Builder {
      this.blocklistedTaxes.clear()
      this.blocklistedTaxes.addAll(blocklistedTaxes)
      return this
    }

    fun addBlocklistedTax(taxId: String): Order.Builder {
      blocklistedTaxes.add(taxId)
      return this
    }

    /**
     * Created once with the builder and never reassigned, so currencyCode, items and deletedItems
     * all accumulate on this single cart builder.
     */
    val cart = com.squareup.checkout.Cart.Builder()

    fun build(): Order {
      // Each call constructs a new RealOrder from this builder, so calling build twice yields two
      // orders made from the same builder instance.
      return RealOrder(this)
    }

    companion object {
      /**
       * Sets only the user id, currency and rounding type. Everything else keeps its default: for
       * example, availableTaxes stays empty, diningOption null and discountApplicationIdEnabled
       * false. The userId still passes through the nonBlank check in its setter.
       */
      @JvmStatic fun forPayment(
        userId: String,
        currencyCode: CurrencyCode,
        roundingType: RoundingType
      ): Order.Builder {
        return Builder()
            .userId(userId)
            .currencyCode(currencyCode)
            .roundingType(roundingType)
      }
    }
  }

  /**
   * The value returned by splitItemInPlace, holding three items named parent, first and second.
   */
  data class SplitResult(
    val parent: CartItem,
    val first: CartItem,
    val second: CartItem
  )

  val currencyCode: CurrencyCode

  /**
   * Describes the granularity with which this order should be rounded.
   */
  var roundingType: RoundingType?

  val productsOpenTicketOpenedOn: List<Cart.FeatureDetails.OpenTicket.OpenTicketProductAssociation>?

  val cart: com.squareup.checkout.Cart

  /**
   * A read-only list, unlike deletedItems and notVoidedItems, which are separate views declared
   * further down.
   */
  val items: List<CartItem>

  fun getItemQuantities(): BigDecimal

  fun hasNonCompDiscounts(): Boolean

  val negativePerItemDiscountsAmount: Money

  val allComps: Money

  /**
   * Declared with a non-null result. orderIdentifierOrNull below is the form whose result may be
   * null.
   */
  fun orderIdentifier(): String
  val ticketId: String?
  val userId: String?

  var predefinedTicket: Cart.FeatureDetails.OpenTicket.PredefinedTicket?

  fun init()

  /**
   * Declared as a function, while related queries such as returnItemCount are properties.
   */
  fun isEmpty(): Boolean

  var openTicketName: String?
  var openTicketNote: String?
  var orderTicketName: String?
  val ticketIdPair: IdPair?
  var employeeToken: String?
  var employeeFirstName: String?
  var employeeLastName: String?
  var appointmentDetails: Cart.FeatureDetails.AppointmentsDetails?
  var orderDetails: Cart.FeatureDetails.OrderDetails?
  val diningOption: DiningOption?

  fun setDiningOption(newDiningOption: DiningOption?)

  /**
   * The two-argument overload takes an explicit updateTaxes flag. The one-argument form declares
   * no such choice.
   */
  fun setDiningOption(
    newDiningOption: DiningOption?,
    updateTaxes: Boolean
  )

  /**
   * popItem returns a non-null CartItem, while peekItem below returns a nullable one, so only
   * peeking declares a possibly empty result.
   */
  fun popItem(): CartItem

  fun peekItem(): CartItem?

  val returnItemCount: Int

  fun timestampAsDate(): Date

  fun setIso8601TimeStamp(timestamp: String)

  fun orderIdentifierOrNull(): String?

  fun replaceItem(
    index: Int,
    transform: (CartItem.Builder) -> CartItem.Builder
  ): Order

  fun replaceItem(
    index: Int,
    newItem: CartItem
  ): Order

  fun replaceDeletedItems(transform: CartItem.Transform)
  var returnCart: ReturnCart?
  fun pushItem(item: CartItem)

  fun getItemizationAmountAfterDiscountsApplied(
    item: CartItem,
    includeAllDiscounts: Boolean
  ): Long

  fun snapshot(): OrderSnapshot

  /**
   * The index-based removeItem overloads return a non-null CartItem. The itemId overload below
   * returns CartItem?, so only lookup by id declares a possible miss.
   */
  fun removeItem(
    index: Int,
    rememberDeletedItem: Boolean,
    employee: Employee?,
    viaSplitTicket: Boolean
  ): CartItem

  /**
   * Takes an item id instead of an index and may return null.
   */
  fun removeItem(
    itemId: String,
    rememberDeletedItem: Boolean,
    employee: Employee?,
    viaSplitTicket: Boolean
  ): CartItem?

  fun removeItem(index: Int): CartItem

  /**
   * Same as the four-argument index form, minus the viaSplitTicket flag. The one-argument form
   * above also drops the remember and employee arguments.
   */
  fun removeItem(
    index: Int,
    rememberDeletedItem: Boolean,
    employee: Employee?
  ): CartItem

  /**
   * Takes a reason string plus optional device credential token and name, and returns a nullable
   * item.
   */
  fun voidItem(
    index: Int,
    employee: Employee?,
    reason: String,
    deviceCredentialToken: String?,
    deviceCredentialName: String?
  ): CartItem?

  fun repeatItem(
    itemId: String,
    res: Res,
    categoryFactory: CatalogModelCategoryFactory?
  ): CartItem?

  fun compItem(
    index: Int,
    employee: Employee?,
    catalogDiscount: CatalogDiscount,
    orderItem: CartItem
  )

  /**
   * The one-argument overload has no employee parameter. The two-argument form accepts a nullable
   * Employee.
   */
  fun addDiscount(discount: Discount)

  fun addDiscount(
    discount: Discount,
    employee: Employee?
  )

  fun getAmountForDiscount(discount: Discount): Money
  /**
   * surchargeId is the key type for hasSurcharge and removeSurcharge, matching the String keys of
   * surchargesById.
   */
  fun addSurcharge(surcharge: Surcharge)
  fun hasSurcharge(surchargeId: String): Boolean
  fun removeSurcharge(surchargeId: String)
  /**
   * Adds a rememberDeleted flag that the one-argument removeSurcharge lacks.
   */
  fun removeSurcharge(
    surchargeId: String,
    rememberDeleted: Boolean
  )

  /**
   * A list view, while surchargesById further down exposes a map keyed by id.
   */
  val surcharges: List<Surcharge>

  /**
   * Returns a nullable AdjustedItem, so callers must handle a surcharge that has no adjusted item.
   */
  fun getSurchargeAdjustedItemFor(surcharge: Surcharge): AdjustedItem?

  fun getSurchargeBaseAmount(surcharge: Surcharge?): Money

  /**
   * Has a Boolean query form and a list property form just below.
   */
  fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean

  val unappliedDiscountsThatCanBeAppliedToOnlyOneItem: List<Discount>
  fun getItemsWithAppliedDiscount(discountId: String?): List<CartItem>
  fun pricingEngineRemoveDiscountFromAllItems(discountId: String): Boolean
  fun removeNonRecalledFromTicketDiscounts(): Boolean

  fun manuallyRemoveDiscountFromAllItems(discountId: String): Boolean
  fun manuallyRemoveDiscountFromAllItems(
    discountId: String,
    employee: Employee?
  ): Boolean

  /**
   * Returns a Boolean, like pricingEngineRemoveDiscountFromAllItems and the other mutating calls
   * nearby.
   */
  fun applyCustomTaxesToCartItems(taxes: List<Tax>): Boolean

  val autoGratuity: Surcharge.AutoGratuity?
  fun getAmounts(
    totalMoney: Money,
    tipMoney: Money?
  ): Cart.Amounts

  /**
   * Top-level fee and surcharge line items are built by separate methods, each returning its own
   * proto list type.
   */
  fun buildTopLevelFeeLineItems(): List<FeeLineItem>

  fun buildTopLevelSurchargeLineItems(): List<SurchargeLineItem>

  fun addCoupon(
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  )

  /**
   * hasCompedItems and the discount queries below it are all Boolean checks.
   */
  fun hasCompedItems(): Boolean

  val notVoidedLockedItems: List<CartItem>

  val notVoidedUnlockedItems: List<CartItem>

  fun getVoidedItems(): List<CartItem>
  val negativeAllDiscounts: Money

  val negativeAllNonCompDiscounts: Money

  val allTaxes: Money

  val allTaxesAmount: Long

  fun getAdjustedTotalForItem(cartItem: CartItem): Money

  fun getAdditionalTaxes(): Money

  fun getInclusiveTaxesForItem(item: CartItem): Money

  val additionalTaxesAmount: Long
  val inclusiveTaxesAmount: Long
  fun getAdditionalTaxAmountFor(tax: Adjustment): Money

  fun getInclusiveTaxAmountFor(tax: Adjustment): Money

  val allSurchargesAmount: Money
  val autoGratuityAmount: Money
  val subtotal: Money
  /**
   * The general builder for the Cart proto. The getCartProtoFor variants each take a subset of
   * these parameters.
   */
  fun getCartProto(
    totalMoney: Money,
    tipMoney: Money?,
    swedishRoundingAdjustmentMoney: Money?,
    isForTicket: Boolean,
    filterLastItemIfUninteresting: Boolean
  ): Cart

  /**
   * Ticket protos come in two forms, a function taking totalMoney and a property taking no
   * arguments.
   */
  fun getCartProtoForTicket(totalMoney: Money): Cart
  val cartProtoForTicket: Cart
  val cartProtoForAppointment: Cart

  val cartProtoForLoyaltyPointAccumulation: Cart
  /**
   * Among the proto methods, the bill variant takes tip money and a swedish rounding adjustment,
   * while the exchange variant takes only the rounding adjustment and the invoice variant only the
   * filtering flag.
   */
  fun getCartProtoForBill(
    totalMoney: Money,
    tipMoney: Money?,
    swedishRoundingAdjustmentMoney: Money?
  ): Cart

  fun getCartProtoForExchange(
    totalMoney: Money,
    swedishRoundingAdjustmentMoney: Money?
  ): Cart

  fun getCartProtoForInvoice(
    totalMoney: Money,
    filterLastItemIfUninteresting: Boolean
  ): Cart

  fun markBillPrinted(time: Date)

  fun hasExactlyOneDiscount(): Boolean

  /**
   * An overload taking includeComps, next to the no-argument form and
   * hasExactlyOneNonCompDiscount.
   */
  fun hasExactlyOneDiscount(includeComps: Boolean): Boolean

  fun hasExactlyOneNonCompDiscount(): Boolean

  fun hasDiscounts(): Boolean

  fun hasDiscountAppliedToAllItems(catalogDiscountId: String): Boolean

  fun hasPerItemDiscounts(includeComps: Boolean): Boolean

  fun hasPercentDiscounts(includeComps: Boolean): Boolean

  val allDiscountsAmount: Long

  val notVoidedItems: List<CartItem>

  fun invalidate()

  fun hasAtLeastOneModifier(): Boolean

  fun hasAtLeastOneUnitPricedItem(): Boolean

  fun hasGiftCardItem(): Boolean

  fun hasGiftCardItemWithServerId(serverId: String?): Boolean

  /**
   * Returns null when there is nothing to pop, the same nullable form as peekUninterestingItem.
   */
  fun popUninterestingItem(): CartItem?

  fun getGiftCardTotal(): Money
  fun createTaxRuleAppliedInTransactionEvent(): TaxRuleAppliedInTransactionEvent?
  fun getCompAmountFromDiscount(discountId: String): Money

  /**
   * coalesceAdjacentSplitItems and coalesceNewestUnsavedItems are separate coalescing entry
   * points, and the companion's uncoalesceItem produces copies marked to avoid coalescing.
   */
  fun coalesceAdjacentSplitItems()

  fun hasTicket(): Boolean

  fun hasInvoice(): Boolean

  /**
   * The require form returns a non-null invoice id, unlike the Boolean hasInvoice query above it.
   */
  fun requireInvoiceId(): String

  fun setInvoiceDetails(invoiceDetails: Cart.FeatureDetails.Invoice?)

  fun peekUninterestingItem(): CartItem?

  fun uncoalesceItem(
    index: Int,
    employee: Employee?,
    quantity: BigDecimal
  )

  /**
   * A non-null getter paired with a setter that accepts a nullable Date.
   */
  fun requireTimestampForReprint(): Date

  fun setTimestampForReprint(timestampForReprint: Date?)

  fun coalesceNewestUnsavedItems()

  fun uncompItem(
    index: Int,
    employee: Employee?
  )

  /**
   * splitItem returns nothing, while splitItemInPlace below takes the item itself and returns a
   * SplitResult.
   */
  fun splitItem(
    index: Int,
    employee: Employee?,
    quantity: BigDecimal
  )

  fun splitItemInPlace(
    item: CartItem,
    employee: Employee?,
    quantity: BigDecimal
  ): SplitResult

  /**
   * Takes a DiscountResult and reports the outcome as an ApplyAutomaticDiscountsResult.
   */
  fun applyDiscountResult(discountResult: DiscountResult): ApplyAutomaticDiscountsResult

  val deletedItems: List<CartItem>
  val adjuster: Adjuster

  /**
   * The OrNull form returns null for an item without an adjusted item, and requireAdjustedItem is
   * the non-null form.
   */
  fun getAdjustedItemOrNull(item: CartItem): AdjustedItem?

  fun requireAdjustedItem(item: CartItem): AdjustedItem

  fun clearCartLevelBlocklistedTaxes()

  fun resolveTaxDiscrepancies(newTaxes: Map<String, Tax>)

  fun reapplyTaxToItemsAndSurcharges(deletedTaxId: String)

  /**
   * Takes a map of checkout Adjustment values keyed by String and reports the outcome as a
   * Boolean.
   */
  fun removeTaxesFromAllItemsAndSurcharges(
    deletedTaxes: Map<String, com.squareup.checkout.Adjustment>
  ): Boolean

  /**
   * Tax blocks are keyed by ClientServerIds, while applyManualTaxes takes a map from IdPair to
   * lists of tax ids.
   */
  fun applyTaxBlocks(blocks: Map<ClientServerIds, List<TaxApplicationBlock>>): ApplyTaxBlocksResult

  fun applyManualTaxes(itemToTaxMap: Map<IdPair, List<String>>): Boolean

  fun allItemTaxesDisabled(): Boolean

  fun hasAvailableTaxes(): Boolean

  fun hasAvailableNonInclusiveTaxes(): Boolean

  fun getAvailableTaxes(taxId: String): Tax?

  val availableTaxesAsList: List<Tax>

  /**
   * Maps each tax to its money amount, unlike allAppliedTaxes, which is keyed by String id.
   */
  val allTaxesAndAmounts: Map<Tax, Money>

  val allAppliedTaxes: Map<String, Tax>

  val availableTaxes: Map<String, Tax>

  val additiveTaxOrderAdjustments: List<OrderAdjustment>

  val appliedTaxesList: MutableList<Tax>

  val allAppliedTaxesInDisplayOrder: Map<String, Tax>
  fun requiresSynchronousAuthorization(): Boolean
  fun getTaxAmountForItem(cartItem: CartItem): Money

  /**
   * A String-keyed view of the surcharges, alongside the surcharges list property.
   */
  val surchargesById: Map<String, Surcharge>

  val allAppliedDiscounts: Map<String, Discount>

  val allAppliedDiscountsInDisplayOrder: Map<String, Discount>

  val deletedTaxesById: Map<String, Tax>

  fun hasReturn(): Boolean

  fun hasAppointment(): Boolean

  fun hasDiningOption(): Boolean

  val diningOptionName: String?

  var customSurcharges: List<Surcharge.CustomSurcharge>

  val deletedTaxItems: Map<String, List<String>>

  val deletedTaxSurcharges: Map<String, List<String>>

  val addedCouponsAndCartScopeDiscountEvents: Map<String, Itemization.Event>

  val addedCouponsAndCartScopeDiscounts: Map<String, Discount>

  val availableTaxRules: List<OrderTaxRule>

  fun getAdjustmentAmountsByIdForItem(item: CartItem): Map<String, Long>

  /**
   * Nullable, so an order may expose no sensitive values.
   */
  val sensitiveValues: SensitiveValues?

  fun catalogDiscountMayApplyAtCartScope(catalogId: String): Boolean

  val orderAdjustments: List<OrderAdjustment>

  fun getVariationQuantity(variationId: String): BigDecimal

  val blacklistedDiscounts: Set<String>

  val blocklistedTaxes: Set<String>

  fun getFeatureDetails(originalFeatureDetails: Cart.FeatureDetails?): Cart.FeatureDetails

  val hasUnsavedVoidedItems: Boolean

  val discountApplicationIdEnabled: Boolean

  val displayName: String?

  val coursingHandler: OrderCoursingHandler

  val seatingHandler: OrderSeatingHandler

  /**
   * Overrides a HoldsCustomer member. The customer data can also be copied from another holder
   * through setCustomer(holdsCustomer).
   */
  override fun getCustomerContact(): Contact?

  override fun getCustomerId(): String?

  override fun getCustomerInstrumentDetails(): List<Cart.FeatureDetails.InstrumentDetails>?

  override fun getCustomerSummary(): Cart.FeatureDetails.BuyerInfo?

  override fun hasCustomer(): Boolean

  override fun onCustomerChanged(): Observable<Unit>

  fun setCustomer(holdsCustomer: HoldsCustomer)

  override fun setCustomer(
    contact: Contact?,
    summary: Cart.FeatureDetails.BuyerInfo?,
    instrumentDetails: List<Cart.FeatureDetails.InstrumentDetails>?
  )

  /** Client id, timestamp and card of an order. */
  data class SensitiveValues(
    val uniqueClientId: String,
    val iso8601TimeStamp: String,
    var card: Card? = null
  )

  /**
   * amountDue is a Money value, and amountDueLong is a separate Long property.
   */
  val amountDue: Money

  val amountDueLong: Long

  fun getLineItemsProto(
    swedishRoundingAdjustmentMoney: Money?,
    isForTicket: Boolean,
    filterLastItemIfUninteresting: Boolean
  ): Cart.LineItems

  /**
   * Helpers that need no Order instance, only a CartItem and a quantity.
   */
  companion object {
    /**
     * Returns a copy of the given item with a new client id and the given quantity.
     */
    fun splitItem(
      item: CartItem,
      quantity: BigDecimal
    ): CartItem {
      // Builds the result of duplicateItemBuilder as is, so the copy differs from the source only
      // in id pair, quantity and feature details.
      return duplicateItemBuilder(item, quantity).build()
    }

    /**
     * Same as [splitItem], but the copy is marked so that it is not coalesced.
     */
    fun uncoalesceItem(
      item: CartItem,
      quantity: BigDecimal
    ): CartItem {
      // The only change from splitItem is preventsCoalescing(true), set before build.
      return duplicateItemBuilder(
          item,
          quantity
      )
          .preventsCoalescing(true)
          .build()
    }

    /**
     * Returns a builder rather than an item, so callers such as uncoalesceItem can set more fields
     * before building.
     */
    fun duplicateItemBuilder(
      item: CartItem,
      quantity: BigDecimal
    ): CartItem.Builder {
      // When the item has no feature details, the ?. chain below yields null, and the copy's
      // featureDetails is set from null plus the seats list.
      val featureDetails = item.featureDetails

      // The copy does not keep the inherited itemization details.
      val clearedInheritedItemizationDetails = featureDetails?.newBuilder()
          ?.inherited_itemization_details(null)
          ?.build()

      // Falls back to an empty list when there is no destination or its seats are null, so
      // featureDetails always receives a non-null list.
      val seats = item.destination?.seats ?: emptyList()

      // buildUpon starts from the source item's values. The id pair is replaced by one holding
      // only a fresh random UUID client id, so no server id carries over. Quantity comes from the
      // argument, so a split with quantity 2 yields a copy whose quantity is 2.
      return item.buildUpon()
          .idPair(IdPair.Builder().client_id(UUID.randomUUID().toString()).build())
          .quantity(quantity)
          .featureDetails(clearedInheritedItemizationDetails, seats)
    }
  }
}
