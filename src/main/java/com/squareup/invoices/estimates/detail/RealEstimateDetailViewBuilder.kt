/*
 * Bound through Anvil as the activity-scoped EstimateDetailViewBuilder. It merges the view
 * builders for the child screens of the estimate detail flow into one compound builder, so a
 * single injected builder can render any of them.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.contracts.preview.ContractsPreviewViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsViewBuilder
import com.squareup.invoices.estimates.detail.accept.AutoconvertWarningDialogScreenFactory
import com.squareup.invoices.estimates.detail.accept.ConvertOrAcceptLayoutRunner
import com.squareup.invoices.estimates.detail.accept.ConvertingDialogScreenFactory
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import javax.inject.Inject

/**
 * File attachments and contract preview bring their own builders. The convert-or-accept layout
 * runner and the converting and autoconvert-warning dialog factories are grouped into one
 * BasePosViewBuilder, and all three parts are passed to CompoundPosViewBuilder.
 */
@ContributesBinding(ActivityScope::class, EstimateDetailViewBuilder::class)
class RealEstimateDetailViewBuilder @Inject constructor(
  fileAttachmentsViewFactory: FileAttachmentsViewBuilder,
  convertOrAcceptLayoutRunnerBinding: ConvertOrAcceptLayoutRunner.Binding,
  contractsPreviewViewFactory: ContractsPreviewViewBuilder,
) : CompoundPosViewBuilder(
    fileAttachmentsViewFactory,
    contractsPreviewViewFactory,
    BasePosViewBuilder(
        convertOrAcceptLayoutRunnerBinding,
        ConvertingDialogScreenFactory.Binding,
        AutoconvertWarningDialogScreenFactory.Binding,
    )
), EstimateDetailViewBuilder
