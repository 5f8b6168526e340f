/*
 * Binds a stateless workflow as the activity-scoped LockScreenWorkflow; it takes no props and
 * never emits output.
 */
package com.squareup.teammanagement.auth.lockscreen

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatelessWorkflow

@ContributesBinding(ActivityScope::class, boundType = LockScreenWorkflow::class)
object NoopLockScreenWorkflow :
  StatelessWorkflow<Unit, Nothing, Map<PosLayering, Screen<*, *>>?>(),
  LockScreenWorkflow {
  /**
   * Always returns null, so no layer ever receives a lock screen.
   */
  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>>? = null
}
