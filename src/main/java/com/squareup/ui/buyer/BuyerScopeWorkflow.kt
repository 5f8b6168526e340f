/*
 * Renders one buyer-flow step at a time, picking the child workflow from the variant of its input
 * and building that child's props from the input's data. Each child's output becomes a
 * BuyerWorkflowResult: tip, signature, cash app, checkout-complete and store-and-forward outputs
 * pass through unchanged, while emoney, loyalty and receipt outputs are mapped to their buyer-flow
 * counterparts. The receipt output goes through receiptResult, and a null from it emits no output.
 * The separated printouts workflow comes from a Lazy, so it is only built once that step is first
 * rendered.
 */
package com.squareup.ui.buyer

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingResult
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingWorkflow
import com.squareup.checkoutflow.receipt.ReceiptResult
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.externalpayments.paywithsquarecash.paymentauth.CashAppPaymentAuthProps
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionWorkflow
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentOutput
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.ui.buyer.BuyerScopeInput.RunningCashAppPaymentProcessing
import com.squareup.ui.buyer.BuyerScopeInput.RunningCheckoutComplete
import com.squareup.ui.buyer.BuyerScopeInput.RunningEmoneyPaymentProcessing
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyCardLinkedRedemption
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment
import com.squareup.ui.buyer.BuyerScopeInput.RunningReceipt
import com.squareup.ui.buyer.BuyerScopeInput.RunningSeparatedPrintouts
import com.squareup.ui.buyer.BuyerScopeInput.RunningSignature
import com.squareup.ui.buyer.BuyerScopeInput.RunningStoreAndForwardQuickEnable
import com.squareup.ui.buyer.BuyerScopeInput.RunningTip
import com.squareup.ui.buyer.cashapp.PayWithCashAppProcessPaymentWorkflow
import com.squareup.ui.buyer.checkoutcomplete.BillCheckoutCompleteWorkflow
import com.squareup.ui.buyer.receipt.BillReceiptWorkflow
import com.squareup.ui.buyer.signature.BillSignatureWorkflow
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow
import com.squareup.ui.buyer.tip.BillTipWorkflow
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyAbort
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.LoyaltyEnrollmentResult
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import dagger.Lazy
import javax.inject.Inject

/**
 * The workflow of the buyer scope: runs the step of the buyer flow that its input names, and ends
 * with that step's result as a [BuyerWorkflowResult].
 */
