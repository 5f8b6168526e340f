/*
 * Turns OrderErrorWorkflowProps into an OrderErrorScreen wrapped as a legacy screen, with no
 * state. The action bar's title and subtitle come from BuyerActionBarTextCreator, using the
 * buyer's locale, the amount due, the tip selection, the automatic gratuity and the country. The
 * action bar's cancel button and back share one callback that outputs Canceled. The action button
 * outputs ErrorActionSelected.
 */
package com.squareup.checkoutflow.core.error

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.dagger.ActivityScope
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar.BuyerNohoActionBarRendering.BuyerNohoActionBarLeftUpButton
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

/**
 * The buyer's error screen of an order payment. The action bar shows the amount due with its tip
 * and a cancel button; the action button shows only for an [ErrorAction.HasErrorAction].
 */
@ContributesBinding(ActivityScope::class)
class RealOrderErrorScreenWorkflow @Inject constructor(
  private val buyerActionBarTextCreator: BuyerActionBarTextCreator
) : StatelessWorkflow<OrderErrorWorkflowProps, OrderErrorWorkflowOutput, Screen<*, *>>(),
  OrderErrorScreenWorkflow {

  override fun render(
    renderProps: OrderErrorWorkflowProps,
    context: RenderContext
  ): Screen<*, *> {
    val sink = context.actionSink
    // One lambda serves both the action bar's cancel button and back, so both report Canceled the
    // same way.
    val onCancel = { sink.send(output(OrderErrorWorkflowOutput.Canceled)) }
    // The subtitle always passes NoDiscount for the card-linked discount. The cancel label is
    // wrapped in a LocaleTextModel with the buyer's locale. For NoAction, the cast yields null, so
    // actionLabel is null.
    return OrderErrorScreen(
      actionBarRendering = BuyerNohoActionBarRendering(
        title = buyerActionBarTextCreator.createTitle(
          renderProps.buyerLocale,
          renderProps.amountDue,
          renderProps.tipSelection
        ),
        subtitle = buyerActionBarTextCreator.createSubtitle(
          renderProps.buyerLocale,
          renderProps.autoGratuity,
          NoDiscount,
          renderProps.tipSelection,
          renderProps.amountDue,
          renderProps.countryCode
        ),
        leftUpButton = BuyerNohoActionBarLeftUpButton.Showing(
          LocaleTextModel(
            renderProps.buyerLocale,
            ResourceString(com.squareup.common.strings.R.string.cancel)
          ),
          onClick = onCancel
        )
      ),
      title = renderProps.title,
      message = renderProps.message,
      actionLabel = (renderProps.action as? ErrorAction.HasErrorAction)?.label,
      onAction = { sink.send(output(OrderErrorWorkflowOutput.ErrorActionSelected)) },
      onBack = onCancel
    ).asLegacyScreen()
  }

  /**
   * Each action is named after its output's class, for example "OrderError-Canceled" or
   * "OrderError-ErrorActionSelected", so the two actions carry distinct names.
   */
  private fun output(output: OrderErrorWorkflowOutput) =
    action("OrderError-${output.javaClass.simpleName}") { setOutput(output) }
}
