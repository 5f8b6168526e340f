/*
 * Base class for workflow keys that render as views rather than dialogs. It chooses a Spot from
 * the hint and passes view building to the runner found in the Mortar scope.
 */
package com.squareup.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import mortar.MortarScope

abstract class WorkflowLayoutKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint,
  isPersistent: Boolean
) : WorkflowTreeKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent),
    HasSpot {

  /**
   * When the hint names no spot, RIGHT_STABLE_ACTION_BAR is used.
   */
  override fun getSpot(context: Context): Spot = hint.spot ?: Spots.RIGHT_STABLE_ACTION_BAR

  fun buildView(
    contextForNewView: Context,
    containerView: ViewGroup
  ): View = getRunner(contextForNewView).buildView(this, contextForNewView, containerView)

  /**
   * The runner is fetched afresh on each call from the scope of the passed context, using
   * runnerServiceName as the service name.
   */
  private fun getRunner(context: Context): AbstractPosWorkflowRunner<*, *, *> = MortarScope.getScope(
      context
  )
      .getService<AbstractPosWorkflowRunner<*, *, *>>(runnerServiceName)
}
