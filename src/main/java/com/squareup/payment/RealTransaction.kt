package com.squareup.payment

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.BundleKey
import com.squareup.IsReaderSdkApp
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadEventSink
import com.squareup.checkout.Tax
import com.squareup.checkoutflow.datamodels.payment.PaymentConfig
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureSettingsProvider
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.log.tickets.OpenTicketsLogger
import com.squareup.money.MoneyMath
import com.squareup.permissions.EmployeeManagement
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.queue.Tasks
import com.squareup.queue.retrofit.RetrofitQueue
import com.squareup.resource.selection.AppointmentItemConfigurationInfo
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.TipSettings
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.tickets.OpenTicket
import com.squareup.tickets.Tickets
import com.squareup.tickets.voidcomp.VoidCompSettings
import com.squareup.ui.main.DiningOptionCache
import com.squareup.ui.main.TransactionMetrics
import com.squareup.user.UserId
import com.squareup.util.Res
import io.reactivex.Observable
import java.util.Collections
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealTransaction @Inject constructor(
  private val orderKey: BundleKey<RealOrder>,
  private val nextTaxesKey: BundleKey<Map<String, Tax>>,
  private val nextTaxRulesKey: BundleKey<List<OrderTaxRule>>,
  private val nextDiscountsKey: BundleKey<List<CatalogDiscount>>,
  private val bus: BadEventSink,
  private val currency: CurrencyCode,
  @UserId private val userId: String,
  private val settings: AccountStatusSettings,
  private val billPaymentFactory: BillPayment.Factory,
  private val invoicePaymentFactory: InvoicePayment.Factory,
  private val transactionMetrics: TransactionMetrics,
  private val tickets: Tickets,
  private val res: Res,
  private val ticketsLogger: OpenTicketsLogger,
  private val diningOptionCache: DiningOptionCache,
  private val analytics: Analytics,
  private val tenderInEdit: TenderInEdit,
  private val employeeManagement: EmployeeManagement,
  private val voidCompSettings: VoidCompSettings,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  private val tipSettingsKey: BundleKey<TipSettings>,
  @Tasks private val retrofitQueue: RetrofitQueue,
  private val availableDiscountsStore: AvailableDiscountsStore,
  @Main private val mainThreadEnforcer: ThreadEnforcer,
  private val paymentFlowTaskProviderFactory: PaymentFlowTaskProvider.Factory,
  private val features: Features,
  private val categoryFactory: CatalogModelCategoryFactory,
  private val signatureSettingsProvider: SignatureSettingsProvider
) : Transaction {
  private var _isDelayCapture = false

  private var receiptScreenStrategy: Transaction.ReceiptScreenStrategy =
    Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT

  override val isDelayCapture: Boolean = _isDelayCapture

  // These defaults are the immutable empty collections, so callers must assign new ones rather
  // than add to them.
  override var nextAvailableTaxes: Map<String, Tax> = Collections.emptyMap()
  override var nextAvailableTaxRules: List<OrderTaxRule> = Collections.emptyList()
  override var nextAvailableDiscounts: List<CatalogDiscount> = Collections.emptyList()
  private lateinit var _order: Order
  private var _appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo? = null
  private var _paymentInFlight: Payment? = null
  private var _paymentConfig: PaymentConfig? = null
  private var _currentTicket: OpenTicket? = null
  private var _isTaxEngineDisabled = false
  private var receiptForLastPayment: PaymentReceipt? = null
  private var skipSignature = false
  // BehaviorRelay replays its latest Observable to each new subscriber.
  override val orderCustomerChanged: BehaviorRelay<Observable<Unit>> = BehaviorRelay.create()
  override var canStillNameCart = true
  override var apiClientId: String? = null

  override var startedFromChargeButton = false
  override var allowSplitTender = false
  override var lostPayment: Boolean = false
  override var shouldPreserveCustomerOnNextReset = false
  override var ignoreTransactionLimits = false
  override var lastCapturedAmount: Money? = null
  private var tipSettingsOverride: TipSettings? = null

  /**
   * Can be updated to reflect how many splits someone has to work with when running split tender.
   */
  override var numSplitsTotal: Long = 0
  // Null whenever no payment is in flight.
  override val payment: Payment?
    get() = _paymentInFlight
  override val order: Order
    get() {
      // hasOrder() is checked first, so reading the order before one is set fails with this
      // message instead of an uninitialized lateinit error.
      check(hasOrder()) { "You did not register the ${RealTransaction::class.java.name} bundler (see getBundler())" }
      return _order
    }
  override val currentTicket: OpenTicket?
    get() = _currentTicket
  // These PublishRelays emit only to current subscribers and replay nothing to late ones.
  override val cartChanges: PublishRelay<OrderEntryEvents.CartChanged> = PublishRelay.create()
  override val orderCreated: PublishRelay<Order> = PublishRelay.create()
  override val transactionResetRelay: PublishRelay<Boolean> = PublishRelay.create()
  override val isTaxEngineDisabled: Boolean
    get() = _isTaxEngineDisabled
  override val appointmentItemConfigurationInfo: AppointmentItemConfigurationInfo?
    get() = _appointmentItemConfigurationInfo
  override val currentEmployeeToken: String?
    get() = employeeManagement.currentEmployeeToken

  override val amountDue: Money
    get() {
      val config = _paymentConfig
      // The payment config's amount wins only when the feature is on and a config is set;
      // otherwise the order decides.
      return if (features.isEnabled(Features.Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG) && config != null) {
        config.amountToCollect
      } else {
        order.amountDue
      }
    }

  // Subtracts the tax prorated to the given amount, when that tax is positive and smaller than it.
  override fun getAmountWithoutTax(amount: Money): Money {
    var unTaxedAmount = amount
    // For example, with 10.00 due, 1.00 of total tax and an amount of 5.00, the prorated tax is
    // 0.50 and 4.50 is returned.
    val taxAmount = MoneyMath.prorateAmountNullSafe(amountDue, amount, allTaxes)

    // A zero or negative tax, or one not smaller than the amount, leaves the amount unchanged, so
    // the result is never zero or negative.
    if (MoneyMath.isPositive(taxAmount) && MoneyMath.greaterThanNullSafe(amount, taxAmount)) {
      unTaxedAmount = MoneyMath.subtract(amount, taxAmount)
    }

    return unTaxedAmount
  }

  override val tenderAmountDue: Money
    get() {
      return if (hasSplitTenderBillPayment()) {
        val remainingAmountDue = requireBillPayment().remainingAmountDue
        val splitsUsed =
          if (hasBillPayment()) requireBillPayment().capturedTenders.size.toLong() else 0L
        // For example, 3 total splits with 1 captured tender leaves 2.
        val splitsRemaining = numSplitsTotal - splitsUsed
        // The feature flag only chooses which split formula runs; both get the same remaining
        // amount and split count.
        if (features.isEnabled(Features.Feature.ALLOW_TENDER_IN_EDIT_SMART_SPLIT)) {
          calculateSmartSplitTenderAmountDue(remainingAmountDue, splitsRemaining)
        } else {
          calculateSplitTenderAmountDue(remainingAmountDue, splitsRemaining)
        }
      } else amountDue
    }

  // Swedish rounding is applied to the split tender amount while a split tender bill payment
  // exists, and to the whole amount due otherwise.
  override val roundedRemainingAmountDue: Money
    get() {
      return if (hasSplitTenderBillPayment()) {
        val tenderAmount = requireBillPayment().tenderAmount
        SwedishRounding.apply(tenderAmount)
      } else {
        SwedishRounding.apply(amountDue)
      }
    }

  override val isOfflineTransactionLimitExceeded: Boolean
    get() {
      val singleTransactionLimit =
        settings.storeAndForwardSettings.singleTransactionLimit ?: return false
      // Strictly greater, so an amount equal to the limit is still allowed.
      return MoneyMath.COMPARATOR.compare(amountDue, singleTransactionLimit) > 0
    }

  /**
   * Should show tax row when the order contains a tax AND has taxable items
   */
  override fun shouldShowTaxRow(): Boolean {
    val conditionForOrderTaxes: Boolean
    conditionForOrderTaxes =
      if (settings.shouldShowInclusiveTaxesInCart()) {
        // We should show the tax row if we have available taxes on the order
        order.hasAvailableTaxes()
      } else {
        // When inclusive taxes aren't shown in the cart, we should show the tax row only if the
        // order has non-inclusive taxes.
        order.hasAvailableNonInclusiveTaxes()
      }
    // Taxes alone are not enough; the cart must also hold taxable items.
    return conditionForOrderTaxes && hasTaxableItems()
  }

  override fun shouldShowTaxOff(): Boolean {
    return order.allItemTaxesDisabled()
  }

  // The string values are keys for saved state; changing a value would stop earlier saved state
  // from being read back.
  companion object {
    private val TICKET_PROTO_KEY = "TICKET_PROTO_KEY"
    private val PAYMENT_CONFIG_BUNDLE_KEY = "PAYMENT_CONFIG_BUNDLE_KEY "
    private val RECEIPT_STRATEGY_BUNDLE_KEY = "SKIP_RECEIPT_SCREEN_STRATEGY"
    private val HAS_INVOICE_PAYMENT = "HAS_INVOICE_PAYMENT"
    private val SKIP_SIGNATURE_BUNDLE_KEY = "SKIP_SIGNATURE"
    private val HAD_PAYMENT = "HAD_PAYMENT"
    private val ALLOW_SPLIT_TENDER_BUNDLE_KEY = "ALLOW_SPLIT_TENDER_BUNDLE_KEY"
    private val API_CLIENT_ID_BUNDLE_KEY = "API_CLIENT_ID"
    private val TAX_ENGINE_DISABLED_KEY = "TAX_ENGINE_DISABLED_KEY"
  }
}
