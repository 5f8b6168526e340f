/*
 * Renders the confirmation screen from props alone, with no state of its own. It shows a header
 * description and a disclaimer naming the account owner's legal name. Its back and next handlers
 * emit the matching output.
 */
package com.squareup.balance.onboarding.auth.confirmation

import com.squareup.balance.onboarding.auth.confirmation.ConfirmationOutput.BackFromConfirmation
import com.squareup.balance.onboarding.auth.confirmation.ConfirmationOutput.NextFromConfirmation
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.balance.onboarding.auth.kyb.KybHeaderData
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

internal class ConfirmationWorkflow @Inject constructor() :
  StatelessWorkflow<ConfirmationProps, ConfirmationOutput, LayerRendering>() {

  override fun render(
    renderProps: ConfirmationProps,
    context: RenderContext
  ): LayerRendering {
    return ConfirmationScreen(
        confirmationHeaderData = KybHeaderData(
            descriptionText = ResourceString(R.string.kyb_confirm_header_description)
        ),
        confirmDisclaimerText = PhraseModel(R.string.kyb_confirm_disclaimer)
            .with("business_owner", renderProps.kybData.getAccountOwnerLegalName()),
        onBack = context.eventHandler { setOutput(BackFromConfirmation(props.screenData)) },
        onNext = context.eventHandler { setOutput(NextFromConfirmation) }
    )
  }
}
