/*
 * Stateless mapping between a finished bill payment and the shared checkout complete screen. Each
 * render rebuilds the child's props from scratch: the buyer locale from the override, payment type
 * info from the receipt and payment, the action bar texts from BuyerActionBarTextCreator, the
 * glyph data for the receipt choice, and whether to offer saving the card. The child's main and
 * modal screens are then moved onto the body and dialog layers. Nothing is kept between renders,
 * and each child output turns into exactly one BuyerWorkflowResult.
 */
package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.checkoutflow.core.complete.CheckoutCompleteOutput
import com.squareup.checkoutflow.core.complete.CheckoutCompleteProps
import com.squareup.checkoutflow.core.complete.CheckoutCompleteWorkflow
import com.squareup.checkoutflow.receipt.CheckoutCompleteGlyphData
import com.squareup.container.PosLayering
import com.squareup.ui.buyer.BillPaymentTypeInfo
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CheckoutCompleteResult
import com.squareup.ui.model.resources.FixedText
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * Runs the [CheckoutCompleteWorkflow] for a bill payment: its texts come from the payment and the
 * receipt chosen, in the buyer's language, and its outputs become the buyer flow's results.
 */
class RealBillCheckoutCompleteWorkflow @Inject constructor(
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val checkoutCompleteWorkflow: CheckoutCompleteWorkflow,
  private val showAddCardConfiguration: CustomersShowAddCardConfiguration,
  private val buyerActionBarTextCreator: BuyerActionBarTextCreator,
  private val billPaymentTypeInfo: BillPaymentTypeInfo,
  private val checkoutCompleteGlyphData: CheckoutCompleteGlyphData
) : StatelessWorkflow<BillCheckoutCompleteProps, BuyerWorkflowResult, Map<PosLayering, Screen<*, *>>>(),
  BillCheckoutCompleteWorkflow {
  /**
   * Props are rebuilt on every pass, so a change of buyer language shows up at the next render
   * without any state here.
   */
  override fun render(
    renderProps: BillCheckoutCompleteProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each child output is emitted at once as this workflow's output; there is no state to update.
    val screens = context.renderChild(checkoutCompleteWorkflow, checkoutCompleteProps(renderProps)) {
      action { setOutput(it.toResult()) }
    }
    // A layer missing from the child's map is looked up as null, for example when no modal is
    // showing.
    return PosLayering.partial(
        PosLayering.BODY to screens[MainAndModal.MAIN],
        PosLayering.DIALOG to screens[MainAndModal.MODAL]
    )
  }

  private fun checkoutCompleteProps(props: BillCheckoutCompleteProps): CheckoutCompleteProps {
    // Read once so the title, subtitle and glyphs in these props all use the same locale.
    val buyerLocale = buyerLocaleOverride.buyerLocale
    // The receipt decides what the action bar shows; for a split tender, for example, the subtitle
    // shows the amount still due.
    val paymentTypeInfo = billPaymentTypeInfo.getPaymentTypeInfo(props.receipt, props.payment)
    // The display name is null when the receipt choice carries none. The payment's own customer
    // state and the add card check are read again at each render.
    return CheckoutCompleteProps(
        buyerLocale = buyerLocale,
        actionBarData = CheckoutCompleteProps.ActionBarData(
            title = buyerActionBarTextCreator.createReceiptTitle(paymentTypeInfo, buyerLocale),
            subtitle = buyerActionBarTextCreator.createReceiptSubtitle(
                paymentTypeInfo,
                props.merchantCountryCode,
                buyerLocale
            ),
            displayName = props.receiptSelectionMade.displayName?.let { FixedText(it) }
        ),
        glyphData = checkoutCompleteGlyphData.getCheckoutCompleteGlyphData(
            buyerLocale,
            props.receiptSelectionMade
        ),
        autoCompleteTimeout = null,
        isPaymentComplete = props.isPaymentComplete,
        showCustomerButton = props.showCustomerButton,
        hasCustomerForPayment = props.payment.hasCustomer(),
        showAddCardButton = showAddCardConfiguration.shouldShowAddCard(props.receipt, props.payment),
        canClickAnywhereToContinue = props.canClickAnywhereToContinue
    )
  }

  /**
   * The language click leaves the checkout complete results for the flow-wide SelectingLanguage.
   * The exits stay split into manual and automatic so the flow can tell them apart.
   */
  private fun CheckoutCompleteOutput.toResult(): BuyerWorkflowResult = when (this) {
    CheckoutCompleteOutput.BuyerLanguageClicked -> BuyerWorkflowResult.SelectingLanguage
    CheckoutCompleteOutput.UpdateCustomerClicked -> CheckoutCompleteResult.UpdateCustomerClicked
    CheckoutCompleteOutput.AddCardClicked -> CheckoutCompleteResult.AddCardClicked
    CheckoutCompleteOutput.ExitedManually -> CheckoutCompleteResult.Exited.ExitedManually
    CheckoutCompleteOutput.ExitedAutomatically -> CheckoutCompleteResult.Exited.ExitedAutomatically
  }
}
