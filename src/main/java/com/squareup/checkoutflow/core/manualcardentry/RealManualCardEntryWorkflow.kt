/*
 * Turns manual card entry props into a ManualCardEntryScreen and turns the screen's callbacks into
 * outputs for the parent workflow. On each render, it builds the title from the formatted amount
 * due, picks a hint from which card readers are available, reads the postal-code feature flag, and
 * wraps the fees message. The screen's pay and back callbacks send Action objects through the
 * render context's action sink. Each action only sets an output for the parent.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.Card
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cnp.CnpFeesMessageHelper
import com.squareup.dagger.ActivityScope
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.LinkSpanDataTextModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ManualCardEntryWorkflow::class)
class RealManualCardEntryWorkflow @Inject constructor(
  private val features: Features,
  private val moneyFormatter: Formatter<Money>,
  private val cnpFeesMessageHelper: CnpFeesMessageHelper
) : StatelessWorkflow<ManualCardEntryProps, ManualCardEntryOutput, LayerRendering>(),
    ManualCardEntryWorkflow {
  override fun render(
    props: ManualCardEntryProps,
    context: RenderContext
  ): LayerRendering {
    // A new screen is built on every render, and showPostalCode comes from the feature flag each
    // time rather than from props.
    return ManualCardEntryScreen(
        title = getTitle(props),
        hint = getHint(props),
        linkSpanData = getLinkSpanData(),
        countryCode = props.countryCode,
        showPostalCode = features.isEnabled(Features.Feature.COLLECT_CNP_POSTAL_CODE),
        onChargeClicked = { card -> context.actionSink.send(Action.CardEntered(card)) },
        onBack = { context.actionSink.send(Action.GoBack) }
    )
  }

  /**
   * A stateless workflow has no state, so each action only emits an output for the parent to handle.
   */
  sealed class Action : WorkflowAction<ManualCardEntryProps, Nothing, ManualCardEntryOutput>() {
    object GoBack : Action() {
      override fun Updater.apply() =
        setOutput(ManualCardEntryOutput.ExitSelected)
    }

    /**
     * Passes the entered card on to the parent unchanged, as a PayWithCard output.
     */
    data class CardEntered(val card: Card) : Action() {
      override fun Updater.apply() =
        setOutput(ManualCardEntryOutput.PayWithCard(card))
    }
  }

  /**
   * Fills the "amount" placeholder with the formatted amountDue, so the title follows whatever
   * amount the props carry.
   */
  private fun getTitle(props: ManualCardEntryProps): PhraseModel {
    return PhraseModel(R.string.pay_card_title)
        .with("amount", moneyFormatter.format(props.amountDue).toString())
  }

  private fun getHint(props: ManualCardEntryProps): ResourceString {
    // The first true branch wins, so cnpEnabled outranks reader state. For example, if cnpEnabled
    // and nfcConnected are both true, the present-card hint is chosen. If no flag is true, the
    // swipe-only hint is used.
    val resourceId = when {
      props.cnpEnabled -> R.string.ce_card_number_hint_present_card
      props.nfcConnected -> R.string.ce_card_number_hint_with_only_dip_and_tap
      props.smartReaderConnected -> R.string.ce_card_number_hint_with_only_swipe_and_dip
      else -> R.string.swipe_only_hint
    }
    return ResourceString(resourceId)
  }

  private fun getLinkSpanData(): TextModel<CharSequence> {
    return LinkSpanDataTextModel(
        cnpFeesMessageHelper.manuallyEnteredCreditCardMessageData()
    )
  }
}
