package com.squareup.ui.timecards.workflow

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow

/**
 * A no-op implementation of [TimecardsWorkflow].
 *
 * If a workflow which uses this class is launched, it crashes with an exception.
 */
@ContributesBinding(ActivityScope::class, boundType = TimecardsWorkflow::class)
object NoopTimecardsWorkflow : StatelessWorkflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>(),
    TimecardsWorkflow {
  /**
   * Throws IllegalStateException on the first render; the Nothing result satisfies the rendering
   * type.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ) = error("Timecards are not supported")
}
