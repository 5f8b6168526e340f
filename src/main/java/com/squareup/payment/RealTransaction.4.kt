package com.squareup.payment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.Adjustment
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.OrderEntryEvents.ChangeSource
import com.squareup.payment.OrderEntryEvents.ChangeSource.MANUAL
import com.squareup.payment.OrderEntryEvents.ChangeSource.PRICING_RULE
import com.squareup.payment.OrderEntryEvents.ItemChangeType.ADD as ITEM_CHANGE_TYPE_ADD
import com.squareup.payment.OrderEntryEvents.ItemChangeType.DELETE as ITEM_CHANGE_TYPE_DELETE
import com.squareup.payment.OrderEntryEvents.ItemChangeType.EDIT as ITEM_CHANGE_TYPE_EDIT
import com.squareup.payment.prices.DiscountResult
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.Employee
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.coupons.Coupon
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.Res
import com.squareup.util.isRunning
import io.reactivex.disposables.Disposable
import java.util.Collections
import javax.inject.Inject
import mortar.bundler.Bundler

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
@Suppress("LateinitUsage")
class RealTransaction @Inject constructor(
  private val res: Res,
  private val employeeManagement: EmployeeManagement,
  private val voidCompSettings: VoidCompSettings,
  private val features: Features
) : Transaction {

  private lateinit var _order: Order
  private var _paymentInFlight: Payment? = null

  override val appliedTaxes: MutableMap<String, Tax>
    get() = order.allAppliedTaxesInDisplayOrder

  override fun addCoupon(coupon: Coupon, discountApplicationIdEnabled: Boolean) {
    order.addCoupon(coupon, discountApplicationIdEnabled)
    postChange(CartChanged.discountsChanged(true))
  }

  override fun applyDiscountResult(discountResult: DiscountResult) {
    // Called before applying, so a pricing result on an empty cart first starts a transaction.
    beginTransactionIfCartEmpty()
    val result = order.applyDiscountResult(discountResult)
    // Items may have been split; coalesce them again
    val wasCoalesced = coalesce()
    // A split takes precedence: postCoalesce runs only when items were coalesced without any
    // split.
    if (result.split > 0) {
      postChange(CartChanged.itemsChanged(true, PRICING_RULE))
    } else if (wasCoalesced) {
      // Even if nothing was split, the coalescing itself needs a notification
      postChange(CartChanged.itemsChanged(false, PRICING_RULE))
      postCoalesce()
    }
    // Both added and removed counts as an edit. Removal alone posts discountsChanged with false.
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

  override fun applyCustomTaxes(
    customTaxesToAdd: List<Tax>,
    existingCustomTaxes: List<Tax>
  ) {
    // Keyed by tax id; if two existing taxes share an id, the later one wins.
    val customTaxesByClientIdToRemove: MutableMap<String, Tax> = mutableMapOf()
    for (tax in existingCustomTaxes) {
      customTaxesByClientIdToRemove[tax.id] = tax
    }

    // Existing custom taxes are removed before the new ones are applied. Only the apply step
    // decides whether a change is posted; removal alone posts nothing.
    order.removeTaxesFromAllItemsAndSurcharges(customTaxesByClientIdToRemove)
    val applyCustomTaxes = order.applyCustomTaxesToCartItems(customTaxesToAdd)
    if (applyCustomTaxes) {
      postChange(CartChanged.taxesChanged(ITEM_CHANGE_TYPE_EDIT, MANUAL))
    }
  }

  override fun getItemCountWithTax(tax: Tax): Int {
    return getNotVoidedItems().count { it.appliedTaxes.containsValue(tax) }
  }

  override fun applyTaxBlocks(blocks: Map<ClientServerIds, List<TaxApplicationBlock>>) {
    beginTransactionIfCartEmpty()
    val (discountsApplied, taxesApplied) = order.applyTaxBlocks(blocks)

    // Items may have been split; coalesce them again
    val wasCoalesced = coalesce()
    // Mirrors applyDiscountResult: applied discounts win over coalescing, and postCoalesce follows
    // only the coalesce-only notification.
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

  /**
   * The empty keypad item is popped before coalescing and pushed back afterwards, so it is never
   * merged and stays last. Returns true only when coalescing changed the item count.
   */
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
    addDiscount(discount, null)
  }

  override fun addDiscount(discount: Discount, employee: Employee?) {
    beginTransactionIfCartEmpty()
    order.addDiscount(discount, employee)

    // ADD when the cart now holds exactly one discount, counting only non-comp discounts when
    // comps are enabled; otherwise EDIT.
    if (hasExactlyOneDiscount()) {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_ADD))
    } else {
      postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_EDIT))
    }
  }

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
      // The coupon check runs for each id before removal, whether or not that discount is on any
      // item.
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
      // The removal call runs before the OR, so every id is processed even after one has already
      // been removed.
      discountRemoved = discountRemoved || ruleRemoved
    }
    // Also posts when nothing was removed but no discounts remain.
    if (discountRemoved || !order.hasDiscounts()) {
      if (!shouldShowDiscountRow()) {
        postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_DELETE, changeSource))
      } else {
        postChange(CartChanged.discountsChanged(true, ITEM_CHANGE_TYPE_EDIT, changeSource))
      }
    }
  }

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

  /**
   * The empty keypad item is not a cart row, e.g. 3 items including it give 2 rows.
   */
  override fun getCartRowCount(): Int {
    val items = order.items.size
    return if (hasEmptyKeypadItem()) {
      items - 1
    } else {
      items
    }
  }

  override fun hasInterestingTaxState(): Boolean {
    var result = false

    val rowCount = getCartRowCount()
    if (rowCount > 0) {
      for (rowPosition in 0 until rowCount) {
        val item = getOrderItem(rowPosition)
        // An item without applied taxes still counts when it is not using exactly the rule-based
        // taxes.
        if (item.appliedTaxes.isNotEmpty() || !item.usingExactlyRuleBasedTaxes()) {
          result = true
          break
        }
      }
    }

    // Surcharges are checked only if no visible row already made the state interesting.
    if (!result) {
      result =
        Orders.getAllSurcharges(_order).any {
          it.appliedTaxes().isNotEmpty()
        }
    }

    return result
  }

  override fun removeTaxFromAllItemsAndSurcharges(deletedTaxId: String) {
    // An unknown tax id throws rather than silently removing nothing.
    val deletedTax = order.getAvailableTaxes(deletedTaxId)
        ?: throw IllegalStateException("Tax should not be null")
    val taxIds = Collections.singletonMap(deletedTax.id, deletedTax)
    removeTaxesFromAllItemsAndSurcharges(taxIds)
  }

  override fun removeTaxesFromAllItemsAndSurcharges(deletedTaxes: Map<String, Adjustment>) {
    var isApplied = order.removeTaxesFromAllItemsAndSurcharges(deletedTaxes)

    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY)) {
      // The non-short-circuit `or` makes custom surcharges lose the taxes even when the order
      // already reported a removal.
      isApplied = isApplied or getSurchargeAdapter().removeTaxesFromCustomSurcharges(deletedTaxes)
    }

    if (isApplied) {
      // Stays EDIT only while a tax row is still shown with an interesting state and a positive
      // additional tax amount; otherwise the row is treated as deleted.
      val taxChangeType =
        if (shouldShowTaxRow() && hasInterestingTaxState() && order.additionalTaxesAmount > 0) {
          ITEM_CHANGE_TYPE_EDIT
        } else {
          ITEM_CHANGE_TYPE_DELETE
        }
      postTaxChanged(taxChangeType)
    }
  }

  override fun reapplyTaxToItemsAndSurcharges(taxId: String) {
    order.reapplyTaxToItemsAndSurcharges(taxId)
    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY)) {
      getSurchargeAdapter().reapplyTaxToCustomSurcharges(taxId)
    }
    // Posts an edit unconditionally, even if nothing was reapplied.
    postTaxChanged(ITEM_CHANGE_TYPE_EDIT)
  }

  override val emptyKeypadItem: CartItem
    get() {
      // Throws IllegalStateException when the last item is not the empty keypad item.
      check(hasEmptyKeypadItem()) { "Cart has no empty keypad item" }
      return peekItem()
    }

  /**
   * Throws ClassCastException if the item at index is not a CartItem.
   */
  override fun getOrderItem(index: Int): CartItem =
      order.items[index] as CartItem

  override fun getOrderAdjustmentAmountsByIdForItemization(item: CartItem): Map<String, Long> {
    return order.getAdjustmentAmountsByIdForItem(item)
  }

  override fun getUniqueKey(): String {
    // A blank id is regenerated on first read. The `!!` throws if sensitiveValues or the id is
    // null.
    if (order.sensitiveValues!!.uniqueClientId!!.isBlank()) {
      resetUniqueKey()
    }
    return order.sensitiveValues!!.uniqueClientId!!
  }

  /**
   * A new bundler is created on every call.
   */
  override fun getBundler(): Bundler = TransactionBundler()

  /**
   * Verifies the current user each time the foreground activity starts running.
   */
  override fun listenToPauseAndResume(activityProvider: ForegroundActivityProvider): Disposable {
    // False emissions are dropped, so the user is verified on each emission of true.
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
}
