/*
 * Supplies the activity-scoped SystemPermissionsViewBuilder as a single object whose view building
 * comes from BasePosViewBuilder set up with SystemPermissionsDialogFactory.
 */
package com.squareup.systempermissions.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder

@ContributesBinding(ActivityScope::class, boundType = SystemPermissionsViewBuilder::class)
object RealSystemPermissionsViewBuilder: BasePosViewBuilder(
  SystemPermissionsDialogFactory
),
  SystemPermissionsViewBuilder
