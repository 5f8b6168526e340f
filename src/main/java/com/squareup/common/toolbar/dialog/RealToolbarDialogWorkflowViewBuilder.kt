/*
 * Supplies the view builder for the toolbar dialog. It passes the injected
 * ToolbarDialogFactory.Factory, wrapped in its Binding, to BasePosViewBuilder.
 */
package com.squareup.common.toolbar.dialog

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.toolbar.dialog.view.ToolbarDialogFactory
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Bound as ToolbarDialogViewBuilder in ActivityScope, the same scope the workflow binding uses.
 */
@ContributesBinding(ActivityScope::class, boundType = ToolbarDialogViewBuilder::class)
class RealToolbarDialogWorkflowViewBuilder @Inject constructor(
  toolbarDialogFactory: ToolbarDialogFactory.Factory
) : BasePosViewBuilder(ToolbarDialogFactory.Binding(toolbarDialogFactory)),
  ToolbarDialogViewBuilder
