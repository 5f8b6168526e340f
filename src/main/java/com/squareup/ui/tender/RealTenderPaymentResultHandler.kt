/*
 * Turns each TenderPaymentResult into navigation or a further call. Cancellations reset history or
 * the transaction, paid results go back to the tender starter, card and card-on-file results set a
 * screen on Flow, and reader input goes to the swipe, EMV or smart payment handlers. Cash and
 * other tenders are paid through TenderCompleter, and its CompleteTenderResult is mapped back and
 * handled again, so one call can pass through handlePaymentResult twice. The usingRemaining flag
 * is the only mutable state.
 */
package com.squareup.ui.tender

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.server.account.status.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.CardSellerWorkflow
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.payment.SwipeHandler
import flow.Flow
import javax.inject.Inject

/**
 * Carries out what a tender payment came to: the buyer flow once a tender is taken, the card,
 * gift card and card on file screens of the tender flow, the readers' cards and issues, and the
 * navigation away from a canceled payment. One per activity, so what the split screen set holds.
 */
@SingleIn(ActivityScope::class)
class RealTenderPaymentResultHandler @Inject constructor(
  private val transaction: Transaction,
  private val tenderStarter: TenderStarter,
  private val editInvoiceInTenderRunner: EditInvoiceInTenderRunner,
  private val flow: Flow,
  private val cardSellerWorkflow: CardSellerWorkflow,
  private val settings: AccountStatusSettings,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val swipeHandler: SwipeHandler,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val paymentInputHandler: PaymentInputHandler,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val tenderCompleter: TenderCompleter,
  private val posContainer: PosContainer,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val payWithCashAppTenderHandler: PayWithCashAppTenderHandler,
  private val payContactlessStarter: PayContactlessStarter,
  private val rootContainerConfiguration: RootContainerConfiguration,
  private val orderTicketNameEntryStarter: OrderTicketNameEntryStarter
) : TenderPaymentResultHandler {
  /** Whether the next tender pays what remains of a split bill; set by the split screen. */
  var usingRemaining: Boolean = false
    /**
     * The private setter leaves setUsingRemaining, the interface method, as the only way to change
     * the flag; it reads false until then.
     */
    private set

  /**
   * Cash and other tenders come back through here. For example, cash that settles the bill yields
   * START_BUYER_FLOW, which maps to Paid, and the second pass advances to the buyer flow.
   */
  override fun handlePaymentResult(result: TenderPaymentResult) {
    when (result) {
      TenderPaymentResult.CanceledBillPayment,
      TenderPaymentResult.CanceledAppointmentPayment -> posContainer.resetHistory()
      TenderPaymentResult.CanceledInvoicePayment -> {
        // The invoice's id is read before the reset, which forgets it.
        val invoiceId = transaction.requireInvoiceId()
        transaction.reset("RealTenderPaymentResultHandler: invoice payment canceled")
        invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
      }
      // An API transaction returns to its caller; nothing here navigates.
      TenderPaymentResult.CanceledApiPayment,
      TenderPaymentResult.DoNothing -> Unit
      // Paid, PaidNeedToAuthorize and ShowHomeApplet hand the matching CompleteTenderResult to the
      // tender starter, the reverse of toTenderPaymentResult below.
      TenderPaymentResult.Paid -> tenderStarter.advanceToNextFlow(CompleteTenderResult.START_BUYER_FLOW)
      TenderPaymentResult.PaidNeedToAuthorize ->
        tenderStarter.advanceToNextFlow(CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE)
      TenderPaymentResult.ShowHomeApplet ->
        tenderStarter.advanceToNextFlow(CompleteTenderResult.SHOW_HOME_APPLET)
      // A split bill that still owes returns as ShowSelectMethod, so the tender flow resumes at
      // its payment prompt for the next tender.
      TenderPaymentResult.ShowSelectMethod -> tenderStarter.startOrResumeTenderFlowAtPaymentPrompt()
      TenderPaymentResult.SplitTenderAutoCaptureVoid -> tenderStarter.goToSplitTender()
      TenderPaymentResult.SplitTenderRecordCardPayment,
      TenderPaymentResult.RecordCardPayment,
      TenderPaymentResult.RecordCardPaymentDebitCredit -> flow.set(ThirdPartyCardChargedScreen.INSTANCE)
      // No screen data is passed; of the showCardScreen branches, only PayCreditCard reads it.
      TenderPaymentResult.PayGiftCard -> showCardScreen(cardSellerWorkflow.startGiftCard(), null)
      TenderPaymentResult.PayGiftCardOnFileWithCurrentCustomer ->
        flow.set(ChooseCardOnFileScreen.forCustomerInTransaction(ChooseCardOnFileScreen.CardType.GIFT_CARD))
      TenderPaymentResult.PayCardOnFileWithCurrentCustomer -> flow.set(
        ChooseCardOnFileScreen.forCustomerInTransaction(ChooseCardOnFileScreen.CardType.CREDIT_AND_DEBIT)
      )
      TenderPaymentResult.SelectCustomerAndPayCardOnFile -> flow.set(
        ChooseCardOnFileCustomerScreenV2.create(ChooseCardOnFileScreen.CardType.CREDIT_AND_DEBIT)
      )
      is TenderPaymentResult.PayCard ->
        showCardScreen(cardSellerWorkflow.startCardNotPresent(), result.screenData)
      is TenderPaymentResult.PayCashTender -> handlePaymentResult(handlePayCash(result.amountTendered))
      is TenderPaymentResult.PayOtherTender -> handlePaymentResult(
        handlePayOther(transaction.amountDue, result.type, result.note)
      )
      is TenderPaymentResult.ProcessSwipe -> swipeHandler.onSuccessfulSwipe(result.swipe)
      is TenderPaymentResult.ProcessEmvDip ->
        paymentInputHandler.navigateForEmvPayment(result.cardReaderInfo)
      is TenderPaymentResult.ProcessContactless ->
        smartPaymentFlowStarter.navigateForSmartPaymentResult(result.smartPaymentResult)
      is TenderPaymentResult.ShowReaderIssue ->
        paymentInputHandler.navigateForReaderIssueScreen(result.issue)
      is TenderPaymentResult.PayWithCashApp -> payWithCashAppTenderHandler.handle(result.buyerInfo)
    }
  }

  /**
   * The other tender option is looked up in the account settings first, so the completer gets the
   * configured option for that type.
   */
  override fun handlePayOther(
    amount: Money,
    type: OtherTender.OtherTenderType,
    note: String?
  ): TenderPaymentResult =
    tenderCompleter.payOtherTender(note, otherTenderType(type), amount).toTenderPaymentResult()

  /**
   * A split bill's part, staged for the split's amount, is taken as a cash tender of that amount
   * with [amountTendered] handed over: the completer pays the cash tender in edit.
   */
  override fun handlePayCash(amountTendered: Money): TenderPaymentResult {
    // Restaging happens only for a split bill with a tender in edit; otherwise the tender in edit
    // is left as it is.
    if (transaction.hasSplitTenderBillPayment() && tenderInEdit.isEditingTender) {
      // The amount is read before the base tender is cleared, so the new cash tender keeps the
      // split's amount. For example, a 10 split with 20 handed over becomes a cash tender of 10
      // with 20 tendered.
      val amount = tenderInEdit.amount
      tenderInEdit.clearBaseTender()
      tenderInEdit.editTender(tenderFactory.createCash(amount, amountTendered))
    }
    return tenderCompleter.payCashTender(amountTendered).toTenderPaymentResult()
  }

  override fun setUsingRemaining(usingRemaining: Boolean) {
    this.usingRemaining = usingRemaining
  }

  /**
   * E-money is started for the bill's remaining amount rather than its total, which matters for
   * later tenders of a split bill.
   */
  override fun onEmoneyBrandSelected(brand: EmoneyBrand) {
    val billPayment = transaction.requireBillPayment()
    buyerFlowStarter.startEmoneyBuyerFlow(billPayment, billPayment.remainingAmountDue, brand)
  }

  /** The card screen that the card seller workflow chose; the typed-in card shows [screenData]. */
  private fun showCardScreen(
    result: CardSellerWorkflow.Result,
    screenData: ManualCardEntryScreenData?
  ) {
    when (result) {
      // Onboarding is reported to the event sink; this branch does not navigate.
      CardSellerWorkflow.Result.DivertedToOnboarding -> paymentProcessingEventSink.divertedToOnboarding()
      CardSellerWorkflow.Result.PayCardCnpDisabled -> flow.set(PayCardCnpDisabledScreen.INSTANCE)
      CardSellerWorkflow.Result.PayCardSwipeOnly -> flow.set(PayCardSwipeOnlyScreen.INSTANCE)
      // The typed-in credit card screen requires screenData, and checkNotNull throws
      // IllegalStateException when it is null.
      CardSellerWorkflow.Result.PayCreditCard ->
        flow.set(PayCreditCardScreen(TenderScope.INSTANCE, checkNotNull(screenData)))
      CardSellerWorkflow.Result.PayGiftCard -> flow.set(PayGiftCardScreen(TenderScope.INSTANCE))
    }
  }

  /** The account's other tender of [type], or one with only the type when none is set. */
  private fun otherTenderType(type: OtherTender.OtherTenderType): OtherTenderType =
    settings.paymentSettings.otherTenderOptions.firstOrNull { it.tender_type == type.value }
      ?: OtherTenderType.Builder().tender_type(type.value).build()

  /** Cash and other tenders are never authorized; a split bill that still owes goes on. */
  private fun CompleteTenderResult.toTenderPaymentResult(): TenderPaymentResult = when (this) {
    // START_SPLIT_TENDER becomes ShowSelectMethod so a split bill continues, and SHOW_THIRD_PARTY
    // becomes RecordCardPayment.
    CompleteTenderResult.START_BUYER_FLOW -> TenderPaymentResult.Paid
    CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE -> TenderPaymentResult.PaidNeedToAuthorize
    CompleteTenderResult.START_SPLIT_TENDER -> TenderPaymentResult.ShowSelectMethod
    CompleteTenderResult.SHOW_HOME_APPLET -> TenderPaymentResult.ShowHomeApplet
    CompleteTenderResult.SHOW_THIRD_PARTY -> TenderPaymentResult.RecordCardPayment
    CompleteTenderResult.DO_NOTHING -> TenderPaymentResult.DoNothing
    // This result has no counterpart here; error throws IllegalStateException if the completer
    // returns it for cash or other tenders.
    CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN ->
      error("Cash and other tenders are not authorized.")
  }
}
