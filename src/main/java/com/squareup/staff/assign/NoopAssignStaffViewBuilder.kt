/*
 * Binds AssignStaffViewBuilder in activity scope to a singleton adding nothing beyond what
 * BasePosViewBuilder already provides.
 */
package com.squareup.staff.assign

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder

@ContributesBinding(
    scope = ActivityScope::class,
    boundType = AssignStaffViewBuilder::class
)
object NoopAssignStaffViewBuilder : BasePosViewBuilder(), AssignStaffViewBuilder
