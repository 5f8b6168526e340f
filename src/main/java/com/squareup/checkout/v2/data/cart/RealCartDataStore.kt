/*
 * Serves the checkout cart screens from the single Transaction. The cart, payment settings and
 * printer capabilities are flows rebuilt whenever the transaction's cart changes, resets or gets
 * an order, and each flow drops repeats of an equal value. Keypad, item, surcharge and sale
 * actions are passed straight to the transaction. readCartData turns the order into CartData: it
 * splits off the top keypad item and maps items, custom surcharges and discounts into the cart
 * models.
 */
package com.squareup.checkout.v2.data.cart

import com.squareup.api.ApiTransactionState
import com.squareup.checkout.CartItem
import com.squareup.checkout.Surcharge
import com.squareup.checkout.customSurcharges
import com.squareup.checkout.v2.data.cart.model.CartData
import com.squareup.checkout.v2.data.cart.model.CartItemData
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.checkout.v2.data.cart.model.CheckoutPaymentSettings
import com.squareup.checkout.v2.data.cart.model.DiscountData
import com.squareup.checkout.v2.data.cart.model.PrinterCapabilities
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CHECKOUT_V2_CAN_SKIP_REVIEW_SALE
import com.squareup.shared.catalog.utils.Dineros
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import mortar.MortarScope

/**
 * The [CartDataStore] over the [Transaction], the order being built: the cart is read from the
 * transaction each time it changes, and every update goes to the transaction.
 */
