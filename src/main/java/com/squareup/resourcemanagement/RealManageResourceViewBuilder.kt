/*
 * Binds ManageResourceViewBuilder in activity scope to a view builder that combines the layout
 * runner, the error dialog and the delayed spinner dialog; the spinner binding gets its Factory
 * through injection.
 */
package com.squareup.resourcemanagement

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, ManageResourceViewBuilder::class)
internal class RealManageResourceViewBuilder @Inject constructor(
  spinnerDialogFactoryFactory: SpinnerDialogFactory.Factory
) : BasePosViewBuilder(
  ManageResourceLayoutRunner,
  ErrorDialogFactory,
  SpinnerDialogFactory.Binding(spinnerDialogFactoryFactory)
),
  ManageResourceViewBuilder
