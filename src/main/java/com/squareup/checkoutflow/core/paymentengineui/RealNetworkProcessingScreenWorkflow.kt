/*
 * Builds the buyer-facing status screen that is shown while a payment is sent over the network and
 * after it succeeds. The props carry the screen text data and the processing state. The state
 * chooses both the status screen state and which glyph text is shown, while the title and subtitle
 * come from the buyer action bar text creator. The result is a layering that holds only this
 * screen, and the workflow emits no output.
 */
package com.squareup.checkoutflow.core.paymentengineui

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.networkprocessing.NetworkProcessingState
import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.dagger.ActivityScope
import com.squareup.text.LocaleTextModel
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject
import kotlin.Unit

@ContributesBinding(ActivityScope::class, boundType = NetworkProcessingScreenWorkflow::class)
class RealNetworkProcessingScreenWorkflow @Inject constructor(
  private val textCreator: BuyerActionBarTextCreator
) : StatelessWorkflow<NetworkProcessingScreenProps, Unit, CheckoutflowLayering>(),
    NetworkProcessingScreenWorkflow {

  override fun render(
    props: NetworkProcessingScreenProps,
    context: RenderContext
  ): CheckoutflowLayering {

    val screenData = props.networkProcessingScreenData

    val state = when (props.networkProcessingData) {
      is NetworkProcessingState.Processing -> StatusScreen.StatusScreenState.Processing
      is NetworkProcessingState.Success -> StatusScreen.StatusScreenState.Processed
    }

    val title = textCreator.createTitle(
        screenData.buyerLocale,
        screenData.tenderedAmount,
        screenData.tipSelection)

    // The subtitle is always built with NoDiscount, so a card-linked discount never changes it on
    // this screen.
    val subTitle = textCreator.createSubtitle(
        screenData.buyerLocale,
        screenData.autoGratuity,
        NoDiscount,
        screenData.tipSelection,
        screenData.tenderedAmount,
        screenData.countryCode)

    val currentGlyphText = when (props.networkProcessingData) {
      is NetworkProcessingState.Processing -> screenData.processingText
      is NetworkProcessingState.Success -> screenData.completeText
    }

    // The glyph title is always shown. The message is wrapped with the buyer locale only when it
    // is non-null; otherwise null is passed for it.
    val innerScreen = StatusScreen(
        state,
        title,
        subTitle,
        LocaleTextModel(screenData.buyerLocale, currentGlyphText.title),
        currentGlyphText.message?.let {
          LocaleTextModel(screenData.buyerLocale, it)
        })

    return CheckoutflowLayering.onlyScreen(innerScreen)
  }
}
