package com.squareup.contracts.preview

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Anvil binds this as ContractsPreviewViewBuilder in activity scope; views come from
 * ContractsPreviewScreenBinding.
 */
@ContributesBinding(ActivityScope::class, boundType = ContractsPreviewViewBuilder::class)
class RealContractsPreviewViewBuilder @Inject constructor() :
  BasePosViewBuilder(
    ContractsPreviewScreenBinding
  ), ContractsPreviewViewBuilder
