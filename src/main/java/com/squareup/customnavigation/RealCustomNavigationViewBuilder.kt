/*
 * View builder that hands CustomNavigationScreenRenderer to BasePosViewBuilder and is provided
 * through the custom navigation interface.
 */
package com.squareup.customnavigation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * boundType names the interface because the class has two supertypes for Anvil to choose from.
 */
@ContributesBinding(ActivityScope::class, boundType = CustomNavigationViewBuilder::class)
class RealCustomNavigationViewBuilder @Inject constructor() :
  BasePosViewBuilder(CustomNavigationScreenRenderer), CustomNavigationViewBuilder
