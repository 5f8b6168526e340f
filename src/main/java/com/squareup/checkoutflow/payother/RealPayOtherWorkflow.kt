/*
 * Stateless workflow that turns PayOtherInput into one PayOtherScreen placed on the CARD layer.
 * The tender type chooses the disclaimer and helper string resources, and the screen's two
 * callbacks send Back or Charge(note) as outputs through the action sink. Nothing is kept between
 * renders, so each render rebuilds the screen from props alone.
 */
package com.squareup.checkoutflow.payother

import androidx.annotation.StringRes
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.payother.impl.R
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.protos.client.bills.OtherTender.OtherTenderType
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = PayOtherWorkflow::class)
class RealPayOtherWorkflow @Inject constructor() :
    StatelessWorkflow<PayOtherInput, PayOtherOutput, Map<PosLayering, Screen<*, *>>>(),
    PayOtherWorkflow {

  /**
   * Returns a map with a single entry keyed by PosLayering.CARD.
   */
  override fun render(
    props: PayOtherInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = PayOtherScreen(
      amountDue = props.amount,
      tenderTypeDisplayName = props.title,
      disclaimerTextId = disclaimerTextForPayOtherTenderScreen(props.type),
      helperTextId = helperIdForPayOtherTenderScreen(props.type),
      onBackSelected = {
        context.actionSink.send(action { setOutput(PayOtherOutput.Back) })
      },
      onChargeSelected = { note ->
        context.actionSink.send(action { setOutput(PayOtherOutput.Charge(note)) })
      }
  ).asLegacyScreen().toPosLayer(PosLayering.CARD)

  @StringRes
  private fun disclaimerTextForPayOtherTenderScreen(
    otherTenderType: OtherTenderType
  ) = when (otherTenderType) {
    // Both card types share the third-party card disclaimer; every other type, including CUSTOM
    // and gift cards, gets the generic record disclaimer.
    OtherTenderType.DEBIT_OR_CREDIT,
    OtherTenderType.THIRD_PARTY_CARD -> com.squareup.checkout.R.string.third_party_card_disclaimer
    else -> R.string.record_other_tender_disclaimer
  }

  @StringRes
  private fun helperIdForPayOtherTenderScreen(
    otherTenderType: OtherTenderType
  ): Int {
    // Types not named below, such as any type outside the two card types, CUSTOM and
    // MERCHANT_GIFT_CARD, return -1 instead of a string resource id.
    return when (otherTenderType) {
      OtherTenderType.DEBIT_OR_CREDIT,
      OtherTenderType.THIRD_PARTY_CARD -> com.squareup.checkout.R.string.any_amount_over
      OtherTenderType.CUSTOM -> R.string.record_miscellaneous_forms_of_payment
      OtherTenderType.MERCHANT_GIFT_CARD -> R.string.record_other_gift_card
      else -> -1
    }
  }
}
