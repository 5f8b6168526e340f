/*
 * Stateless workflow that renders the shared signature workflow for the transaction's bill payment
 * and turns its output into a buyer workflow result. Each render rebuilds the signature props from
 * the payment and settings: the amount, whether tip selection sits on the signature screen, an
 * agreement text model in the buyer's locale and any auto gratuity. On submit it writes the tip
 * and signature onto that same payment before reporting, so the parent can read them right after.
 */
package com.squareup.ui.buyer.signature

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.signature.R
import com.squareup.checkoutflow.core.signature.SignatureOutput
import com.squareup.checkoutflow.core.signature.SignatureProps
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig
import com.squareup.checkoutflow.core.signature.SignatureProps.TipOnSigConfig.ShowTipSelectionOnSig.CustomTipConfig
import com.squareup.checkoutflow.core.signature.SignatureWorkflow
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.TipSelection
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.payment.RequiresCardAgreement
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tipping.TippingCalculator
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowSignatureResult
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Runs the [SignatureWorkflow] for the bill payment. The tip is asked for with the signature when
 * the payment takes one there (not on a screen of its own, nor before authorization, nor on the
 * printed receipt); the signature and that tip go on the payment. The agreement links to the
 * seller's refund policy when there is one.
 */
class RealBillSignatureWorkflow @Inject constructor(
  private val signatureWorkflow: SignatureWorkflow,
  private val transaction: Transaction,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val tipDeterminerFactory: TipDeterminerFactory,
  private val billsAgreementBuilder: BillsAgreementBuilder,
  private val settings: AccountStatusSettings
) : StatelessWorkflow<Unit, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>(),
  BillSignatureWorkflow {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The payment is looked up again on each render rather than kept, so the props follow the
    // transaction's current bill payment.
    val payment = transaction.requireBillPayment()
    val buyerLocale = buyerLocaleOverride.buyerLocale
    val refundPolicy = settings.returnPolicy
    // A null or blank return policy gives a null link; otherwise tapping the link outputs
    // ShowRefundPolicy with the title and policy text, leaving the signature step to the parent.
    val refundPolicyLink = refundPolicy?.takeIf { it.isNotBlank() }?.let { policy ->
      val title = billsAgreementBuilder.refundPolicyTitle
      ClickableTextModel(
          ResourceString(R.string.buyer_view_refund_policy),
          context.eventHandler { setOutput(BuyerWorkflowSignatureResult.ShowRefundPolicy(title, policy)) }
      )
    }
    // Every condition must hold: a tip is asked for, none is set yet, and no other place takes it
    // (a separate tipping screen, the printed receipt or a pre-auth tip screen for the current
    // tender). For example, a payment whose tip is already set shows no selection.
    val tipOnSignature = payment.askForTip() &&
        payment.tip == null &&
        !payment.useSeparateTippingScreen() &&
        !payment.tipOnPrintedReceipt() &&
        !tipDeterminerFactory.createForCurrentTender().showPreAuthTipScreen()
    // A zero or negative auto gratuity counts as none, as does null.
    val autoGratuity = payment.autoGratuityAmount?.takeIf { it.amount > 0 }
    val props = SignatureProps(
        screenLocale = buyerLocale,
        amount = payment.tenderAmount,
        tipOnSigConfig = if (tipOnSignature) {
          TipOnSigConfig.ShowTipSelectionOnSig(
              payment.tipOptions,
              if (TippingCalculator.shouldAskForCustomAmount(settings.tipSettings, payment.customTipMaxMoney)) {
                CustomTipConfig.ShowCustomTip(payment.customTipMaxMoney)
              } else {
                CustomTipConfig.NoCustomTip
              }
          )
        } else {
          // Without tip selection, a positive existing tip is shown as the selection; a null or
          // zero tip is passed as null.
          TipOnSigConfig.NoTipSelectionOnSig(TipSelection.create(payment.tip?.takeIf { it.amount > 0 }))
        },
        cardSigAgreement = billsAgreementBuilder.buildCardPaymentTextModelAgreementForDevice(
            payment.requireLastAddedTender() as? RequiresCardAgreement ?: payment, refundPolicyLink, buyerLocale
        ),
        showSignatureAgreementMessage = true,
        autoGratuity = autoGratuity?.let { AutoGratuity.HasAutoGratuity(it) } ?: AutoGratuity.NoAutoGratuity,
        cardLinkedDiscountedAmount = CardLinkedDiscountedAmount.NoDiscount
    )
    // The child's screens go onto the BODY layer, and each of its outputs becomes one action.
    return context.renderChild(signatureWorkflow, props) { output ->
      action {
        when (output) {
          is SignatureOutput.SignatureSubmitted -> {
            // A null tip amount leaves the payment's tip untouched, as when no tip selection was
            // shown.
            output.tipAmount?.let { payment.setTip(it, output.tipPercentage) }
            payment.setVectorSignature(output.signature)
            setOutput(BuyerWorkflowSignatureResult.SubmitSignature)
          }
          SignatureOutput.ExitSignature -> setOutput(BuyerWorkflowSignatureResult.ExitSignature)
        }
      }
    }.toPosLayer(PosLayering.BODY)
  }
}
