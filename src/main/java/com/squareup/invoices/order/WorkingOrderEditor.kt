/*
 * Keeps the working invoice Order in a BehaviorRelay and offers it to observers as a stream. init
 * seeds the relay, then inside a fees read rebuilds the order with the catalog taxes and pushes
 * that rebuilt order. The cart operations mutate the current Order in place through the
 * synchronized BehaviorRelay.update extension, which invalidates, changes and re-emits the same
 * instance. workingOrder() maps every emission, repricing it when the tax engine is on. The
 * customer-change subscription made in init lasts until onExitScope.
 */
package com.squareup.invoices.order

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.calc.constants.RoundingType
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Surcharge
import com.squareup.checkout.Tax
import com.squareup.invoices.edit.items.ItemSelectOrderEditor
import com.squareup.payment.Order
import com.squareup.payment.OrderProtoConversions
import com.squareup.prices.RxPricingEngineServiceWrapper
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.rolodex.Contact
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeesEditor
import com.squareup.util.rx2.plusAssign
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import mortar.MortarScope
import mortar.Scoped
import javax.inject.Inject
import javax.inject.Scope

/**
 * Mutable stateful holder of the working [Order] as well as an [ItemSelectOrderEditor].
 * Besides adding to the order, it also allows removing and replacing items.
 */
