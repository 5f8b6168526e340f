/*
 * Binds the manual card entry view builder by passing ManualCardEntryLayoutRunner to
 * BasePosViewBuilder; this class adds no behavior of its own.
 */
package com.squareup.checkoutflow.core.manualcardentry

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ManualCardEntryViewBuilder::class)
class RealManualCardEntryViewBuilder @Inject constructor() :
  BasePosViewBuilder(
    ManualCardEntryLayoutRunner
  ),
  ManualCardEntryViewBuilder
