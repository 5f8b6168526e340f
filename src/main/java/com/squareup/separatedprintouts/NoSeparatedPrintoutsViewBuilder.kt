/*
 * Supplies the activity-scoped SeparatedPrintoutsViewBuilder, adding nothing beyond what
 * BasePosViewBuilder provides.
 */
package com.squareup.separatedprintouts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.separatedprintouts.api.SeparatedPrintoutsViewBuilder
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * boundType is needed because the class has two supertypes.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparatedPrintoutsViewBuilder::class)
class NoSeparatedPrintoutsViewBuilder @Inject constructor() : BasePosViewBuilder(),
  SeparatedPrintoutsViewBuilder
