/*
 * Binds CreationDialogViewBuilder in activity scope to this class, a BasePosViewBuilder built on
 * CreationBottomSheetDialogFactory, so anything that injects the interface gets this builder.
 */
package com.squareup.features.invoices.widgets.bottomsheet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, CreationDialogViewBuilder::class)
class RealCreationDialogViewBuilder @Inject constructor() : BasePosViewBuilder(CreationBottomSheetDialogFactory),
  CreationDialogViewBuilder
