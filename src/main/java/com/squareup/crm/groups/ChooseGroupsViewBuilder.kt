/*
 * Supplies the activity-scoped view builder for the choose-groups screen. It hands the injected
 * layout runner factory to a binding that inflates and drives that layout.
 */
package com.squareup.crm.groups

import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class ChooseGroupsViewBuilder @Inject constructor(
  chooseGroupsLayoutRunnerFactory: ChooseGroupsLayoutRunner.Factory
) : BasePosViewBuilder(ChooseGroupsLayoutRunner.Binding(chooseGroupsLayoutRunnerFactory))
