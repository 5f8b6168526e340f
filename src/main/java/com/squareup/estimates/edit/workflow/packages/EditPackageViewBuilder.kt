/*
 * Registers the views for the package editing flow: the package screen, its details screen, the
 * estimate overflow dialog, and the attachment-validation-error and confirm-exit dialogs. All five
 * bindings are handed to BasePosViewBuilder.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.workflow.EditEstimateOverflowDialogFactory
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsLayoutRunner
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * The three screen bindings are injected, while the two dialog bindings are referenced directly.
 */
class EditPackageViewBuilder @Inject constructor(
  editPackageRunnerBinding: EditPackageLayoutRunner.Binding,
  editPackageDetailsRunnerBinding: EditPackageDetailsLayoutRunner.Binding,
  editEstimateOverflowBinding: EditEstimateOverflowDialogFactory.Binding
) : BasePosViewBuilder(
    editPackageRunnerBinding,
    editPackageDetailsRunnerBinding,
    editEstimateOverflowBinding,
    AttachmentValidationErrorDialogFactory.Binding,
    ConfirmExitDialogFactory.Binding
)
