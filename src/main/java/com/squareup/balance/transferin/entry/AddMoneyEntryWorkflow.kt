/*
 * Renders the add-money entry screen from its props and keeps no state of its own. Each render
 * builds a new rendering whose three click handlers each emit one fixed output to the parent
 * workflow. The debit card row text comes from the linked card in the props.
 */
package com.squareup.balance.transferin.entry

import com.squareup.balance.core.utility.formattedBrandAndUnmaskedDigits
import com.squareup.balance.transferin.LinkedCardInfo
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class AddMoneyEntryWorkflow @Inject constructor() :
  StatelessWorkflow<AddMoneyEntryProps, AddMoneyEntryOutput, LayerRendering>() {
  override fun render(
    renderProps: AddMoneyEntryProps,
    context: RenderContext
  ): LayerRendering {
    return AddMoneyEntryRendering(
      debitCardValue = renderProps.toDebitCardValue(),
      onBack = context.eventHandler {
        setOutput(AddMoneyEntryOutput.BackFromAddMoneyEntry)
      },
      onCheckDepositClicked = context.eventHandler {
        setOutput(AddMoneyEntryOutput.OpenCheckDeposit)
      },
      onDebitCardClicked = context.eventHandler {
        setOutput(AddMoneyEntryOutput.OpenDebitCard)
      }
    )
  }

  private fun AddMoneyEntryProps.toDebitCardValue(): TextModel<CharSequence> {
    // Only an available linked card yields text, showing its brand with unmasked digits. Every
    // other value of linkedCard falls to empty text.
    return when (val info = linkedCard) {
      is LinkedCardInfo.AvailableCard -> {
        FixedText(info.cardInfo.formattedBrandAndUnmaskedDigits)
      }
      else -> {
        TextModel.empty
      }
    }
  }
}