@SingleIn(ActivityScope::class)
class RealCartDataStore @Inject constructor(
  private val transaction: Transaction,
  private val features: Features,
  private val tenderFactory: TenderFactory,
  private val paymentHudToaster: PaymentHudToaster,
  private val apiTransactionState: ApiTransactionState,
  private val printerStations: PrinterStations
) : CartDataStore {

  /** Emits each time the transaction's cart may have changed. */
  private val cartUpdates: Observable<Unit> =
    Observable.merge(
        transaction.cartChanges().map { },
        transaction.transactionReset().map { },
        transaction.orderCreated().map { }
    )
        .startWith(Unit)

  /**
   * Re-reads the whole cart on any change signal or flip of the skip-review-sale flag. Because the
   * change signal starts with Unit, the first cart is read as soon as the flag emits its first
   * value.
   */
  override val cartData: Flow<CartData> =
    Observable.combineLatest(
        cartUpdates,
        features.enabled(CHECKOUT_V2_CAN_SKIP_REVIEW_SALE)
    ) { _, skipReviewSaleEnabled -> readCartData(skipReviewSaleEnabled) }
        .asFlow()
        .distinctUntilChanged()

  /**
   * True once a transaction was completed and the cart reset, until the cart changes again.
   */
  override fun hasCompletedTransactionRecently(): Flow<Boolean> =
    Observable.merge(
        transaction.transactionReset(),
        transaction.cartChanges().map { false }
    )
        .startWith(false)
        .asFlow()
        .distinctUntilChanged()

  override val paymentSettings: Flow<CheckoutPaymentSettings> =
    cartUpdates
        .map {
          // Read again on every cart update. When auto return is off, the timeout is reported as 0
          // rather than the stored value.
          val autoReturn = apiTransactionState.hasReceiptScreenTimeout()
          CheckoutPaymentSettings(
              isAutoReturnEnabled = autoReturn,
              autoReturnTimeoutMs = if (autoReturn) apiTransactionState.receiptScreenTimeout else 0L
          )
        }
        .asFlow()
        .distinctUntilChanged()

  override val printerCapabilities: Flow<PrinterCapabilities> =
    cartUpdates
        .map {
          // Stations are checked only when a cart update fires, so a printer enabled or disabled
          // in between shows up with the next cart change.
          PrinterCapabilities(
              canPrintReceipts =
                printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS),
              canPrintTickets =
                printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.TICKETS)
          )
        }
        .asFlow()
        .distinctUntilChanged()

  override fun hasEmptyKeypadItem(): Boolean = transaction.hasEmptyKeypadItem()

  /**
   * A note of only whitespace counts as no note.
   */
  override fun hasKeypadItemNote(): Boolean = transaction.keypadNote.isNotBlank()

  override fun isOpenTicket(): Boolean = transaction.hasTicket()

  override var keypadItemNote: String
    get() = transaction.keypadNote
    set(value) {
      transaction.keypadNote = value
    }

  override fun setKeypadItemPrice(price: Long) {
    transaction.setKeypadPrice(price)
  }

  override fun commitKeypadItem() {
    transaction.commitKeypadItem()
  }

  /** Commits [amount] as its own item, then puts back the amount that was typed. */
  override fun addQuickAmount(amount: Long) {
    // The typed amount is saved before setKeypadPrice overwrites it, and put back after the commit
    // so the entry survives the quick add. For a typed 500 and a quick amount 1000, an item of
    // 1000 is committed and the keypad price is set back to 500.
    val previousAmount = transaction.getKeypadPriceAmount()
    transaction.setKeypadPrice(amount)
    transaction.commitKeypadItem()
    transaction.setKeypadPrice(previousAmount)
  }

  override fun performNoSalePaymentAndReset() {
    transaction.performNoSalePaymentAndReset(tenderFactory)
  }

  override fun clearKeypadItem() {
    transaction.clearKeypadItem()
  }

  override fun clearSale() {
    // Coupons are handed back before the reset clears the order, and the reset is tagged with this
    // method's name.
    transaction.returnAllCoupons()
    transaction.reset("RealCartDataStore#clearSale")
  }

  override fun clearNewItemsFromOpenTicket() {
    transaction.removeUnlockedItems(true)
  }

  override fun clearCardIfSet() {
    // Leaves the transaction untouched when no card is set.
    if (transaction.hasCard()) {
      transaction.card = null
    }
  }

  override fun removeItem(index: Int) {
    transaction.removeItem(index)
  }

  /**
   * Custom surcharges are disabled by their position, while removeServiceCharge goes by backing
   * id.
   */
  override fun removeCustomSurcharge(index: Int) {
    transaction.disableCustomSurcharge(index)
  }

  override fun removeServiceCharge(id: BackingId) {
    transaction.disableSurcharge(id.requireValue())
  }

  override fun canDiscountApplyToCart(discountCatalogId: String): Boolean =
    transaction.catalogDiscountMayApplyAtCartScope(discountCatalogId)

  override fun showPaymentOutOfRangeHud() {
    paymentHudToaster.toastPaymentOutOfRange(transaction)
  }

  /**
   * Both scope hooks do nothing, because the flows are built once with the store.
   */
  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }

  /**
   * The top item of the order is the keypad item; it is the cart's keypad item while it holds an
   * amount or a note, and never one of the cart's items.
   */
  private fun readCartData(skipReviewSaleEnabled: Boolean): CartData {
    // Without an order the cart is empty, but it still carries the skip-review-sale flag.
    if (!transaction.hasOrder()) {
      return CartData(emptyList(), emptyList(), null, skipReviewSaleEnabled)
    }
    val order = transaction.order
    val orderItems = order.items
    // For order items A, B and K, with K a custom item, the cart items are A and B. K becomes the
    // keypad item unless the keypad is empty, in which case it is dropped from both.
    val top = orderItems.lastOrNull()
    val hasKeypadItemOnTop = top != null && top.isCustomItem
    val items = if (hasKeypadItemOnTop) orderItems.dropLast(1) else orderItems
    val keypadItem = if (hasKeypadItemOnTop && !transaction.hasEmptyKeypadItem()) top else null
    return CartData(
        items = items.filter { !it.isVoided }.map { it.toCartItemData() },
        serviceCharges = order.surcharges.customSurcharges.map {
          // Each charge's applied amount is the base amount the order computes for it.
          it.toCartServiceCharge(order.getSurchargeBaseAmount(it))
        },
        keypadItem = keypadItem?.toCartItemData(),
        isSkipReviewSaleEnabled = skipReviewSaleEnabled
    )
  }

  private fun CartItem.toCartItemData(): CartItemData {
    // Computed once, and used both as the item total and for the discount's currency.
    val total = total()
    return CartItemData(
        id = idPair?.client_id.toBackingId(),
        name = itemName.orEmpty(),
        quantity = quantity.toInt(),
        totalAmount = total,
        isCustomItem = isCustomItem,
        discountApplied = discountData(total)
    )
  }

  private fun Surcharge.CustomSurcharge.toCartServiceCharge(appliedAmount: Money) =
    CartServiceCharge(
        id = id().toBackingId(),
        clientId = idPair.client_id.toBackingId(),
        name = name.orEmpty(),
        amount = Dineros.toMoneyOrNull(amountMoney),
        percentage = percentage(),
        calculationPhase = phase(),
        appliedAmount = appliedAmount,
        selectedTaxIds = appliedTaxes().keys
    )

  /**
   * Null, empty and blank ids all map to UnknownId.
   */
  private fun String?.toBackingId(): BackingId =
    if (isNullOrBlank()) BackingId.UnknownId else BackingId.Id(this)

  /** The first discount applied to the item, with all its applied discounts' amount. */
  private fun CartItem.discountData(total: Money?): DiscountData {
    // Items with no applied discount give NoDiscount before any amounts are looked up.
    val discount = appliedDiscounts.values.firstOrNull() ?: return DiscountData.NoDiscount
    val amounts = transaction.getOrderAdjustmentAmountsByIdForItemization(this)
    // Sums the order's adjustment amount for every applied discount id, with missing ids counting
    // as 0. Math.abs makes the sum positive, so discounts of -200 and -50 show as one discount of
    // 250, named after the first.
    val discountAmount = appliedDiscounts.keys.sumOf { amounts[it] ?: 0L }
    return DiscountData.Discount(
        name = discount.name.orEmpty(),
        amount = Money(Math.abs(discountAmount), total?.currency_code)
    )
  }
}
