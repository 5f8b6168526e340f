package com.squareup.payment

import com.squareup.Card
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.ReturnCart
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Surcharge.AutoGratuity
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.money.MoneyBuilder
import com.squareup.money.MoneyMath
import com.squareup.payment.OrderEntryEvents.CartChanged
import com.squareup.payment.OrderEntryEvents.CartItemAddType.UPDATE
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType.DECREASE_QUANTITY
import com.squareup.payment.OrderEntryEvents.CartItemDeleteType.REMOVE_FROM_CART
import com.squareup.payment.OrderEntryEvents.ChangeSource
import com.squareup.payment.OrderEntryEvents.ItemChangeType
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.client.Employee
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Objects
import com.squareup.util.Preconditions
import com.squareup.util.Res
import java.math.BigDecimal.ZERO
import java.util.ArrayList
import java.util.LinkedHashSet
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class) @SingleIn(LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val settings: AccountStatusSettings,
  private val voidCompSettings: VoidCompSettings,
  private val features: Features,
  private val currency: CurrencyCode,
  private val res: Res,
  private val tenderInEdit: TenderInEdit,
  private val employeeManagement: EmployeeManagement,
  private val categoryFactory: CatalogModelCategoryFactory
) : Transaction {
  private lateinit var _order: Order
  private var _paymentInFlight: Payment? = null
  private var _currentTicket: OpenTicket? = null

  /**
   * Pre-tax and post-tax rows split on isTaxable, so at most one shows, and neither shows when
   * nothing is due.
   */
  override fun shouldShowPreTaxAutoGratuityRow(): Boolean {
    val autoGratuity = autoGratuity
    return autoGratuity != null
        && autoGratuityAmountDue.amount > 0
        && autoGratuity.isTaxable
  }

  override fun shouldShowPostTaxAutoGratuityRow(): Boolean {
    val autoGratuity = autoGratuity
    return autoGratuity != null
        && autoGratuityAmountDue.amount > 0
        && !autoGratuity.isTaxable
  }

  /**
   * With comps enabled, comp discounts alone do not show the discount row.
   */
  override fun shouldShowDiscountRow(): Boolean =
    if (voidCompSettings.isCompEnabled) hasNonCompDiscounts() else hasDiscounts()

  override fun addSurcharge(surcharge: Surcharge) {
    // With the feature on, custom surcharges go through the adapter without a duplicate check;
    // every other surcharge goes to the order.
    if (features.isEnabled(Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY) &&
          surcharge is Surcharge.CustomSurcharge) {
      surchargeAdapter.addCustomSurcharge(surcharge)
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

  override fun replaceSurcharge(
    surcharge: Surcharge,
    changeSource: ChangeSource
  ) = replaceSurchargeByIndex(surcharge, changeSource, -1)

  /**
   * replaceSurcharge passes -1 as the index. The order path ignores the index, and an EDIT is
   * always posted.
   */
  override fun replaceSurchargeByIndex(surcharge: Surcharge, changeSource: ChangeSource, index: Int) {
    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY) &&
        surcharge is CustomSurcharge) {
      surchargeAdapter.replaceSurcharge(surcharge, index)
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
    // The id is read before removal, because the index no longer points at it afterwards.
    val id = surchargeAdapter.getCustomSurchargeIdByIndex(index)
    surchargeAdapter.removeCustomSurcharge(index, true)
    postChange(
        CartChanged.surchargeChanged(
            ItemChangeType.DELETE, ChangeSource.MANUAL, id))
  }

  override fun shouldShowCompRow(): Boolean =
    voidCompSettings.isCompEnabled && order.hasCompedItems()

  override fun getAdditionalTaxes(): Money = order.additionalTaxes

  override fun getAmountForDiscount(discount: Discount): Money =
      order.getAmountForDiscount(discount)

  override fun getAllDiscounts(): Money =
    order.negativeAllDiscounts.let {
      if (voidCompSettings.isCompEnabled) {
        // Comps are taken out of the discount total so they are not counted twice with the comp
        // row. With -700 here and allComps at -200, the result is -500.
        it.newBuilder().amount(it.amount - allComps.amount).build()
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
      autoGratuity != null

  override fun enableAutoGratuity(autoGratuity: AutoGratuity?) {
    // A null gratuity is ignored and posts nothing.
    if (autoGratuity != null) {
      order.addSurcharge(autoGratuity)
      postChange(CartChanged.surchargeChanged(ItemChangeType.ADD))
    }
  }

  override fun disableAutoGratuity(gratuityId: String) {
    order.removeSurcharge(gratuityId)
    postChange(CartChanged.surchargeChanged(ItemChangeType.DELETE))
  }

  override fun getAllSurchargeAmountDue(): Money = order.allSurchargesAmount

  override fun hasInclusiveTaxes(): Boolean = order.inclusiveTaxesAmount > 0

  override fun getAllTaxes(): Money = order.allTaxes

  override fun getGrandTotal(): Money {
    val zero = MoneyBuilder.of(0, currency)
    // The tip is null when no payment is in flight; if the sum is null, the total is zero in the
    // account currency.
    return MoneyMath.sumNullSafe(amountDue, tip) ?: zero
  }

  override fun getAmountToDisplayOnBuyerDisplayDisconnect(successfulPayment: Boolean): Money =
    if (successfulPayment) lastCapturedAmount else grandTotal

  override fun saveGrandTotalToDisplayOnBuyerDisconnect() {
    // This snapshot is returned on disconnect after a successful payment, instead of the live
    // total.
    lastCapturedAmount = grandTotal
  }

  override fun replaceItem(
    index: Int,
    item: CartItem
  ) = replaceItem(index, item, true)


  override fun replaceItem(
    index: Int,
    item: CartItem,
    invalidate: Boolean
  ) {
    // The delta must be read before replaceItem overwrites the old quantity. Going from 3 to 5
    // posts an add of 2, going from 3 to 1 posts a decrease of 2, and an unchanged quantity posts
    // an edit of the whole item.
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


  override fun getItems(): List<CartItem> = order.items
  override fun getNotVoidedItems(): List<CartItem> = order.notVoidedItems

  /**
   * Return the current ticket's voided items which have not yet been saved.
   */
  override fun getUnsavedVoidedItems(): List<CartItem> {
    val unsaved: MutableList<CartItem> = ArrayList()

    // The result is empty when voiding is off or the ticket has no void itemizations.
    if (voidCompSettings.isVoidEnabled) {
      val voidItemizations = _currentTicket
        ?.cart
        ?.line_items
        ?.void_itemization

      if (voidItemizations != null) {
        // These are client ids of voids already saved on the ticket; voided items missing from
        // this set are unsaved.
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

  override fun removeItem(i: Int) {
    val employeeInfo = employeeManagement.currentEmployeeInfo
    val item =
        order.removeItem(i, true, employeeInfo.createEmployeeProto(res))
    // This runs after removal, so the size has already shrunk: removing index 2 of 3 leaves size
    // 2.
    if (i == order.items.size) {
      // we deleted the last item, push up a keypad item proxy
      pushItem(buildKeypadItem())
    }
    postRemovedItem(item, REMOVE_FROM_CART)
  }

  override fun removeItem(itemId: String) {
    val employeeInfo = employeeManagement.currentEmployeeInfo
    postRemovedItem(
        order.removeItem(
          itemId,
          true,
          employeeInfo.createEmployeeProto(res),
          false
        ),
        REMOVE_FROM_CART
    )
  }

  /**
   * Adds a copy of the given item to the current order.
   */
  override fun repeatItem(itemId: String): CartItem {
    val added = order.repeatItem(itemId, res, categoryFactory)

    addOrderItem(added)

    return added
  }

  override fun voidItem(
    i: Int,
    reason: String,
    employee: Employee?
  ) {
    // This throws before the order is touched when voiding is disabled.
    Preconditions.checkState(voidCompSettings.isVoidEnabled, "Voiding is disabled.")
    postVoidedItem(
        order.voidItem(
          i,
          employee,
          reason,
          settings.deviceCredential?.token,
          settings.deviceCredential?.name
        )
    )
  }

  /**
   * Checks whether the cart holds items; it doesn't check the amount due.
   */
  override fun hasItems(): Boolean = order.run {
    // With two or more entries this is true without checking isInteresting; a lone entry counts
    // only when it is interesting.
    items.size > 1 || items.size > 0 && items[0].isInteresting()
  }

  override fun hasTaxableItems(): Boolean {
    for (item in order.items) {
      if (item.isInteresting && !item.isGiftCard) {
        return true
      }
    }
    return false
  }

  /**
   * hasItems() being true guarantees that items[0] exists.
   */
  override fun getEcomCheckoutLinkItemId(): String? =
    if (hasItems()) items[0].merchantCatalogObjectToken else null

  /**
   * A return or a discount alone keeps the transaction non-empty.
   */
  override fun isEmpty(): Boolean = !hasItems() && !hasReturn() && !hasDiscounts()

  override fun getKeypadPrice(): Money = MoneyBuilder.of(keypadPriceAmount, currency)

  /**
   * This is 0 when the top item has no unit price.
   */
  override fun getKeypadPriceAmount(): Long = peekItem().unitPriceOrNull()?.amount ?: 0

  override fun hasCompableItems(): Boolean {
    for (item in notVoidedItems) {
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

  /**
   * An order whose items are all voided reports false here, because all() on an empty list would
   * return true.
   */
  override fun isComped(): Boolean =
    if (isEmpty()) {
      false
    } else {
      val notVoidedItems = notVoidedItems
      if (notVoidedItems.isEmpty()) false
      else notVoidedItems.all { it.isComped }
    }

  override fun getTip(): Money? {
    return _paymentInFlight?.tip
  }

  override fun hasNonZeroTip(): Boolean {
    // A null tip counts as no tip.
    return tip?.let { it.amount > 0 } ?: false
  }

  override fun hasTip(): Boolean {
    return tip != null
  }

  override fun clearTip() {
    // This does nothing when no payment is in flight.
    _paymentInFlight?.setTip(null, null)
  }

  override fun getCard(): Card? {
    // This throws if the order has no sensitive values.
    return order.sensitiveValues!!.card
  }

  override fun setCard(newCard: Card?) {
    // A change is posted only when the card actually differs.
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

  override fun hasSplitTenderBillPayment(): Boolean {
    val payment = asBillPayment()
    return payment != null
        && (!payment.isSingleTender
            || payment.hasPartialAuthCardTenderInFlight())
  }

  override fun hasSplitTenderBillPaymentWithAtLeastOneTender(): Boolean {
    return hasSplitTenderBillPayment()
        && (tenderInEdit.isEditingTender
            || requireBillPayment().hasTenderInFlight()
            || requireBillPayment().hasTendered())
  }

  override fun upcomingPaymentExpectedToCoverRemainingAmount(): Boolean {
    // This is always true without a bill payment. For example, 3 splits with 2 captured leaves 1,
    // so it is true.
    return !hasBillPayment()
        || numSplitsTotal - requireBillPayment().capturedTenders.size <= 1
  }

  /**
   * Elvis binds tighter than &&, so this is (auth requested, or false) && not captured; the !! on
   * _paymentInFlight is reached only when an auth payment has requested authorization.
   */
  override fun hasUncapturedAuth(): Boolean {
    return asAuthPayment()?.hasRequestedAuthorization() ?: false
        && !_paymentInFlight!!.isCaptured
  }
}
