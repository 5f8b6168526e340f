/*
 * Binds a TeamManagementUpsellWorkflow in activity scope that keeps no state and emits no output.
 * It renders the shared NoOpRendering for whatever UpsellApplet it receives as props.
 */
package com.squareup.common.teammanagementupsell

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.ui.AndroidViewRendering
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = TeamManagementUpsellWorkflow::class)
class NoOpTeamManagementUpsellWorkflow @Inject constructor() :
    StatelessWorkflow<UpsellApplet, Nothing, AndroidViewRendering<*>>(), TeamManagementUpsellWorkflow {

  override fun render(
    renderProps: UpsellApplet,
    context: RenderContext
  ): AndroidViewRendering<*> = NoOpRendering
}
