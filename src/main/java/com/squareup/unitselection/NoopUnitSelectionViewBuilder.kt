/*
 * Binds an empty view builder into the activity scope as the unit-selection view builder; it adds
 * nothing to its base class.
 */
package com.squareup.unitselection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, UnitSelectionViewBuilder::class)
internal class NoopUnitSelectionViewBuilder @Inject constructor() :
  BasePosViewBuilder(),
  UnitSelectionViewBuilder
