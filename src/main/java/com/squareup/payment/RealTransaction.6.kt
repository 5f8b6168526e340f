package com.squareup.payment

import android.annotation.SuppressLint
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardInfo
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.TransactionDropPaymentEvent
import com.squareup.money.MoneyBuilder
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.protos.client.bills.Carts
import com.squareup.protos.client.bills.Itemization
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.crm.ReturnCouponTask
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.TipSettings
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.util.Res
import com.squareup.util.logIfNotThread
import java.util.Collections
import javax.inject.Inject
import timber.log.Timber

@Suppress("LongParameterList", "TooManyFunctions", "UnusedPrivateMember")
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val currency: CurrencyCode,
  private val userId: String,
  private val settings: AccountStatusSettings,
  private val billPaymentFactory: BillPayment.Factory,
  private val invoicePaymentFactory: InvoicePayment.Factory,
  private val res: Res,
  private val analytics: Analytics,
  private val tenderInEdit: TenderInEdit,
  private val employeeManagement: EmployeeManagement,
  private val voidCompSettings: VoidCompSettings,
  private val retrofitQueue: RetrofitQueue,
  private val availableDiscountsStore: AvailableDiscountsStore,
  private val mainThreadEnforcer: ThreadEnforcer,
  private val paymentFlowTaskProviderFactory: PaymentFlowTaskProvider.Factory,
  private val features: Features
) : Transaction {

  private lateinit var _order: Order
  private var nextAvailableTaxes: Map<String, Tax>? = null
  private var nextAvailableTaxRules: List<OrderTaxRule>? = null
  private var _paymentInFlight: Payment? = null
  private var _appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo? = null
  private var _isDelayCapture = false
  private var _paymentConfig: PaymentConfig? = null

  private var receiptForLastPayment: PaymentReceipt? = null

  /**
   * The payment id is read before the field is nulled so the analytics event and breadcrumb can
   * name the dropped payment. The tender in edit is reset too, so no tender outlives its payment.
   */
  private fun clearPaymentInFlight(logReason: String) {
    mainThreadEnforcer.logIfNotThread()
    val paymentId = _paymentInFlight?.getUniqueClientId()
    analytics.logEvent(TransactionDropPaymentEvent(paymentId, logReason))
    val drop = java.lang.String.format(
        "Transaction#clearPaymentInFlight reason:[%s] id:[%s]", logReason, paymentId)
    Breadcrumb.drop(drop)
    _paymentInFlight = null
    tenderInEdit.reset()
  }

  override fun getSmartCardTenderCardInfo(): CardInfo? {
    return if (tenderInEdit.isSmartCardTender) {
      tenderInEdit.requireSmartCardTender()
          .getCardInfo()
    } else {
      null
    }
  }

  /**
   * Resets only when the next available taxes or tax rules differ from those the order was built
   * with. Equal values leave the order untouched.
   */
  override fun checkFees() {
    if (eligibleForReset()) {
      val refreshedTaxes = getNextAvailableTaxes()
      val currentTaxes = _order.getAvailableTaxes()
      if (refreshedTaxes != currentTaxes ||
          getNextAvailableTaxRules() != _order.getAvailableTaxRules()
      ) {
        reset("Transaction#checkFees")
      }
    }
  }

  override fun checkDiscounts() {
    if (eligibleForReset()) {
      val refreshed = getNextAvailableDiscounts()
      val current = availableDiscountsStore.getAvailableCogsDiscounts()
      if (refreshed != current) {
        reset("Transaction#checkDiscounts")
      }
    }
  }

  /**
   * True only when some tax is present and not all of it is inclusive. For example, 100 total and
   * 100 inclusive gives false, while 100 total and 40 inclusive gives true. Zero taxes always
   * gives false.
   */
  override fun shouldShowIncludesTaxes(): Boolean {
    val allTaxesAmount = _order.getAllTaxesAmount()
    return ((allTaxesAmount > 0L)
        && (allTaxesAmount != _order.getInclusiveTaxesAmount()))
  }

  /**
   * Checks the lateinit first so callers never touch an uninitialized _order. Orders tied to a
   * ticket are never reset here.
   */
  override fun eligibleForReset(): Boolean {
    return (this::_order.isInitialized && !hasTicket())
  }

  private fun resetUniqueKey() {
    getOrder().invalidate()
  }

  /**
   * Compares the injected user with the user on the current order and on the in-flight payment's
   * order. Any mismatch resets the transaction, except the case guarded below.
   */
  private fun verifyUser() {
    val nextOrderUser = userId
    val currentOrderUser = getOrder().getUserId()
    val currentPaymentUser = if (_paymentInFlight != null) {
      _paymentInFlight!!.getOrder()?.getUserId()
    } else {
      null
    }
    if (!(nextOrderUser == currentOrderUser)
        || (currentPaymentUser != null && !(nextOrderUser
            == currentPaymentUser))
    ) {
      // If the in-flight payment belongs to a different user than the current order, the state is
      // contradictory. It fails hard instead of being reset silently.
      if ((currentPaymentUser != null)
          && !(currentPaymentUser == currentOrderUser)
      ) {
        throw AssertionError(
            java.lang.String.format(
                "Inconsistent next (%s) and in-flight (%s)", currentOrderUser,
                currentPaymentUser
            )
        )
      }
      Timber.tag("Transaction")
          .d(
              "User changed, abandoning this payment." + " User was %s, is %s", currentOrderUser,
              nextOrderUser
          )
      reset("Transaction#verifyUser")
    }
  }

  override fun returnAllCoupons() {
    val appliedDiscounts = _order.getAddedCouponsAndCartScopeDiscounts()
    for (discount in appliedDiscounts.values) {
      returnCouponIfEligible(discount)
    }
  }

  /**
   * Return any active LOYALTY coupons from the order that are not also applied on any items.
   */
  private fun returnAllUnusedCoupons() {
    // A null item list means there is nothing to compare against, so no coupons are returned.
    if (_order.getCart().getItems() == null) {
      return
    }
    val appliedDiscounts = _order.getAddedCouponsAndCartScopeDiscounts()
    // A coupon is returned only when no item carries its id among its applied discounts. Cost
    // grows with coupons times items.
    for (discount in appliedDiscounts.values) {
      var discountIsOnItem = false
      for (item in _order.getItems()) {
        if (item.appliedDiscounts.containsKey(discount.id)) {
          discountIsOnItem = true
          break
        }
      }
      if (!discountIsOnItem) {
        returnCouponIfEligible(discount)
      }
    }
  }

  private fun returnCouponIfEligible(discount: Discount?) {
    // Only LOYALTY coupons are queued for return. Null and other discounts are ignored.
    if (discount != null && discount.isCoupon && (Coupon.Reason.LOYALTY == discount.getCouponReason())) {
      retrofitQueue.add(ReturnCouponTask(discount))
    }
  }

  private fun returnCouponIfEligible(discountId: String) {
    returnCouponIfEligible(_order.getAddedCouponsAndCartScopeDiscounts()[discountId])
  }

  override fun startSplitTenderBillPayment(): BillPayment {
    return startBillPayment(false)
  }

  override fun startSingleTenderBillPayment(): BillPayment {
    return startBillPayment(true)
  }

  private fun startBillPayment(singleTender: Boolean): BillPayment {
    // Throws before any payment is created if the order belongs to another user.
    assertSameUser()

    val tipSettings: TipSettings = getTipSettings()
    // getPaymentConfig() is called twice, but the first call caches it, so the task provider and
    // the payment receive the same config.
    val payment = billPaymentFactory.create(
        singleTender, getOrder(), tipSettings, getApiClientId(),
        _isDelayCapture, paymentFlowTaskProviderFactory.create(getPaymentConfig()), getPaymentConfig()
    )
    _paymentInFlight = payment
    return payment
  }

  /**
   * Built lazily from the amount due at the first call and cached. Later changes to the order do
   * not update a cached config unless setPaymentConfig replaces it.
   */
  override fun getPaymentConfig(): PaymentConfig {
    val total = getOrder().getAmountDue()
    // For an amount due of 12.50, the default config carries 12.50, a zero amount in the same
    // currency, and 12.50 again.
    return _paymentConfig ?: PaymentConfig(
        null, total, MoneyBuilder.of(0L, total.currency_code), total, null, null, null
    ).also {
      _paymentConfig = it
    }
  }

  override fun setPaymentConfig(paymentConfig: PaymentConfig) {
    _paymentConfig = paymentConfig
  }

  override fun hasValidOrderAmountDueSnapshot(): Boolean {
    val orderAmountDueSnapshot = _paymentConfig?.orderAmountDueSnapshot
    // With the feature off or no snapshot recorded, the snapshot is treated as valid.
    return if (features.isEnabled(Features.Feature.VALIDATE_ORDER_AMOUNT_SNAPSHOT) && orderAmountDueSnapshot != null) {
      getOrder().getAmountDue() == orderAmountDueSnapshot
    } else {
      true
    }
  }

  override fun startInvoicePayment(): InvoicePayment {
    assertSameUser()
    val invoicePayment: InvoicePayment =
      invoicePaymentFactory.create(getOrder())
    _paymentInFlight = invoicePayment
    return invoicePayment
  }

  override fun requiresSynchronousAuthorization(): Boolean {
    return getOrder().requiresSynchronousAuthorization()
  }

  override fun hasGiftCardItem(): Boolean {
    return getOrder().hasGiftCardItem()
  }

  override fun hasGiftCardItemWithServerId(serverId: String): Boolean {
    return getOrder().hasGiftCardItemWithServerId(serverId)
  }

  override fun getGiftCardTotal(): Money {
    return getOrder().getGiftCardTotal()
  }

  override fun paymentIsBelowMinimum(): Boolean {
    // Both bounds are strict. An amount equal to the minimum or maximum is within range. A null
    // amount throws.
    return getTenderAmountDue().amount!! < getTransactionMinimum()
  }

  override fun paymentIsAboveMaximum(): Boolean {
    return getTenderAmountDue().amount!! > getTransactionMaximum()
  }

  override fun getTransactionMinimum(): Long {
    return settings.getPaymentSettings().getTransactionMinimum()
  }

  override fun paymentIsWithinRange(): Boolean {
    return !paymentIsBelowMinimum() && !paymentIsAboveMaximum()
  }

  /**
   * Requires a nonzero comp total, so an order that is zero for other reasons does not count as
   * fully comped.
   */
  override fun isFullyComped(): Boolean {
    return (voidCompSettings.isCompEnabled && getAllComps().amount != 0L
        && getAmountDue().amount == 0L)
  }

  override fun getTransactionMaximum(): Long {
    return settings.getPaymentSettings().getTransactionMaximum()
  }

  override fun cardOptionShouldBeEnabled(): Boolean {
    return (cardOption() == CardOptionEnabled.ShouldBeEnabled)
  }

  /**
   * Limits apply only when the account accepts cards; otherwise this is always ShouldBeEnabled.
   * Below-minimum is checked first, so it wins if both could apply.
   */
  override fun cardOption(): CardOptionEnabled {
    if (settings.getOnboardingSettings().acceptsCards()) {
      if (paymentIsBelowMinimum()) {
        return CardOptionEnabled.ShouldBeDisabled.BelowMin
      }
      if (paymentIsAboveMaximum()) {
        return CardOptionEnabled.ShouldBeDisabled.AboveMax
      }
    }
    return CardOptionEnabled.ShouldBeEnabled
  }

  override fun requireTippingPayment(): AcceptsTips {
    return requirePayment() as AcceptsTips
  }

  override fun requireSignedPayment(): AcceptsSignature {
    return requirePayment() as AcceptsSignature
  }

  override fun hasLostPayment(): Boolean {
    return getLostPayment()
  }

  override fun requirePayment(): Payment {
    return checkNotNull(_paymentInFlight) { "Expected payment to be non-null" }
  }

  override fun endCurrentTenderAndCreateReceipt() {
    // Each call replaces the previous receipt, so only the most recent tender's receipt is kept.
    receiptForLastPayment = requirePayment().endCurrentTenderAndCreateReceipt()
  }

  override fun hasReceiptForLastPayment(): Boolean {
    return receiptForLastPayment != null
  }

  override fun requireReceiptForLastPayment(): PaymentReceipt {
    return checkNotNull(receiptForLastPayment) { "No receipt in flight!" }
  }

  override fun asAuthPayment(): RequiresAuthorization? {
    // The type check guards the cast in requireAuthPayment, which would throw on a null or
    // non-matching payment.
    return if (_paymentInFlight is RequiresAuthorization) requireAuthPayment() else null
  }

  override fun requireAuthPayment(): RequiresAuthorization {
    return _paymentInFlight as RequiresAuthorization
  }

  override fun asBillPayment(): BillPayment? {
    return if (_paymentInFlight is BillPayment) requireBillPayment() else null
  }

  override fun hasBillPayment(): Boolean {
    return asBillPayment() != null
  }

  override fun hasPayment(): Boolean {
    return _paymentInFlight != null
  }

  override fun requireBillPayment(): BillPayment {
    return requirePayment() as BillPayment
  }

  override fun hasInvoicePayment(): Boolean {
    return asInvoicePayment() != null
  }

  override fun asInvoicePayment(): InvoicePayment? {
    return (if (_paymentInFlight is InvoicePayment) requireInvoicePayment() else null)
  }

  override fun requireInvoicePayment(): InvoicePayment {
    return requirePayment() as InvoicePayment
  }

  /**
   * Employee attribution for newly-added, timed items. When appointments are not enabled, should
   * return null.
   *
   * - If the employee does not have permissions to create a timed item for someone else,
   * defaults to the logged in employee.
   * - If the employee does have permission to create a timed item for someone else,
   * defaults to the last employee to have timed services on the order.
   */
  @SuppressLint("AppointmentsDependency")
  override fun getDefaultEmployeeAttribution(): Itemization.EmployeeAttribution? {
    if (_appointmentItemConfigurationInfo == null) {
      // Attributions should only exist when appointments is enabled.
      return null
    }

    @Suppress("DEPRECATION")
    val estimatedEmployee = employeeManagement.getCurrentEmployeeInfo()
        .createEmployeeProtoNonNull(res)

    var defaultEmployeeAttribution = Itemization.EmployeeAttribution.Builder()
        .employee(estimatedEmployee)
        .build()

    if (employeeManagement.hasPermission(Permission.MANAGE_ALL_CALENDARS)) {
      // If the employee has permission to manage other employee's calendars, last employee attribution on the cart wins.
      val cart = _order.getCartProtoForAppointment()
      defaultEmployeeAttribution =
        Carts.lastEmployeeAttribution(cart, defaultEmployeeAttribution)
    }
    return defaultEmployeeAttribution
  }

  /**
   * Zero amount in the transaction currency. It uses the next available taxes, not the ones the
   * order was built with.
   */
  override fun buildKeypadItem(): CartItem {
    return buildCustomAmountItem(
        MoneyBuilder.of(0L, currency),
        getNextAvailableTaxes(),
        getAvailableTaxRules(),
        getOrder().getAddedCouponsAndCartScopeDiscounts(),
        getCurrentDiningOption(),
        getDefaultEmployeeAttribution()
    )
  }

  override fun peekItem(): CartItem {
    return getOrder().peekItem()
  }

  override fun popItem(): CartItem {
    return getOrder().popItem()
  }

  override fun pushItem(item: CartItem) {
    getOrder().pushItem(item)
  }

  /**
   * Override the taxes selected for the item, based on whether the order is Retail Shipping.
   *
   * For shipping orders, the item's taxes are replaced by the applied taxes that are applied to
   * all items in the order.
   */
  private fun maybeAdjustTaxesForShippingOrder(item: CartItem): CartItem {
    var newKeypadItem = item
    if (isShippingOrder()) {
      // Item taxes are cleared first, so only the taxes applied to every item in the order end up
      // on the item.
      val cleanItem: CartItem = newKeypadItem.buildUpon()
          .appliedTaxes(emptyMap())
          .build()
      val appliedTaxes: Collection<Tax> = Collections.unmodifiableCollection(
          getAppliedTaxes().values
      )
      val appliedTaxesForAllItem = appliedTaxes.extractTaxesAppliedToAllItems(_order.getItems())
      newKeypadItem = applyTaxes(cleanItem, appliedTaxesForAllItem)
    }
    return newKeypadItem
  }

  override fun hasOrder(): Boolean {
    return this::_order.isInitialized
  }

  /**
   * The order must be assigned before building the keypad item. buildKeypadItem calls getOrder()
   * and reads coupons, which would throw on an uninitialized _order.
   */
  private fun setOrderWithEmptyKeypadItem(order: Order) {
    _order = order
    order.pushItem(buildKeypadItem())
  }

  override fun assertSameUser() {
    val order = getOrder()
    // Compares the order's user with the injected logged-in user.
    if (order.getUserId() != userId) {
      throw AssertionError(
          java.lang.String.format(
              "Wrong user, expected %s, got %s", order.getUserId(),
              userId
          )
      )
    }
  }

  override fun postEverythingChanged(viaTicket: Boolean) {
    postChange(OrderEntryEvents.CartChanged.everythingChanged(viaTicket))
  }

  override fun postTaxChanged(changeType: OrderEntryEvents.ItemChangeType) {
    postChange(OrderEntryEvents.CartChanged.taxesChanged(changeType))
  }

  override fun postDiningOptionChanged() {
    postChange(OrderEntryEvents.CartChanged.diningOptionChanged())
  }
}
