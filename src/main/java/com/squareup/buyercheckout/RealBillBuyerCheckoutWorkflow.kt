/*
 * Connects the shared buyer checkout workflow to the current Transaction. Each render builds the
 * child's props from the transaction, cart formatter, settings and features, then starts a reader
 * worker chosen by the reader state the child reports: payment input while the prompt takes cards,
 * the tip reader on the tip screen, none otherwise. Card events are checked in handlePaymentInput
 * and become the TenderPaymentOutput. A cancel updates the buyer locale first. The child's layer
 * rendering is returned as it is.
 */
package com.squareup.buyercheckout

import com.squareup.Card
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.SposCheckoutSettingsConfigurations
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutOutput
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutProps
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutRendering.ReaderState
import com.squareup.checkoutflow.core.buyercheckout.BuyerCheckoutWorkflow
import com.squareup.giftcard.GiftCardSettings
import com.squareup.hudtoaster.HudToaster
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.readertenderpayment.PaymentInputHandlerOutput
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.PaymentEventReceived
import com.squareup.readertenderpayment.awaitPaymentEvent
import com.squareup.settings.server.Features
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker
import com.squareup.ui.buyercart.BuyerCartFormatter
import com.squareup.ui.cardreader.HudToasts.SWIPE_FAILED_TRY_AGAIN
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Buyer checkout of the current bill: the cart, tip and payment prompt of [buyerCheckoutWorkflow]
 * shown in the buyer's language, with the readers taking the card while the prompt asks for it.
 * The card taken (or the buyer's cancel) is the output.
 */
class RealBillBuyerCheckoutWorkflow @Inject constructor(
  private val paymentInputHandlerProvider: Provider<PaymentInputHandler>,
  private val transaction: Transaction,
  private val tenderInEdit: TenderInEdit,
  private val tenderCompleter: TenderCompleter,
  private val customerCheckoutSettings: CustomerCheckoutSettings,
  private val buyerCartFormatter: BuyerCartFormatter,
  private val permissionWorkflow: PermissionWorkflow,
  private val paymentHudToaster: PaymentHudToaster,
  private val giftCardSettings: GiftCardSettings,
  private val hudToaster: HudToaster,
  private val features: Features,
  private val tipReaderWorker: TipReaderHandlerWorker,
  private val tenderFactory: TenderFactory,
  private val swipeValidator: SwipeValidator,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val buyerCheckoutWorkflow: BuyerCheckoutWorkflow,
  private val checkoutSettingConfigurations: SposCheckoutSettingsConfigurations,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val res: Res
) : StatelessWorkflow<BuyerCheckoutSettings, TenderPaymentOutput, LayerRendering?>(),
  BillBuyerCheckoutWorkflow {

  override fun render(
    renderProps: BuyerCheckoutSettings,
    context: RenderContext
  ): LayerRendering? {
    // The amount is read once per render and passed both to the props and to handlePaymentInput,
    // so a swipe is range-checked against the amount the buyer was shown.
    val amountDue = transaction.amountDue
    // A transaction without a tip passes null, and getTip is not called.
    val props = BuyerCheckoutProps(
      displayItems = buyerCartFormatter.getDisplayItems(res),
      buyerLocale = buyerLocaleOverride.buyerLocale,
      amountDue = amountDue,
      tip = if (transaction.hasTip()) transaction.getTip() else null,
      tipConfiguration = checkoutSettingConfigurations.tipConfiguration(),
      merchantRequiredToCollectTipBeforeAuth =
        features.isEnabled(Features.Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED),
      merchantCountryCode = merchantCountryCodeProvider.countryCode,
      skipCart = renderProps.skipCart,
      isBuyerCheckoutDefaultEnabled = customerCheckoutSettings.isDefaultCustomerCheckoutEnabled,
      isSkipCartScreenEnabled = customerCheckoutSettings.isSkipCartScreenEnabled
    )
    val rendering = context.renderChild(buyerCheckoutWorkflow, props) { output ->
      when (output) {
        // The language the buyer chose stays for what the buyer's display shows next.
        is BuyerCheckoutOutput.Canceled -> action {
          buyerLocaleOverride.updateLocale(output.buyerLocale)
          setOutput(TenderPaymentOutput.BuyerCheckoutCanceled)
        }
      }
    }

    // Workers are declared again on each render that needs them. The runtime keeps a worker with
    // the same key running and stops it on the first render that leaves it out. For example, when
    // the prompt moves from payment to tip, the payment worker stops and the tip reader starts.
    when (val readerState = rendering.readerState) {
      is ReaderState.ReaderEnabledForPaymentEvents -> if (readerState.enabled) {
        // One handler for as long as the prompt takes payments: it is obtained when the worker
        // starts and destroyed when the worker stops.
        val paymentInput = Observable.defer {
          // The handler is asked to turn on the contactless field as well as take swipes and dips.
          paymentInputHandlerProvider.get().awaitPaymentEvent(shouldEnableNfcField = true)
        }
        // The constant key lets later renders keep the running worker instead of subscribing
        // again.
        context.runningWorker(paymentInput.asWorker(), PAYMENT_INPUT_WORKER_KEY) { output ->
          handlePaymentInput(output, amountDue)
        }
      }
      // No output handler: the tip reader worker runs for its effects alone.
      ReaderState.ReaderEnabledForTipScreen ->
        context.runningWorker(tipReaderWorker, TIP_READER_WORKER_KEY)
      // No worker is declared, so any reader worker from an earlier render stops.
      ReaderState.ReaderInteractionDisabled -> Unit
    }
    return rendering.layerRendering
  }

  /**
   * A swipe that lacks data or falls outside the amounts the card may be charged is toasted and
   * the prompt keeps waiting; every other card, and a reader issue, ends buyer checkout.
   */
  private fun handlePaymentInput(
    output: PaymentInputHandlerOutput,
    amountDue: com.squareup.protos.common.Money
  ): WorkflowAction<BuyerCheckoutSettings, Nothing, TenderPaymentOutput> = action {
    // Any output other than a payment event yields an action that does nothing, and buyer checkout
    // goes on.
    if (output is PaymentEventReceived) {
      when (val event = output.event) {
        is TakeSwipePayment -> {
          val card = event.swipe.card
          when {
            // Checks run in order. A short swipe toasts a retry and is never range-checked. For a
            // full swipe out of range, a card of brand SQUARE_GIFT_CARD_V2 toasts the gift card
            // minimum, and other cards toast against the transaction.
            !swipeValidator.swipeHasEnoughData(event.swipe) ->
              hudToaster.toastShortHud(SWIPE_FAILED_TRY_AGAIN)
            !swipeValidator.isInAuthRange(card, amountDue) ->
              if (card.brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
                paymentHudToaster.toastOutOfRangeGiftCard(giftCardSettings.giftCardTransactionMinimum)
              } else {
                paymentHudToaster.toastPaymentOutOfRange(transaction)
              }
            else -> setOutput(TenderPaymentOutput.SuccessfulSwipe(event.swipe))
          }
        }
        is TakeDipPayment -> setOutput(TenderPaymentOutput.DipPayment(event.cardReaderInfo))
        is TakeTapPayment -> setOutput(TenderPaymentOutput.TapPayment(event.smartPaymentResult))
        is ReportReaderIssue -> setOutput(TenderPaymentOutput.ExitWithReaderIssue(event.issue))
      }
    }
  }

  /**
   * Distinct keys keep the two reader workers apart within a render.
   */
  private companion object {
    const val PAYMENT_INPUT_WORKER_KEY = "buyer-checkout-payment-input"
    const val TIP_READER_WORKER_KEY = "buyer-checkout-tip-reader"
  }
}
