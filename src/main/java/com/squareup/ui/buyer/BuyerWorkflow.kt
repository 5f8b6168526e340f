package com.squareup.ui.buyer

import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.container.ContainerTreeKey
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.hudtoaster.HudToaster
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption
import com.squareup.payment.AcceptsSignature
import com.squareup.payment.AcceptsTips
import com.squareup.payment.BillPayment
import com.squareup.payment.PaymentCapturer
import com.squareup.payment.PostReceiptOperations
import com.squareup.payment.TenderInEdit
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.print.PrinterStations
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteProps
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen
import com.squareup.ui.buyer.emv.EmvScope
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen
import com.squareup.ui.buyer.invoice.InvoicePaidScreen
import com.squareup.ui.buyer.loyalty.CardLinkedRedemptionBootstrapScreen
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen
import com.squareup.ui.buyer.receipt.BillReceiptProps
import com.squareup.ui.buyer.receipt.ReceiptBootstrapScreen
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.ui.buyer.signature.SignatureBootstrapScreen
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen
import com.squareup.ui.buyer.tip.TipBootstrapScreen
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * The order of the buyer flow's screens: which screen comes first, and which follows the ticket
 * name, the authorization, the partial authorization warning and the coupon offer. The last step,
 * [doCaptureAndGetReceiptScreen], captures the payment and gives its receipt screen.
 */
