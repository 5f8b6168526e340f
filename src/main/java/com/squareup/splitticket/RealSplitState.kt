/*
 * Models one ticket while a bill is being split. It wraps an Order and records which items,
 * cart-scoped amount discounts and custom service charges the user has selected, by position.
 * Moving works in two steps. The source ticket calls getConfigurationForMoveAndInvalidate, which
 * takes the selected elements out of its own order and clears its selections. The destination then
 * passes that result to withMoveConfiguration, which returns a new RealSplitState around an order
 * rebuilt with both sets of elements. Most display getters read straight from the wrapped order.
 */
package com.squareup.splitticket

import com.squareup.checkout.CartItem
import com.squareup.checkout.CartServiceCharge
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.checkout.customSurcharges
import com.squareup.checkout.flatAmountSurcharge
import com.squareup.checkout.toCartServiceCharge
import com.squareup.payment.DefaultCartSort
import com.squareup.payment.Order
import com.squareup.payment.Orders
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket
import com.squareup.protos.common.Money
import com.squareup.splitticket.SplitState.ElementType
import com.squareup.splitticket.SplitState.SelectionInfo
import com.squareup.transaction.R
import com.squareup.common.strings.R as CommonR
import io.reactivex.Observable
import java.util.Collections
import java.util.TreeSet

/**
 * Represents a single ticket from the splitting split process.
 */
