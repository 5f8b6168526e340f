/*
 * Binds a do-nothing unit-selection workflow into the activity scope.
 */
package com.squareup.unitselection

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, UnitSelectionWorkflow::class)
internal class NoopUnitSelectionWorkflow @Inject constructor() :
  StatelessWorkflow<UnitSelectionProps, UnitSelectionOutput, Map<PosLayering, Screen<*, *>>>(),
  UnitSelectionWorkflow {
  /**
   * Returns an empty map for any props, so no screen appears on any layer; the context is unused,
   * so rendering sets up no output.
   */
  override fun render(
    props: UnitSelectionProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> = mapOf()
}