class BuyerWorkflow @Inject constructor(
  private val printerStations: PrinterStations,
  private val transaction: Transaction,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val features: Features,
  private val activeCardReader: ActiveCardReader,
  private val tenderInEdit: TenderInEdit,
  private val paymentCapturer: PaymentCapturer,
  private val res: Res,
  private val postReceiptOperations: PostReceiptOperations,
  private val skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val settings: AccountStatusSettings,
  private val hudToaster: HudToaster,
  private val tenderFactory: TenderFactory,
  private val moneyFormatter: Formatter<Money>,
  private val receiptAutoCloseProvider: ReceiptAutoCloseProvider,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  private val displayNameProvider: DisplayNameProvider,
  private val currencyCode: CurrencyCode,
  private val loyaltySettings: LoyaltySettings,
  private val customerManagementSettings: CustomerManagementSettings,
  private val loyaltyCardLinkedRedemption: LoyaltyCardLinkedRedemption,
  private val locale: Provider<Locale>
) {
  /**
   * The first screen of a buyer flow: the order's ticket name when the kitchen needs one and none
   * is set, else the first screen after it.
   */
  fun getFirstScreen(buyerPath: BuyerScope): ContainerTreeKey =
    if (needsTicketName()) {
      BuyerOrderTicketNameScreen(buyerPath)
    } else {
      getFirstScreenAfterTicketName(buyerPath)
    }

  /**
   * The tip before authorization when the tender in edit asks for one; else the chip card's
   * authorization, the authorization of a payment that still needs one, or what follows it.
   */
  fun getFirstScreenAfterTicketName(buyerPath: BuyerScope): ContainerTreeKey = when {
    tenderInEdit.isEditingTender &&
      tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen() ->
      TipBootstrapScreen(buyerPath)
    tenderInEdit.isSmartCardTender ->
      if (tenderInEdit.requireSmartCardTender().isContactless &&
        !tenderInEdit.requireSmartCardTender().hasAuthData()
      ) {
        PayContactlessScreen(buyerPath)
      } else {
        getFirstScreenToStartEmvAuth(buyerPath)
      }
    needsAuthorization() -> AuthSpinnerScreen(buyerPath)
    else -> getFirstPostAuthScreen(buyerPath)
  }

  /**
   * Authorizes the chip card tender in edit, in the EMV scope of the active reader: at once when
   * the reader already gave the card's authorization data, else the payment is prepared on the
   * reader first (it asks for the authorization once it has read the card).
   */
  fun getFirstScreenToStartEmvAuth(buyerPath: BuyerScope): ContainerTreeKey {
    val cardReaderId = checkNotNull(activeCardReader.activeCardReaderId) {
      "An EMV authorization needs an active card reader."
    }
    val isContactless =
      tenderInEdit.isSmartCardTender && tenderInEdit.requireSmartCardTender().isContactless
    val emvScope = EmvScope(buyerPath, cardReaderId, isContactless)
    return if (tenderInEdit.isSmartCardTender && tenderInEdit.requireSmartCardTender().hasAuthData()) {
      EmvAuthorizingScreen(emvScope, true)
    } else {
      PreparingPaymentScreen(emvScope)
    }
  }

  /**
   * After the auth spinner: the spinner again while the payment's authorization has not been
   * asked for, else the partial authorization warning or what follows the authorization.
   */
  fun getFirstPostAuthMagStripeScreen(buyerPath: BuyerScope): ContainerTreeKey = when {
    needsAuthorization() -> AuthSpinnerScreen(buyerPath)
    hasPartialAuth() -> PartialAuthWarningScreen(buyerPath)
    else -> getFirstPostAuthScreen(buyerPath)
  }

  /**
   * After a chip card's approval: the buyer's card-linked loyalty rewards when there are some to
   * redeem (unless [skipCardLinkedRedemption]), then the partial authorization warning or what
   * follows the authorization.
   */
  fun getFirstScreenAfterAuthApproved(
    buyerPath: BuyerScope,
    skipCardLinkedRedemption: Boolean
  ): ContainerTreeKey {
    if (!skipCardLinkedRedemption) {
      if (loyaltyCardLinkedRedemption.shouldGoToCardLinkedRedemption()) {
        return CardLinkedRedemptionBootstrapScreen(buyerPath, locale.get())
      }
      loyaltyCardLinkedRedemption.maybeLogAnalyticsForNotShowingCardLinkedRedemption()
    }
    return if (hasPartialAuth()) {
      PartialAuthWarningScreen(buyerPath)
    } else {
      getFirstPostAuthScreen(buyerPath)
    }
  }

  fun getPostPartialAuthWarningScreen(buyerPath: BuyerScope): ContainerTreeKey =
    getFirstPostAuthScreen(buyerPath)

  /** The coupon the payment earned, else what follows the coupon offer. */
  fun getFirstPostAuthScreen(buyerPath: BuyerScope): ContainerTreeKey =
    if (transaction.hasPayment() && transaction.requirePayment().availableCoupon != null) {
      PostAuthCouponScreen(buyerPath)
    } else {
      doFinishCouponScreen(buyerPath)
    }

  /** The tip after authorization, the signature, or the receipt of the captured payment. */
  fun doFinishCouponScreen(buyerPath: BuyerScope): ContainerTreeKey = when {
    needsPostAuthTip() -> TipBootstrapScreen(buyerPath)
    needsSignature() -> SignatureBootstrapScreen(buyerPath)
    else -> doCaptureAndGetReceiptScreen(buyerPath, true)
  }

  /** Applies the offered [coupon] to the payment, then goes on past the coupon offer. */
  fun doClaimCoupon(
    buyerPath: BuyerScope,
    coupon: Coupon,
    discountApplicationIdEnabled: Boolean
  ): ContainerTreeKey {
    transaction.requirePayment().applyCoupon(coupon, discountApplicationIdEnabled)
    return doFinishCouponScreen(buyerPath)
  }

  /**
   * Captures the current tender and ends it with its receipt; a payment with nothing left to pay
   * ends the sale. Gives the invoice's paid screen for an invoice, else the receipt step.
   */
  fun doCaptureAndGetReceiptScreen(
    buyerPath: BuyerScope,
    userInitiated: Boolean
  ): ContainerTreeKey {
    val uniqueKey = transaction.getUniqueKey()
    val payment = transaction.requirePayment()
    val smartCardReaderId =
      if (tenderInEdit.isSmartCardTender) activeCardReader.activeCardReaderId else null
    // Capturing the tender makes its receipt, which ending the tender takes. A payment is complete
    // only once its tenders are captured, so that is read after.
    paymentCapturer.capture(userInitiated)
    val isPaymentComplete = payment.isComplete
    transaction.endCurrentTenderAndCreateReceipt()
    val receipt = transaction.requireReceiptForLastPayment()
    if (isPaymentComplete) {
      postReceiptOperations.resetTransactionBeforeReceiptScreen()
    }

    if (payment.order.hasInvoice()) {
      // A completed payment of part of an invoice leaves the rest of the invoice's bill to pay.
      val invoiceBalance =
        if (isPaymentComplete) (payment as? BillPayment)?.remainingAmountOnTotalBill else receipt.remainingAmountDue
      return InvoicePaidScreen(
        buyerPath, uniqueKey, invoiceBalance, smartCardReaderId,
        isPaymentComplete && (invoiceBalance == null || invoiceBalance.amount == 0L)
      )
    }
    return ReceiptBootstrapScreen(
      buyerPath,
      BillReceiptProps(
        payment = payment,
        receipt = receipt,
        supportsSms = settings.paymentSettings.supportsSms(),
        showCustomerButton = customerManagementSettings.isAfterCheckoutEnabled(),
        isPaymentComplete = isPaymentComplete,
        canClickAnywhereToContinue = receiptAutoCloseProvider.canAutoClose(),
        merchantCountryCode = countryCodeProvider.countryCode,
        displayName = displayNameProvider.displayName()
      ),
      uniqueKey
    )
  }

  /** The checkout complete step for the receipt the buyer picked. */
  fun getCheckoutCompleteProps(
    receiptSelection: ReceiptSelection,
    smsMarketingSelection: SmsMarketingResult,
    displayName: String?,
    withOrderNotificationOptIn: Boolean
  ): BuyerScopeInput {
    val receipt = transaction.requireReceiptForLastPayment()
    return BuyerScopeInput.RunningCheckoutComplete(
      BillCheckoutCompleteProps(
        payment = receipt.payment,
        receipt = receipt,
        receiptSelectionMade = ReceiptSelectionMade(
          receiptSelection, smsMarketingSelection, withOrderNotificationOptIn, displayName
        ),
        isPaymentComplete = !transaction.hasPayment(),
        showCustomerButton = customerManagementSettings.isAfterCheckoutEnabled(),
        canClickAnywhereToContinue = receiptAutoCloseProvider.canAutoClose(),
        merchantCountryCode = countryCodeProvider.countryCode
      )
    )
  }

  private fun needsTicketName(): Boolean =
    printerStations.hasEnabledKitchenPrintingStations() &&
      !printerStations.isTicketAutoNumberingEnabled() &&
      !transaction.hasTicket() &&
      !transaction.hasOrderTicketName()

  /**
   * True while the bill's last tender must be authorized with a call of its own and the bill's
   * authorization was not asked for yet.
   */
  private fun needsAuthorization(): Boolean {
    val payment = transaction.getPayment() as? BillPayment ?: return false
    return payment.hasLastAddedTender() &&
      payment.shouldCallAuthOnTender(payment.requireLastAddedTender()) &&
      !payment.hasRequestedAuthorization()
  }

  private fun hasPartialAuth(): Boolean =
    transaction.hasBillPayment() &&
      transaction.requireBillPayment().hasPartialAuthCardTenderInFlight()

  /**
   * True when the bill's last tender takes tips, asks for one on a screen of its own (not on the
   * printed receipt) and has none yet.
   */
  private fun needsPostAuthTip(): Boolean {
    val payment = transaction.getPayment() as? BillPayment ?: return false
    if (!payment.hasLastAddedTender() || payment.requireLastAddedTender() !is AcceptsTips) {
      return false
    }
    return payment.askForTip() && payment.useSeparateTippingScreen() &&
      !payment.tipOnPrintedReceipt() && payment.tip == null
  }

  /** True when the payment's last tender takes a signature and asks for one. */
  private fun needsSignature(): Boolean {
    val payment = transaction.getPayment() as? AcceptsSignature ?: return false
    if (payment is BillPayment &&
      (!payment.hasLastAddedTender() || payment.requireLastAddedTender() !is AcceptsSignature)
    ) {
      return false
    }
    return payment.askForSignature()
  }
}
