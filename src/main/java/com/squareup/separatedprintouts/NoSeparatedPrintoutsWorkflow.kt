/*
 * Provides an activity-scoped SeparatedPrintoutsWorkflow with no state that fails on its first
 * render with UnsupportedOperationException, so callers must never launch it.
 */
package com.squareup.separatedprintouts

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.api.SeparatedPrintoutsResult
import com.squareup.separatedprintouts.api.SeparatedPrintoutsWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

/**
 * boundType picks the interface, since StatelessWorkflow is a second supertype.
 */
@ContributesBinding(ActivityScope::class, boundType = SeparatedPrintoutsWorkflow::class)
class NoSeparatedPrintoutsWorkflow @Inject constructor() : StatelessWorkflow<SeparatedPrintoutsInput,
  SeparatedPrintoutsResult,
  @JvmSuppressWildcards Map<PosLayering, Screen<*, *>>>(),
  SeparatedPrintoutsWorkflow {

  /**
   * Throws instead of returning, so no screens or result are ever produced.
   */
  override fun render(
    props: SeparatedPrintoutsInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> =
    throw UnsupportedOperationException("This workflow should never be launched!")
}
