/*
 * Supplies the activity-scoped view builder for editing accepted tenders. It combines the layout
 * runner with the validation error dialog binding, so both renderings can be displayed.
 */
package com.squareup.invoice.edit.workflows.editacceptedtenders

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(
    boundType = EditAcceptedTendersViewBuilder::class,
    scope = ActivityScope::class
)
class RealEditAcceptedTendersViewBuilder @Inject constructor() :
  BasePosViewBuilder(
      EditAcceptedTendersLayoutRunner,
      EditAcceptedTendersValidationErrorDialogFactory.Binding
  ),
  EditAcceptedTendersViewBuilder
