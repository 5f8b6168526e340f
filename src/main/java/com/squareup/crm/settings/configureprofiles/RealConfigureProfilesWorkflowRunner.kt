/*
 * Runs the configure-profiles workflow inside the POS container under the shared runner name.
 * While its scope lives, it pushes each new screen stack onto the container and leaves the flow on
 * any output. startWorkflow starts the workflow or restarts it.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.WorkflowV2Runner
import com.squareup.dagger.ActivityScope
import com.squareup.mortar.disposeOnExit
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class, boundType = ConfigureProfilesWorkflowRunner::class)
class RealConfigureProfilesWorkflowRunner @Inject constructor(
  viewBuilder: ConfigureProfilesViewBuilder,
  override val workflow1: ConfigureProfilesWorkflow,
  private val container: PosContainer
) : WorkflowV2Runner<ConfigureProfilesOutput>(
    ConfigureProfilesWorkflowRunner.NAME,
    container.nextHistory(),
    viewBuilder
  ),
  ConfigureProfilesWorkflowRunner {

  /**
   * The base call runs first. Both subscriptions are disposed when the scope exits, so no stacks
   * are pushed after that point.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens()
        .subscribe(container::pushStack)
        .disposeOnExit(newScope)

    onResult()
        .subscribe {
          // All output from the workflow indicates that it's time to leave it.
          container.goBackPastWorkflow(ConfigureProfilesWorkflowRunner.NAME)
        }
        .disposeOnExit(newScope)
  }

  override fun startWorkflow() {
    startOrRestart()
  }

}
