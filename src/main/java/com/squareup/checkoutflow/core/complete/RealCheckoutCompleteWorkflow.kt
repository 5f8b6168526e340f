/*
 * Renders the checkout-complete screen, which has a buyer action bar, glyph, merchant image,
 * language selector and optional click-anywhere area, and ends it with an output to the parent.
 * Each render draws the merchant image child, keeps an auto-close timer running and builds the
 * buttons from the props. Every button and tap callback logs analytics where shown and sends an
 * action whose only effect is to emit one CheckoutCompleteOutput. The workflow keeps no state, so
 * what it shows depends only on the props.
 */
package com.squareup.checkoutflow.core.complete

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.complete.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.locale.LocaleFormatter
import com.squareup.merchantimages.MerchantImageWorkflow
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftGlyphButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarRightUpButton
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.toMainAndModal
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Bound as the CheckoutCompleteWorkflow for activity scope; the analytics and merchant image
 * dependencies come from injection.
 */
@ContributesBinding(ActivityScope::class, boundType = CheckoutCompleteWorkflow::class)
class RealCheckoutCompleteWorkflow @Inject constructor(
  private val merchantImageWorkflow: MerchantImageWorkflow,
  private val analytics: Analytics
) : StatelessWorkflow<
  CheckoutCompleteProps,
  CheckoutCompleteOutput,
  Map<MainAndModal, Screen<*, *>>
>(), CheckoutCompleteWorkflow {

  override fun render(
    props: CheckoutCompleteProps,
    context: RenderContext
  ): Map<MainAndModal, Screen<*, *>> {
    // The child's rendering is passed straight into the screen, so the merchant image updates
    // whenever that child re-renders.
    val merchantImage = context.renderChild(merchantImageWorkflow)
    // Leaves the screen on its own once the timeout runs out.
    context.runningWorker(
      Worker.timer(props.autoCompleteTimeout ?: AUTOCLOSE_MS),
      AUTOCLOSE_WORKER
    ) { exitedAutomatically() }

    // The left up button reads "new sale" once payment is complete and "continue" otherwise, but
    // both labels log the same tap and exit manually. With no timeout in the props the timer waits
    // AUTOCLOSE_MS, which is 120 × 1000 = 120000 ms, then emits ExitedAutomatically.
    return CheckoutCompleteScreen(
      actionBarRendering = BuyerNohoActionBarRendering(
        props.actionBarData.title,
        props.actionBarData.subtitle,
        props.actionBarData.displayName,
        leftUpButton =
        BuyerNohoActionBarLeftUpButton.Showing(
            ResourceString(
                if (props.isPaymentComplete) com.squareup.checkout.R.string.new_sale
                else com.squareup.common.strings.R.string.continue_label
            ),
            onClick = {
                analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_NEW_SALE)
                context.actionSink.send(exitedManually())
            }
        ),
        leftGlyphButton = getLeftGlyphButton(props.showAddCardButton, context),
        rightUpButton = getRightUpButton(
            showCustomerButton = props.showCustomerButton,
            hasCustomer = props.hasCustomerForPayment,
            context = context
        )
      ),
      glyphData = props.glyphData,
      merchantImage = merchantImage,
      buyerLanguageState = getBuyerLanguageState(props.buyerLocale, context),
      clickAnywhereState = getClickAnywhereState(
          canClickAnywhereToContinue = props.canClickAnywhereToContinue,
          context = context
      )
    ).asLegacyScreen().toMainAndModal()
  }

  /**
   * The label is the buyer locale's language name, shown as fixed text, so it is not looked up as
   * a resource string.
   */
  private fun getBuyerLanguageState(
    buyerLocale: Locale,
    context: RenderContext
  ) = CheckoutCompleteScreen.BuyerLanguageState(
      FixedText(LocaleFormatter(buyerLocale).displayLanguage())
  ) {
      // Logged before the output is sent, so the tap is recorded even though the parent then takes
      // over.
      analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_LANGUAGE_SELECTION)
      context.actionSink.send(buyerLanguageClicked())
  }

  private fun getRightUpButton(
    showCustomerButton: Boolean,
    hasCustomer: Boolean,
    context: RenderContext
  ):
      BuyerNohoActionBarRightUpButton {
    // The visibility check comes first, so hasCustomer only matters when the button is shown. Both
    // visible cases send the same action and differ only in label and tap name.
    return when {
        !showCustomerButton -> BuyerNohoActionBarRightUpButton.Hidden
        hasCustomer ->
            BuyerNohoActionBarRightUpButton.Showing(
                ResourceString(R.string.checkout_complete_view_customer),
                onClick = {
                analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_VIEW_CUSTOMER)
                context.actionSink.send(updateCustomerClicked())
            })
        else ->
            BuyerNohoActionBarRightUpButton.Showing(
                ResourceString(R.string.checkout_complete_add_customer),
                onClick = {
                analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_ADD_CUSTOMER)
                context.actionSink.send(updateCustomerClicked())
            })
    }
  }

  private fun getLeftGlyphButton(
    showAddCardButton: Boolean,
    context: RenderContext
  ): BuyerNohoActionBarLeftGlyphButton {
    // When hidden, no callback exists, so addCardClicked can only come from this button.
    return if (showAddCardButton) {
        BuyerNohoActionBarLeftGlyphButton.Showing(
            glyph = GlyphTypeface.Glyph.SAVE_CARD,
            onClick = {
                analytics.logTap(RegisterTapName.RECEIPT_COMPLETE_ADD_CARD)
                context.actionSink.send(addCardClicked())
            }
        )
    } else BuyerNohoActionBarLeftGlyphButton.Hidden
  }

  private fun getClickAnywhereState(
    canClickAnywhereToContinue: Boolean,
    context: RenderContext
  ): CheckoutCompleteScreen.ClickAnywhereState {
    // Unlike the new-sale button, tapping anywhere logs no analytics tap, though it emits the same
    // ExitedManually output.
    return if (canClickAnywhereToContinue) {
        CheckoutCompleteScreen.ClickAnywhereState.Enabled {
            context.actionSink.send(exitedManually())
        }
    } else {
        CheckoutCompleteScreen.ClickAnywhereState.Disabled
    }
  }

  /**
   * Each action only sets an output and changes no state, since the workflow has none to change.
   */
  private fun buyerLanguageClicked() = action {
    setOutput(CheckoutCompleteOutput.BuyerLanguageClicked)
  }

  private fun updateCustomerClicked() = action {
    setOutput(CheckoutCompleteOutput.UpdateCustomerClicked)
  }

  private fun addCardClicked() = action {
    setOutput(CheckoutCompleteOutput.AddCardClicked)
  }

  /**
   * Shared by the left up button and the click-anywhere area, so the parent cannot tell which of
   * the two ended the screen.
   */
  private fun exitedManually() = action {
    setOutput(CheckoutCompleteOutput.ExitedManually)
  }

  /**
   * Sent only by the auto-close timer, which lets the parent tell a timeout apart from a buyer's
   * tap.
   */
  private fun exitedAutomatically() = action {
    setOutput(CheckoutCompleteOutput.ExitedAutomatically)
  }

  companion object {
    /**
     * Keys the timer worker in runningWorker so it is told apart from any other worker this render
     * runs.
     */
    const val AUTOCLOSE_WORKER = "autoclose worker"

    // Used when the props don't carry their own auto-complete timeout.
    val AUTOCLOSE_MS = TimeUnit.SECONDS.toMillis(120)
  }
}
