/*
 * Holds what the business-name screen shows and the actions it may trigger. The layout runner
 * evaluates the text models against its Context, and a `Truncated` business name adds a warning
 * icon and help text. The three lambdas handle continue, back and opening business settings.
 */
package com.squareup.balance.squarecard.order.businessname

import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering

internal class CardOrderingBusinessNameRendering(
    toolbarTitle: TextModel<CharSequence>,
    buttonLabel: TextModel<CharSequence>,
    topMessage: TextModel<CharSequence>,
    val formattedBusinessName: BusinessNameFormatter.FormatResult,
    val ownerName: String,
    val onContinue: () -> Unit,
    val onBack: () -> Unit,
    val openBusinessSettings: () -> Unit
  ) : LayerRendering {

  val toolbarTitle: TextModel<CharSequence> = toolbarTitle
  val buttonLabel: TextModel<CharSequence> = buttonLabel
  val topMessage: TextModel<CharSequence> = topMessage
}
