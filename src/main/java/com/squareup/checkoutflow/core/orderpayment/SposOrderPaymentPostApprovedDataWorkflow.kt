/*
 * Takes an approved payment through its remaining buyer and seller steps and then completes it.
 * initialState picks the first step by comparing the approved and due amounts and reading the tip
 * and signature behaviors. render starts a shared timeout worker on the buyer-facing steps, then
 * renderForStep draws the current step, either as a child workflow (tip, signature, permission,
 * language) or as a status or dialog screen layered as a sheet or dialog. Child outputs and screen
 * callbacks become actions that change the step or the tip amount. A Finished step runs a one-shot
 * worker that completes the payment. State is rebuilt from props on restore.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflow
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionDenied
import com.squareup.checkoutflow.core.error.OrderPermissionWorkflowOutput.PermissionGranted
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.BuyerLanguageSelection
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CancelPaymentDialog
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CollectingSignature
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CollectingTip
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.Finished
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.GetCancelPermission
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.PartialAuthWarning
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.RefundPolicyDialog
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentRendering.OrderPaymentRenderingData
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.RequiresSignature
import com.squareup.checkoutflow.core.orderpayment.SposSignatureBehavior.ConfirmTenderSelectedSignatureBehavior.SignatureNotCurrentlyRequiredForPayment
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.StandalonePostAuthTipScreen
import com.squareup.checkoutflow.core.orderpayment.SposTipBehavior.PaymentApprovedTipBehavior.TipOnSignatureScreen
import com.squareup.checkoutflow.core.orderpayment.impl.R
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.ErrorStateAction.HasErrorStateAction
import com.squareup.checkoutflow.core.paymentengineui.StatusScreen.StatusScreenState.Error.UpGlyphAction.HasUpGlyphAction
import com.squareup.checkoutflow.core.signature.RefundPolicyDialogScreen
import com.squareup.checkoutflow.core.signature.SignatureOutput
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.core.tip.TipOutput
import com.squareup.checkoutflow.core.tip.TipWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.money.MoneyMath
import com.squareup.protos.common.Money
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import java.util.Locale
import javax.inject.Inject
import com.squareup.checkoutflow.core.signature.R as SignatureR

/**
 * Two minutes, counted from when a buyer-facing step is first rendered, not reset when the buyer
 * moves between tip, signature, policy and language steps.
 */
const val POST_AUTH_TIMEOUT_MS = 120_000L // 2 minutes.

/**
 * Takes an approved payment to its completion: warns when only part of the amount due was
 * approved, collects the tip and the signature the payment still needs, then completes the
 * payment. A buyer who leaves the tip or signature unanswered for [POST_AUTH_TIMEOUT_MS] has the
 * payment completed as it stands, and the parent is told with
 * [OrderPaymentPostApprovedOutput.AutoCompleteTimeout].
 */
internal class SposOrderPaymentPostApprovedDataWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val tipWorkflow: TipWorkflow,
  private val signatureWorkflow: SignatureWorkflow,
  private val permissionWorkflow: OrderPermissionWorkflow,
  private val orderChildWorkflowPropsCreator: OrderChildWorkflowPropsCreator,
  private val textCreator: BuyerActionBarTextCreator
) : StatefulWorkflow<
  OrderPaymentPostApprovedProps,
  OrderPaymentPostApprovedState,
  OrderPaymentPostApprovedOutput,
  OrderPaymentRendering
  >() {

  /** The state is not saved (its data isn't parcelable); a restored workflow starts over. */
  override fun initialState(
    props: OrderPaymentPostApprovedProps,
    snapshot: Snapshot?
  ): OrderPaymentPostApprovedState {
    // Converted to the v1 Money type, so it can be compared with amountDue and summed with a tip
    // in updateSignatureBehavior.
    val approvedAmount = props.rendering.payment.amountMoney.toMoneyV1()
    val amountDue = props.orderPaymentProps.amountDue
    val tipBehavior = props.orderPaymentProps.tipBehavior
    // Runs once, before approval data is stored: a signature that wasn't needed earlier may become
    // needed now that the approved amount and tip are known.
    val signatureBehavior = updateSignatureBehavior(
        previousSignatureBehavior = props.signatureBehavior,
        completePaymentRequestParameters = props.rendering.completePaymentRequestParameters,
        props = props,
        approvedAmount = approvedAmount
    )
    // The tip from the complete-payment parameters wins; the create-payment tip is only a
    // fallback, and if both are null the stored tip is null.
    val data = OrderPaymentPostApprovedData(
        approvedAmount = approvedAmount,
        tipAmount = props.rendering.completePaymentRequestParameters.tipMoney
            ?: props.rendering.createPaymentRequestParameters.tipMoney,
        signatureBehavior = signatureBehavior
    )
    // A partial authorization is shown to the seller first; proceeding from it takes the same
    // next step as a full approval does here.
    val step = if (approvedAmount.amount < amountDue.amount) {
      // Compares raw amounts only, e.g. 800 approved against 1000 due gives this warning, while
      // 1000 or more skips it.
      PartialAuthWarning(approvedAmount, amountDue, tipBehavior)
    } else {
      // The order matters: a standalone tip screen comes before any signature, and with neither
      // the payment goes straight to Finished with no timeout and no signature.
      when {
        // The flag passes on whether tips are enabled; it becomes the tip child's enabled setting.
        tipBehavior is StandalonePostAuthTipScreen -> CollectingTip(tipBehavior.tipsEnabled)
        // A tip is taken on the signature screen only when the tip behavior is
        // TipOnSignatureScreen; otherwise this field is null.
        signatureBehavior is RequiresSignature -> CollectingSignature(
            businessName = signatureBehavior.signatureEnabled.businessName,
            refundPolicy = signatureBehavior.signatureEnabled.refundPolicy,
            signature = null,
            tipOnSignatureScreen = tipBehavior as? TipOnSignatureScreen
        )
        else -> Finished(timeoutOccurred = false, signature = null)
      }
    }
    // The step and the shared data travel together; actions replace either part through copy.
    return OrderPaymentPostApprovedState(step, data)
  }

  override fun snapshotState(state: OrderPaymentPostApprovedState): Snapshot? = null

  // Wraps the step's screens with the current tip amount, buyer locale and the engine's cancelable
  // status, which GetCancelPermission uses to cancel.
  override fun render(
    renderProps: OrderPaymentPostApprovedProps,
    renderState: OrderPaymentPostApprovedState,
    context: RenderContext
  ): OrderPaymentRendering {
    // Read once so the smart casts below and in the timer handler refer to the same step.
    val step = renderState.orderPaymentStateStep
    // The timer runs on while the buyer is asked for something; the seller's own steps (the
    // partial authorization warning, cancelling) don't time out.
    if (step is CollectingTip || step is CollectingSignature || step is RefundPolicyDialog ||
        step is BuyerLanguageSelection
    ) {
      // The same key on every render keeps one timer alive across the four steps; when none of
      // them is current, the worker is not run and stops.
      context.runningWorker(Worker.timer(POST_AUTH_TIMEOUT_MS), POST_AUTH_TIMEOUT_KEY) {
        // Only a signature step passes on the signature drawn so far; tip, policy and language
        // steps finish with a null signature and a timeout flag of true.
        action(EnterFinishedState(true, (step as? CollectingSignature)?.signature))
      }
    }
    return OrderPaymentRendering(
        renderForStep(renderProps, renderState, step, context),
        OrderPaymentRenderingData(renderState.orderPaymentStateData.tipAmount, renderProps.buyerLocale),
        renderProps.rendering.checkoutCancelableStatus
    )
  }

  // Maps each layer to its screen; a cancel dialog calls this again for its previous step so that
  // step stays visible beneath the dialog.
  private fun renderForStep(
    props: OrderPaymentPostApprovedProps,
    state: OrderPaymentPostApprovedState,
    step: OrderPaymentPostApprovedStateStep,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = when (step) {
    is Finished -> {
      // Worker.from emits once; the fixed key keeps it from running again on later renders while
      // the step stays Finished, so completion is requested once.
      context.runningWorker(Worker.from { }, COMPLETE_PAYMENT_KEY) {
        action(CompletePaymentAction(props, step.timeoutOccurred))
      }
      // Nothing is shown while the payment completes.
      emptyMap()
    }
    is PartialAuthWarning -> StatusScreen(
        state = Error(
            upGlyphAction = HasUpGlyphAction(PartialAuthStatusScreenCancel(context, this)),
            errorStateAction = HasErrorStateAction(
                ResourceCharSequence(R.string.partial_auth_continue),
                PartialAuthStatusScreenProceed(context, this, step.tipBehavior)
            ),
            errorGlyph = Glyph.CIRCLE_WARNING
        ),
        buyerActionBarTitle = textCreator.createTitle(
            buyerLocale = props.buyerLocale,
            amountDue = step.amountDue,
            tipSelection = TipSelection.create(state.orderPaymentStateData.tipAmount)
        ),
        buyerActionBarSubtitle = null,
        title = ResourceCharSequence(R.string.partial_auth_title),
        subtitle = ResourceCharSequence(R.string.partial_auth_message)
    ).asLegacyScreen().toPosLayer(SHEET).withPersistence(false)
    is CollectingTip -> context.renderChild(
        tipWorkflow,
        orderChildWorkflowPropsCreator.createTipProps(
            state.orderPaymentStateData.approvedAmount,
            props.orderPaymentProps,
            step.tipEnabled,
            props.buyerLocale
        )
    ) { output ->
      when (output) {
        is TipOutput.TipEntered -> action(ProceedFromTip(props, output, this))
        // The language picker becomes its own step; updateBuyerLocale later returns to the step
        // stored in it.
        TipOutput.SelectingLanguage -> action(EnterBuyerLanguageSelection)
        // Exiting the tip opens the cancel dialog, which renders its stored previous step beneath
        // itself.
        TipOutput.ExitTip -> enterCancelPaymentDialog()
      }
    }.toPosLayer(SHEET).withPersistence(false)
    is CollectingSignature -> renderSignature(props, state, step, context)
    is RefundPolicyDialog -> {
      // The signature stays beneath the policy; it is the same child, so what was drawn stays.
      val signature = renderSignature(
          props,
          state,
          CollectingSignature(
              step.businessName,
              step.refundPolicy,
              null,
              props.orderPaymentProps.tipBehavior as? TipOnSignatureScreen
          ),
          context
      )
      // A known business name fills the phrase's business_name slot; a null name uses the plain
      // title.
      val title = step.businessName?.let {
        PhraseModel(SignatureR.string.buyer_refund_policy_title_with_business_name)
            .with("business_name", it)
      } ?: ResourceCharSequence(SignatureR.string.buyer_refund_policy_title)
      // Adds the policy on the dialog layer; the signature's sheet layer stays under it.
      signature + (DIALOG to RefundPolicyDialogScreen(title, step.refundPolicy).asLegacyScreen())
    }
    is CancelPaymentDialog -> renderForStep(props, state, step.previousStep, context) +
        (DIALOG to CancelPaymentDialogScreen(
            CancelDialogBackAction(context, this, step),
            CancelDialogPermissionAction(context, this, step)
        ).asLegacyScreen())
    is GetCancelPermission -> context.renderChild(permissionWorkflow, Unit) { output ->
      when (output) {
        is PermissionGranted -> action {
          // The action changes no state here; cancelling is handed to the engine's cancelable
          // status.
          props.rendering.checkoutCancelableStatus.cancelCheckout()
        }
        is PermissionDenied -> enterPreviousState(step)
      }
    }.withPersistence(false)
    is BuyerLanguageSelection -> context.renderChild(
        buyerLanguageSelectionWorkflow,
        BuyerLanguageSelectionProps(props.buyerLocale, props.orderPaymentProps.defaultBuyerLocale),
        handler = BuyerLanguageOutputToAction(props, this, step)
    ).toPosLayer(SHEET).withPersistence(false)
  }

  // Shared by the signature step and the refund policy step, which rebuilds a CollectingSignature
  // to draw the same child.
  private fun renderSignature(
    props: OrderPaymentPostApprovedProps,
    state: OrderPaymentPostApprovedState,
    step: CollectingSignature,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The link to the refund policy opens it over the signature.
    val refundPolicyLink = step.refundPolicy?.let { refundPolicy ->
      ClickableTextModel(
          ResourceCharSequence(SignatureR.string.buyer_view_refund_policy),
          RefundPolicyDialogAction(context, this, step, refundPolicy)
      )
    }
    // A submitted signature goes to Finished; exiting opens the cancel dialog over this screen.
    return context.renderChild(
        signatureWorkflow,
        orderChildWorkflowPropsCreator.createSignatureProps(
            props.orderPaymentProps,
            props.buyerLocale,
            state.orderPaymentStateData.tipAmount,
            // A signature is asked for card payments only, which carry their card's information.
            props.rendering.cardInformation!!,
            refundPolicyLink,
            step.tipOnSignatureScreen,
            props.rendering.tender
        )
    ) { output ->
      when (output) {
        is SignatureOutput.SignatureSubmitted -> action {
          // A tip chosen on the signature screen goes into the payment before it completes.
          if (step.tipOnSignatureScreen != null) {
            // The request is modified before state changes; then the stored tip is replaced so the
            // rendering data shows the new amount, which may be null.
            UpdateTipFromSignatureAction(output.tipAmount).invoke(this)
            this.state = this.state.copy(
                orderPaymentStateData = this.state.orderPaymentStateData.copy(
                    tipAmount = output.tipAmount
                )
            )
          }
          // Entering Finished last means the Finished step sees the updated tip; the timeout flag
          // is false because the buyer answered.
          EnterFinishedState(false, output.signature).invoke(this)
        }
        // Leaving the signature screen asks before cancelling instead of cancelling directly.
        SignatureOutput.ExitSignature -> enterCancelPaymentDialog()
      }
    }.toPosLayer(SHEET).withPersistence(false)
  }

  /**
   * The signature behavior once the payment is approved: a signature that wasn't required before
   * approval is decided again on the approved payment and its total with [the tip of
   * completePaymentRequestParameters][CompletePaymentRequestParameters.tipMoney].
   */
  fun updateSignatureBehavior(
    previousSignatureBehavior: SposSignatureBehavior,
    completePaymentRequestParameters: CompletePaymentRequestParameters,
    props: OrderPaymentPostApprovedProps,
    approvedAmount: Money
  ): SposSignatureBehavior = when (previousSignatureBehavior) {
    is SignatureNotCurrentlyRequiredForPayment ->
      previousSignatureBehavior.recalculateWithApprovedPayment(
          props.rendering.readerRequestedSignature,
          props.rendering.payment,
          props.rendering.tender.asPaymentType().toTenderOption(),
          completePaymentRequestParameters.tipMoney?.let { MoneyMath.sum(approvedAmount, it) }
              ?: approvedAmount
      )
    else -> previousSignatureBehavior
  }

  // Each helper wraps one state-change class in an action; CancelDialogBackAction,
  // CancelDialogPermissionAction and RefundPolicyDialogAction call these and send the result.
  fun proceedFromPartialAuthWarning(tipBehavior: SposTipBehavior) =
    action(ProceedFromPartialAuthWarning(tipBehavior))

  fun enterCancelPaymentDialog() = action(EnterCancelPaymentDialog)

  fun enterCancelPermission(previousStep: OrderPaymentPostApprovedStateStep) =
    action(EnterCancelPermission(previousStep))

  fun enterPreviousState(hasPreviousState: HasPreviousOrderPaymentPostApprovedState) =
    action(EnterPreviousState(hasPreviousState))

  fun enterRefundPolicyDialog(
    businessName: String?,
    refundPolicy: String
  ) = action(EnterRefundPolicyDialog(businessName, refundPolicy))

  /** Returns to the step that opened the language picker and tells the parent the locale. */
  fun updateBuyerLocale(
    hasPreviousState: BuyerLanguageSelection,
    updatedBuyerLocale: Locale
  ) = action {
    // Goes back to the step that opened the picker, keeping the shared data as it was.
    state = state.copy(orderPaymentStateStep = hasPreviousState.previousStep)
    // Emitted even when the picker was exited, with the unchanged locale from props.
    setOutput(OrderPaymentPostApprovedOutput.BuyerLocaleUpdated(updatedBuyerLocale))
  }

  // Gives every action built here the same empty name.
  private fun action(
    apply: WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState,
        OrderPaymentPostApprovedOutput>.Updater.() -> Unit
  ): WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput> =
    com.squareup.workflow1.action("", apply)

  // Keys separate the timeout worker from the completion worker, which run in the same render
  // context.
  private companion object {
    const val POST_AUTH_TIMEOUT_KEY = "post-auth-timeout"
    const val COMPLETE_PAYMENT_KEY = "complete-payment"
  }
}
