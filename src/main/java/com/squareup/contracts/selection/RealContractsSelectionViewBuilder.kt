/*
 * Provides the view builder for the contract selection flow by combining the preview's builder
 * with one built from the selection screen binding. Anvil binds it as
 * ContractsSelectionViewBuilder in activity scope.
 */
package com.squareup.contracts.selection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.contracts.preview.ContractsPreviewViewBuilder
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import javax.inject.Inject

/** Composite [PosViewBuilder] for [ContractsSelectionScreen] and [ContractsPreviewScreen].*/
@ContributesBinding(
    scope = ActivityScope::class,
    boundType = ContractsSelectionViewBuilder::class,
)
internal class RealContractsSelectionViewBuilder @Inject constructor(
    previewViewFactory: ContractsPreviewViewBuilder,
) : CompoundPosViewBuilder(
    previewViewFactory,
    BasePosViewBuilder(ContractsSelectionScreenBinding)
),
    ContractsSelectionViewBuilder
