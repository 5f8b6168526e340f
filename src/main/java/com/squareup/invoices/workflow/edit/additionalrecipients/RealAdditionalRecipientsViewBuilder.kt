/*
 * Registers the layout for AdditionalRecipientScreen's key, shown in the BELOW spot. For each
 * bound view it builds a coordinator from that view's screen stream through the factory. It also
 * registers the binding for the email-validation error dialog.
 */
package com.squareup.invoices.workflow.edit.additionalrecipients

import com.squareup.container.spot.Spots
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

class RealAdditionalRecipientsViewBuilder @Inject constructor(
  additionalRecipientCoordinatorFactory: AdditionalRecipientsCoordinator.Factory
) : BasePosViewBuilder(
    bindLayout(
        AdditionalRecipientScreen.KEY,
        R.layout.additional_recipients_view,
        ScreenHint(spot = Spots.BELOW)
    ) { additionalRecipientCoordinatorFactory.create(it) },
    AdditionalRecipientEmailValidationErrorDialogFactory.Binding
), AdditionalRecipientsViewBuilder