@WorkingOrderEditor.SharedScope
class WorkingOrderEditor @Inject constructor(
  private val workingOrderLogger: WorkingOrderLogger,
  private val settings: AccountStatusSettings,
  private val feesEditor: FeesEditor,
  private val rxPricingEngineServiceWrapper: RxPricingEngineServiceWrapper
) : ItemSelectOrderEditor, Scoped {

  /** The [order] is only considered initialized after [init] is called. */
  @Deprecated("Use workingOrder() instead.")
  override val order: Order
    get() = orderRelay.value
      ?: throw IllegalStateException("WorkingOrderEditor has not been initialized. Call init().")

  private val disposables = CompositeDisposable()
  /**
   * Empty until init is called, so the order getter and every update-based method throw before
   * then.
   */
  private val orderRelay = BehaviorRelay.create<Order>()

  override fun onExitScope() {
    // clear() rather than dispose() leaves the container usable, so a later init can add its
    // subscription again.
    disposables.clear()
  }

  fun init(order: Order) {
    // Emits the caller's order first, so the relay holds a value before the taxed rebuild is
    // pushed.
    orderRelay.accept(order)

    feesEditor.read {
      val roundingType = settings.paymentSettings.roundingType
      val taxes = Tax.mapCatalogTaxes(feesEditor.getTaxes())

      val orderWithAddedTaxes = order.updateWithTaxes(roundingType, taxes)

      // A customer change on the taxed order re-emits that same instance, so observers of
      // workingOrder() see the new customer.
      disposables += orderWithAddedTaxes.onCustomerChanged()
        .subscribe { orderRelay.accept(orderWithAddedTaxes) }

      // Emit a new order that's different from the initial order instance.
      orderRelay.accept(orderWithAddedTaxes)
    }
  }

  /**
   * Emits the working order, repriced by the pricing engine when the tax engine is enabled.
   */
  fun workingOrder(): Observable<Order> {
    // Subscribe to order updates from the order BehaviorRelay.
    // Use switchMapSingle for Order reconciliation from the pricing engine response.
    return orderRelay.switchMapSingle { order ->
      if (settings.taxSettings.isTaxEngineEnabled) {
        // switchMapSingle drops an in-flight reprice when a newer order arrives, so only the
        // latest order's result is emitted.
        rxPricingEngineServiceWrapper.repriceOrder(order)
      } else {
        // The tax engine setting is read on each emission, so toggling it applies to the next
        // order pushed.
        Single.just(order)
      }
    }
  }

  override fun addItemToCart(cartItem: CartItem) {
    val itemId = cartItem.itemId
    // A null item ID is logged as a placeholder instead of being skipped.
    workingOrderLogger.logAddItem(itemId ?: "No Item ID")

    // Throws IllegalStateException if init has not been called.
    orderRelay.update {
      it.pushItem(cartItem)
    }
  }

  override fun addDiscountToCart(discount: Discount) {
    workingOrderLogger.logAddDiscount()

    orderRelay.update {
      it.addDiscount(discount)
    }
  }

  override fun addSurchargeToCart(surcharge: Surcharge) {
    workingOrderLogger.logAddSurcharge()

    orderRelay.update {
      it.addSurcharge(surcharge)
    }
  }

  /**
   * Rebuilds this order with [automatedTaxes] added to its available taxes.
   */
  private fun Order.updateWithTaxes(
    roundingType: RoundingType,
    automatedTaxes: Map<String, Tax>
  ): Order {
    // The cart proto is only read here for currency and feature details, which are copied into a
    // fresh Order.
    val cart = getCartProtoForInvoice(amountDue, false)
    val currencyCode = cart.amounts.total_money.currency_code
    val featureDetails = cart.feature_details
    val buyerInfo = featureDetails?.buyer_info
    val availableInstrumentDetails = buyerInfo?.available_instrument_details
    val seating = featureDetails?.seating
    val coursingOptions = featureDetails?.coursing_options
    val appointmentDetails = featureDetails?.appointments_details
    val orderDetails = featureDetails?.order_details
    // The null-safe chain yields an empty set when there is no pricing engine state.
    val blacklistedDiscountIds = featureDetails?.pricing_engine_state?.blacklisted_discount_ids.orEmpty().toSet()

    val couponsAndCartDiscountsById = OrderProtoConversions.deriveAddedCouponsAndCartScopeDiscounts(items)

    // With map plus, an automated tax whose key matches an existing available tax replaces it;
    // surcharges sharing an ID keep the last one.
    return Order.Builder()
      .currencyCode(currencyCode)
      .roundingType(roundingType)
      .items(items)
      .availableTaxes(availableTaxes + automatedTaxes)
      .addedCouponsAndCartScopeDiscountsById(couponsAndCartDiscountsById)
      .addedCouponsAndCartScopeDiscountEventsById(
        OrderProtoConversions.deriveAddedCouponsAndCartScopeDiscountEvents(items, couponsAndCartDiscountsById)
      )
      .surcharges(surcharges.associateBy { it.id() }.toMutableMap())
      .customerSummary(buyerInfo)
      .customerInstruments(availableInstrumentDetails)
      .seating(seating)
      .coursing(coursingOptions)
      .appointmentDetails(appointmentDetails)
      .orderDetails(orderDetails)
      .discountApplicationIdEnabled(discountApplicationIdEnabled)
      .blacklistedDiscounts(blacklistedDiscountIds)
      .build()
  }

  override fun removeSurchargeFromCart(surchargeId: String) {
    orderRelay.update {
      it.removeSurcharge(surchargeId)
    }
  }

  fun removeItemFromCart(indexToRemove: Int) {
    orderRelay.update {
      it.removeItem(indexToRemove)
    }
  }

  fun popUninterestingItem() {
    orderRelay.update {
      it.popUninterestingItem()
    }
  }

  fun replaceItemInCart(
    indexToReplace: Int,
    orderItem: CartItem
  ) {
    // Only custom-amount variations are logged; the replacement happens for every item.
    if (orderItem.backingType == Itemization.Configuration.BackingType.CUSTOM_ITEM_VARIATION) {
      workingOrderLogger.logAddOrEditCustomAmount()
    }

    orderRelay.update {
      it.replaceItem(indexToReplace, orderItem)
    }
  }

  fun setCustomer(contact: Contact) {
    // Only the contact is set; the other two arguments are passed as null.
    orderRelay.update {
      it.setCustomer(contact, null, null)
    }
  }

  /**
   * Replaces the working order with the specified [Order].
   */
  fun update(order: Order) {
    // Unlike the update extension, this swaps in a different instance and does not invalidate it.
    orderRelay.accept(order)
  }

  /**
   * Nothing is set up here; the subscription is created in init.
   */
  override fun onEnterScope(scope: MortarScope) {
  }

  /** Scope annotation for [WorkingOrderEditor]. */
  @Scope
  annotation class SharedScope
}
