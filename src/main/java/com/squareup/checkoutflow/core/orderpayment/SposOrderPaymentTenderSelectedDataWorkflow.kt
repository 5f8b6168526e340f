/*
 * Drives the tender-selected stage of an order checkout by choosing a child workflow, or building
 * a screen directly, for each variant of the incoming tender rendering. State holds the tip and
 * signature behaviors worked out once from props, the current buyer locale, and a flag saying
 * whether the payment was auto-completed. Locale changes reported by children are kept in state,
 * and in some branches also passed up as output. The auto-completed flag is set during the
 * approved stage and read in the completed stage to show an auto-capture notice.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompleteCheckoutCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ConfirmTenderRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentApprovedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentCompletedRendering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.notifications.PaymentIncompleteNotifier
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import java.util.Locale
import javax.inject.Inject

/** Passed the [props][rendering] and handles selecting the appropriate sub-workflow. */
internal class SposOrderPaymentTenderSelectedDataWorkflow @Inject constructor(
  private val confirmCancelCheckoutWorkflow: SposOrderPaymentConfirmCancelCheckoutWorkflow,
  private val confirmCancelCompleteWorkflow: SposOrderPaymentConfirmCancelCompleteWorkflow,
  private val confirmTenderWorkflow: SposOrderPaymentConfirmTenderDataWorkflow,
  private val approvingWorkflow: SposOrderPaymentApprovingPaymentDataWorkflow,
  private val postApprovedDataWorkflow: SposOrderPaymentPostApprovedDataWorkflow,
  private val postCompletedDataWorkflow: SposOrderPaymentPostCompletedDataWorkflow,
  private val paymentEngineScreenFactory: PaymentEngineScreenFactory,
  private val autoCaptureNotifier: AutoCaptureNotifier,
  private val paymentIncompleteNotifier: PaymentIncompleteNotifier
) : StatefulWorkflow<SposOrderPaymentTenderSelectedDataWorkflowProps, SposOrderPaymentTenderSelectedDataWorkflowState, SposOrderPaymentTenderSelectedDataWorkflowOutput, OrderPaymentRendering>() {

  /**
   * The snapshot is ignored because snapshotState always returns null, so state is rebuilt from
   * props each time, with autoCompleted starting as false.
   */
  override fun initialState(
    props: SposOrderPaymentTenderSelectedDataWorkflowProps,
    snapshot: Snapshot?
  ): SposOrderPaymentTenderSelectedDataWorkflowState {
    // Signature behavior is computed first because initialTipBehavior takes it as an input.
    val signatureBehavior = initialSignatureBehavior(props)
    return SposOrderPaymentTenderSelectedDataWorkflowState(
      tipBehavior = initialTipBehavior(props, signatureBehavior),
      signatureBehavior = signatureBehavior,
      buyerLocale = props.buyerLocale,
      autoCompleted = false
    )
  }

  /**
   * Only the RecalculateWithTender tip variant is rebuilt, using the tender's option, whether the
   * tip can be edited after approval, and the signature behavior; every other variant is kept as
   * given.
   */
  private fun initialTipBehavior(
    props: SposOrderPaymentTenderSelectedDataWorkflowProps,
    signatureBehavior: SposSignatureBehavior
  ): SposTipBehavior = when (props.tipBehavior) {
    is SposTipBehavior.TipSettingsBehavior.RecalculateWithTender -> props.tipBehavior
        .withTender(
            props.rendering.tender.asPaymentType().toTenderOption(),
            props.rendering.capabilities.canEditTipAmountAfterApproved,
            signatureBehavior
        )
    else -> props.tipBehavior
  }

  /**
   * Only the RecalculateWithTender signature variant is recomputed, from the tender option and the
   * order's amount due; other variants pass through unchanged.
   */
  private fun initialSignatureBehavior(props: SposOrderPaymentTenderSelectedDataWorkflowProps): SposSignatureBehavior =
    when (props.signatureBehavior) {
      is SposSignatureBehavior.SignatureSettingsBehavior.RecalculateWithTender -> props.signatureBehavior
          .withTender(
              props.rendering.tender.asPaymentType().toTenderOption(),
              props.orderPaymentProps.amountDue
          )
      else -> props.signatureBehavior
    }

  override fun render(
    props: SposOrderPaymentTenderSelectedDataWorkflowProps,
    state: SposOrderPaymentTenderSelectedDataWorkflowState,
    context: RenderContext
  ): OrderPaymentRendering {
    // Branches that copy this props object override the default buyer locale and tip behavior with
    // state values, so children see choices made earlier in this stage.
    val orderPaymentProps = props.orderPaymentProps

    // Binding the subject to a val lets each branch pass the narrowed rendering type to its
    // child's props.
    return when (val rendering = props.rendering) {
      is ConfirmTenderRendering -> context.renderChild(
          confirmTenderWorkflow,
          OrderPaymentConfirmTenderProps(
              rendering,
              orderPaymentProps.copy(defaultBuyerLocale = state.buyerLocale, tipBehavior = state.tipBehavior),
              state.signatureBehavior
          )
      ) { output ->
        updateBuyerLocale(output.updatedBuyerLocale)
      }
      is ApprovingPaymentRendering -> {
        // A LocaleUpdated output goes through updateBuyerLocale, which both stores the locale and
        // forwards it to the parent.
        val approvePayment = context.renderChild(approvingWorkflow,
            ApprovingPaymentProps(
                rendering,
                state.buyerLocale,
                orderPaymentProps
            )
        ) { output ->
          when (output) {
            is ApprovingPaymentOutput.LocaleUpdated -> updateBuyerLocale(
                output.locale
            )
          }
        }
        // For a Reader SDK cancel, the approving child and the cancel-confirmation child are both
        // rendered, and the result is the approving rendering with the cancel child's layers
        // concatenated after its own.
        if (props.rendering is ReaderSdkApprovingCanceledRendering) {
          val confirmCancel = context.renderChild(
              confirmCancelCheckoutWorkflow,
              OrderPaymentConfirmCancelCheckoutWorkflowProps(
                  props.rendering,
                  orderPaymentProps.copy(defaultBuyerLocale = state.buyerLocale)
              )
          )
          approvePayment.copy(
              passthroughLayering = approvePayment.passthroughLayering +
                  confirmCancel.passthroughLayering
          )
        } else {
          approvePayment
        }
      }
      is PaymentApprovedRendering -> context.renderChild(
          postApprovedDataWorkflow,
          OrderPaymentPostApprovedProps(
              rendering,
              orderPaymentProps.copy(tipBehavior = state.tipBehavior),
              state.signatureBehavior,
              state.buyerLocale
          )
      ) { output ->
        when (output) {
          is OrderPaymentPostApprovedOutput.BuyerLocaleUpdated -> action {
            // The post-approved locale change is stored in state only; unlike updateBuyerLocale it
            // emits no output to the parent.
            this.state = this.state.copy(buyerLocale = output.updatedBuyerLocale)
          }
          is OrderPaymentPostApprovedOutput.AutoCompleteTimeout -> action {
            // Setting this flag is what makes the PaymentCompletedRendering branch run the
            // auto-capture notifier later.
            this.state = this.state.copy(autoCompleted = true)
          }
        }
      }
      is CompletingCheckoutRendering -> when (props.rendering) {
        is ReaderSdkCompletingCheckoutRendering -> {
          // The Reader SDK completing case renders no child: it builds a status screen from the
          // reader screen, the payment total, the requested tip, no auto-gratuity, the current
          // locale and the country code, shown as a sheet layer with persistence turned off.
          OrderPaymentRendering(
              paymentEngineScreenFactory.createStatusScreen(
                  props.rendering.readerScreen,
                  props.rendering.payment.totalMoney.toMoneyV1(),
                  PaymentTypeInfo.PaymentInfo.TipSelection.create(props.rendering.completePaymentRequestParameters.tipMoney),
                  PaymentTypeInfo.AutoGratuity.NoAutoGratuity,
                  state.buyerLocale,
                  props.orderPaymentProps.countryCode
              ).asLegacyScreen()
                  .toPosLayer(
                      PosLayering.SHEET
                  ).withPersistence(false),
              OrderPaymentRendering.OrderPaymentRenderingData(
                  props.rendering.completePaymentRequestParameters.tipMoney,
                  state.buyerLocale
              ),
              props.rendering.checkoutCancelableStatus
          )
        }
        is ReaderSdkCompleteCheckoutCanceledRendering -> context.renderChild(
            confirmCancelCompleteWorkflow,
            OrderPaymentConfirmCancelCompleteWorkflowProps(
                props.rendering,
                props.orderPaymentProps.copy(defaultBuyerLocale = state.buyerLocale)
            )
        )
      }
      is PaymentCompletedRendering -> {
        // The notifier only runs when the post-approved child reported an auto-complete timeout.
        if (state.autoCompleted) {
          // A fixed key means the side effect starts once and is not restarted on later render
          // passes that keep requesting it.
          context.runningSideEffect(AUTO_CAPTURE_NOTIFIER_WORKER_KEY) {
            val money = rendering.payment.totalMoney.toMoneyV1()
            autoCaptureNotifier.show(money)
            // The incomplete-payment notification is hidden in the same step the auto-capture
            // notice is shown.
            paymentIncompleteNotifier.hideNotification()
          }
        }
        context.renderChild(
                postCompletedDataWorkflow,
                OrderPaymentPostCompletedProps(
                    rendering,
                    orderPaymentProps.copy(defaultBuyerLocale = state.buyerLocale)
                )
            ) { output ->
              action {
                // As in the approved branch, a locale change here updates state without emitting
                // output.
                this.state = this.state.copy(buyerLocale = output.updatedBuyerLocale)
              }
            }
      }
    }
  }

  /**
   * Used by the confirm-tender and approving branches; the locale is written to state before the
   * output is set, so the parent is told about the same value this workflow will render with next.
   */
  private fun updateBuyerLocale(
    updatedLocale: Locale
  ): WorkflowAction<SposOrderPaymentTenderSelectedDataWorkflowProps, SposOrderPaymentTenderSelectedDataWorkflowState, SposOrderPaymentTenderSelectedDataWorkflowOutput> = action {
    state = state.copy(buyerLocale = updatedLocale)
    output = SposOrderPaymentTenderSelectedDataWorkflowOutput.BuyerLocaleUpdated(
        updatedLocale
    )
  }

  /**
   * With no snapshot, a restored workflow starts again from initialState, taking the buyer locale
   * from props and resetting autoCompleted to false.
   */
  override fun snapshotState(state: SposOrderPaymentTenderSelectedDataWorkflowState): Snapshot? = null

  companion object {
    /**
     * Key for the runningSideEffect call that shows the auto-capture notice.
     */
    const val AUTO_CAPTURE_NOTIFIER_WORKER_KEY = "AutoCaptureNotifier Worker"
  }
}