class BuyerScopeWorkflow @Inject constructor(
  private val storeAndForwardQuickEnableWorkflow: StoreAndForwardQuickEnableWorkflow,
  private val billReceiptWorkflow: BillReceiptWorkflow,
  private val billTipWorkflow: BillTipWorkflow,
  private val billSignatureWorkflow: BillSignatureWorkflow,
  private val emoneyWorkflow: EmoneyPaymentProcessingWorkflow,
  private val cashAppWorkflow: PayWithCashAppProcessPaymentWorkflow,
  private val separatedPrintoutsWorkflow: Lazy<SeparatedPrintoutsWorkflow>,
  private val billCheckoutCompleteWorkflow: BillCheckoutCompleteWorkflow,
  private val loyaltyEnrollmentWorkflow: LoyaltyEnrollmentWorkflow,
  private val cardLinkedRedemptionWorkflow: CardLinkedRedemptionWorkflow
) : StatelessWorkflow<BuyerScopeInput, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>() {

  // The steps' screens take the buyer scope's input as props, which don't parcel: they are not
  // saved with the history.
  override fun render(
    renderProps: BuyerScopeInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (renderProps) {
    is RunningCashAppPaymentProcessing -> context.renderChild(
      cashAppWorkflow,
      CashAppPaymentAuthProps(renderProps.preparedCashAppPayment)
    ) { output -> action { setOutput(output) } }

    is RunningLoyaltyEnrollment -> context.renderChild(
      loyaltyEnrollmentWorkflow,
      renderProps.loyaltyEnrollmentProps
    ) { output ->
      action {
        // AutomaticallySkipped carries the input's nextStateIfAutomaticallySkipped, so the parent
        // learns from the result which state to move to. NewSale carries nothing.
        setOutput(
          when (output) {
            LoyaltyEnrollmentOutput.NewSale -> LoyaltyEnrollmentResult.NewSale
            // The value comes from the props of the render that made this handler, not from the
            // child's output.
            LoyaltyEnrollmentOutput.AutomaticallySkipped -> LoyaltyEnrollmentResult.AutomaticallySkipped(
              renderProps.nextStateIfAutomaticallySkipped
            )
            // The buyer flow has no rewards screen or error screen of its own: either way the
            // buyer's part of loyalty is over and the sale ends as after a new-sale tap.
            is LoyaltyEnrollmentOutput.ViewRewards -> LoyaltyEnrollmentResult.NewSale
            is LoyaltyEnrollmentOutput.AccumulationFailed -> LoyaltyEnrollmentResult.NewSale
          }
        )
      }
    }

    // This child's rendering is not already a layer map. A non-null rendering is wrapped as the
    // single CARD layer, and a null one gives an empty map, so this step then shows nothing of its
    // own.
    RunningStoreAndForwardQuickEnable -> context.renderChild(
      storeAndForwardQuickEnableWorkflow,
      Unit
    ) { output -> action { setOutput(output) } }
      // No card shows while the permission to turn offline payments on is asked for.
      ?.toPosLayer(PosLayering.CARD)
      ?: emptyMap()

    // Tip and signature are object inputs with no data, so their children get Unit props. Their
    // outputs are already BuyerWorkflowResults and are emitted as they are.
    RunningTip -> context.renderChild(billTipWorkflow, Unit) { output ->
      action { setOutput(output) }
    }

    // Same shape as the tip step: no props and a pass-through output.
    RunningSignature -> context.renderChild(billSignatureWorkflow, Unit) { output ->
      action { setOutput(output) }
    }

    is RunningReceipt -> context.renderChild(
      billReceiptWorkflow,
      renderProps.billReceiptProps
    ) { output ->
      action { receiptResult(output, renderProps.uniqueKey)?.let { setOutput(it) } }
    }

    is RunningCheckoutComplete -> context.renderChild(
      billCheckoutCompleteWorkflow,
      renderProps.billCheckoutCompleteProps
    ) { output -> action { setOutput(output) } }

    is RunningSeparatedPrintouts -> context.renderChild(
      separatedPrintoutsWorkflow.get(),
      renderProps.separatedPrintoutsInput
    ) {
      // Printing and skipping both end the printouts.
      action { setOutput(BuyerWorkflowResult.SeparatedPrintoutsFinished) }
    }

    is RunningEmoneyPaymentProcessing -> context.renderChild(
      emoneyWorkflow,
      renderProps.emoneyPaymentProcessingInput
    ) { output ->
      action {
        // The emoney child's two outcomes map one-to-one onto the buyer flow's own success and
        // abort results. The when covers both cases, so a new child outcome would fail to compile
        // here rather than be dropped.
        setOutput(
          when (output) {
            EmoneyPaymentProcessingResult.Success -> EmoneySuccess
            EmoneyPaymentProcessingResult.Abort -> EmoneyAbort
          }
        )
      }
    }

    is RunningLoyaltyCardLinkedRedemption -> context.renderChild(
      cardLinkedRedemptionWorkflow,
      renderProps.cardLinkedRedemptionProps
    ) {
      // Redeemed, failed or skipped, the buyer flow goes on past the redemption.
      action { setOutput(BuyerWorkflowResult.LoyaltyCardLinkedRedemptionResult) }
    }
  }.withPersistence(false)

  /**
   * The buyer flow's result for the receipt step's [result] in the sale [uniqueKey]; null for an
   * email marketing opt-in, which the receipt step handles itself.
   */
  private fun receiptResult(
    result: ReceiptResult,
    uniqueKey: String
  ): BuyerWorkflowResult? = when (result) {
    is ReceiptResult.ReceiptSelectionMade -> BuyerWorkflowReceiptResult.ReceiptSelectionMade(
      uniqueKey = uniqueKey,
      receiptSelection = result.receiptSelection,
      smsMarketingSelection = result.smsMarketingResult,
      displayName = result.displayName,
      withOrderNotificationOptIn = result.withOrderNotificationOptIn
    )
    // Both ways of leaving the receipt keep their distinction, automatic or manual, in the
    // buyer-flow result.
    ReceiptResult.ReceiptExited.ExitedAutomatically ->
      BuyerWorkflowReceiptResult.ReceiptExited.ExitedAutomatically
    ReceiptResult.ReceiptExited.ExitedManually ->
      BuyerWorkflowReceiptResult.ReceiptExited.ExitedManually
    // Add-card and update-customer taps end the receipt step with a result, so the parent decides
    // which screen follows.
    ReceiptResult.AddCardClicked -> BuyerWorkflowReceiptResult.AddCardClicked
    ReceiptResult.UpdateCustomerClicked -> BuyerWorkflowReceiptResult.UpdateCustomerClicked
    // A language tap becomes SelectingLanguage, a top-level buyer-flow result rather than one of
    // the receipt results. The email opt-in case below yields null, so that output emits nothing
    // and the step keeps running.
    ReceiptResult.BuyerLanguageClicked -> BuyerWorkflowResult.SelectingLanguage
    is ReceiptResult.EmailReceiptOptIn -> null
  }
}