class RealSplitState internal constructor(
  internal val order: Order,
  override val ordinal: Int,
  viewIndex: Int
) : SplitState {

  init {
    // The ticketId getter depends on this check with its non-null assertion, so an order without a
    // ticket id is rejected at construction with an IllegalStateException.
    check(order.ticketId != null) { "id" }
  }

  override var viewIndex: Int = viewIndex
    internal set

  override var hasBeenSaved: Boolean = false
    /**
     * Only false-to-true is allowed, and only once: assigning false, or assigning true a second
     * time, throws. Saving also empties all three selection sets, so a saved ticket starts with
     * nothing selected.
     */
    internal set(value) {
      check(value) { "Cannot unsave a ticket" }
      check(!hasBeenSaved) { "Cannot resave a ticket" }
      selectedPositionSets.forEach(MutableCollection<*>::clear)
      field = value
    }

  /**
   * The cart-scoped amount discounts of this ticket, kept apart so they can be moved to another
   * ticket or re-applied to a new order.
   */
  private val _cartAmountDiscounts: MutableList<Discount> = (order.addedCouponsAndCartScopeDiscounts.values + order.allAppliedDiscountsInDisplayOrder.values)
      .filter { it.isCartScopeAmountDiscount }
      .toMutableList()

  /**
   * Reverse ordering makes iteration visit the highest position first. The move methods remove
   * elements by index while iterating, so going high to low keeps every lower index pointing at
   * the same element. For example, the selection {1, 3} is visited as 3, then 1.
   */
  internal val selectedItemPositions: TreeSet<Int> = sortedSetOf(Collections.reverseOrder())
  internal val selectedDiscountPositions: TreeSet<Int> = sortedSetOf(Collections.reverseOrder())
  internal val selectedServiceChargePositions: TreeSet<Int> = sortedSetOf(Collections.reverseOrder())

  override val readOnlyOrder: Order
    get() = order.snapshot()

  override val ticketId: String
    get() = order.ticketId!!

  /** Operations */

  internal fun withMoveConfiguration(moveConfiguration: MoveConfiguration): RealSplitState {
    // When there is nothing to move, the same instance comes back. Otherwise a fresh instance is
    // returned with the same ordinal and viewIndex. It has empty selections and an unsaved flag,
    // and its cart amount discount list is rebuilt from the new order.
    return if (moveConfiguration.noElementsToMove) this else {
      // Gather the discounts that aren't item-scoped from the items we're moving.
      val items = moveConfiguration.items
      // Only discounts that aren't item-scoped are collected from the moved items. On the next
      // line they are keyed by id, so a discount shared by several moved items appears once.
      val appliedDiscounts: List<Discount> = items.map { item -> item.appliedDiscounts().values.filter { !it.scope.atItemScope } }.flatten()
      val outsideScopeDiscounts = appliedDiscounts.associateBy { it.id }
      val outsideScopeDiscountEvents =
          Orders.getIncomingCartScopedDiscountEvents(moveConfiguration.items,
              outsideScopeDiscounts)

      val allSurcharges = moveConfiguration.serviceCharges + this.order.surcharges

      val allItems = moveConfiguration.items + this.order.items
      // The merged item list is re-sorted, so incoming items take their cart-order place rather
      // than being appended at the end.
      val sortedAllItems = allItems.sortedWith(DefaultCartSort.Comparator)

      // Discounts already applied to the order, as whole-cart, are separated from the rest at the
      // beginning, and should be reapplied.
      val allDiscounts = moveConfiguration.cartAmountDiscounts + _cartAmountDiscounts
      // With Kotlin map addition, a discount id present on both sides keeps this order's entry.
      val allOutsideScopeDiscounts = outsideScopeDiscounts + this.order.addedCouponsAndCartScopeDiscounts
      val allOutsideScopeDiscountEvents =
          outsideScopeDiscountEvents + this.order.addedCouponsAndCartScopeDiscountEvents

      // Courses of the incoming elements that don't exist on this order yet are added to it.
      val existingCourseIds = order.coursingHandler.courses.map {
        it.course_id_pair.client_id
      }
      // Courses are matched by client id, so a course this ticket already has is not added twice.
      // They are added to this order's coursing handler before the order is rebuilt from it.
      moveConfiguration.associatedCourses.filterNot {
        existingCourseIds.contains(it.course_id_pair.client_id)
      }.forEach {
        order.coursingHandler.addCourse(it)
      }

      val builtOrder = Orders.buildUpon(this.order)
          .items(sortedAllItems)
          .addedCouponsAndCartScopeDiscountsById(allOutsideScopeDiscounts)
          .addedCouponsAndCartScopeDiscountEventsById(allOutsideScopeDiscountEvents)
          .build()

      // Cart amount discounts and surcharges are added through the built order's own methods after
      // build, not through the builder.
      allDiscounts.forEach { discount -> builtOrder.addDiscount(discount) }
      allSurcharges.forEach { surcharge -> builtOrder.addSurcharge(surcharge) }

      RealSplitState(builtOrder, ordinal, viewIndex)
    }
  }

  /**
   * The order of steps matters. Items are removed first, and the courses are then chosen from the
   * moved items' course ids. Discounts and service charges are read by their current positions.
   * Only after that are the selections cleared. A second call with nothing newly selected returns
   * empty lists.
   */
  internal fun getConfigurationForMoveAndInvalidate(): MoveConfiguration {
    val items = itemsToMove()
    val sourceTicketInformation = order.getSourceTicketInformation()
    val itemCourseIds = items.map { it.courseId }
    val associatedCourses = order.coursingHandler
        .courses
        .filter { itemCourseIds.contains(it.course_id_pair.client_id) }
        .map { course ->
          course.newBuilder().apply {
            // Source ticket information is stamped only on courses that lack it. A course that
            // already carries it keeps its existing value.
            if (source_ticket_information == null) {
              source_ticket_information(sourceTicketInformation)
            }
          }.build()
        }
    val movedDiscounts = discountsToMove()
    val movedServiceCharges = serviceChargesToMove()
    clearSelectionsAndInvalidate()
    return MoveConfiguration(items, movedServiceCharges, movedDiscounts, associatedCourses)
  }

  /**
   * Returns true if this split state has at least one unit-priced item.
   */
  internal fun hasAtLeastOneUnitPricedItem(): Boolean {
    return order.hasAtLeastOneUnitPricedItem()
  }

  /** Selection */

  override fun getSelectedEntriesCount() = selectedPositionSets.map(Set<*>::size).sum()

  override fun isDiscountSelected(index: Int): Boolean =
      isElementSelected(SelectionInfo(index, ElementType.DISCOUNT))

  override fun isItemSelected(index: Int): Boolean =
      isElementSelected(SelectionInfo(index, ElementType.ITEM))

  override fun isServiceChargeSelected(index: Int): Boolean =
      isElementSelected(SelectionInfo(index, ElementType.SERVICE_CHARGE))

  private fun isElementSelected(selectionInfo: SelectionInfo) =
      positionsForElement(selectionInfo.elementType).contains(selectionInfo.index)

  /**
   * Returns the new state: true if the element is now selected, false if it was deselected.
   * Indices aren't range-checked here; an out-of-range position fails later, when the move methods
   * index into the lists.
   */
  override fun toggleElement(selectionInfo: SelectionInfo): Boolean {
    val isSelected = isElementSelected(selectionInfo)
    val set = positionsForElement(selectionInfo.elementType)
    val index = selectionInfo.index

    if (isSelected) {
      set.remove(index)
    } else {
      set.add(index)
    }
    return !isSelected
  }

  override fun toggleDiscountSelection(index: Int): Boolean =
      toggleElement(SelectionInfo(index, ElementType.DISCOUNT))

  override fun toggleItemSelection(index: Int): Boolean =
      toggleElement(SelectionInfo(index, ElementType.ITEM))

  override fun toggleServiceChargeSelection(index: Int): Boolean =
      toggleElement(SelectionInfo(index, ElementType.SERVICE_CHARGE))

  override val name: String?
    get() = order.openTicketName

  override val note: String?
    get() = order.openTicketNote

  override val predefinedTicket: PredefinedTicket?
    get() = order.predefinedTicket

  override fun updateTicketDetails(
    name: String?,
    note: String?,
    predefinedTicket: PredefinedTicket?
  ) {
    order.openTicketName = name
    order.openTicketNote = note
    order.predefinedTicket = predefinedTicket
  }

  // region Dining Options
  override val cartDiningOptionText: String?
    get() = order.diningOptionName
  // endregion

  // region Cart totals
  override val items: List<CartItem>
    get() = this.order.items

  override val serviceCharges: List<Surcharge.CustomSurcharge>
    get() = this.order.surcharges.customSurcharges

  override val cartServiceCharges: List<CartServiceCharge>
    get() = this.serviceCharges.map { surcharge -> surcharge.toCartServiceCharge(this.order.getSurchargeBaseAmount(surcharge)) }

  override val negativePerItemDiscountsAmount: Money
    get() = this.order.negativePerItemDiscountsAmount

  override val compAmount: Money
    get() = this.order.allComps

  override val subtotalAmount: Money
    get() = this.order.subtotal

  override val automaticGratuityAmount: Money
    get() = this.order.autoGratuityAmount

  override val additionalTaxAmount: Money
    get() = this.order.getAdditionalTaxes()

  override val totalAmount: Money
    get() = this.order.amountDue
  // endregion

  override fun onCustomerChanged(): Observable<Unit> {
    return order.onCustomerChanged()
  }

  override val holdsCustomer: HoldsCustomer
    get() = order

  // region Visibility
  override val taxTypeId: Int
    get() = when {
      // If there are additional taxes, the additional-tax label is used. Otherwise, if inclusive
      // taxes are above zero, the included label is used. With no taxes at all, it falls back to
      // the additional-tax label.
      this.order.getAdditionalTaxes().amount > 0 -> R.string.cart_tax_row
      this.order.inclusiveTaxesAmount > 0 -> CommonR.string.cart_tax_row_included
      else -> R.string.cart_tax_row
    }

  /**
   * The tax row needs something taxable, meaning items or flat-amount service charges, and the
   * order must have taxes available.
   */
  override fun shouldShowTaxRow(): Boolean = hasTaxableElements() && order.hasAvailableTaxes()

  private fun hasTaxableElements() = hasItems() || hasFlatServiceCharges()

  private fun hasFlatServiceCharges() = this.serviceCharges.any { it.flatAmountSurcharge }

  override fun shouldShowAutoGratuityRow(): Boolean = this.order.autoGratuity != null

  override fun autoGratuityIsTaxable(): Boolean = this.order.autoGratuity?.isTaxable ?: false

  override fun hasItems(): Boolean {
    return this.items.isNotEmpty()
  }

  override fun hasCartAmountDiscounts(): Boolean = _cartAmountDiscounts.isNotEmpty()

  /**
   * toList hands out a copy, so callers can't change the internal list through this property.
   */
  override val cartAmountDiscounts: List<Discount>
    get() = _cartAmountDiscounts.toList()

  override val hasServiceCharges: Boolean
    get() = this.serviceCharges.isNotEmpty()

  override fun hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem(): Boolean {
    return order.hasUnappliedDiscountsThatCanBeAppliedToOnlyOneItem()
  }
  // endregion

  override fun shouldShowPerItemDiscounts(includeComps: Boolean): Boolean {
    return hasItems() && order.hasPerItemDiscounts(includeComps)
  }

  override fun shouldShowComps(): Boolean {
    return order.hasCompedItems()
  }

  /**
   * A new list is built on each access, but it holds the same three sets, so clearing through it
   * clears the real selections.
   */
  private val selectedPositionSets get(): List<TreeSet<Int>> = listOf(
      selectedItemPositions,
      selectedDiscountPositions,
      selectedServiceChargePositions
  )

  /** Returns the selected positions for the given element type. */
  private fun positionsForElement(elementType: ElementType) = when (elementType) {
    ElementType.ITEM -> selectedItemPositions
    ElementType.DISCOUNT -> selectedDiscountPositions
    ElementType.SERVICE_CHARGE -> selectedServiceChargePositions
  }

  /** Returns true if this split state has selected entries left. */
  internal fun hasAnySelectedEntries(): Boolean = selectedPositionSets.any { it.isNotEmpty() }

  /** Move elements methods */
  private fun itemsToMove(): List<CartItem> {
    // Example: with items [A, B, C] and {0, 2} selected, C is taken and removed first, then A.
    // Reversing gives [A, C], the original order. Each moved item is stripped of cart amount
    // discounts, which travel separately through discountsToMove.
    return selectedItemPositions
        .map { position ->
          order.items[position]
              .also { order.removeItem(position, false, null, true) }
              .withoutCartAmountDiscounts()
        }
        .reversed()
  }

  private fun discountsToMove(): List<Discount> {
    // cartAmountDiscounts returns a fresh copy on each call. Because indices arrive highest
    // first, earlier removals from _cartAmountDiscounts never shift the ones still to be read.
    val discountsToMove = selectedDiscountPositions
        .map { cartAmountDiscounts[it] }
        .map {
          // Every entry of the list is filtered to this kind at construction, so the check only
          // guards the invariant. A violation throws IllegalStateException.
          check(it.isCartScopeAmountDiscount) { "Must be cart-scoped fixed amount discount!" }
          val discountId = it.id
          // The discount is taken off every item in this order and also dropped from the local
          // list. Otherwise it would stay applied here as well as on the destination.
          order.manuallyRemoveDiscountFromAllItems(discountId)
          _cartAmountDiscounts.remove(it)
          it
        }
    // Reversing turns the highest-first traversal back into ascending list order.
    return discountsToMove.reversed()
  }

  private fun serviceChargesToMove(): List<Surcharge.CustomSurcharge> {
    // serviceCharges is recomputed from the order's surcharges on each access. Removing the
    // highest position first leaves the lower positions still to be read unchanged.
    return selectedServiceChargePositions
        .map { serviceCharges[it] }
        .map {
          order.removeSurcharge(it.id(), false)
          it
        }
        .reversed()
  }

  private fun clearSelectionsAndInvalidate() {
    selectedPositionSets.forEach(MutableSet<*>::clear)
    // The order is invalidated once, after every selected element has been removed by the three
    // move methods.
    order.invalidate()
  }
}
